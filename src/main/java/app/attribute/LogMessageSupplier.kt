/*
 * Builds log message text on request, choosing the format by mode and filling it from extra and,
 * in a few modes, from owner. Each branch casts extra (or owner) to the type it expects. A mode
 * paired with the wrong argument type therefore fails with a ClassCastException when invoke runs,
 * not at construction. The text is built inside invoke, so the concatenation and JSON formatting
 * happen on each call.
 */
package app.attribute

import android.os.Bundle
import com.moengage.firebase.MoEFireBaseMessagingService
import selfhandled.SelfHandledCampaignData as DataPayload
import nudge.NudgeCampaign
import app.inapp.model.InAppCampaign
import campaign.CampaignSession
import com.moengage.pushbase.push.PushMessageListener as PushMessageHandler
import entity.DataPoint
import app.tracking.IntegrationMetaData
import core.model.SdkInstance
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays

class LogMessageSupplier(
    val mode: Int,
    val owner: Any,
    val extra: Any
) : () -> Any? {

    /**
     * Shortcut for mode 4: owner becomes a fixed tag string and extra is the JSON object to print.
     */
    constructor(extra: JSONObject) : this(4, "InApp_8.8.1_Parser", extra)

    override fun invoke(): Any? {
        val result: String
        when (this.mode) {
            0 -> {
                result = "Core_DataTrackingHandler trackInstallOrUpdate() : Status: " + this.extra
            }
            1 -> {
                val sb = StringBuilder()
                sb.append("Core_DataTrackingHandler trackWhitelistedEventIfRequired() : Cannot track event ")
                // For example, extra "purchase" gives "... Cannot track event purchase, not
                // whitelisted."
                sb.append(this.extra as String).append(", not whitelisted.")
                result = sb.toString()
            }
            2 -> {
                result = "Core_DeviceAddHandler processPendingRequestIfRequired() : " + this.extra
            }
            3 -> {
                // Arrays.toString prints the names as a bracketed list, so ["A", "B"] yields "One
                // of the [A, B] not found."
                result = "Core_CoreUtility verifyClassOnPath() : One of the " + Arrays.toString(this.extra as Array<String>) + " not found."
            }
            // toString(4) prints the JSON with four-space indentation after a newline, so nested
            // objects run over several lines.
            4 -> result = this.owner as String + " \n " + (this.extra as JSONObject).toString(4)
            5 -> {
                // Only the DataPoint's eventData goes into the message, not the whole object.
                result = "Core_BatchHelper createBatchesForDataPoints() : dropping event " + (this.extra as DataPoint).payload + " due of size limitation"
            }
            6 -> {
                val meta = this.extra as IntegrationMetaData
                result = "Core_BatchHelper getIntegratedModuleMeta() : lastIntegratedModulesSyncVersion = " + meta.lastIntegratedModulesSyncVersion + ", currentVersion =  " + meta.appMeta.currentVersion
            }
            7 -> {
                result = "Core_ReportsHandler addRetryReason() : retryReason: " + (this.extra as JSONArray)
            }
            8 -> {
                result = "Core_SyncHandler scheduleDataSending() : Sync Meta " + this.extra
            }
            9 -> {
                result = "MoEPluginBase_4.3.0_PluginSelfHandledInAppListener onSelfHandledAvailable(): " + this.extra
            }
            10 -> {
                result = "Core_UserAttributeHandler getEventForCustomAttribute() : " + this.extra
            }
            11 -> {
                // In Kotlin, as binds tighter than +, so here and in the branches written the same
                // way it is extra that is cast, not the joined string.
                result = "Core_UserAttributeHandler processUserUniqueId(): New User is identified with Id: " + this.extra as String
            }
            12 -> {
                result = "Core_UserIdentityHandler onUserAttributeTracked() : " + this.extra
            }
            13 -> {
                result = "CallbackHandler onFrameworkDetached() : " + this.extra as String
            }
            14 -> result = "MoEPluginBase_4.3.0__PluginHelper addIntegrationMeta() : integrationMeta: " + this.owner + ", appId: " + this.extra as String
            // owner must be the messaging service, and its a value starts the message; extra must
            // be the token string.
            15 -> result = (this.owner as MoEFireBaseMessagingService).a + " onNewToken() : Push Token " + this.extra as String
            16 -> result = (this.owner as PushMessageHandler).tag + " isSelfHandledForegroundPush() : " + this.extra as Bundle
            17 -> {
                result = "Core_EnvironmentHandler setupEnvironment() : Current Environment: " + (this.extra as SdkInstance).initConfig.environmentConfig.environment
            }
            18 -> {
                result = "Core_EnvironmentHandler setupEnvironment() : Saved Environment: " + this.extra
            }
            19 -> {
                val camp = this.extra as InAppCampaign
                // The campaignId and the orientation's name are joined with a single space.
                result = "InApp_8.8.1_ConfigurationChangeHandler saveLastInAppShownData() : Saving last in-app shown data: " + camp.campaignId + " " + camp.orientation.name
            }
            20 -> {
                result = "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : Recorded Stats: " + this.extra as JSONObject
            }
            21 -> {
                result = "InApp_8.8.1_Evaluator canShowInAppOnActivity() : InApp blocked on screen: " + this.extra as String
            }
            22 -> {
                result = "InApp_8.8.1_Evaluator getAllEligibleCampaignsFromList() : Eligible campaign: " + this.extra as List<*>
            }
            23 -> {
                result = "InApp_8.8.1_Evaluator getEligibleCampaignFromList() : Eligible campaign: " + (this.extra as Ref.ObjectRef<*>).element
            }
            24 -> {
                result = "InApp_8.8.1_InAppController notifyLifecycleChange() : Notifying Listener with data: " + this.extra
            }
            25 -> {
                result = "InApp_8.8.1_InAppController onSessionTerminated(): NortaVanSession terminated: " + this.extra
            }
            26 -> {
                result = "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : will validate context for  " + (this.extra as CampaignSession).campaignMeta.id
            }
            27 -> {
                result = "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : removing " + (this.extra as NudgeCampaign).campaignId
            }
            28 -> {
                // Two casts run in a chain: extra to DataPayload, then its campaign to
                // EntryProcessor, whose id is printed.
                result = "InApp_8.8.1_InAppController selfHandledShown() : Campaign: " + (this.extra as DataPayload).campaignData.campaignId
            }
            else -> {
                // Every mode above 28, and any negative mode, ends up here and casts extra to a
                // Map.
                result = "InApp_8.8.1_InAppController showTriggerInAppIfPossible() : " + this.extra as Map<*, *>
            }
        }
        return result
    }
}
