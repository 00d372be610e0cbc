/*
 * Stands in for the engine's SQLite plugin state (engine plugin, not served), written from the caller
 * TaskRunner (task 0): the plugin's open databases by id under one shared lock, its log level, the id of
 * the database opened last, and the level test.
 */
package app.task

import android.database.sqlite.SQLiteDatabase

/** One open database: its id, path and handle. */
class DatabaseHandle(@JvmField val id: Int, @JvmField val path: String, @JvmField val database: SQLiteDatabase?) {
    fun close() { database?.close() }
}

class ActivityResultListener {
    @JvmField val openDatabases = HashMap<Int, DatabaseHandle>()

    companion object {
        @JvmField val databaseLock = Any()
        @JvmField var logLevel = 0
        @JvmField var currentDatabase = 0

        /** Closes the database and forgets it. */
        @JvmStatic fun closeDatabase(plugin: ActivityResultListener, database: DatabaseHandle) {
            try { database.close() } finally { synchronized(databaseLock) { plugin.openDatabases.remove(database.id) } }
        }
    }
}

object AppConstants {
    /** Levels: 0 none, 1 SQL, 2 and above verbose. */
    @JvmStatic fun hasVerboseLevel(level: Int) = level >= 2
}
