/*
 * The schema callback of a SQLite database: its version, and what to do when the database is created,
 * upgraded or opened (used by app.database.LazyDatabase and app.bank.config.RequestConfig). The same
 * merged name carries a pending request's code and data (app.dispatch.DispatchTask case 1).
 */
package app.callback

import app.bank.config.DbConnection

abstract class AppSettings(@JvmField val version: Int) {
    abstract fun onCreate(db: DbConnection)
    abstract fun onUpgrade(db: DbConnection, oldVersion: Int, newVersion: Int)
    open fun onOpen(db: DbConnection) {}

    open val requestCode: Int get() = version
    open val requestData: Any? get() = null
}
