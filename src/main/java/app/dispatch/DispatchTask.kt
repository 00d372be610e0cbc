/*
 * Runs one of many small deferred actions, picked by an integer case id, after casting the three
 * captured slots to the types that case expects. run() switches on caseId. Each branch unpacks
 * receiver, first and second, then calls into the target object. The branches that hold a
 * TaskCompletionSource report their outcome by setting a result or an exception instead of
 * throwing. Case 22 starts an exporter shutdown and registers a new case-23 task as its completion
 * callback, case 28 runs the user-data deletion in initialize(), and any id outside 0..28 runs the
 * app install/update branch; a caseId that does not match the stored values fails with
 * ClassCastException at the first cast.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import api.KycApi
import app.attribute.LogMessageSupplier
import app.attribute.TrackingInitializer
import app.auth.SdkException
import app.auth.ServiceException
import app.base.BaseFlowActivity
import app.bridge2.SdkBridge
import app.cache.RequestController
import app.cache.RequestHandlerBase
import app.cache.RequestWrapper
import app.callback.SdkHandler
import app.callback.AppSettings
import app.callback.RequestData
import app.callback.RequestHandler
import app.callback.ResultCallback
import app.cardinput.StatusCallback
import core.utils.DeviceInfoProvider
import threads.ThreadUtils
import app.data.DataHandler
import app.dispatch2.ActionRunner
import campaign.CampaignHandler
import app.emoji.EmojiInitializer
import app.font.EmojiCompatFontProvider
import app.home.HomePageFragment
import app.http.DelegatingCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.inapp2.isInstanceEnabled
import app.inapp2.isStorageEnabled
import app.inapp2.createRequestConfig
import app.zallarix.ShowNortaVanLogSupplier
import app.kyc.KycTrueIdFragment
import app.lifecycle.AppLifecycleEvent
import app.cache.DataListener
import event.BaseEvent as LoadingHandler
import logging.Logger2
import app.serializers.BiometricPromptWrapper
import app.serializers.DataPayload
import app.processor.EntryProcessor
import app.push.click.AnalyticsHandlerLogMessage
import app.request.RequestListenerItem
import account.ResultState
import app.cache.DispatchHolder
import app.cache.SdkState
import app.enums.TransactionStatus2
import app.trigger.log.CampaignEvaluator
import campaign.TriggerPoint
import app.triggerlog.CampaignRepository
import app.userdeletion.DeletionLogMessage
import app.userdeletion.DeletionResultMessage
import app.userdeletion.ListenerRunnable
import app.userdeletion.UserDeletionHandler
import app.verification.ViewStateRunner
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.fcm.FcmHandler
import compliance.ApplicationLifecycleHandler
import compliance.ComplianceLogSupplier
import compliance.SdkComponent
import compliance.SdkComponentLogSupplier
import compliance.SdkComponentProvider
import compliance.controller
import compliance.dataHandler
import compliance.updateSdkStatus
import core.model.ConsentRegulation
import core.model.SdkInstance
import core.model.SdkStatus
import emoji.loader.FontMetadataLoader
import emoji.loader.LoaderCallback
import emoji.loader.MetadataLoader
import firebase.bridge.CrashlyticsHelper
import firebase.bridge.TaskCompleteHandler
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.opentelemetry.exporter.internal.grpc.GrpcExporter
import io.sentry.I0_2
import io.sentry.internal.debugmeta.c_2
import media.analytics.FormatChangedEvent
import media.format.FormatInfo
import media.player.DecoderInfo
import media.player.PlayerListenerAdapter
import media.util.PlatformUtil
import firebasebridge.AnalyticsHelper
import plugins.common.ResultMap
import plugins.core.FirebaseAppInfo
import plugins.core.FirebaseRegistry
import plugins.dynamiclinks.DynamicLinkHelper
import plugins.messaging.MessagingHelper
import plugins.remoteconfig.RemoteConfigHelper
import telemetry.common.CompletableFuture2
import telemetry.export.TraceExporter
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.data.model.kyc.EKycInfoModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.models.VerificationResult
import java.io.IOException
import java.util.AbstractMap
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor

/**
 * Deferred action selected by [caseId]; [receiver], [first] and [second] are the values captured for it.
 */
class DispatchTask(
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * Deletes the stored user data for one SDK instance and reports the outcome to the
     * TaskCompletionSource-style listener on the main thread. The listener gets the deletion
     * result, or a failed ResultState if anything throws, and is not posted at all when the SDK or
     * its storage is disabled or a deletion is already running.
     */
    private fun initialize() {
        val instance = receiver as SdkComponent
        val context = first as Context
        val listener = second as TaskCompleteHandler
        val cache = SdkComponentProvider.componentCache
        val handler: UserDeletionHandler = SdkComponentProvider.getRemoteConfigHandler(instance.sdkInstance)
        val applicationContext = context.applicationContext
        // Locking on the per-instance deletion handler makes the in-progress check and
        // markInProgress(true) one atomic step, so two tasks for the same instance cannot both
        // start a deletion.
        synchronized(handler) {
            try {
                Logger2.log(handler.sdkInstance.logger, 0, null, null, DeletionLogMessage(handler, 2), 7)
                // Both the SDK and its storage must be enabled; otherwise only a log line is
                // written and nothing is deleted.
                if (isInstanceEnabled(applicationContext, handler.sdkInstance) && isStorageEnabled(applicationContext, handler.sdkInstance)) {
                    // A second request that arrives while a deletion is already flagged is logged
                    // and dropped rather than queued.
                    if (handler.isDeletionInProgress) {
                        Logger2.log(handler.sdkInstance.logger, 0, null, null, DeletionLogMessage(handler, 4), 7)
                    } else {
                        // The flag is set before any work and cleared both after the result and in
                        // the catch block, so an exception does not leave later requests blocked
                        // forever.
                        handler.markInProgress(true)
                        handler.prepareDeletion(applicationContext)
                        val result = handler.callDeleteUserApi(applicationContext)
                        // Only a successful deletion triggers the follow-up steps: completion
                        // handling, push token re-registration when a push handler exists, a reset
                        // of the data handler, and a data sync through the analytics handler.
                        if (result.isUserDeletionSuccess) {
                            Logger2.log(handler.sdkInstance.logger, 0, null, null, DeletionResultMessage.SUCCESS, 7)
                            handler.clearData(applicationContext)
                            // PushManager.fcmHandler may be null, in which case token registration is
                            // skipped without error.
                            val fcm: FcmHandler? = PushManager.fcmHandler
                            fcm?.registerForPushToken(applicationContext)
                            (SdkComponentProvider.getInstanceHolder(handler.sdkInstance).dataHandler.value as DataHandler).resetData(applicationContext)
                            val analytics = SdkComponentProvider.getCacheController(applicationContext, handler.sdkInstance)
                            Logger2.log(analytics.sdkInstance.logger, 0, null, null, AnalyticsHandlerLogMessage(analytics, 2), 7)
                            analytics.syncData(analytics.context, null)
                        } else {
                            Logger2.log(handler.sdkInstance.logger, 1, null, null, DeletionResultMessage.FAILURE, 6)
                        }
                        handler.markInProgress(false)
                        // The listener always runs on the main thread through mainHandler,
                        // whatever thread this task ran on.
                        ThreadUtils.postToMainThread(ListenerRunnable(listener, result, 0))
                    }
                } else {
                    Logger2.log(handler.sdkInstance.logger, 0, null, null, DeletionLogMessage(handler, 3), 7)
                }
            } catch (e1: Throwable) {
                // Any Throwable, including Errors, is caught here, so a failed deletion never
                // propagates out of run().
                Logger2.log(handler.sdkInstance.logger, 1, e1, null, DeletionLogMessage(handler, 5), 4)
                handler.markInProgress(false)
                // The failure result carries the account metadata with a false success flag, so
                // the listener can tell which account the failed attempt was for.
                val result = ResultState(createRequestConfig(handler.sdkInstance), false)
                ThreadUtils.postToMainThread(ListenerRunnable(listener, result, 1))
            }
        }
    }

    /**
     * Each branch ends with return, so exactly one action runs per call. The casts are unchecked
     * against caseId, so the creator of the task must pair each id with the matching receiver,
     * first and second types.
     */
    override fun run() {
        when (this.caseId) {
            // Forwards a surface-prepared notification to the camera session callback held by the
            // receiver, passing the session and the surface unchanged.
            0 -> {
                ((receiver as CampaignHandler).stateCallback as CameraCaptureSession.StateCallback)
                    .onSurfacePrepared(first as CameraCaptureSession, second as Surface)
                return
            }
            // Passes the request code and request data from the settings object to the handler,
            // together with the callback that will receive the answer.
            1 -> {
                val request = receiver as AppSettings
                val requestCode = request.requestCode
                val data = request.requestData as RequestData
                (first as RequestHandler).handleRequest(requestCode, data, second as ResultCallback)
                return
            }
            // Opens the notification only while the fragment's view is active. Any Exception,
            // including a failed cast of the activity to HomePageActivity, is swallowed, so a
            // stale fragment simply does nothing.
            2 -> {
                val fragment = receiver as HomePageFragment
                val activity = first as FragmentActivity
                val notificationModel = second as NotificationModel
                try {
                    if (fragment.isViewActive()) {
                        (activity as HomePageActivity).openNotification(notificationModel)
                    }
                } catch (e1: Exception) {
                }
                return
            }
            // Logs completion and removes the finished listener item from the holder's list, so it
            // is not notified again. Removal uses equality, so an item that is not in the list
            // leaves the list unchanged.
            3 -> {
                val holder = receiver as BiometricPromptWrapper
                Log.d("RequestMonitor", "RequestListener " + first + " done " + holder)
                (holder.listeners as MutableList<Any?>).remove(second as RequestListenerItem)
                return
            }
            // Branches on the verification result code. Code 0 only finishes the hosting activity.
            // Code 1 uploads the result and shows the success screen. Any other code shows the
            // failure screen.
            4 -> {
                val cardInfo = receiver as VerificationResult
                val fragment = first as KycTrueIdFragment
                val data = second as EKycInfoModel
                val code = cardInfo.code
                if (code != 0) {
                    if (code != 1) {
                        // A detached fragment has no activity, and that case fails here with
                        // NullPointerException before any status is published.
                        val activity = fragment.activity
                            ?: throw NullPointerException("null cannot be cast to non-null type vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity")
                        val activity1 = activity as KycActivity
                        val value = TransactionStatus2.Fail.getValue()
                        // The KYC data is published to the shared live data before the result
                        // screen opens, so the screen can read it.
                        SdkState.statusLiveData.value = data
                        activity1.finishTransaction(transactionStatus = value, isFlowComplete = true)
                    } else {
                        // For code 1, the whole verification result is serialised to a JSON string
                        // and sent as the single "data" property of the profile update, with
                        // loading turned on first. The success screen opens right away, without
                        // waiting for the enqueued call to answer.
                        val viewModel = fragment.viewModel
                        val s1 = cardInfo.toJson().toString()
                        val repo = viewModel.repository as DispatchHolder
                        (repo.loadingHandler as LoadingHandler).setLoading(true)
                        val obj = JsonObject()
                        obj.addProperty("data", s1)
                        (repo.kycApi as KycApi).submitPartnerKycResult(obj).enqueue(SdkBridge(repo))
                        val activity = fragment.activity
                            ?: throw NullPointerException("null cannot be cast to non-null type vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity")
                        val activity1 = activity as KycActivity
                        val value = TransactionStatus2.Success.getValue()
                        SdkState.statusLiveData.value = data
                        activity1.finishTransaction(transactionStatus = value, isFlowComplete = true)
                    }
                } else {
                    // Code 0 ends the flow by finishing the activity. A null activity is skipped.
                    val activity: Activity? = fragment.activity
                    activity?.finish()
                }
                return
            }
            // Stores the new input format on the player before building the event, so listeners
            // that read the player state see the updated format.
            5 -> {
                val debugHandler = receiver as c_2
                val sdkInt = PlatformUtil.sdkInt
                val core = (debugHandler.c as PlayerListenerAdapter).player
                val format = first as FormatInfo
                core.inputFormat = format
                val collector = core.eventCollector
                val eventInfo = collector.createEventInfo()
                // 1017 identifies the input format change event
                collector.sendEvent(eventInfo, 1017, FormatChangedEvent(eventInfo, format, second as DecoderInfo, 3))
                return
            }
            // Runs the campaign evaluation for the given campaign id and trigger point on the
            // thread that runs this task.
            6 -> {
                val evaluator = receiver as CampaignEvaluator
                val campaignId = first as String
                val triggerPoint = second as TriggerPoint
                evaluator.evaluateCampaign(campaignId, triggerPoint)
                return
            }
            // Sets the analytics user id and completes the task with null. Any exception from the
            // call completes the task exceptionally instead.
            7 -> {
                val analyticsHelper = receiver as AnalyticsHelper
                val userId = first as String
                val result = second as TaskCompletionSource<Any?>
                try {
                    val analytics: FirebaseAnalytics = analyticsHelper.analytics
                    analytics.setUserId(userId)
                    result.setResult(null)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // Builds a FirebaseAppInfo from the app's name, options, data-collection default and
            // plugin constants. Tasks.await blocks until the constants are ready, so this branch
            // must run off the main thread; called there, await throws, and the exception reaches
            // the task.
            8 -> {
                val app = first as FirebaseApp
                val result = second as TaskCompletionSource<Any?>
                val cache = FirebaseRegistry.appCache
                (receiver as FirebaseRegistry)
                try {
                    val name = app.name
                    val info = FirebaseRegistry.toOptionsInfo(app.options)
                    val enabled = app.isDataCollectionDefaultEnabled
                    val map = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app))
                    val appInfo = FirebaseAppInfo()
                    // Name and plugin constants are required fields. A null in either fails the
                    // task with IllegalStateException instead of returning a partly filled object.
                    if (name == null) {
                        throw IllegalStateException("Nonnull field \"name\" is null.")
                    }
                    appInfo.name = name
                    appInfo.options = info
                    appInfo.dataCollectionEnabled = enabled
                    if (map == null) {
                        throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    }
                    appInfo.pluginConstants = map
                    result.setResult(appInfo)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // Returns a map that has the Crashlytics collection flag only for the default app. For
            // any other app name the task completes with an empty map.
            9 -> {
                val result = first as TaskCompletionSource<Any?>
                val app = second as FirebaseApp
                val helper = receiver as CrashlyticsHelper
                try {
                    val map: AbstractMap<String, Any?> = ResultMap(0)
                    if (app.name == "[DEFAULT]") {
                        // Inside this branch the app is the default app, so
                        // FirebaseApp.getInstance() refers to the same app that was passed in.
                        map["isCrashlyticsCollectionEnabled"] = CrashlyticsHelper.isCollectionEnabled(helper, FirebaseApp.getInstance())
                    }
                    result.setResult(map)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // onComplete is called exactly once. On success it gets the values and a null error,
            // and when processResponse throws SdkException it gets a null bundle and the
            // exception. Other exception types are not caught here.
            10 -> {
                val controller = receiver as RequestController
                val request = first as RequestWrapper
                val values = second as Bundle
                try {
                    controller.processResponse(request, values)
                    controller.onComplete(request, values, null)
                } catch (e: SdkException) {
                    controller.onComplete(request, null, e)
                }
                return
            }
            // ServiceException must be caught before SdkException. Its request error supplies the
            // type, message and numeric code, while a plain SdkException passes only its message
            // and leaves the type and code null.
            11 -> {
                val base = receiver as RequestHandlerBase
                val request = first as RequestWrapper
                val extras = second as Bundle
                try {
                    base.processResponse(request, extras)
                    base.onSuccess(request, extras)
                } catch (w: ServiceException) {
                    val error = w.requestError
                    base.onError(request, error.errorType, error.getErrorMessage(), error.errorCode.toString())
                } catch (n: SdkException) {
                    base.onError(request, null, n.message, null)
                }
                return
            }
            // Logs through the tracker's SDK instance, then hands the payload to the listener on
            // this task's thread.
            12 -> {
                val base = receiver as SdkHandler
                val listener = first as DataListener
                val data = second as DataPayload
                Logger2.log((base.secondary as SdkInstance).logger, 0, null, null, ShowNortaVanLogSupplier(base, 0), 7)
                listener.onDataReceived(data)
                return
            }
            // Builds a short dynamic link from the argument map and completes the task with its
            // url, preview link and warning messages. The optional long link overrides what the
            // builder derived from the map.
            13 -> {
                val map = first as Map<String, Any?>
                val result = second as TaskCompletionSource<Any?>
                (receiver as DynamicLinkHelper)
                try {
                    val builder: DynamicLink.Builder = DynamicLinkHelper.createBuilder(map)
                    val s1 = map["longDynamicLink"] as String?
                    if (s1 != null) {
                        builder.setLongLink(Uri.parse(s1))
                    }
                    // shortLinkType 0 maps to suffix option 1, 1 maps to 2
                    var type: Int = 1
                    // A missing shortLinkType, or any value other than 0 or 1, keeps the default
                    // of 1.
                    val shortLinkType = map["shortLinkType"] as Int?
                    if (shortLinkType != null) {
                        if (shortLinkType != 0) {
                            if (shortLinkType == 1) {
                                type = 2
                            }
                        } else {
                            type = 1
                        }
                    }
                    val out = HashMap<String, Any?>()
                    // Blocks until the short link is built, so this branch needs a background
                    // thread. A build failure reaches the task through the catch block.
                    val link: ShortDynamicLink = Tasks.await(builder.buildShortDynamicLink(type))
                    val list = ArrayList<Any?>()
                    for (warning in link.warnings) {
                        list.add(warning.message)
                    }
                    out["url"] = link.shortLink.toString()
                    out["warnings"] = list
                    out["previewLink"] = link.previewLink.toString()
                    result.setResult(out)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // Copies the config properties into a new HashMap before adding "parameters", so the
            // map returned by getConfigProperties is not changed.
            14 -> {
                val app = first as FirebaseApp
                val result = second as TaskCompletionSource<Any?>
                (receiver as RemoteConfigHelper)
                try {
                    val config = FirebaseRemoteConfig.getInstance(app)
                    val map = RemoteConfigHelper.getConfigProperties(config)
                    val map1 = HashMap<String, Any?>(map)
                    map1["parameters"] = RemoteConfigHelper.parseParameters(config.all)
                    result.setResult(map1)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // Converts each argument entry into a custom signal. Int values are widened to Long, a
            // null value is passed through as null, and values of any other type add no signal.
            // Every key must be a String, or the cast throws and fails the task.
            15 -> {
                val map = receiver as Map<*, *>
                val config = first as FirebaseRemoteConfig
                val result = second as TaskCompletionSource<Any?>
                try {
                    val builder = CustomSignals.Builder()
                    for (entry in map.entries) {
                        val value = entry.value
                        when (value) {
                            is String -> builder.put(entry.key as String, value)
                            is Long -> builder.put(entry.key as String, value.toLong())
                            is Int -> builder.put(entry.key as String, value.toLong())
                            is Double -> builder.put(entry.key as String, value.toDouble())
                            null -> builder.put(entry.key as String, null)
                        }
                    }
                    // Waits for the signals to be applied before reporting success, so completing
                    // the task with null means the config accepted them.
                    Tasks.await(config.setCustomSignals(builder.build()))
                    result.setResult(null)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // Runs exactly one of the two captured runnables, picked by the runner's enabled flag
            // at the moment this task executes.
            16 -> {
                if ((receiver as ActionRunner).isEnabled) {
                    (first as Runnable).run()
                } else {
                    (second as Runnable).run()
                }
                return
            }
            17 -> {
                (receiver as EntryProcessor).processEntry(first as Any, second as Map.Entry<*, *>)
                return
            }
            // Errors from user identification are logged against the component's instance and not
            // rethrown.
            18 -> {
                val instance = receiver as SdkInstance
                val context = first as Context
                val identity = second as Map<String, Any?>
                val component = SdkComponentProvider.getInstanceHolder(instance)
                try {
                    component.controller.identifyUser(context, identity)
                } catch (e1: Throwable) {
                    Logger2.log(component.sdkInstance.logger, 1, e1, null, SdkComponentLogSupplier(component, 3), 4)
                }
                return
            }
            // Sets messaging auto-init from the "enabled" entry and returns the resulting flag. A
            // missing entry throws NullPointerException from requireNonNull, and a non-Boolean
            // throws ClassCastException; both fail the task.
            19 -> {
                val map = first as Map<String, Any?>
                val result = second as TaskCompletionSource<Any?>
                (receiver as MessagingHelper)
                try {
                    val instance = FirebaseMessaging.getInstance()
                    val enabled = map["enabled"]
                    Objects.requireNonNull(enabled)
                    instance.setAutoInitEnabled(enabled as Boolean)
                    val out: AbstractMap<String, Any?> = ResultMap(0)
                    out["isAutoInitEnabled"] = instance.isAutoInitEnabled
                    result.setResult(out)
                } catch (e1: Exception) {
                    result.setException(e1)
                }
                return
            }
            // Same selection as case 16: the first runnable runs when the runner is enabled, the
            // second when it is not.
            20 -> {
                if ((receiver as ViewStateRunner).isEnabled) {
                    (first as Runnable).run()
                } else {
                    (second as Runnable).run()
                }
                return
            }
            // Starts loading emoji font metadata on the given executor. When no font config
            // exists, or setup throws, the callback gets the error and the executor is shut down
            // so its threads do not linger.
            21 -> {
                val emoji = receiver as EmojiInitializer
                val listener = first as StatusCallback
                val executor = second as ThreadPoolExecutor
                try {
                    val font = EmojiCompatFontProvider.createFontConfig(emoji.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = font.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load() is called, so
                    // loading uses this executor.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (font.metadataLoader as MetadataLoader).load(LoaderCallback(listener, executor))
                } catch (e1: Throwable) {
                    listener.onFailed(e1)
                    executor.shutdown()
                }
                return
            }
            // Marks the exporter as stopped, then starts the gRPC exporter shutdown. A case-23
            // task is registered on it with first1 as receiver, the shutdown future as first and
            // second1 as the result to complete.
            22 -> {
                val exporter = receiver as TraceExporter
                val first1 = first as CompletableFuture2
                val second1 = second as CompletableFuture2
                exporter.isRunning = false
                val shutdown = (exporter.exporterHolder.exporter as GrpcExporter).shutdown()
                shutdown.whenComplete(DispatchTask(first1, shutdown, second1, 23))
                return
            }
            // Joins two futures. second succeeds only if both the receiver future and first
            // succeeded. For example, if the receiver succeeded and the shutdown future failed,
            // second1.fail() is called.
            23 -> {
                val first1 = (receiver as CompletableFuture2).isSuccess()
                val second1 = second as CompletableFuture2
                if (first1 && (first as CompletableFuture2).isSuccess()) {
                    second1.succeed()
                } else {
                    second1.fail()
                }
                return
            }
            // Delivers a response unless the call's delegate was canceled in the meantime. In that
            // case the callback gets an IOException("Canceled") instead, so a canceled call never
            // reports a response.
            24 -> {
                val call = (receiver as I0_2).c as DelegatingCall
                val canceled = call.delegate.isCanceled()
                val callback = first as HttpCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, second as HttpResponse)
                }
                return
            }
            // Forwards the captured Throwable to the callback as the failure of the delegating
            // call.
            25 -> {
                val call = (receiver as I0_2).c as DelegatingCall
                (first as HttpCallback).onFailure(call, second as Throwable)
                return
            }
            // Clears cached repository data for any regulation. Analytics data is cleared as well
            // unless the regulation is GDPR. Failures are logged, not rethrown.
            26 -> {
                val provider = receiver as ApplicationLifecycleHandler
                val instance = provider.sdkInstance
                val context = first as Context
                val complianceType = second as ConsentRegulation
                try {
                    Logger2.log(instance.logger, 0, null, null, ComplianceLogSupplier(provider, 0), 7)
                    SdkComponentProvider.getRepositoryContainer(context, instance).clearCachedData()
                    if (complianceType != ConsentRegulation.GDPR) {
                        val analytics = SdkComponentProvider.getCacheController(context, instance)
                        Logger2.log(analytics.sdkInstance.logger, 0, null, null, AnalyticsHandlerLogMessage(analytics, 16), 7)
                        analytics.clearData()
                    }
                    val repositoryState = CampaignRepository.state
                } catch (e1: Throwable) {
                    Logger2.log(instance.logger, 1, e1, null, ComplianceLogSupplier(provider, 1), 4)
                }
                return
            }
            // Applies the new SDK status through the lifecycle handler, always with false as the
            // third argument.
            27 -> {
                val provider = receiver as ApplicationLifecycleHandler
                val context = first as Context
                val sdkStatus = second as SdkStatus
                provider.updateSdkStatus(context, sdkStatus, false)
                return
            }
            28 -> {
                initialize()
                return
            }
            else -> {
                val component = receiver as SdkComponent
                val context = first as Context
                val status = second as AppLifecycleEvent
                val controller = component.controller
                val instance = controller.sdkInstance as SdkInstance
                try {
                    Logger2.log(instance.logger, 0, null, null, LogMessageSupplier(0, controller, status), 7)
                    // When the SDK or its storage is disabled, only a log line is written and the
                    // stored version code is left unchanged.
                    if (isInstanceEnabled(context, instance) && isStorageEnabled(context, instance)) {
                        val entry = SdkComponentProvider.getRepositoryContainer(context, instance)
                        val c2 = DeviceInfoProvider.appVersionInfo(context).code
                        when (status) {
                            AppLifecycleEvent.INSTALL -> controller.onAppInstall(context, entry, c2)
                            AppLifecycleEvent.UPDATE -> controller.onAppUpdate(context, entry, c2)
                            else -> {}
                        }
                        // The current version code is stored after every handled event, so the
                        // next comparison starts from this version.
                        entry.storeVersionCode(c2)
                    } else {
                        Logger2.log(instance.logger, 0, null, null, TrackingInitializer(controller, 4), 7)
                    }
                } catch (e1: Throwable) {
                    // Any Throwable from the lifecycle handling is logged here and not rethrown,
                    // so run() returns normally.
                    Logger2.log(instance.logger, 1, e1, null, TrackingInitializer(controller, 5), 4)
                }
                return
            }
        }
    }
}
