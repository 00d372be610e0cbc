/*
 * Runs one of two payload jobs chosen when the task is created. For caseIndex 0 it reads an
 * optional moe_sync JSON entry from the push bundle and starts either a config sync or a data
 * sync, then stores the payload's moe_enable_logs flag in the instance's repository and may switch
 * on verbose logging. For any other index it passes the context, the handler's SDK instance and
 * the payload to BalanceCallback.run.
 */
package app.push

import android.content.Context
import android.os.Bundle
import compliance.SdkComponentProvider
import config.LogConfig
import inapp.InAppLog
import messaging.render.BatchUpdater
import model.CampaignPayload
import org.json.JSONObject
import app.core.logging.BackgroundSyncHelper
import app.core.logging.ReportTriggerPoint
import tasks.BalanceCallback

/**
 * Runnable that either processes the server driven config of a push payload
 * ([caseIndex] 0) or hands the payload to [BalanceCallback] ([caseIndex] 1).
 */
class PayloadProcessingTask : Runnable {
    /**
     * Fixed by whichever constructor is used; run() branches on it.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    val context: Context

    @JvmField
    val handler: PushNotificationHandler

    @JvmField
    val payload: CampaignPayload

    /**
     * Both constructors take the same three types, and only the order of context and handler picks
     * the job: context first sets caseIndex 1, handler first sets caseIndex 0.
     */
    constructor(context: Context, handler: PushNotificationHandler, payload: CampaignPayload) {
        caseIndex = 1
        this.context = context
        this.handler = handler
        this.payload = payload
    }

    constructor(handler: PushNotificationHandler, context: Context, payload: CampaignPayload) {
        caseIndex = 0
        this.handler = handler
        this.context = context
        this.payload = payload
    }

    override fun run() {

        val payload = payload
        val notificationHandler = handler
        val context = context
        when (caseIndex) {
            0 -> {
                val sdkInstance = notificationHandler.sdkInstance
                sdkInstance.logger.log {
                    NotificationHandlerLog(notificationHandler, 21).invoke()
                }

                // The updater built here supplies the sdkInstance used for the log-status step
                // further down and is passed to the related log messages.
                val handler = BatchUpdater(sdkInstance, 3)
                // The cast sits outside the try block, so a bundle that is not a Bundle throws out
                // of run() instead of being logged.
                val pushPayload = payload.payload
                try {
                    sdkInstance.logger.log {
                        PushProcessorLog(handler, 4).invoke()
                    }
                    if (pushPayload.containsKey("moe_sync")) {
                        val syncJson = pushPayload.getString("moe_sync")
                        if (syncJson != null) {
                            val syncObject = JSONObject(syncJson)
                            // An empty JSON object, or one with no type, is skipped; a type other
                            // than config or data is logged and then ignored.
                            if (syncObject.length() != 0 && syncObject.has("type")) {
                                val type = syncObject.getString("type")
                                sdkInstance.logger.log {
                                    InAppLog(17, handler, type).invoke()
                                }
                                if (type == "config") {
                                    SdkComponentProvider.getConfigController(context, sdkInstance).syncConfig(context, 3600000L)
                                } else if (type == "data") {
                                    BackgroundSyncHelper.backgroundSync(context, sdkInstance, ReportTriggerPoint.PUSH_NOTIFICATION_SYNC_DATA)
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Failures such as malformed moe_sync JSON are logged at level 1 and do not
                    // stop the log-status handling that follows.
                    sdkInstance.logger.log(1, t) {
                        PushProcessorLog(handler, 5).invoke()
                    }
                }
                // Missing key gives the default false; parseBoolean returns true only for true in
                // any letter case, so for example yes or 1 both count as false.
                val isLogEnabled = java.lang.Boolean.parseBoolean(pushPayload.getString("moe_enable_logs", "false"))
                val updaterSdkInstance = handler.sdkInstance
                // The flag is stored on every run, false included, so a later payload can turn a
                // stored true back off.
                PushHandlerRegistry.getStorageHandler(context, updaterSdkInstance).storeLogStatus(isLogEnabled)
                if (isLogEnabled) {
                    // Logging configuration is only ever raised here; a false flag leaves the
                    // current configuration unchanged.
                    updaterSdkInstance.initConfig.logConfig = LogConfig(5, true)
                }
            }
            else -> {
                // with() makes the handler the receiver, so sdkInstance here is the handler's
                // instance.
                with(notificationHandler) {
                    BalanceCallback.run(context, sdkInstance, payload)
                }

            }
        }
    }
}
