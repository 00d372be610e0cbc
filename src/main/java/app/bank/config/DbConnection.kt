/*
 * An open connection to one SQLite database, as handed out by a DatabaseProvider.
 */
package app.bank.config

import android.database.sqlite.SQLiteDatabase

class DbConnection(val database: SQLiteDatabase) : java.io.Closeable {
    val isReadOnly: Boolean get() = database.isReadOnly
    override fun close() = database.close()
}
