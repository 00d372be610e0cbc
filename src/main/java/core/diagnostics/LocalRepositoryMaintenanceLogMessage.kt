/*
 * Returns fixed local repository log prefixes for expiry cleanup, logout, batch bookkeeping and
 * stored-value operations. The prefix is chosen by an index set at construction and read only when
 * invoked. Most entries are bare prefixes ending in a colon; only index 2 carries detail text.
 */
package core.diagnostics

import kotlin.jvm.internal.Lambda
import repository.LocalRepositoryImpl

class LocalRepositoryMaintenanceLogMessage(
    val target: LocalRepositoryImpl,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Indexes 0 to 10 are matched directly; 11 and any other value fall to the writeBatch
        // prefix.
        when (this.index) {
            0 -> {
                target.javaClass
                // Same text as the else branch of LocalRepositoryOperationLogMessage.
                return "Core_LocalRepositoryImpl hasDataPoints() : "
            }

            1 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl isAttributePresentInCache() : "
            }

            2 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl removeExpiredData() : Deleting expired data"
            }

            3 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl removeExpiredData() : "
            }

            4 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl removeUserConfigurationOnLogout() : "
            }

            5 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl updateBatchNumber() : "
            }

            6 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl storeLastFailedBatchSyncData() : "
            }

            7 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl storeNetworkDataEncryptionKey(): "
            }

            8 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl storeNotificationPermissionTrackedTime() : "
            }

            9 -> {
                target.javaClass
                return "Core_LocalRepositoryImpl storeUserSession() : "
            }

            10 -> {
                target.javaClass
                // Returns the updateBatch prefix with no batch id; BatchLogMessage index 1 gives
                // the variant that names the batch.
                return "Core_LocalRepositoryImpl updateBatch() : "
            }

            else -> {
                target.javaClass
                return "Core_LocalRepositoryImpl writeBatch() : "
            }
        }
    }
}
