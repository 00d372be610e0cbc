/*
 * Stands in for a database library's schema migration (Room's, not in this build): the versions
 * it moves between and the work it does on the database. Written from the caller TaggedDelegate.
 */
package migration

import android.database.sqlite.SQLiteDatabase

abstract class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(database: SQLiteDatabase)
}
