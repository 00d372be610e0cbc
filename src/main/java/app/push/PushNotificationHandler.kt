/*
 * Turns a MoEngage push payload into a posted Android notification and records what happened to
 * it. showNotification holds a per-handler lock while it checks the push permission, where the
 * payload came from, SDK state, validity, duplicates and environment. It then either hands off to
 * buildNotificationFlow or records a skipped display. buildNotificationFlow first dismisses and
 * reposts the previously shown campaign, stores campaign ids, builds through buildNotification,
 * and posts once or twice depending on channel importance and the expanded template. Impression,
 * posted and cleared tracking runs through the event processor or background tasks, and the
 * moe_re_notify flag keeps repeat posts from being counted or timestamped again.
 */
package app.push

import coroutines.cancellable.PermissionError
import app.trigger.log.Evaluator
import compliance.ApplicationLifecycleHandler
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.inapp2.getActivityPendingIntent
import app.inapp2.getBroadcastPendingIntent
import app.inapp2.runInBackground
import app.inapp2.isTestMode
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.MoEPushReceiver
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.push.PushMessageListener
import inapp.campaign.InAppController
import push.PushTracker2
import notification.NotificationUtils
import app.match.DoubleArrayMatcher
import org.json.JSONArray
import org.json.JSONObject
import checks.PermissionGate
import app.inapp3.MessageSupplier
import app.inapp3.PushPrecondition
import logging.Logger2 as Logger
import core.model.SdkInstance
import app.inapp.model.NotificationAction
import app.inapp.model.TextContent
import push.handlers.RedirectionHandlerMessageSupplier
import launcher.InAppLauncher
import model.CampaignPayload
import model.CampaignPayloadData

/**
 * Builds, posts and tracks push notifications for a single SDK instance.
 */
class PushNotificationHandler(val sdkInstance: SdkInstance) {

    /**
     * Monitor held for the whole of showNotification, so two payloads reaching the same handler
     * are validated and posted one after another rather than interleaved.
     */
    val instanceLock = Any()
    /**
     * Answers the enabled, valid-payload and already-shown checks in showNotification, and records
     * the campaign as shown once buildNotificationFlow has posted it.
     */
    val campaignManager = ApplicationLifecycleHandler(sdkInstance, 2)
    /**
     * Taken from the registry at construction and read again during each showNotification, so the
     * listener logging in buildNotification and buildNotificationFlow uses whatever the holder
     * carries at that time.
     */
    var pushMessageListener: PushMessageListener =
        PushHandlerRegistry.getPushListener(sdkInstance).messageListener

    /**
     * Build a notification from the campaign payload and in-app controller.
     *
     * @param context Application context
     * @param campaignPayload Campaign payload containing notification data
     * @param inAppController Controller holding the payload and text content to build from
     * @param baseIntent Intent started when the notification is clicked
     * @return NotificationCompat.Builder ready for display
     */
    fun buildNotification(
        context: Context,
        campaignPayload: CampaignPayload,
        inAppController: InAppController,
        baseIntent: Intent,
    ): NotificationCompat.Builder {

        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotification(): Building Push Notification." }, 7)

        val payloadBundle = campaignPayload.payload as Bundle
        // The flag is read from campaignPayload's bundle, while the notification content comes
        // from the controller's payload. A re-notify skips the received log, keeps the earlier
        // posted time and sets the builder flag at the end.
        val isReNotify = payloadBundle.getBoolean("moe_re_notify", false)

        if (!isReNotify) {
            val listener = pushMessageListener
            Logger.log(listener.b.logger, 0, null, null, { "PushMessageListener#buildNotification(): Notification received." }, 7)
        }

        val controllerPayload = inAppController.payload
        val controllerContext = inAppController.context

        // Fall back to the default channel when the requested one is not available
        if (!NotificationUtils.isChannelAvailable(controllerContext, controllerPayload.channelId as String)) {
            // The payload object is changed in place, so later reads of this controller payload's
            // channel see the default id.
            controllerPayload.channelId = "moe_default_channel"
        }

        // The builder is created with the channel id left after the fallback above: either one the
        // availability check accepted or the default channel.
        return NotificationCompat.Builder(controllerContext, controllerPayload.channelId as String).apply {
            // Set notification content
            val textContent = inAppController.textContent
            // Title and message pass through the builder's own length limit before being set; the
            // summary is applied only when it has non-whitespace text.
            setContentTitle(textContent.title)
            setContentText(textContent.message)

            // Set summary text if present
            if (!textContent.summary.isBlank()) {
                setSubText(textContent.summary)
            }

            // Set notification icons
            val controllerSdkInstance = inAppController.sdkInstance
            // Icon, colour and large-icon settings come from the controller's SDK instance push
            // config, while the importance check and some logging use this handler's instance.
            val dataTracker = controllerSdkInstance.initConfig
            val notificationConfig = dataTracker.pushSettings.config
            val smallIconRes = notificationConfig.smallIcon
            // -1 in the config means no small icon resource is set, so nothing is applied.
            if (smallIconRes != -1) {
                setSmallIcon(smallIconRes)
            }

            // Set large icon
            if (notificationConfig.isLargeIconDisplayEnabled) {
                // Any failure while fetching or decoding is logged, and only the large icon is
                // lost; the rest of the notification is still built.
                try {
                    val campaignConfig = controllerPayload.campaignData as CampaignPayloadData
                    // The URL image is tried first, cached in memory only for persistent
                    // campaigns. If the URL is blank or no bitmap comes back, the configured large
                    // icon resource is decoded instead. With neither, no large icon is set.
                    var largeIconBitmap: Bitmap? =
                        if (!campaignConfig.largeIconUrl.isBlank()) {
                            val cacheLocation =
                                if (campaignConfig.isPersistent) CacheLocation.MEMORY else CacheLocation.NONE
                            io.sentry.util.b_2(controllerSdkInstance).l(campaignConfig.largeIconUrl, cacheLocation)
                        } else {
                            null
                        }
                    if (largeIconBitmap == null && dataTracker.pushSettings.config.largeIcon != -1) {
                        largeIconBitmap = BitmapFactory.decodeResource(
                            controllerContext.resources,
                            dataTracker.pushSettings.config.largeIcon,
                            null
                        )
                    }

                    if (largeIconBitmap != null) {
                        setLargeIcon(largeIconBitmap)
                    }
                } catch (t: Throwable) {
                    Logger.log(controllerSdkInstance.logger, 1, t, null, {
                        "PushNotificationHandler#buildNotification(): Exception failed to set large icon."
                    }, 4)
                }
            }

            // Set notification color
            val colorRes = controllerSdkInstance.initConfig.pushSettings.config.notificationColor
            // A config value of -1 leaves the colour unset; otherwise the resource is resolved
            // through the controller context's resources.
            if (colorRes != -1) {
                setColor(controllerContext.resources.getColor(colorRes))
            }

            // Add notification action buttons
            val actions = controllerPayload.campaignActions
            if (!actions.isEmpty()) {
                try {

                    Logger.log(controllerSdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotification(): Adding action count = [${actions.size}]." }, 7)

                    for (index in 0 until actions.size) {
                        val notificationAction = actions[index] as NotificationAction
                        // Actions with no callback JSON are skipped and get no button.
                        val actionCallback = notificationAction.action ?: continue
                        // getString throws when the callback has no name, which ends the loop in
                        // the catch below; buttons added before that stay on the builder.
                        val isRemindLater = "remindLater" == actionCallback.getString("name")
                        val actionPayload = controllerPayload.payload as Bundle
                        // remindLater opens the dialog tracker activity in a fresh task carrying
                        // the whole payload; every other action uses the redirect intent built
                        // from the same payload.
                        val actionIntent =
                            if (isRemindLater) {
                                Intent(controllerContext, PushClickDialogTracker::class.java).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    putExtras(actionPayload)
                                }
                            } else {
                                NotificationUtils.getRedirectIntent(controllerContext, actionPayload)
                            }
                        actionIntent.putExtra("moe_action_id", notificationAction.actionId)
                        // The single callback is wrapped in an actions array, e.g. callback
                        // {"name":"remindLater"} becomes the moe_action extra
                        // {"actions":[{"name":"remindLater"}]}, alongside its moe_action_id.
                        val actionArray = JSONArray()
                        actionArray.put(notificationAction.action)
                        val actionObject = JSONObject()
                        actionObject.put("actions", actionArray)
                        actionIntent.putExtra("moe_action", actionObject.toString())

                        // The request code is the current nanoTime modulo 1,000,000, so buttons
                        // created moments apart normally get distinct PendingIntents instead of
                        // sharing one.
                        val pendingIntent = getActivityPendingIntent(
                            controllerContext,
                            (System.nanoTime() % 1000000).toInt(),
                            actionIntent
                        )
                        // Buttons carry no icon, only the action title.
                        addAction(NotificationCompat.Action(0, notificationAction.title, pendingIntent))
                    }
                } catch (t: Throwable) {
                    Logger.log(controllerSdkInstance.logger, 1, t, null, {
                        "PushNotificationHandler#buildNotification(): Exception generating notification actions."
                    }, 4)
                }
            }

            // Style is applied here only for channels not of high importance;
            // buildNotificationFlow applies it for high-importance channels after the first round
            // of tracking.
            if (!isHighPriorityChannel(context, campaignPayload)) {

                Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotification(): Applying notification style." }, 7)

                inAppController.applyStyle(this)
            }

            // Set auto-dismiss timer
            if ((controllerPayload.campaignData as CampaignPayloadData).autoDismissTime != -1L) {

                Logger.log(controllerSdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotification(): Adding dismiss timer to the notification." }, 7)

                // autoDismissTime is multiplied by 1000 and then treated as a wall-clock time. For
                // 5,000 the value is 5,000,000 ms: below API 26 an alarm is set for that time, and
                // from API 26 the builder gets that minus the current time, the milliseconds still
                // remaining.
                val dismissInterval =
                    (controllerPayload.campaignData as CampaignPayloadData).autoDismissTime * 1000
                // Below API 26 the dismiss is a broadcast to the push receiver carrying the
                // campaign id and the auto-dismiss action, scheduled through AlarmManager.
                if (Build.VERSION.SDK_INT < 26) {
                    val requestCode = (System.nanoTime() % 1000000).toInt()
                    val dismissIntent = Intent(controllerContext, MoEPushReceiver::class.java).apply {
                        putExtra("gcm_campaign_id", controllerPayload.campaignId as String?)
                        action = "MOE_ACTION_NOTIFICATION_AUTO_DISMISS"
                    }

                    val dismissPendingIntent =
                        getBroadcastPendingIntent(controllerContext, requestCode, dismissIntent)
                    (controllerContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                        .set(0, dismissInterval, dismissPendingIntent)
                } else {
                    setTimeoutAfter(dismissInterval - System.currentTimeMillis())
                }
            }

            // Set dismiss intent for clear button tracking
            val dismissActionIntent = Intent(controllerContext, MoEPushWorker::class.java).apply {
                putExtras(controllerPayload.payload as Bundle)
                action = "ACTION_NOTIFICATION_CLEARED"
            }
            val dismissRequestCode = (System.nanoTime() % 1000000).toInt() or 0x1f5
            // The delete intent gives the push worker service the full payload with the cleared
            // action. FLAG_IMMUTABLE fixes its extras once handed to the system, and
            // FLAG_UPDATE_CURRENT refreshes extras if a matching PendingIntent already exists.
            setDeleteIntent(PendingIntent.getService(
                controllerContext,
                dismissRequestCode,
                dismissActionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))

            // Set content intent for notification click
            val contentRequestCode = (System.nanoTime() % 1000000).toInt()
            // In buildNotificationFlow, baseIntent comes from getPushTrackerIntent, whose
            // time-based action keeps it apart from earlier notifications' content intents.
            setContentIntent(getActivityPendingIntent(controllerContext, contentRequestCode, baseIntent))

            if (!isReNotify) {
                // Store notification posted time for first-time notifications
                payloadBundle.putLong("moe_notification_posted_time", System.currentTimeMillis())
            }

            // For a re-notify, the time stored on the first post is reused, so the notification
            // keeps its original timestamp; if none was stored, Bundle.getLong returns 0.
            val notificationPostedTime = payloadBundle.getLong("moe_notification_posted_time")
            setWhen(notificationPostedTime)

            // The builder flag takes the re-notify value; buildNotificationFlow later forces it to
            // true before posting a normal-channel notification a second time.
            setOnlyAlertOnce(isReNotify)
        }
    }

    /**
     * Create an intent for notification click tracking.
     *
     * @param context Application context
     * @param campaignPayload Campaign payload containing notification data
     * @return Intent for push tracking
     */
    fun getPushTrackerIntent(context: Context, campaignPayload: CampaignPayload): Intent {

        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#getPushTrackerIntent(): Creating push tracker intent." }, 7)

        // The action is the current time in milliseconds, so intents built at different moments
        // don't compare equal and their PendingIntents and extras stay separate. NEW_TASK lets the
        // activity start from a non-activity context.
        return Intent(context, PushTracker::class.java).apply {
            action = "${System.currentTimeMillis()}"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(campaignPayload.payload as Bundle)
        }
    }

    /**
     * Validate the payload and display the push notification.
     *
     * @param context Application context
     * @param rawPayload Raw notification payload bundle
     */
    fun showNotification(context: Context, rawPayload: Bundle) {
        synchronized(instanceLock) {
            var iconImageName: String? = null

            // Each check below throws IllegalStateException on failure, which the catch only logs,
            // so a rejected payload is simply not shown.
            try {

                Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#showNotification(): Will try to show push notification." }, 7)

                PermissionGate.enforce(
                    PermissionError("Push permission missing to display the notification"),
                    PushPrecondition(context, 7)
                )

                // Validate event is from MoEngage
                var payloadMatcher = DoubleArrayMatcher.instance
                // Lazily creates the shared matcher with double-checked locking on its class,
                // re-reading the instance inside the lock so concurrent callers end up using one
                // object.
                if (payloadMatcher == null) {
                    synchronized(DoubleArrayMatcher::class.java) {
                        payloadMatcher = DoubleArrayMatcher.instance
                        if (payloadMatcher == null) {
                            payloadMatcher = DoubleArrayMatcher(0)
                        }
                        DoubleArrayMatcher.instance = payloadMatcher
                    }
                }
                check(payloadMatcher!!.isMoEngagePayload(rawPayload)) { "Not a MoEngage payload, will not process." }

                check(campaignManager.isInstanceEnabled(context)) {
                    "Cannot show notification in current SDK state."
                }

                // Parsing happens only after the origin and SDK-state checks. Later steps work on
                // the parsed payload, while rawPayload is still used for the app id and re-notify
                // checks and receives the received time.
                val processedCampaignPayload = Evaluator(sdkInstance, 5)
                    .parsePayload(rawPayload)

                // Stored so the cached icon image is released afterwards
                iconImageName = (processedCampaignPayload.campaignData as CampaignPayloadData).largeIconUrl

                // The processing task is queued before the silent, validity and duplicate checks,
                // so it runs for every MoEngage payload that parses, including ones rejected
                // afterwards.
                sdkInstance.taskHandler.submitRunnable(
                    PayloadProcessingTask(
                        this,
                        context,
                        processedCampaignPayload
                    )
                )

                // A silent push is handed to the Evaluator and then ends the display by throwing.
                // The catch logs it like any other rejection, and the finally still releases the
                // icon image.
                if (isSilentNotification(processedCampaignPayload.notificationType as String?)) {
                    Evaluator(sdkInstance, 4).handleSilentPush(context, true)
                    throw IllegalStateException("Cannot show campaign, silent push")
                }

                check(
                    campaignManager
                        .isValidPayload(processedCampaignPayload)
                ) { "Cannot show notification, either payload is invalid or not enough meta data to show campaign." }

                // Duplicates are refused here; the campaign is recorded as shown only by
                // markCampaignShown in buildNotificationFlow, so the skip-display path never marks
                // it.
                check(
                    !campaignManager
                        .hasCampaignBeenShown(context, processedCampaignPayload)
                ) { "Campaign already shown, cannot show campaign again." }

                // A "_DEBUG" app id is only shown in a test environment, any other only outside it
                val campaignAppId = rawPayload.getString("moe_app_id", null)

                val isDebugBuild = isTestMode(sdkInstance.initConfig.environmentConfig.environment)
                // False for a null or blank id; otherwise true exactly when the case-sensitive
                // _DEBUG suffix and isTestEnvironment agree. For example, "abc_DEBUG" in a test
                // environment passes, "abc" in a test environment fails and "abc" outside one
                // passes.
                val isCompatible = !(campaignAppId == null || campaignAppId.isBlank() ||
                        (!campaignAppId.endsWith("_DEBUG", false) || !isDebugBuild) &&
                        (campaignAppId.endsWith("_DEBUG", false) || isDebugBuild))

                check(
                    isCompatible
                ) { "Campaign not suitable for currently set environment." }

                pushMessageListener = PushHandlerRegistry.getPushListener(sdkInstance).messageListener

                Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#showNotification(): Show push notification." }, 7)

                val payload = processedCampaignPayload.payload as Bundle
                val isReNotify = payload.getBoolean("moe_re_notify", false)
                // The MessageSupplier background task runs only for a first delivery; re-notifies
                // skip it.
                if (!isReNotify) {
                    runInBackground(
                        MessageSupplier(
                            this,
                            context,
                            processedCampaignPayload,
                            7
                        )
                    )
                }

                val receivedListener = pushMessageListener
                Logger.log(receivedListener.b.logger, 0, null, null, { "PushMessageListener#showNotification(): Message received." }, 7)

                val isReNotifyLocal = rawPayload.getBoolean("moe_re_notify", false)

                Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#showNotification(): isReNotify = $isReNotifyLocal" }, 7)

                // Store received time for first-time notifications
                if (!isReNotifyLocal) {
                    // This writes into the caller's bundle, and it is that bundle, not the parsed
                    // one, that buildNotificationFlow later passes to onNotificationPosted.
                    rawPayload.putLong("MOE_MSG_RECEIVED_TIME", System.currentTimeMillis())
                }

                val campaignConfig =
                    (processedCampaignPayload.campaignData as CampaignPayloadData)
                // A re-notify always goes through the build path even when skipDisplay is set.
                // Otherwise skipDisplay records an impression and the skipped display without
                // posting anything.
                if (!campaignConfig.skipDisplay || isReNotifyLocal) {
                    buildNotificationFlow(context, processedCampaignPayload, rawPayload, isReNotifyLocal)
                } else {
                    Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#showNotification(): Will not show notification." }, 7)
                    Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#showNotification(): Tracking notification impression." }, 7)
                    val actionPayload = processedCampaignPayload.payload as Bundle

                    PushTracker2.logNotificationImpression(context, sdkInstance, actionPayload, false)

                    NotificationUtils.handleDisplaySkipped(context, sdkInstance, processedCampaignPayload)
                    // Passing true stores only the campaign id, so the last shown id keeps
                    // pointing at the campaign posted before this one.
                    updateNotificationStatus(context, processedCampaignPayload, true)
                }
            } catch (exception: Throwable) {
                Logger.log(sdkInstance.logger, 1, exception, null, { "PushNotificationHandler#showNotification(): Exception occurred." }, 4)
            } finally {
                // Set only once the payload parsed, so failures before parsing release nothing.
                // After that, the image cached under the large icon URL is dropped whether display
                // succeeded or not.
                iconImageName?.let {
                    MemoryCache(sdkInstance).removeImageFromCache(it)
                }
            }
        }
    }

    /**
     * Build and display the actual notification using the processed payload.
     *
     * @param context Application context
     * @param campaignPayload Processed campaign payload
     * @param originalPayload Original bundle for tracking
     * @param isReNotify Whether this is a re-notification
     */
    private fun buildNotificationFlow(
        context: Context,
        campaignPayload: CampaignPayload,
        originalPayload: Bundle,
        isReNotify: Boolean,
    ) {

        // updateUserIdentity compares against the stored last shown id, which
        // updateNotificationStatus below replaces with this campaign's id, so it has to run first.
        updateUserIdentity(context, campaignPayload)

        // The tag derived from the campaign id is used for both posts below, so a second post
        // carries the same tag as the first.
        NotificationUtils.getNotificationTag(campaignPayload.campaignId as String).also { inboxData ->
            updateNotificationStatus(context, campaignPayload, false)

            val baseIntent = getPushTrackerIntent(context, campaignPayload)
            val inAppController = InAppController(context, sdkInstance, campaignPayload)

            // Importance decides the order. Normal channels post straight away and report posting
            // before the expanded template is considered, while high-importance channels get the
            // style first and are posted once at the end.
            val isHighPriority = isHighPriorityChannel(context, campaignPayload)

            buildNotification(
                context,
                campaignPayload,
                inAppController,
                baseIntent
            ).also { notificationBuilder ->

                val builtListener = pushMessageListener
                Logger.log(builtListener.b.logger, 0, null, null, { "PushMessageListener#buildNotificationFlow(): Notification built for ${campaignPayload.campaignId}." }, 7)
                val notification = notificationBuilder.build()

                val postListener = pushMessageListener
                Logger.log(postListener.b.logger, 0, null, null, { "PushMessageListener#buildNotificationFlow(): Posting notification." }, 7)

                // A persistent campaign is not posted again on re-notify; high importance channels post below
                if ((!(campaignPayload.campaignData as CampaignPayloadData).isPersistent || !isReNotify) && !isHighPriority) {
                    NotificationUtils.postNotification(context, notification, inboxData)
                }
                // isHighPriority is passed as the impression flag; the tracking itself is skipped
                // for re-notifies.
                trackNotificationDisplay(context, campaignPayload, isHighPriority)

                if (!isHighPriority) {
                    onNotificationPosted(context, originalPayload)
                }

                campaignManager.markCampaignShown(context, campaignPayload)

                if (isHighPriority) {
                    inAppController.applyStyle(notificationBuilder)
                }

                val expandedTemplate = campaignPayload.expandedTemplate as String?

                if (expandedTemplate != null && !expandedTemplate.isBlank()) {
                    Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotificationFlow(): Applying expanded style." }, 7)
                    inAppController.applyExpandedStyle(notificationBuilder)
                } else if (!isHighPriority) {
                    Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotificationFlow(): No expanded style, notification already posted." }, 7)
                    return
                }

                if (!isHighPriority) {
                    Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#buildNotificationFlow(): Re-posting updated notification." }, 7)
                    // Before the second post of a normal-channel notification the builder flag is
                    // forced to true, whatever the re-notify value was.
                    notificationBuilder.setOnlyAlertOnce(true)
                }

                notificationBuilder.build().also { newNotification ->
                    NotificationUtils.postNotification(context, newNotification, inboxData)
                }

                if (isHighPriority) {
                    // High-importance notifications report posting only after their single post.
                    onNotificationPosted(context, originalPayload)
                }
            }
        }
    }

    /**
     * Dismiss the previously shown campaign when a different one arrives and re-post it from storage.
     *
     * @param context Application context
     * @param campaignPayload Campaign payload containing campaign data
     */
    fun updateUserIdentity(context: Context, campaignPayload: CampaignPayload) {
        // Campaigns flagged skipAccountSync leave the previously shown notification untouched.
        if ((campaignPayload.campaignData as CampaignPayloadData).skipAccountSync) {
            return
        }

        val manager = campaignManager
        val managerSdkInstance = manager.sdkInstance
        Logger.log(managerSdkInstance.logger, 0, null, null, { "PushNotificationHandler#updateUserIdentity(): Checking last shown campaign for ${campaignPayload.campaignId}." }, 7)
        val lastShownCampaignId = PushHandlerRegistry.getStorageHandler(context, managerSdkInstance)
            .storage.getLastShownCampaignId()
        // A null last id counts as empty. Last "c1" and new "c2" differ and trigger the dismissal
        // below, while the same campaign arriving again leaves everything alone.
        val shouldUpdateIdentity = (lastShownCampaignId ?: "") != (campaignPayload.campaignId as String?)
        Logger.log(managerSdkInstance.logger, 0, null, null, { "PushNotificationHandler#updateUserIdentity(): Should update = $shouldUpdateIdentity" }, 7)

        if (shouldUpdateIdentity) {
            Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#updateUserIdentity(): Campaign differs from last shown one." }, 7)
            Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#updateUserIdentity(): Dismissing previous notification." }, 7)

            PushHandlerRegistry.getStorageHandler(
                context, sdkInstance
            ).also { storageDelegate ->
                val storage = storageDelegate.storage
                val previousCampaignId = storage.getLastShownCampaignId()
                val previousTag = NotificationUtils.getNotificationTag(previousCampaignId ?: "")
                Logger.log(storageDelegate.sdkInstance.logger, 0, null, null, { "PushNotificationHandler#updateUserIdentity(): Previous notification tag = $previousTag" }, 7)

                // The old notification is cancelled and its stored payload reposted through
                // InAppLauncher only when the tag is non-blank. If no payload is stored for that
                // id, the cancel still happens but nothing is reposted.
                if (!previousTag.isBlank()) {
                    NotificationUtils.cancelNotification(context, previousTag)

                    storage.getLastShownCampaignId()?.let { campaignId ->
                        storage.getPayload(campaignId)?.let { previousPayload ->
                            InAppLauncher.repostNotification(
                                context,
                                previousPayload.payload as Bundle,
                                sdkInstance
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Check if the notification channel has high importance.
     *
     * @param context Application context
     * @param campaignPayload Campaign payload containing campaign data
     * @return true if notification has high importance
     */
    fun isHighPriorityChannel(context: Context, campaignPayload: CampaignPayload): Boolean {
        // True only when the config asks for importance checks, the device is on API 26 or above,
        // and the channel exists with IMPORTANCE_HIGH; a missing channel or older device gives
        // false.
        if (sdkInstance.initConfig.pushSettings.config.checkChannelImportance) {
            val channelId = campaignPayload.channelId as String
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = notificationManager.getNotificationChannel(channelId)

                if (notificationChannel != null &&
                    notificationChannel.importance == NotificationManager.IMPORTANCE_HIGH
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Handle notification dismissal tracking.
     *
     * @param context Application context
     * @param rawPayload Raw notification payload bundle
     */
    fun onNotificationDismissed(context: Context, rawPayload: Bundle) {
        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#onNotificationDismissed(): Will try to track notification cleared." }, 7)
        // Tracking runs on a background task, so this returns at once; unlike onNotificationPosted
        // it does not check re-notify.
        runInBackground(PushMessageCallback(
            this,
            context,
            rawPayload,
            0
        ))
    }

    /**
     * Handle notification posted tracking for non-re-notify notifications.
     *
     * @param context Application context
     * @param rawPayload Raw notification payload bundle
     */
    fun onNotificationPosted(context: Context, rawPayload: Bundle) {
        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#onNotificationPosted(): Will try to track notification posted." }, 7)

        // Re-notifies are not reported again; only a first delivery queues the posted callback.
        if (!rawPayload.getBoolean("moe_re_notify", false)) {
            runInBackground(PushMessageCallback(
                this,
                context,
                rawPayload,
                1
            ))
        }
    }

    /**
     * Handle a push opened in an activity, giving the registered listener the first chance.
     *
     * @param activity Activity context
     * @param rawPayload Raw notification payload bundle
     */
    fun handleActivityPush(activity: Activity, rawPayload: Bundle) {
        try {

            Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#handleActivityPush(): Will handle activity push" }, 7)

            // When the listener call returns true, processing ends there; otherwise the Evaluator
            // handles the click. An exception from either is logged and not rethrown.
            if (PushHandlerRegistry.getPushListener(sdkInstance)
                    .messageListener.b(activity, rawPayload)) {

                Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#handleActivityPush(): Push handled by listener." }, 7)
            } else {

                Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#handleActivityPush(): Push not handled by listener, will process push." }, 7)

                Evaluator(sdkInstance, 3).onPushClick(activity, rawPayload)

            }
        } catch (exception: Throwable) {
            Logger.log(sdkInstance.logger, 1, exception, null, { "PushNotificationHandler#handleActivityPush(): Exception occurred." }, 4)
        }
    }

    /**
     * Track the display of a notification that is not a re-notification.
     *
     * @param context Application context
     * @param campaignPayload Campaign payload containing campaign data
     * @param isMoeNotification Flag passed on to the impression tracker
     */
    fun trackNotificationDisplay(
        context: Context,
        campaignPayload: CampaignPayload,
        isMoeNotification: Boolean,
    ) {
        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#trackNotificationDisplay(): Will track push impression." }, 7)
        val originalPayload = campaignPayload.payload as Bundle

        // For a re-notify, both the processing task and the impression log are skipped, but the
        // completion message is still logged.
        if (!originalPayload.getBoolean("moe_re_notify", false)) {
            Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#trackNotificationDisplay(): Tracking push impression." }, 7)
            sdkInstance.taskHandler.submitRunnable(
                PayloadProcessingTask(
                    context,
                    this,
                    campaignPayload
                )
            )

            PushTracker2.logNotificationImpression(context, sdkInstance, originalPayload, isMoeNotification)
        }

        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#trackNotificationDisplay(): Completed tracking push impression." }, 7)
    }

    /**
     * Handle updating notification status
     *
     * @param context Application context
     * @param campaignPayload Campaign payload containing campaign data
     * @param isMoeNotification When false, the campaign is also stored as the last shown one
     */
    fun updateNotificationStatus(
        context: Context,
        campaignPayload: CampaignPayload,
        isMoeNotification: Boolean,
    ) {
        Logger.log(sdkInstance.logger, 0, null, null, { "PushNotificationHandler#updateNotificationStatus(): Updating notification status for: ${campaignPayload.campaignId}" }, 7)

        val campaignDelegate = PushHandlerRegistry.getStorageHandler(
            context, sdkInstance
        )

        val isReNotify =
            (campaignPayload.payload as Bundle).getBoolean("moe_re_notify", false)
        val campaignId = campaignPayload.campaignId as String

        // Example: buildNotificationFlow passes false, so a first delivery stores both ids and a
        // re-notify only the last shown one. The skip-display path passes true, storing only the
        // campaign id and nothing at all for a re-notify.
        if (!isReNotify) {
            campaignDelegate.insertCampaignId(campaignId)
        }

        if (!isMoeNotification) {
            campaignDelegate.setLastShownCampaignId(campaignId)
        }
    }

    /**
     * Check if the notification payload is silent.
     *
     * @param silentPush Notification type value from payload
     * @return true if notification is silent
     */
    private fun isSilentNotification(silentPush: String?): Boolean {
        // Exact, case-sensitive match; a null type is never silent.
        return "gcm_silentNotification" == silentPush
    }

    /**
     * The default click (no action button): opens the push's deep link ("gcm_webUrl") when it has
     * one, else the app's launch screen, each with the push payload.
     */
    fun onDefaultNotificationClick(activity: Activity, extras: Bundle) {
        val redirection = Evaluator(sdkInstance, 3)
        sdkInstance.logger.log { RedirectionHandlerMessageSupplier(redirection, 6).invoke() }
        val deepLink = extras.getString("gcm_webUrl")
        val intent = if (!deepLink.isNullOrBlank()) {
            sdkInstance.logger.log { RedirectionHandlerMessageSupplier(redirection, 7).invoke() }
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(deepLink))
        } else activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.putExtras(extras)
        activity.startActivity(intent)
    }
}
