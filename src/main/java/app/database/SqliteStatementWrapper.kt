/*
 * Adapts an Android SQLiteProgram to the DbStatement interface by passing each bind call, and
 * close, straight through. The overrides are final, so subclasses can add behaviour but cannot
 * change binding.
 */
package app.database

import android.database.sqlite.SQLiteProgram
import app.bank.config.DbStatement

open class SqliteStatementWrapper(delegate: SQLiteProgram) : DbStatement {

    private val program: SQLiteProgram = delegate

    final override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)

    final override fun bindNull(index: Int) = program.bindNull(index)

    final override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)

    final override fun bindString(index: Int, value: String) = program.bindString(index, value)

    final override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)

    final override fun close() = program.close()
}
