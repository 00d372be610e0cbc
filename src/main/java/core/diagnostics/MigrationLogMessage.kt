/*
 * Supplies log text for the migrations of the attribute cache, batch data, data point, device
 * attribute and key store tables. Each instance holds one index, fixed at construction, and the
 * text is returned only when invoke() runs. The index alone decides the result, and target never
 * changes the returned text. Most tables have three messages: will-migrate, completed, and a bare
 * prefix. The attribute cache group has a fourth, closing-cursor message.
 */
package core.diagnostics

import io.sentry.I0_2
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object. invoke() takes no arguments, so the index must be fixed at
 * construction, and it is read again on every call.
 */
class MigrationLogMessage(
    val target: I0_2,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Indexes 0 to 3 belong to the attribute cache migration, 4 to 6 to batch data, 7 to 9 to
        // data points, 10 to 12 to device attributes, and 13 onward to the key store.
        when (this.index) {
            0 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : will migrate data"
            }

            1 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : migration completed"
            }

            2 -> {
                target.javaClass
                // The returned string is exactly this prefix, ending in " : " with no detail text
                // after it.
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : "
            }

            3 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateAttributeCacheTable() : Closing cursor"
            }

            4 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateBatchDataTable() : will migrate data"
            }

            5 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateBatchDataTable() : migration completed"
            }

            6 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateBatchDataTable() : "
            }

            7 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateDataPointsTable() : will migrate data"
            }

            8 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateDataPointsTable() : migration completed"
            }

            9 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateDataPointsTable() : "
            }

            10 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateDeviceAttributesTable() : will migrate data"
            }

            11 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateDeviceAttributesTable() : migration completed"
            }

            12 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateDeviceAttributesTable() : "
            }

            13 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateKeyStoreTable() : will migrate data"
            }

            14 -> {
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateKeyStoreTable() : migration completed"
            }

            else -> {
                // Catches 15 and every other unmatched index. For example, 99 and -1 both return
                // the bare key store prefix.
                target.javaClass
                return "Core_DatabaseMigrationHelper migrateKeyStoreTable() : "
            }
        }
    }
}
