/*
 * Gives each SdkInstance, by app id, one InAppHelper: the in-app module's state for that instance
 * (the in-app context and the activity it is attached to). The helper is created on first request
 * and kept for the life of the process.
 */
package app.inapp3

import android.app.Activity
import core.model.SdkInstance
import handlers.ActivityHandler
import java.lang.ref.WeakReference

object InAppSdkHelper {
    private val helpers = mutableMapOf<String, InAppHelper>()

    fun getInAppHelper(sdkInstance: SdkInstance): InAppHelper = synchronized(helpers) {
        helpers.getOrPut(sdkInstance.instanceMeta.appId) { InAppHelper(sdkInstance) }
    }

    fun controllerFor(sdkInstance: SdkInstance): InAppHelper = getInAppHelper(sdkInstance)

    /** When the app last came to the foreground (ms), set by onAppOpen. */
    @Volatile var lastAppOpenTime: Long = 0L

    /** Each instance syncs its in-app campaigns (LifecycleSyncTask 2) on its task handler. */
    fun onAppOpen(context: android.content.Context) {
        lastAppOpenTime = System.currentTimeMillis()
        for (sdk in compliance.SdkInstanceManager.getInstances().values) {
            sdk.executor.post(jobs.SyncJob("INAPP_APP_OPEN_JOB", true, app.core.logging.LifecycleSyncTask(context, sdk, 2)))
        }
    }

    private val inAppCaches = mutableMapOf<String, inapp.cache.InAppCache>()

    /** The instance's in-app cache (pending test events, dismissed campaigns, ...). */
    fun getInAppCache(sdkInstance: SdkInstance): inapp.cache.InAppCache = synchronized(inAppCaches) {
        inAppCaches.getOrPut(sdkInstance.instanceMeta.appId) { inapp.cache.InAppCache() }
    }

    /** The same per-instance cache under the name the controller tasks call it by. */
    fun getCache(sdkInstance: SdkInstance): inapp.cache.InAppCache = getInAppCache(sdkInstance)

    /** The instance's store of synced in-app campaigns, looked up by id. */
    fun getDataManager(context: android.content.Context, sdkInstance: SdkInstance): inapp.cache.InAppCache = getInAppCache(sdkInstance)

    /** Per-instance objects kept by app id, for helpers written beside this one. */
    internal val instanceStates = mutableMapOf<String, Any>()
}

class InAppHelper(val sdkInstance: SdkInstance) {
    /** The context names that in-app campaigns are shown for. */
    var inAppContext: Set<String> = emptySet()

    /** Held weakly, so an attached activity can still be collected after it is destroyed. */
    var activity: WeakReference<Activity> = WeakReference(null)
        private set

    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    /** Kept here, as the controller holds a waiting listener only weakly. */
    private var selfHandledListener: app.cache.DataListener? = null

    /**
     * Asks the instance's in-app controller for the self-handled campaign of the activity's screen;
     * the listener gets it (null when none) on the main thread.
     */
    fun startPushService(activity: Activity, listener: ActivityHandler) {
        setActivity(activity)
        val dataListener = app.cache.DataListener { listener.onSelfHandledAvailable(it) }
        selfHandledListener = dataListener
        InAppSdkHelper.getController(sdkInstance).showInApp(activity, dataListener)
    }
}
