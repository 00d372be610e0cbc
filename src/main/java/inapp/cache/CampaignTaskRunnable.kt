/*
 * Runs one of three jobs, picked by classId, with its inputs stored in six untyped fields that
 * each branch casts to the types it expects. Branch 0 makes sure one campaign file is on disk,
 * downloading it when it is absent, then adds to a shared success count and counts down a latch so
 * that a waiting caller can join all downloads. Branch 1 hands its five values to applyEntry. Any
 * other id removes a nudge view from its layout and records the dismissal.
 */
package inapp.cache

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.impl.E_2
import camera.ConfigValue
import models.CampaignPayload as InAppCampaign
import core.model.SdkInstance
import inappcore.NudgeCampaignLogMessage
import inappcore.NudgeHandlerLogMessage
import io.sentry.I0_2
import mapper.CampaignMapper
import app.inapp3.K_2.ViewHandler as ApiManager
import passport.PassportData
import storage.EntryProcessor
import utils.CampaignUtils
import java.net.URL
import java.util.concurrent.CountDownLatch

/**
 * A [Runnable] shared by several tasks, chosen by [classId]: downloading a web resource of an
 * InApp campaign, applying a config entry, and auto-dismissing a nudge.
 */
class CampaignTaskRunnable private constructor(
    @JvmField val classId: Int,
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : Runnable {

    /**
     * Nudge form: stores the layout in owner and activityName in first, and uses classId 2 so that
     * run() takes the else branch.
     */
    constructor(frameLayout: FrameLayout, view: View, apiManager: ApiManager, inAppCampaign: InAppCampaign, context: Context, activityName: String) : this(2, frameLayout, activityName, view, apiManager, inAppCampaign, context)

    /**
     * Here classId comes last, while the primary constructor takes it first. Callers must place
     * the values in the slots each branch casts them from.
     */
    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Int) : this(
        classId,
        owner, first, second, third, fourth, fifth
    )

    override fun run() {
        when (classId) {
            0 -> {
                val fileManager = owner as I0_2
                val campaignId = first as String
                val fileKey = second as String
                val fileUrl = third as String
                val successCount = fourth as IntArray
                val countDownLatch = fifth as CountDownLatch
                val storage = fileManager.c as EntryProcessor
                val sdkInstance = fileManager.b as SdkInstance
                val isSuccess = try {
                    // Example: fileKey "css/app/main.css" gives fileName "main.css" and filePath
                    // "css/app/", so the directory becomes campaignId + "/html/css/app/". A key
                    // with no slash leaves the path empty.
                    val fileName = fileKey.substring(fileKey.lastIndexOf("/") + 1)
                    var filePath = fileKey.replace(fileName, "")
                    if (filePath.length > 0) {
                        filePath = campaignId + "/html/" + filePath
                    }
                    // A file that already exists counts as a success with no network access.
                    if (storage.fileExists(filePath, fileName)) {
                        sdkInstance.logger.log(message = FileManagerLogMessage(fileManager, fileKey, 1))
                        true
                    } else {
                        val inputStream = URL(fileUrl).openStream()
                        // The finally block closes the stream even if saving throws. A null result
                        // from saveFile counts as a failure.
                        try {
                            val downloadSuccess = storage.saveFile(filePath, fileName, inputStream) != null
                            sdkInstance.logger.log(
                                message = DownloadLogMessage(fileManager, downloadSuccess, fileKey, fileUrl)
                            )
                            downloadSuccess
                        } finally {
                            inputStream.close()
                        }
                    }
                } catch (e: Throwable) {
                    // Any error, such as a malformed URL or an I/O failure, is logged and turned
                    // into false rather than thrown, so the code after the try still runs.
                    sdkInstance.logger.log(1, e, message = FileManagerEventLogMessage(fileManager, 1))
                    false
                }
                if (isSuccess) {
                    // successCount is a one-element array shared by the download tasks, and its
                    // first slot holds the running total of successes.
                    successCount[0]++
                }
                // Reached after both success and failure of the try, so a caller waiting on the
                // latch is released once every task has finished.
                countDownLatch.countDown()
            }

            1 -> {
                (owner as PassportData).applyEntry(
                    first as E_2,
                    second as E_2,
                    third as ConfigValue,
                    fourth as ConfigValue,
                    fifth as Map.Entry<*, *>
                )
            }

            else -> {
                val view: ViewGroup = owner as FrameLayout
                val nudgeView: View = second as View
                val apiManager: ApiManager = third as ApiManager
                val config: SdkInstance = apiManager.sdkInstance
                val inAppCampaign: InAppCampaign = fourth as InAppCampaign
                val context: Context = fifth as Context
                val activityName: String = first as String
                try {
                    // A view that is not a child of the layout only produces a log entry; nothing
                    // is dismissed or tracked.
                    if (view.indexOfChild(nudgeView) == -1) {
                        config.logger.log(message = NudgeHandlerLogMessage(apiManager, 10))
                    } else {
                        // The view is removed first. The dismissal is then handled and tracked
                        // with reason "auto_dismiss", and only after that is the pending
                        // auto-dismiss runnable for this activity and campaign unregistered.
                        val nudge = CampaignMapper.toNudgeCampaign(config, inAppCampaign)
                        apiManager.dismissView(nudge, context, nudgeView)
                        // Handling and tracking use the application context; only dismissView gets
                        // the context as passed.
                        val appContext = context.applicationContext
                        config.logger.log(message = NudgeCampaignLogMessage(apiManager, nudge, 3))
                        apiManager.handleDismiss(nudge, activityName, appContext)
                        CampaignUtils.trackCampaignDismissed(appContext, config, nudge, "auto_dismiss")
                        apiManager.removeAutoDismissRunnable(activityName, nudge.campaignId)
                    }
                } catch (e: Throwable) {
                    // Errors are logged, not rethrown, so a failed dismissal cannot escape run().
                    config.logger.log(1, e, message = NudgeHandlerLogMessage(apiManager, 11))
                }
            }
        }
    }
}
