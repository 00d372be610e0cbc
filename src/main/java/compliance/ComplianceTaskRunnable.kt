/*
 * Applies one consent change to stored state, chosen by kind: 0 turns data tracking off, 1 stores
 * the SDK state as true, 2 turns tracking on, and any other kind stores it as false. Each branch
 * first checks the security handler through owner.sdkInstance and migrates storage if required.
 * Only when both succeed does it fetch the repository for context and store the flag.
 */
package compliance

import android.content.Context
import app.core.storage.RepositoryProvider
import app.inapp2.isSecurityHandlerAvailable
import app.inapp2.migrateStorageIfRequired

class ComplianceTaskRunnable(
    val context: Context,
    val owner: ApplicationLifecycleHandler,
    val kind: Int,
) : Runnable {
    override fun run() {
        val platformContext = context
        val activity = owner
        val platformEncryption = activity.sdkInstance
        when (kind) {
            0 -> {
                // The order matters: migration is attempted only when the security handler is
                // available. If either check fails, notEnabledMessage is logged and nothing is
                // stored.
                if (!isSecurityHandlerAvailable(platformEncryption) ||
                    !migrateStorageIfRequired(platformContext, platformEncryption)
                ) {
                    platformEncryption.logger.log(message = CampaignHandler.notEnabledMessage)
                } else {
                    (RepositoryProvider.getRepository(platformContext, platformEncryption))
                        .storeDataTrackingState(false)
                }
            }

            1 -> {
                if (!isSecurityHandlerAvailable(platformEncryption) ||
                    !migrateStorageIfRequired(platformContext, platformEncryption)
                ) {
                    platformEncryption.logger.log(message = CampaignHandler.notEnabledMessage)
                } else {
                    (RepositoryProvider.getRepository(platformContext, platformEncryption))
                        .storeSdkState(true)
                }
            }

            2 -> {
                if (!isSecurityHandlerAvailable(platformEncryption) ||
                    !migrateStorageIfRequired(platformContext, platformEncryption)
                ) {
                    platformEncryption.logger.log(message = CampaignHandler.notEnabledMessage)
                } else {
                    (RepositoryProvider.getRepository(platformContext, platformEncryption))
                        .storeDataTrackingState(true)
                }
            }

            else -> {
                // Every kind above 2 lands here and stores the SDK state as false.
                if (!isSecurityHandlerAvailable(platformEncryption) ||
                    !migrateStorageIfRequired(platformContext, platformEncryption)
                ) {
                    platformEncryption.logger.log(message = CampaignHandler.notEnabledMessage)
                } else {
                    (RepositoryProvider.getRepository(platformContext, platformEncryption))
                        .storeSdkState(false)
                }
            }
        }
    }
}
