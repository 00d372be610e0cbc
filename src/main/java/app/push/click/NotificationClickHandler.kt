/*
 * Turns push-click data into actions: it reads traffic-source fields from notification extras or a
 * deep-link URI into a PushPayload, runs notification action buttons, and decides whether an
 * in-app campaign may be displayed. All work is scoped to the one sdkInstance given at
 * construction, and per-instance caches and controllers are looked up from InAppSdkHelper and
 * PushHandlerRegistry on each call rather than held here. evaluateCampaignDisplay is a chain of
 * ordered checks that stops at the first failure and returns its CampaignDisplayResult. On a
 * launch from a push, handleLaunchIntent runs the in-app path first and then always logs the
 * click, even if the in-app path throws.
 */
package app.push.click

import app.payload.action.CopyAction
import messaging.render.BatchUpdater
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import campaign.CampaignSession
import enums.InAppType
import campaignstatus.CampaignDisplayResult
import campaignstatus.CampaignDisplayType
import app.inapp2.getSystemServiceByName
import app.inapp2.isWebViewAvailable
import app.trigger.log.Evaluator
import app.inapp3.ActivityTracker
import app.inapp3.InAppSdkHelper
import app.inapp.InAppInstanceProvider
import app.inapp3.ModuleUtils
import inapp.campaign.InAppGlobalState
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import launcher.InAppLauncher
import modules.InAppModuleLoader
import pushbase.action.ActionParser
import app.push.PushHandlerRegistry
import app.push.PushHelper
import app.push.parsePayload
import app.push.showInAppFromPush
import pushbase.logNotificationClick
import model.CampaignPayload
import pushutils.PushUtils
import core.model.SdkInstance
import jobs.SyncJob
import trafficsource.PushPayload

/**
 * Handles push clicks, traffic source parsing, notification actions and in-app display checks
 * for the given [sdkInstance].
 */
class NotificationClickHandler(
    val sdkInstance: SdkInstance,
    // Callers pass a variant id; every variant behaves the same.
    @Suppress("UNUSED_PARAMETER") variant: Int
) {

    /**
     * Both helpers search targetKeys in list order and stop at the first key present in keySet, so
     * earlier keys take priority: for targetKeys ["x", "y"] and a keySet holding both, only "x" is
     * read. They return null when no target key is present. Their parameter orders differ, which
     * is why the callers below use named arguments.
     */
    companion object {
        @JvmStatic
        fun getFirstExtraValue(
            data: Bundle,
            keySet: Set<String>,
            targetKeys: List<String>
        ): String? {
            // The search ends at the first present key, so if that bundle entry is not a String,
            // getString gives null and later keys are not tried.
            targetKeys.forEach {
                if (keySet.contains(it)) {
                    return data.getString(it)
                }
            }
            return null
        }

        @JvmStatic
        fun getFirstQueryValue(
            data: Uri,
            targetKeys: List<String>,
            keySet: Set<String>
        ): String? {
            // The search ends at the first present key; getQueryParameter returns the decoded
            // first value of that key.
            targetKeys.forEach {
                if (keySet.contains(it)) {
                    return data.getQueryParameter(it)
                }
            }
            return null
        }
    }

    /**
     * Keeps input order and drops every campaign whose meta id is already a key in the instance's
     * shownCampaigns map. An empty input gives an empty list, and duplicate unshown entries are
     * all kept.
     */
    fun filterUnshownCampaigns(payload: List<CampaignSession>): ArrayList<CampaignSession> {
        val filtered = ArrayList<CampaignSession>()
        payload.forEach {
            // The cache is looked up again for each campaign, so each check reads the map the
            // helper returns at that moment.
            val cache = InAppInstanceProvider.getCache(sdkInstance)
            if (!cache.shownCampaigns.containsKey(it.campaignMeta.id)) {
                // Add campaign that needs to be shown - rest are filtered out
                filtered.add(it)
            }
        }
        return filtered
    }

    /**
     * Only writes two log lines, one through the instance logger and one through the registered
     * message listener's logger; nothing is parsed or stored.
     */
    fun handlePushClick(pushPayload: Bundle) {
        sdkInstance.logger.log {
            "handlePushClick(): Handling push click"
        }
        val messageListener = PushHandlerRegistry.getPushListener(sdkInstance).messageListener
        messageListener.b.logger.log {
            "onNotificationClick(): Push notification clicked"
        }
    }

    /**
     * Builds a PushPayload from the bundle. Each field is taken from the first supported key
     * present for that field. The fifth argument stays null because a bundle carries no link
     * string, while parsePayloadFromUri fills it. With no key set, every field is null and the
     * analytics map is empty.
     */
    fun parsePayloadFromBundle(extras: Bundle): PushPayload {
        val keySet = extras.keySet()
            ?: return PushPayload(null, null, null, null, null, null, null, emptyMap())

        val campaignId = getFirstExtraValue(
            data = extras,
            keySet = keySet,
            targetKeys = PayloadKeys.supportedCampaignIdKeys
        )

        val accountTag = getFirstExtraValue(
            data = extras,
            keySet = keySet,
            targetKeys = PayloadKeys.supportedAccountTagKeys
        )

        val source = getFirstExtraValue(
            data = extras,
            keySet = keySet,
            targetKeys = PayloadKeys.supportedSourceKeys
        )

        val contentLink = getFirstExtraValue(
            data = extras,
            keySet = keySet,
            targetKeys = PayloadKeys.supportedContentLinkKeys
        )

        val additionalInfo = getFirstExtraValue(
            data = extras,
            keySet = keySet,
            targetKeys = PayloadKeys.supportedAdditionalInfoKeys
        )

        val additionalInfoTwo = getFirstExtraValue(
            data = extras,
            keySet = keySet,
            targetKeys = PayloadKeys.supportedAdditionalInfoTwoKeys
        )

        // Analytics keys are read directly, not through keySet, and absent keys are skipped
        // because getString returns null for them. The map therefore holds only keys that have
        // values. For example, with configured keys ["a", "b"] and only "b" set, the map is
        // {b=value}.
        val analyticsKeys = HashMap<String, String>()
        sdkInstance.remoteConfig.pushConfig.analyticsKeys.forEach {
            val value = extras.getString(it)
            value?.let { notNullValue ->
                analyticsKeys.put(it, notNullValue)
            }
        }
        return PushPayload(
            campaignId,
            accountTag,
            source,
            contentLink,
            null,
            additionalInfo,
            additionalInfoTwo,
            analyticsKeys
        )
    }

    /**
     * Mirrors parsePayloadFromBundle for a deep-link URI. Fields come from query parameters, and
     * the full URI text fills the fifth slot.
     */
    fun parsePayloadFromUri(data: Uri): PushPayload {
        val keySet = data.queryParameterNames
            ?: return PushPayload(null, null, null, null, null, null, null, emptyMap())

        val campaignId = getFirstQueryValue(
            data = data,
            targetKeys = PayloadKeys.supportedCampaignIdKeys,
            keySet = keySet
        )

        val accountTag = getFirstQueryValue(
            data = data,
            targetKeys = PayloadKeys.supportedAccountTagKeys,
            keySet = keySet
        )

        val source = getFirstQueryValue(
            data = data,
            targetKeys = PayloadKeys.supportedSourceKeys,
            keySet = keySet
        )

        val contentLink = getFirstQueryValue(
            data = data,
            targetKeys = PayloadKeys.supportedContentLinkKeys,
            keySet = keySet
        )

        // The whole URI string, query included, is kept so the payload records the exact link that
        // was opened.
        val uriString = data.toString()

        val additionalInfo = getFirstQueryValue(
            data = data,
            targetKeys = PayloadKeys.supportedAdditionalInfoKeys,
            keySet = keySet
        )

        val additionalInfoTwo = getFirstQueryValue(
            data = data,
            targetKeys = PayloadKeys.supportedAdditionalInfoTwoKeys,
            keySet = keySet
        )

        // As in the bundle variant, only configured analytics keys that appear as query parameters
        // are copied, with their decoded first values.
        val analyticsKeys = HashMap<String, String>()
        sdkInstance.remoteConfig.pushConfig.analyticsKeys.forEach {
            val value = data.getQueryParameter(it)
            value?.let { notNullValue ->
                analyticsKeys.put(it, notNullValue)
            }
        }

        return PushPayload(
            campaignId,
            accountTag,
            source,
            contentLink,
            uriString,
            additionalInfo,
            additionalInfoTwo,
            analyticsKeys
        )
    }

    /**
     * Runs eligibility checks in a fixed order and returns the first failure, so a campaign that
     * fails several checks reports only the earliest. The order is: nudge limits, push opt-in
     * served by a deep link, orientation, blocked screen, global delay, expiry, target screen,
     * contexts, maximum count, campaign delay and WebView. SUCCESS is returned only when every
     * check passes.
     */
    fun evaluateCampaignDisplay(
        inAppCampaign: CampaignSession,
        conditions: Set<String>?,
        screenNameAtClick: String?,
        globalState: InAppGlobalState,
        screenOrientation: Int,
        isDeepLinkAvailable: Boolean,
        context: Context,
    ): CampaignDisplayResult {
        val campaignMeta = inAppCampaign.campaignMeta
        val storedStatus = inAppCampaign.campaignState
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Evaluating campaign $campaignMeta, $storedStatus"
        }

        // Nudge campaigns also need a free slot and position on the current screen
        if (campaignMeta.templateType == "NON_INTRUSIVE") {
            // A NON_INTRUSIVE campaign without a position skips both nudge checks and goes
            // straight to the general checks.
            val nudgeMeta = campaignMeta.position
            if (nudgeMeta != null) {
                if (ActivityTracker.isMaxNudgeLimitReached(screenNameAtClick)) {
                    sdkInstance.logger.log {
                        "evaluateCampaignDisplay(): Skipping Non intrusive campaign: $campaignMeta Max no. of display on screen reached"
                    }
                    return CampaignDisplayResult.MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED
                }

                sdkInstance.logger.log {
                    "evaluateCampaignDisplay(): Start ensuring nudge can be shown on the current screen"
                }
                if (ActivityTracker.isNudgePositionUnavailable(nudgeMeta, screenNameAtClick)) {
                    sdkInstance.logger.log {
                        "evaluateCampaignDisplay(): Skipping Non intrusive campaign: $campaignMeta, position of nudge on this screen is not available"
                    }
                    return CampaignDisplayResult.NUDGE_POSITION_UNAVAILABLE
                }
                sdkInstance.logger.log {
                    "evaluateCampaignDisplay(): No conflicting environment found for non-intrusive campaign $campaignMeta"
                }
            }
        }

        // When a deep link is available, an opt-in campaign is rejected whatever the other checks
        // would say, because this check comes early.
        if (campaignMeta.campaignSubType == CampaignDisplayType.PUSH_OPT_IN && isDeepLinkAvailable) {
            sdkInstance.logger.log {
                "evaluateCampaignDisplay(): Skipping Push Opt-in campaign: $campaignMeta campaign's purpose served via deeplink"
            }
            return CampaignDisplayResult.CAMPAIGN_PURPOSE_SERVED
        }

        // The check compares the current orientation value with the campaign's supported set.
        if (!ModuleUtils.isOrientationSupported(screenOrientation, campaignMeta.supportedOrientations)) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): Skipping campaign $campaignMeta orientation $screenOrientation not supported on this device"
            }
            return CampaignDisplayResult.ORIENTATION_NOT_SUPPORTED
        }

        val excludeScreens = sdkInstance.inAppConfig.messageBlockScreens.screenNames
        // A null screenNameAtClick matches only if the configured list itself contains null.
        if (excludeScreens.contains(screenNameAtClick)) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): Skipping campaign, campaign blocked on $screenNameAtClick."
            }
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): Could not show triggered campaign: $campaignMeta because it is blocked on the current screen"
            }
            return CampaignDisplayResult.BLOCKED_ON_SCREEN
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Processing global conditions"
        }
        // check global conditions
        val inAppFrequency = globalState.lastShowTime + globalState.globalDelay
        val currentClickTime = globalState.currentDeviceTime
        val campaignRate = campaignMeta.deliveryControl
        // A campaign is held back while the sum computed above is greater than the click time,
        // unless its frequency capping sets ignoreGlobalDelay. For example, a sum of 1000 against
        // a click time of 900 gives GLOBAL_DELAY.
        if (inAppFrequency > currentClickTime) {
            if (!campaignRate.frequencyCapping.ignoreGlobalDelay) {
                sdkInstance.logger.log(3) {
                    "evaluateCampaignDisplay(): Global delay not passed, not showing campaign $campaignMeta."
                }
                return CampaignDisplayResult.GLOBAL_DELAY
            }
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Global delay passed"
        }

        //Check if campaign has expired or not
        if (campaignMeta.expiryTime < currentClickTime) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): Current time is after campaign expiry, not showing any in-app message"
            }
            return CampaignDisplayResult.EXPIRY
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Campaign expiry passed"
        }
        val targetActivity = campaignMeta.displayControl.rules.screenName

        // A null target screen means the campaign may show on any screen; otherwise the name must
        // match the screen at click time exactly.
        if (targetActivity != null && targetActivity != screenNameAtClick) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): Execution activity does not match current activity, not showing campaign $campaignMeta"
            }
            return CampaignDisplayResult.INVALID_SCREEN
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Execution screen check passed"
        }

        val targetConditions = campaignMeta.displayControl.rules.contexts
        // Context rules apply only when the campaign lists at least one context. Then at least one
        // context must be shared: rules {a, b} with conditions {b} pass. Null conditions fail, and
        // an empty set is disjoint from any rules and fails too.
        if (!targetConditions.isNullOrEmpty()) {
            if (conditions == null) {
                return CampaignDisplayResult.INVALID_CONTEXT
            }

            if (Collections.disjoint(conditions, campaignMeta.displayControl.rules.contexts)) {
                sdkInstance.logger.log(3) {
                    "evaluateCampaignDisplay(): Skipping campaign $campaignMeta, context condition(s) didn't match"
                }
                return CampaignDisplayResult.INVALID_CONTEXT
            }
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Matching context check passed"
        }
        val maxShowTime = campaignRate.frequencyCapping.maxCount
        // A maxCount of zero or less means no cap. With maxCount 3, a stored showCount of 3 gives
        // MAX_COUNT.
        if (maxShowTime > 0 && storedStatus.showCount >= maxShowTime) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): campaign: $campaignMeta has max display times finished. not showing in-app."
            }
            return CampaignDisplayResult.MAX_COUNT
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Max show time check passed"
        }
        val lastDisplayTime = storedStatus.lastShowTime
        // Per-campaign spacing: with lastShowTime 100 and minimumDelay 50, a click time of 120
        // fails because 150 > 120, while a click time of 150 passes. A campaign with no recorded
        // show passes as long as minimumDelay does not exceed the click time.
        if (lastDisplayTime + campaignRate.frequencyCapping.minimumDelay > currentClickTime) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): campaign specific frequency not passed, not showing campaign: $campaignMeta"
            }
            return CampaignDisplayResult.CAMPAIGN_DELAY
        }

        // Only HTML campaigns need a WebView, and this check runs last, after all the rule checks.
        if (campaignMeta.inAppType == InAppType.HTML && !isWebViewAvailable(context)) {
            sdkInstance.logger.log(3) {
                "evaluateCampaignDisplay(): Device does not support WebView. Can't render HTML based in-app."
            }
            return CampaignDisplayResult.WEB_VIEW_NOT_AVAILABLE
        }
        sdkInstance.logger.log {
            "evaluateCampaignDisplay(): Campaign display successful"
        }
        return CampaignDisplayResult.SUCCESS
    }

    /**
     * If the extras carry "moe_action", each entry of the parsed action array is handled in array
     * order by its type. Otherwise the click is treated as the default action and passed on to the
     * push controller.
     */
    fun handleNotificationAction(activity: Activity, extras: Bundle) {
        sdkInstance.logger.log {
            "processAction(): Processing interactions"
        }
        if (extras.containsKey("moe_action")) {
            val actions = PushUtils.getActions(extras)
            val actionHandler = BatchUpdater(sdkInstance, 4)
            val actionParser = ActionParser()
            val length = actions.length()
            // Each parsed action is dispatched by its type
            for (index in 0 until length) {
                val jsonObject = actions.getJSONObject(index)
                // Entries the parser cannot turn into an action are skipped, and the loop moves to
                // the next one.
                val action = actionParser.parseAction(jsonObject) ?: continue
                val handlerSdkInstance = actionHandler.sdkInstance
                val actionType = action.primary as String
                // The try wraps one action at a time, so an exception is logged and the remaining
                // actions still run.
                try {
                    // A blank action type is skipped without a log line.
                    if (!actionType.isBlank()) {
                        handlerSdkInstance.logger.log {
                            "onActionPerformed(): Action: $action"
                        }
                        when (actionType) {
                            "custom" -> {
                                // Custom, track and dismiss actions receive the application
                                // context; the other handlers receive the activity itself.
                                val applicationContext = activity.applicationContext
                                actionHandler.onCustomAction(applicationContext, action)
                            }
                            "snooze" -> actionHandler.onSnoozeAction(activity, action)
                            "remindLater" -> actionHandler.onRemindLaterAction(activity, action)
                            "call" -> actionHandler.onCallAction(activity, action)
                            "copy" -> {
                                val applicationContext = activity.applicationContext
                                // An action tagged "copy" but of another class is logged as an
                                // error and skipped; continue moves to the next array entry.
                                if (action !is CopyAction) {
                                    handlerSdkInstance.logger.log(1) {
                                        "onCopyAction(): Not a valid copy action"
                                    }
                                    continue
                                }
                                handlerSdkInstance.logger.log {
                                    "onCopyAction(): Action: $action"
                                }
                                // The text is placed on the clipboard as plain text with the label
                                // "coupon code".
                                val textToCopy = action.textToCopy
                                (getSystemServiceByName(applicationContext, "clipboard") as ClipboardManager)
                                    .setPrimaryClip(ClipData.newPlainText("coupon code", textToCopy))
                                val toastMessage = ""
                                if (toastMessage.isBlank()) {
                                    continue
                                }
                                Toast.makeText(applicationContext, toastMessage, Toast.LENGTH_SHORT).show()
                            }
                            "share" -> actionHandler.onShareAction(activity, action)
                            "track" -> {
                                val applicationContext = activity.applicationContext
                                actionHandler.onTrackAction(applicationContext, action)
                            }
                            "dismiss" -> {
                                val applicationContext = activity.applicationContext
                                actionHandler.onDismissAction(applicationContext, action)
                            }
                            "navigate" -> actionHandler.onNavigateAction(activity, action)
                            else -> handlerSdkInstance.logger.log {
                                "onActionPerformed(): Did not find a suitable action"
                            }
                        }
                    }
                } catch (exception: Exception) {
                    handlerSdkInstance.logger.log(1, exception) {
                        "onActionPerformed(): Failed to perform action"
                    }
                }
            }
        } else {
            // The flag is written into the caller's own Bundle before it is handed on, so later
            // readers of these extras see it.
            extras.putBoolean("moe_isDefaultAction", true)
            PushHandlerRegistry.getNotificationHandler(sdkInstance).onDefaultNotificationClick(activity, extras)
        }
    }

    /**
     * When the app is launched via a push click, the in-app campaign carried by the push is
     * handled (if any) and the notification click is logged.
     */
    fun handleLaunchIntent(activity: Activity) {
        // First we check if there are any extras associated
        val intent = activity.intent ?: return
        // With no intent or no extras the method returns here, so neither the in-app path nor the
        // click logging runs.
        val extras = intent.extras ?: return
        val context = activity.applicationContext

        try {
            sdkInstance.logger.log {
                "manageInAppTrackingOnClick(): InApp tracking will be performed (if required)"
            }

            // A missing campaign id defaults to an empty string, which the blank check below
            // treats as no campaign.
            val campaignIdValue = extras.getString("gcm_campaign_id", "")
            val campaignId = PushUtils.formatCampaignId(campaignIdValue)
            // The extras are parsed before the id check, so a parse failure also lands in the
            // catch below.
            val fetchedCampaignList = Evaluator(sdkInstance, 5).parsePayload(extras)

            sdkInstance.logger.log {
                "manageInAppTrackingOnClick(): Received obj: $fetchedCampaignList"
            }
            sdkInstance.logger.log {
                "manageInAppTrackingOnClick(): Received campaign id: $campaignId"
            }

            sdkInstance.logger.log {
                "manageInAppTrackingOnClick(): Received Payload: $fetchedCampaignList"
            }

            // The in-app handling needs a non-blank formatted campaign id; click logging below
            // runs either way.
            if (!campaignId.isBlank()) {
                val campaignPayload: CampaignPayload = fetchedCampaignList

                // The parsed payload's shouldShowInApp flag decides whether an in-app is shown at
                // all; when it is false only a log line is written.
                if (!campaignPayload.shouldShowInApp) {
                    sdkInstance.logger.log {
                        "manageInAppTrackingOnClick():  Invalid obj or In App Data"
                    }
                } else {
                    if (campaignPayload.isSelfHandled) {
                        val launchFlags = InAppLauncher.launchFlags
                    }

                    // The clicked campaign id is stored before showInApp is called, so it is
                    // already recorded when the in-app launcher runs.
                    PushUtils.storeClickedCampaignId(
                        context,
                        campaignId
                    )
                    InAppLauncher.showInApp(context, extras, sdkInstance)
                }
            }
        } catch (throwable: Throwable) {
            // Throwable is caught so that any failure in the in-app path is logged and the click
            // logging below still runs.
            sdkInstance.logger.log(1, throwable) {
                "manageInAppTrackingOnClick():Exception while manageInAppTrackingOnClick"
            }
        }

        // Handle notification click for Push Base receiver
        var pushHelper = PushHelper.instance
        // Double-checked creation of the shared PushHelper under the class lock. The second read
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (pushHelper == null) {
            synchronized(PushHelper::class.java) {
                pushHelper = PushHelper.instance
                if (pushHelper == null) {
                    pushHelper = PushHelper(false)
                }
                PushHelper.instance = pushHelper
            }
        }
        val clickContext = activity.applicationContext
        val clickIntent = activity.intent
        sdkInstance.logger.log {
            "logNotificationClick(): Will log notification click"
        }
        // The click is logged inside a Job handed to the instance's task handler, with the context
        // and intent captured at this point.
        val job = SyncJob("PUSH_BASE_LOG_NOTIFICATION_CLICK_TASK", false) {
            logNotificationClick(clickContext, sdkInstance, clickIntent)
        }
        sdkInstance.taskHandler.submit(job)
        // Click processing gets the same extras, with the final flag set to true.
        PushUtils.processNotificationClick(
            activity.applicationContext,
            sdkInstance,
            extras,
            true
        )
    }

    /**
     * Acts only when the payload has "moe_inapp" or "moe_inapp_cid", the in-app module handler is
     * loaded, and both the in-app module and the app are enabled for this instance. The in-app is
     * then shown through an Evaluator bound to the in-app controller's sdkInstance.
     */
    fun handleInAppMessage(
        context: Context,
        payload: Bundle,
    ) {
        if (payload.containsKey("moe_inapp") || payload.containsKey("moe_inapp_cid")) {
            val handler = InAppModuleLoader.handler
            val isInAppEnabled = handler != null &&
                sdkInstance.remoteConfig.moduleStatus.isInAppEnabled &&
                sdkInstance.remoteConfig.isAppEnabled
            // The handler null test is repeated here; the combined flag already includes it.
            if (isInAppEnabled && handler != null) {
                val controller = InAppSdkHelper.controllerFor(sdkInstance)
                val controllerSdkInstance = controller.sdkInstance
                try {
                    controllerSdkInstance.logger.log {
                        "showInAppFromPush(): Will try to show in-app from push"
                    }
                    // Any Throwable from showing the in-app is logged through the controller's
                    // logger and not rethrown, so the caller continues normally.
                    Evaluator(controllerSdkInstance, 2).showInAppFromPush(context, payload)
                } catch (throwable: Throwable) {
                    controllerSdkInstance.logger.log(1, throwable) {
                        "showInAppFromPush(): Failed to show in-app from push"
                    }
                }
            }
        }
    }
}
