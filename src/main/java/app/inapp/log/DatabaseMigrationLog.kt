/*
 * Maps an index to fixed log text for two table migrations, each with start, completion and
 * bare-prefix messages; invoke reads only caseIndex.
 */
package app.inapp.log

import callback.HKCallback
import io.sentry.internal.debugmeta.c_2

/** Supplies a database migration log message, selected by [caseIndex]. */
class DatabaseMigrationLog(
    val migrationHelper: c_2,
    val caseIndex: Int

) : HKCallback {

    override operator fun invoke(): Any {
        // Indices 0 to 2 cover the stats table and 3 and 4 the V3 table; any index above 4 or
        // below 0 falls into else.
        return when (caseIndex) {
            0 -> {
                "InApp_8.8.1_DatabaseMigrationHelper migrateInAppStatsTable() : will migrate data"
            }
            1 -> {
                "InApp_8.8.1_DatabaseMigrationHelper migrateInAppStatsTable() : migration completed"
            }
            2 -> {
                "InApp_8.8.1_DatabaseMigrationHelper migrateInAppStatsTable() : "
            }
            3 -> {
                "InApp_8.8.1_DatabaseMigrationHelper migrateInAppV3Table() : will migrate data"
            }
            4 -> {
                "InApp_8.8.1_DatabaseMigrationHelper migrateInAppV3Table() : migration completed"
            }
            else -> {
                "InApp_8.8.1_DatabaseMigrationHelper migrateInAppV3Table() : "
            }
        }
    }
}
