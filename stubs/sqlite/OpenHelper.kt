/*
 * Stands in for a SQLite open-helper library (androidx.sqlite's, whose framework helper is internal to sqlite-framework): the helper a database
 * is opened through, its configuration (context, name, callbacks and where the file lives) and the
 * factory that makes one from a configuration.
 */
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase

interface OpenHelper {
    val databaseName: String?
    val writableDatabase: SQLiteDatabase
    val readableDatabase: SQLiteDatabase
    fun close()
}

/** The schema version and what runs when the database is created or upgraded. */
abstract class OpenHelperCallback(@JvmField val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

class OpenHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: OpenHelperCallback,
    @JvmField val useNoBackupDirectory: Boolean = false,
    @JvmField val allowDataLossOnRecovery: Boolean = false,
)

interface OpenHelperFactory {
    fun create(configuration: OpenHelperConfig): OpenHelper
}
