/*
 * Stands in for the marketing SDK's initialiser (not served): it builds the default SdkInstance for
 * the builder's app id with the builder's config and the given consent, and registers it with
 * SdkInstanceManager, then registers the SDK's app and activity lifecycle observers (LifecycleManager), marks
 * its config loaded (whether the SDK is on for the app) and starts the in-app trigger evaluation (its module
 * cache and TriggeredInAppHandler).
 */
package launcher

import compliance.SdkInstanceManager
import consent.ConsentStatus
import core.model.InstanceInfo
import core.model.SdkInstance
import logprint.LogPrinter
import sdkinit.EntryProcessor
import settings.SdkConfig

object SdkInitializer {
    @JvmStatic
    fun initialise(entryProcessor: EntryProcessor, consentStatus: ConsentStatus) {
        val instance = SdkInstance(InstanceInfo(entryProcessor.appId, true), entryProcessor.config as SdkConfig, consentStatus)
        if (!SdkInstanceManager.addInstanceIfPossible(instance)) {
            LogPrinter.print(1, null, null, { "SdkInitializer initialise(): instance not registered: ${entryProcessor.appId}" }, 6)
        }
        app.lifecycle.LifecycleManager.initialize(entryProcessor.context.applicationContext as android.app.Application)
        // The instance's config is loaded: whether the backend has the SDK on for this app.
        compliance.SdkComponentProvider.getRemoteConfigHandler(instance).setEnabled(instance.remoteConfig.isAppEnabled)
        // The trigger evaluation of in-apps: the module's cache, and its handler started (meta sync hooks).
        val triggered = app.inapp3.TriggeredInAppHandler(entryProcessor.context.applicationContext, instance)
        app.trigger.log.TriggerEvaluatorProvider.getModuleCacheManager(instance).moduleStates[campaign.CampaignModule.IN_APP] =
            app.trigger.log.EvaluationCache(instance, triggered)
        triggered.onSdkInitialised()
    }
}
