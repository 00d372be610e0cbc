/*
 * Runs one of many small actions chosen by an integer kind, casting the stored target and argument
 * to the types that kind expects. A kind paired with the wrong objects throws ClassCastException
 * when run, not when the runnable is built. Any kind not listed falls through to the
 * resource-release branch, so an unknown number is never ignored. The cases cover scan-screen
 * theming, camera session and capture bookkeeping, in-app widget views, notification routing on
 * the home screen and fragment swaps in the KYC screen.
 */
package app.trueid.dispatch

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.camera.core.impl.J0
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.j_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.cache.SdkState
import app.callback.ApiCallback
import androidx.camera.camera2.internal.Camera2CameraImpl
import app.camera.CameraTask
import app.camera.CaptureResultListener
import app.camera.ResourceReleaser
import app.camera.UseCaseCoordinator
import enums.PartnerType
import app.dispatch.CaptureTracker
import app.executor.CameraExecutors
import app.future.FutureUtils
import app.home.HomePageFragment
import app.home.HomeTabsFragment
import app.inapp.InAppInstanceProvider
import app.kyc.KycFragment
import app.kyc.KycNationalIdFragment
import app.kyc.KycResultFragment
import logging.Logger2 as Logger
import app.model.ViewCreationMeta
import app.request.RequestListenerItem
import app.resolver.SessionUpdateResolver
import app.session.SessionEvent
import app.session.SessionListenerRegistry
import app.session.ViewContainer
import app.util.WidgetUtils
import app.widget.ControllerLogMessage
import app.widget.WidgetController
import app.widget.WidgetHolder
import com.google.gson.Gson
import org.jmrtd.lds.icao.MRZInfo
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.CameraFragment
import vng.com.vn.trueid.CancellableExecutor
import vng.com.vn.trueid.FragmentNfcBinding
import vng.com.vn.trueid.LivenessState
import vng.com.vn.trueid.TextMRZProcessor
import vng.com.vn.trueid.MrzScanFragment
import vng.com.vn.trueid.NfcScanFragment
import vng.com.vn.trueid.QrScanFragment
import vng.com.vn.trueid.ScanLayoutBinding
import vng.com.vn.trueid.SelfieActiveFragment
import vng.com.vn.trueid.SelfieActiveBinding

/**
 * The kind alone selects the behaviour, and target and argument are held untyped until run, so
 * whoever builds this runnable must pair them correctly.
 */
internal class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> NfcScanFragment.applyColors(target as FragmentNfcBinding, argument as NfcScanFragment)
            1 -> CameraFragment.bindCameraProvider(target as CameraFragment, argument as RequestListenerItem)
            2 -> (argument as MrzScanFragment).applyThemeColors(target as ScanLayoutBinding)
            3 -> (target as CancellableExecutor).runIfOpen(argument as Runnable)
            4 -> QrScanFragment.styleViews(target as LivenessState, argument as QrScanFragment)
            5 -> SelfieActiveFragment.applyTheme(target as SelfieActiveBinding, argument as SelfieActiveFragment)
            6 -> (target as TextMRZProcessor).listener.onMrzRead(argument as MRZInfo)

            7 -> {
                val controllerView = target as View
                val holder = argument as WidgetHolder
                // hide the controller view with an animation unless it is already gone
                if (controllerView.visibility != View.GONE) {
                    // The animation comes from the holder's creation-meta context, lasts 300 ms
                    // and does not keep its end state. The view is set to GONE right after the
                    // animation is attached.
                    val animation = AnimationUtils.loadAnimation((holder.b as ViewCreationMeta).context, 2130771999)
                    animation.duration = 300L
                    animation.fillAfter = false
                    controllerView.animation = animation
                    controllerView.visibility = View.GONE
                }
            }
            8 -> {
                val controller = target as WidgetController
                val meta = controller.b as ViewCreationMeta
                val primaryContainerLayout = argument as RelativeLayout
                // Every step, from logging through the video load, is inside the try. Any
                // throwable is logged with the controller, recorded as a video load failure and
                // kept from reaching the thread that runs this.
                try {
                    val sdkInstance = meta.sdkInstance
                    val payload = meta.payload
                    Logger.log(sdkInstance.logger, 1, null, null, ControllerLogMessage(controller, 3), 6)
                    val mediaHandler = InAppInstanceProvider.getCache(sdkInstance).mediaHandler
                    val videoMeta = WidgetUtils.buildVideoMeta(sdkInstance, payload)
                    Logger.log(sdkInstance.logger, 0, null, null, ControllerLogMessage(controller, 4), 7)
                    mediaHandler.loadVideo(videoMeta, meta.context, primaryContainerLayout)
                } catch (t: Throwable) {
                    Logger.log(meta.sdkInstance.logger, 1, t, null, ControllerLogMessage(controller, 5), 4)
                    InAppInstanceProvider.getStatsTracker(meta.sdkInstance).trackFailure(meta.payload, "IMP_VDO_LOAD_FLR")
                }
            }
            9 -> {
                val controller = (target as ViewContainer).controller
                // the listener registry is created on first use
                if (controller.listeners == null) {
                    controller.listeners = SessionListenerRegistry()
                }
                // The event is always added after the lazy creation, so the registry exists at
                // this point.
                controller.listeners!!.add(argument as SessionEvent)
            }

            10 -> {
                val activity = target as HomePageActivity
                // first() throws NoSuchElementException if the activity holds no fragments. Only
                // the first fragment's type chooses the branch.
                val fragment = activity.supportFragmentManager.fragments.first()
                val payload = argument as String
                if (fragment is HomePageFragment) {
                    activity.payload = payload
                    fragment.handleNotification()
                    // Resetting the shared notification value to an empty string after handling
                    // keeps the same payload from being handled again.
                    SdkState.notificationEvent.value = ""
                } else if (fragment is HomeTabsFragment) {
                    // The payload is stored whatever the partner is. For the two partner types
                    // excluded below, it is neither handled nor cleared here, so it stays pending
                    // on the activity.
                    activity.payload = payload
                    if (SdkState.clientName != PartnerType.BELLANO.value
                        && SdkState.clientName != PartnerType.MOVIPAY.value
                    ) {
                        fragment.checkNotifications()
                        SdkState.notificationEvent.value = ""
                    }
                } else {
                    // An empty payload gives a default NotificationModel instead of being parsed.
                    // A non-empty payload that is not valid JSON for the model makes Gson throw.
                    val model: NotificationModel = if (payload.isNotEmpty()) {
                        Gson().fromJson(payload, NotificationModel::class.java)
                    } else {
                        NotificationModel()
                    }
                    activity.openNotification(model)
                    SdkState.notificationEvent.value = ""
                }
            }
            11 -> {
                val activity = target as KycActivity
                val kycNationalIdFragment = argument as KycNationalIdFragment
                // The finishing-or-destroyed check skips the transaction on an activity that is
                // going away. This case and the next two differ only in the fragment and the name
                // passed to addToBackStack, and 13's terms go in the full-screen container, above a result there.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(2131362253, kycNationalIdFragment, null)
                    transaction.addToBackStack("kycNationIDFragment")
                    transaction.commitAllowingStateLoss()
                }
            }
            12 -> {
                val activity = target as KycActivity
                val kycResultFragment = argument as KycResultFragment
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(2131362253, kycResultFragment, null)
                    // Named by the fragment's class simple name, where the national-ID case uses a
                    // fixed string.
                    transaction.addToBackStack(KycResultFragment::class.simpleName)
                    transaction.commitAllowingStateLoss()
                }
            }
            13 -> {
                val activity = target as KycActivity
                val fragment = argument as KycFragment
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(vn.bellano.gpaysdkmodule.R.id.fullscreen, fragment, null)
                    // This transaction is given a null name.
                    transaction.addToBackStack(null)
                    transaction.commitAllowingStateLoss()
                }
            }

            14 -> ApiCallback.dispatch(target as ApiCallback, argument as List<*>)
            15 -> {
                val registry = (target as Camera2CameraImpl).registry
                val callback = argument as j_2
                (registry.callbacks as HashSet<Any?>).remove(callback)
                (registry.executors as ArrayMap<Any?, Any?>).remove(callback)
            }
            16 -> {
                val controller = target as Camera2CameraImpl
                val sessionId = controller.getSessionId()
                val future = CallbackToFutureAdapter.getFuture(SessionUpdateResolver(sessionId, controller))
                val executor = CameraExecutors.directExecutor()
                // The completer is settled from the future built for the controller's current
                // session id. It uses the direct executor, so completion runs on whichever thread
                // finishes the future.
                FutureUtils.propagate(true, future, argument as CallbackToFutureAdapter.Completer<*>, executor)
            }
            17 -> {
                val tracker = target as CaptureTracker
                // Listeners that return true are collected and removed after the loop, because
                // removing from the HashSet while iterating it would throw
                // ConcurrentModificationException. Listeners that return false stay registered for
                // the next capture result.
                val completedListeners = HashSet<CaptureResultListener>()
                val listeners = tracker.listeners as HashSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                        completedListeners.add(listener)
                    }
                }
                if (completedListeners.isNotEmpty()) {
                    listeners.removeAll(completedListeners)
                }
            }
            // Tells the error listener that this session config needs its surface reset.
            18 -> (target as SessionConfig.ErrorListener).onError(
                argument as SessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
            )
            19 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            20 -> {
                val coordinator = target as UseCaseCoordinator
                val activeUseCase = coordinator.activeUseCase
                val completer = argument as CallbackToFutureAdapter.Completer<Boolean>
                // Completes with false when no use case is active. Otherwise it completes with
                // whether that use case's id is attached.
                if (activeUseCase == null) {
                    completer.set(false)
                } else {
                    val useCaseId = UseCaseCoordinator.getUseCaseId(activeUseCase)
                    completer.set(coordinator.attachState.isUseCaseAttached(useCaseId))
                }
            }
            21 -> {
                val coordinator = target as UseCaseCoordinator
                val useCaseId = argument as String
                coordinator.debugLog("Use case $useCaseId INACTIVE", null)
                val useCaseInfos = coordinator.attachState.useCaseInfos as LinkedHashMap<String, J0>
                // An unknown id changes no entry, but the session config below is still updated in
                // every case.
                if (useCaseInfos.containsKey(useCaseId)) {
                    val useCaseInfo = useCaseInfos[useCaseId] as J0
                    useCaseInfo.f = false
                    // forget the use case once it is no longer attached either
                    if (!useCaseInfo.e) {
                        useCaseInfos.remove(useCaseId)
                    }
                }
                coordinator.updateSessionConfig()
            }
            // Removes the task from the holder's cancellation set. A task not in the set leaves it
            // unchanged.
            22 -> ((target as Camera2CameraImpl).holder.cancellations as HashSet<CameraTask>).remove(argument as CameraTask)
            else -> (target as ResourceReleaser).release(argument as CallbackToFutureAdapter.Completer<Void>?)
        }
    }
}
