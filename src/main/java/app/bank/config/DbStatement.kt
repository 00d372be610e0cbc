/*
 * A compiled SQL statement whose arguments are bound by 1-based index (app.database.SqliteStatementWrapper).
 */
package app.bank.config

interface DbStatement : java.io.Closeable {
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
}
