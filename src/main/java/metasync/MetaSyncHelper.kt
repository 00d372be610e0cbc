/*
 * The in-app meta sync's hooks for the modules that need the synced campaigns: each module's handler
 * registers per SDK instance and is told when a sync of that instance's campaign meta has completed;
 * also the JSON form of an account meta handed to plugins.
 */
package metasync

import account.AccountMeta
import android.content.Context
import app.inapp3.TriggeredInAppHandler
import campaign.CampaignModule
import core.model.SdkInstance
import org.json.JSONObject

object MetaSyncHelper {
    private val handlers = HashMap<String, MutableSet<TriggeredInAppHandler>>()

    fun accountMetaToJson(accountMeta: AccountMeta): JSONObject = JSONObject().put("appId", accountMeta.appId)

    fun registerHandler(sdkInstance: SdkInstance, module: CampaignModule, handler: TriggeredInAppHandler) {
        synchronized(handlers) { handlers.getOrPut(sdkInstance.instanceMeta.appId + "/" + module) { LinkedHashSet() }.add(handler) }
    }

    /** Runs on the instance's task handler: the registered handlers take the cached campaign meta as synced. */
    fun syncMeta(context: Context, sdkInstance: SdkInstance, module: CampaignModule) {
        val registered = synchronized(handlers) { handlers[sdkInstance.instanceMeta.appId + "/" + module]?.toList() } ?: return
        sdkInstance.taskHandler.submitRunnable(Runnable { registered.forEach { it.onMetaSyncCompleted() } })
    }
}
