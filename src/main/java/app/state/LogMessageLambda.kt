/*
 * Packs an owner, two values and a selector into one no-argument function whose invoke() casts the
 * stored values to the types that case expects, then returns a log line or performs an action.
 * Most cases return a String, so the text is built only when invoke() runs. Case 14 returns a
 * certificate list, case 16 returns the cleaner's result, and cases 22 and 28 run side effects and
 * return Unit. Every case casts its values, so values of the wrong types for a selector throw
 * ClassCastException at invocation, not at construction.
 */
package app.state

import android.app.Activity
import app.action.UserAttribute
import app.action2.Action
import app.base.EventTracker
import app.bridge2.SdkBridge
import app.cert.CertificateSource
import app.cert.CertificateVerifier
import app.cert.RequestContext
import app.condition.ConditionList
import app.event.EventType
import app.event.InAppEvent
import app.evaluation.CampaignMeta
import app.evaluation.CampaignSession
import app.evaluation.EvaluationState
import app.input.Reporter
import app.inapp.model.InAppCampaign
import app.inapp.model.StringPadder
import app.inapp.status.LifecycleEvent
import app.inapp.status.StatusCode
import app.inappdata.InAppData
import nudge.NudgeCampaign
import G9.d_2
import app.trigger.log.ModuleCacheManager
import campaign.CampaignModule
import campaign.CampaignPathInfo
import campaign.TriggerPoint
import core.model.Event
import core.model.SdkInstance
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * Builds log messages or runs small callbacks, chosen by [selector].
 */
internal class LogMessageLambda(
    val owner: Any?,
    val firstValue: Any?,
    val secondValue: Any?,
    val selector: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Stores campaignIds as firstValue and module as secondValue, the swapped order that case 6
     * reads back.
     */
    constructor(manager: ModuleCacheManager, module: CampaignModule, campaignIds: Map<*, *>) : this(manager, campaignIds, module, 6)

    /**
     * Fixes the framework string as firstValue and the given version as secondValue for the
     * plugin-meta line of case 15.
     */
    constructor(bridge: SdkBridge, version: String) : this(bridge, "flutter", version, 15)

    /**
     * Values are read when invoke() runs, not when the object is built, so Ref-based cases report
     * the element as it stands at that moment.
     */
    override fun invoke(): Any? =
        when(selector) {
            0 -> "${(owner as StateNotifier).tag} onUserIdentityUpdated() : current: ${firstValue as Map<*, *>}, previous:${secondValue as Map<*, *>}"
            1 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : ${firstValue as CampaignPathInfo}, ${secondValue as TriggerPoint}"
            2 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : processing ${firstValue as String}, ${secondValue as TriggerPoint}"
            3 -> "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : filters = ${firstValue as JSONArray}, filterOperator = ${secondValue as String}"
            4 -> "TriggerEvaluator_1.4.0_Evaluator evaluateCampaign() : triggerPoint = ${firstValue as TriggerPoint}, pathInfo = ${secondValue as CampaignPathInfo}"
            5 -> "TriggerEvaluator_1.4.0_ModuleCacheManager addEventToPendingEvents() : module = ${firstValue as CampaignModule}, event = ${secondValue as Event}"
            6 -> "TriggerEvaluator_1.4.0_ModuleCacheManager notifyCampaignEvaluationSuccess() : module = ${secondValue as CampaignModule}, campaignIds = ${firstValue as Map<*, *>}"
            // Reports success when the condition list is empty or the BooleanRef is true; for
            // example, an empty list gives true even when the flag is false.
            7 -> "ConditionEvaluator_ConditionEvaluator evaluate(): evaluation success? ${(firstValue as ConditionList).items.size == 0 || (secondValue as Ref.BooleanRef).element}"
            8 -> "InApp_8.8.1_InAppCache removeVisibleNonIntrusiveNudge() : currentActivity: ${firstValue as String}, campaignId: ${secondValue as String}"
            9 -> "InApp_8.8.1_InAppFileManager getVideo(): will try to fetch video from the url for campaignId: ${firstValue as String}, url: ${secondValue as String}"
            10 -> "InApp_8.8.1_InAppRepository processError() : Campaign id: ${firstValue as String}, error response: ${secondValue as String}"
            // The saved count comes from the IntRef at invocation time, so increments made before
            // the message is built appear in it.
            11 -> "InApp_8.8.1_LocalRepositoryImpl writeStats(): saved : ${(firstValue as Ref.IntRef).element} , stats: ${secondValue as StringPadder}"
            12 -> "Core_Properties processObjectAttribute() : Will process: ${firstValue as String} : $secondValue"
            // owner and firstValue are the two clashing values, and the Reporter in secondValue
            // supplies the field name.
            13 -> "Attempting to assign conflicting values '$owner' and '$firstValue' to field '${(secondValue as Reporter).name}'"
            14 -> {
                // Without a chain cleaner the certificates pass through unchanged; either way
                // every entry is cast to X509Certificate, so any other certificate type throws.
                val cleaner = (owner as CertificateVerifier).chainCleaner
                val certificates = firstValue as List<Certificate>
                (if (cleaner != null) cleaner.clean(secondValue as String, certificates) else certificates).map { it as X509Certificate }
            }
            15 -> "MoEInboxPlugin_4.2.0_InboxHelper logPluginMeta() : [framework: ${firstValue as String}, version: ${secondValue as String}]"
            16 -> {
                // This case needs a chain cleaner, because a null one throws NullPointerException
                // before the source is read; the source's certificates are cleaned against the
                // request URL's host.
                val cleaner = (owner as CertificateVerifier).chainCleaner!!
                val certificates = (firstValue as CertificateSource).certificates()
                cleaner.clean((secondValue as RequestContext).url.host, certificates)
            }
            17 -> "Core_UserAttributeHandler processUserUniqueId(): Existing Id: ${firstValue as String}, New Id: ${secondValue as String} "
            18 -> "Core_UserIdentityHandler onAliasTracked() : Current UID: ${firstValue as String}, Alias: ${secondValue as String}"
            19 -> "FCM_7.3.0_FcmController processToken() : Will try to process push token. Token:${firstValue as String} registered by: ${secondValue as String}"
            20 -> "InApp_8.8.1_ActionHandler copyAction() : ${firstValue as Action}, Campaign Id: ${secondValue as String}"
            21 -> "InApp_8.8.1_ActionHandler trackUserAttribute() : ${firstValue as UserAttribute}, Campaign Id: ${secondValue as String}"
            22 -> {
                // Shows the nudge again instead of building text; owner must be an Activity, and the
                // case returns Unit.
                d_2(owner as Activity, firstValue as SdkInstance, secondValue as NudgeCampaign, 22).run()
                Unit
            }
            23 -> "InApp_8.8.1_DeliveryLogger logImpressionStageFailure() : Campaign-id: ${(firstValue as InAppCampaign).campaignId}, status code: ${secondValue as StatusCode}"
            24 -> "InApp_8.8.1_DeliveryLogger updateStatForCampaign() : Campaign-id: ${(firstValue as CampaignSession).campaign.campaignId}, reason: ${secondValue as String}"
            25 -> "InApp_8.8.1_DeliveryLogger updateStatForCampaign() : Campaign-id: ${(firstValue as InAppCampaign).campaignId}, reason: ${secondValue as String}"
            // The message spans three lines: the campaign id, the full meta, and the evaluation
            // state.
            26 -> (firstValue as CampaignMeta).let { campaignMeta -> "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Evaluating: ${campaignMeta.campaignId}\n Campaign meta: $campaignMeta \n State: ${secondValue as EvaluationState}" }
            27 -> "InApp_8.8.1_InAppController notifyLifecycleChange() : Will try to notify listeners, campaignId: ${(firstValue as NudgeCampaign).campaignId}, lifecycle event: ${secondValue as LifecycleEvent}"
            28 -> {
                // Only ordinals 0 and 1 track an event, as shown and closed respectively, keyed by
                // the InAppData's key; every other lifecycle event does nothing.
                when((owner as LifecycleEvent).ordinal) {
                    1 -> EventTracker.track((secondValue as InAppData).key, InAppEvent(EventType.INAPP_CLOSED, secondValue as InAppData))
                    0 -> EventTracker.track((secondValue as InAppData).key, InAppEvent(EventType.INAPP_SHOWN, secondValue as InAppData))
                    else -> Unit
                }
                Unit
            }
            else -> "InApp_8.8.1_InAppController scheduleInApp(): Try to schedule an in-app campaign for campaignId: ${(firstValue as InAppCampaign).campaignId} after delay: ${(secondValue as CampaignSession).campaign.timing.delay}"
        }
}
