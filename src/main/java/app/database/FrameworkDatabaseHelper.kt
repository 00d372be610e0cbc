/*
 * The platform SQLiteOpenHelper behind app.database.LazyDatabase: it creates, upgrades and opens the
 * database through the schema callback, and keeps the last connection in dbRef.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.bank.config.DbConnection
import app.callback.AppSettings

class FrameworkDatabaseHelper(
    context: Context, name: String?, val dbRef: Any?, val callback: AppSettings, val readOnly: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    private var connection: DbConnection? = null

    private fun wrap(db: SQLiteDatabase): DbConnection =
        connection?.takeIf { it.database === db } ?: DbConnection(db).also { connection = it }

    fun openConnection(writable: Boolean): DbConnection =
        wrap(if (writable && !readOnly) writableDatabase else readableDatabase)

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(wrap(db), oldVersion, newVersion)
    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
}
