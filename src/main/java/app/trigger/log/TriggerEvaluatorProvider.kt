/*
 * Hands out one ModuleCacheManager, CampaignRepository and CampaignEvaluator per app id. Each is
 * created on first request and reused afterwards, from maps shared by the whole process.
 */
package app.trigger.log

import android.content.Context
import app.callback.SdkHandler
import campaign.CampaignModule
import repository.CampaignRepository
import storage.StorageProvider
import java.util.concurrent.ConcurrentHashMap

internal abstract class TriggerEvaluatorProvider {

    companion object {

        private val pendingCampaignsMap = ConcurrentHashMap<String, CampaignRepository>()
        private val cacheManagers = ConcurrentHashMap<String, ModuleCacheManager>()
        private val campaignEvaluators = ConcurrentHashMap<String, CampaignEvaluator>()

        /** The campaign handlers (evaluators) made so far, by app id. */
        val handlerCache: Map<String, CampaignEvaluator> get() = campaignEvaluators

        /**
         * The map is read without a lock first. Only on a miss is it locked and filled through
         * getOrPut, so two first callers for the same app id still end up with one instance.
         */
        fun getModuleCacheManager(sdkInstance: core.model.SdkInstance): ModuleCacheManager =
            cacheManagers[sdkInstance.initConfig.appId] ?: synchronized(cacheManagers) {
                cacheManagers.getOrPut(sdkInstance.initConfig.appId) { ModuleCacheManager(sdkInstance) }
            }

        fun getPathManager(context: Context, sdkInstance: core.model.SdkInstance): CampaignRepository =
            pendingCampaignsMap[sdkInstance.initConfig.appId] ?: synchronized(pendingCampaignsMap) {
                // The first caller's context builds the storage and SdkHandler; later contexts for
                // that app id are not used.
                pendingCampaignsMap.getOrPut(sdkInstance.initConfig.appId) {
                    CampaignRepository(
                        sdkInstance,
                        SdkHandler(context, StorageProvider.create(context, sdkInstance), sdkInstance),
                    )
                }
            }

        fun getEvaluator(
            context: Context,
            sdkInstance: core.model.SdkInstance,
            module: CampaignModule
        ): CampaignEvaluator =
            campaignEvaluators[sdkInstance.initConfig.appId] ?: synchronized(campaignEvaluators) {
                // Keyed by app id only, so once an evaluator exists, the module and context passed
                // on later calls are ignored.
                campaignEvaluators.getOrPut(sdkInstance.initConfig.appId) {
                    CampaignEvaluator(context, sdkInstance, module)
                }
            }
    }
}
