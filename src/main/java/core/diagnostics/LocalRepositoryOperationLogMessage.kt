/*
 * Returns log prefixes for the local repository's attribute, data point, batch, cleanup and
 * user-id operations, chosen by an index fixed at construction. invoke() takes no arguments, so
 * one instance always yields the same text. Several indexes return identical strings. Indexes 15
 * to 17 all give the getBatchedData prefix, 22 and 24 the bare getDataPoints prefix, and 26 and 27
 * the getPendingBatchCount prefix. So for those call sites the output alone does not show which
 * index was used.
 */
package core.diagnostics

import kotlin.jvm.internal.Lambda
import repository.LocalRepositoryImpl

class LocalRepositoryOperationLogMessage(
    val target: LocalRepositoryImpl,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Indexes 0 to 28 map to specific messages. Every other value, including 29 and negatives,
        // falls to the else branch and returns the hasDataPoints prefix.
        when (this.index) {
            0 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl addEvent(): "
            }

            1 -> {
                target.javaClass
                // Indexes 1, 2 and 3 all concern addOrUpdateAttribute: 1 and 2 name the update or
                // add branch, and 3 is the bare prefix.
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : Updating attribute"
            }

            2 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : Adding attribute"
            }

            3 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl addOrUpdateAttribute() : "
            }

            4 -> {
                target.javaClass
                // Indexes 4 to 6 mirror 1 to 3 for device attributes: update, add, then the bare
                // prefix.
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : Updating device attribute"
            }

            5 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : Add device attribute"
            }

            6 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : "
            }

            7 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl clearCachedData() : "
            }

            8 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl clearTrackedData(): "
            }

            9 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl clearData() : Clearing data"
            }

            10 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl deleteBatch() : "
            }

            11 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl deleteInteractionData() : Deleting datapoints"
            }

            12 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl deleteInteractionData() : "
            }

            13 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl deletedLastFailedBatchSyncData() : "
            }

            14 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getAttributeByName() : "
            }

            15 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getBatchedData() : "
            }

            16 -> {
                target.javaClass
                return  "Core_LocalRepositoryImpl getBatchedData() : "
            }

            17 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getBatchedData() : "
            }

            18 -> {
                target.javaClass
                // Indexes 18 to 21 cover getCurrentUserId's four outcomes. These are: a newly
                // generated id, an id found in the database, an id read from shared preferences,
                // and a fallback id after an error.
                return "Core_LocalRepositoryImpl getCurrentUserId() : Generating new unique-id"
            }

            19 -> {
                target.javaClass
                return  "Core_LocalRepositoryImpl getCurrentUserId() : unique-id present in DB"
            }

            20 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getCurrentUserId() : reading unique id from shared preference."
            }

            21 -> {
                target.javaClass
                return  "Core_LocalRepositoryImpl getCurrentUserId() : generating unique id from fallback, something went wrong."
            }

            22 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getDataPoints() : "
            }

            23 -> {
                target.javaClass
                // The only getDataPoints entry with detail text; 22 and 24 return the same bare
                // prefix.
                return "Core_LocalRepositoryImpl getDataPoints() : Empty Cursor"
            }

            24 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getDataPoints() : "
            }

            25 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getDeviceAttributeByName() : "
            }

            26 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getPendingBatchCount() : "
            }

            27 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getPendingBatchCount() : "
            }

            28 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl getUserUniqueId() : "
            }

            else -> {
                target.javaClass
                // Returns the same string as index 0 of LocalRepositoryMaintenanceLogMessage, so
                // both classes can produce identical hasDataPoints text.
                return "Core_LocalRepositoryImpl hasDataPoints() : "
            }
        }
    }
}
