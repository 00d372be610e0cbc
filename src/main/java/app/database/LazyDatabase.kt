/*
 * Delays building the SQLite helper until a connection is first requested, using case 0 of the
 * switch lambda as the lazy initializer. Settings such as writeAheadLogging must be set before
 * that first request.
 */
package app.database

import android.content.Context
import app.bank.config.DatabaseProvider
import app.bank.config.DbConnection
import app.callback.AppSettings

/**
 * Opens the database through a [FrameworkDatabaseHelper] that is created on first use,
 * optionally placing the database file in the no-backup directory.
 */
internal class LazyDatabase(
    val context: Context,
    val databaseName: String?,
    val callback: AppSettings,
    val useNoBackupDir: Boolean,
    val readOnly: Boolean,
) : DatabaseProvider {

    var writeAheadLogging: Boolean = false

    private val lazyHelper: Lazy<Any?> = lazy(SwitchLambda(this, 0))

    fun getConnection(): DbConnection = (lazyHelper.value as FrameworkDatabaseHelper).openConnection(true)

    /**
     * Closing checks isInitialized first, so closing an unused database never builds a helper just
     * to close it.
     */
    override fun close() {
        if (lazyHelper.isInitialized()) (lazyHelper.value as FrameworkDatabaseHelper).close()
    }
}
