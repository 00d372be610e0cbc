/*
 * Opens and closes one SQLite database on demand (app.database.LazyDatabase).
 */
package app.bank.config

interface DatabaseProvider : java.io.Closeable
