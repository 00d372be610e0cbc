/*
 * Each instance holds an owner, two arguments and an index, and invoke() picks one branch by that
 * index. Most branches cast the arguments to the types they expect and return a log line. Indexes
 * 2, 4 and 7 do work instead and return Unit. All casts and string building happen only when
 * invoke() is called, not at construction, so an argument of the wrong type for the chosen index
 * fails with ClassCastException at that point.
 */
package app.inapp3

import account.AccountMeta
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import campaign.FailureReason
import app.push.click.NotificationClickHandler
import core.model.SdkInstance
import app.inapp3.K_2.ViewHandler
import web.HtmlJavascriptInterface
import html.WebViewClientHelper
import layout.InAppViewHelper
import mapper.CampaignJsonMapper
import metasync.MetaSyncHelper
import models.CampaignPayload as InAppCampaignPayload
import models.Margin
import app.payload.SyncType
import notification.NotificationPayload
import nudge.NudgeCampaign
import org.json.JSONArray
import org.json.JSONObject
import plugin.SelfHandledHolder
import types.InAppPosition
import app.push.MemoryCache
import app.push.PushNotificationHandler
import model.CampaignPayload
import listeners.PushMessageListenerLog
import app.inapp2.createRequestConfig
import app.state.UserStateData
import sync.DataPayload

/**
 * Log messages and deferred actions of several in-app and push components; [index] selects which one.
 */
class MessageSupplier(
    val owner: Any?,
    val value: Any?,
    val payload: Any?,
    val index: Int
) : () -> Any {
    /**
     * Returns either a String or Unit. Any index outside 0 to 10, negatives included, falls
     * through to the web-view error branch.
     */
    override fun invoke(): Any {
        return when (index) {
            // Value and payload are cast to nullable types, so a null sync state or sync type
            // prints as null instead of failing.
            0 -> {
                // the owner is only checked for null
                owner as androidx.core.app.C_2
                "InApp_8.8.1_MetaSyncManager syncMeta() : ${value as UserStateData?}, syncType: ${payload as SyncType?}"
            }
            1 -> {
                owner as TriggeredInAppHandler
                "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationFailed() : ${value as FailureReason?}, ${payload as Set<*>?}"
            }
            // Answers a plugin call with a JSON object. Its accountMeta comes from the
            // SdkInstance, and its campaigns array holds one entry per payload item, in list
            // order. An empty list gives an empty array.
            2 -> {
                val accountMeta = createRequestConfig(value as SdkInstance)
                @Suppress("UNCHECKED_CAST")
                val campaigns = payload as List<DataPayload>
                val result = (owner as SelfHandledHolder).logger
                val json = JSONObject()
                val array = JSONArray()
                json.put("accountMeta", MetaSyncHelper.accountMetaToJson(accountMeta))
                for (campaign in campaigns) {
                    // Each campaign is serialised with its own accountMeta, cast per item, not
                    // with the one built above.
                    array.put(CampaignJsonMapper.toJson(campaign.accountMeta as AccountMeta, campaign))
                }
                json.put("campaigns", array)
                result.success(json.toString())
                Unit
            }
            3 -> {
                owner as ViewHandler
                "InApp_8.8.1_ViewHandler addInAppToViewHierarchy(): another campaign visible at the position: ${value as InAppPosition?}, cannot show campaign ${(payload as InAppCampaignPayload).campaignId}"
            }
            // If the current activity holds a view with the nudge's viewId, that view is removed
            // from its parent and the nudge is added again through ModuleUtils with the current
            // view state.
            4 -> {
                val activity = ActivityTracker.currentActivity()
                val nudge = owner as NudgeCampaign
                val view = activity?.window?.findViewById<View>(nudge.viewId)
                val handler = value as ViewHandler
                if (view != null) {
                    val parent = view.parent
                    (parent as ViewGroup).removeView(view)
                    ModuleUtils.addToViewHierarchy(handler.context, nudge, ActivityTracker.getViewState())
                }
                // Runs whether or not the view was found, so the auto-dismiss entry for this
                // campaign, keyed by the payload activity's class name, is always removed.
                handler.removeAutoDismissRunnable(
                    (payload as Activity).javaClass.name,
                    nudge.campaignId
                )
                Unit
            }
            // Reports the set size after the removal, so 0 means no auto-dismiss entries remain
            // for that activity.
            5 -> {
                owner as ViewHandler
                "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : remaining cache size for activity after removing ${value as String?} is ${(payload as Set<*>).size}"
            }
            // Prints whether a cached bitmap was found, as true or false, not the bitmap itself.
            6 -> {
                owner as MemoryCache
                "PushBase_8.4.0_MemoryCache getBitmapFromUrl(): Cache for image ${value as String?} exists - ${(payload as Bitmap?) != null}"
            }
            // Logs through the push listener's own logger with PushEventLogger index 5, then
            // returns Unit.
            7 -> {
                val pushMessageListener = (owner as PushNotificationHandler).pushMessageListener
                val extras = (payload as CampaignPayload).payload
                val context = value as Context
                // the listener's default notification callback only logs
                pushMessageListener.b.logger.log(message = PushMessageListenerLog(pushMessageListener, 5))
                Unit
            }
            8 -> {
                owner as NotificationClickHandler
                val campaignPayload = value as CampaignPayload
                val notificationPayload = campaignPayload.campaignData
                "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : dismiss notification: ${!notificationPayload.isPersistent}, Notification Tag: ${payload as String?}"
            }
            9 -> {
                val helper = owner as InAppViewHelper
                "${helper.tag} transformMarginForInAppPosition() : Position: ${value as InAppPosition?}, Margin: ${payload as Margin?}"
            }
            // The payload is printed without a cast, so a value of any type can appear in the
            // message.
            10 -> {
                owner as HtmlJavascriptInterface
                "InApp_8.8.1_HtmlJavaScriptInterface setUserAttribute() : name: ${value as String?} value: ${payload}, unsupported data type."
            }
            else -> {
                // Description and errorCode come from the WebResourceError and the URL from the
                // request; both arguments must be non-null.
                val handlerWeb = owner as WebViewClientHelper
                val error = value as WebResourceError
                "${handlerWeb.tag} onReceivedError() : description : ${error.description}, errorCode: ${error.errorCode} , failingUrl: ${(payload as WebResourceRequest).url}"
            }
        }
    }
}
