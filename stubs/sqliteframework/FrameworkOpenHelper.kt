/*
 * Stands in for a SQLite open-helper library's framework implementation (androidx.sqlite's, internal to
 * sqlite-framework): an OpenHelper over Android's SQLiteOpenHelper. A named database can live in the no-backup
 * directory; when opening fails and data loss is allowed, the file is deleted and opened anew.
 */
package sqliteframework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import sqlite.OpenHelper
import sqlite.OpenHelperCallback
import java.io.File

class FrameworkOpenHelper(
    private val context: Context,
    private val name: String?,
    private val callback: OpenHelperCallback,
    private val useNoBackupDirectory: Boolean,
    private val allowDataLossOnRecovery: Boolean,
) : OpenHelper {
    private val path: String? = if (name != null && useNoBackupDirectory) File(context.noBackupFilesDir, name).absolutePath else name

    private val delegate = object : SQLiteOpenHelper(context, path, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
    }

    override val databaseName: String? get() = name

    private fun open(writable: Boolean): SQLiteDatabase = try {
        if (writable) delegate.writableDatabase else delegate.readableDatabase
    } catch (e: Exception) {
        if (!allowDataLossOnRecovery || path == null) throw e
        delegate.close()
        context.deleteDatabase(path)
        File(path).takeIf { it.isAbsolute }?.delete()
        if (writable) delegate.writableDatabase else delegate.readableDatabase
    }

    override val writableDatabase: SQLiteDatabase get() = open(true)
    override val readableDatabase: SQLiteDatabase get() = open(false)
    override fun close() = delegate.close()
}
