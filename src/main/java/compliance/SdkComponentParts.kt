/*
 * Parts of an instance's SdkComponent and ApplicationLifecycleHandler that need classes of the SDK group, kept apart
 * from those classes (which are in the build on their own): the data-tracking controller, the data handler that
 * resets the tracked data after the user's data was deleted, and the SDK status update.
 */
package compliance

import android.content.Context
import app.data.DataHandler
import app.tracking.DataTrackingHandler
import core.model.SdkStatus

private val controllers = HashMap<String, DataTrackingHandler>()
private val dataHandlers = HashMap<String, Lazy<Any?>>()

/** The instance's data-tracking controller, made on first request. */
val SdkComponent.controller: DataTrackingHandler
    get() = synchronized(controllers) { controllers.getOrPut(sdkInstance.instanceMeta.appId) { DataTrackingHandler(sdkInstance) } }

/** Made on first use: drops the instance's queued analytics data and its cached analytics state. */
val SdkComponent.dataHandler: Lazy<Any?>
    get() = synchronized(dataHandlers) {
        dataHandlers.getOrPut(sdkInstance.instanceMeta.appId) {
            lazy { DataHandler { context -> SdkComponentProvider.getCacheController(context, sdkInstance).run { clearData(); clearCache() } } }
        }
    }

/** Stores the new SDK status; with [clearWhenDisabled], turning the SDK off also drops the instance's cached data. */
fun ApplicationLifecycleHandler.updateSdkStatus(context: Context, status: SdkStatus, clearWhenDisabled: Boolean) {
    val store = SdkComponentProvider.getRepositoryContainer(context, sdkInstance)
    if (!status.enabled && clearWhenDisabled) store.clearCachedData()
    store.storeSdkStatus(status)
}
