/*
 * Routes many unrelated callbacks through one class. Each instance wraps a target and casts it to
 * the type that the invoked interface method expects, and kind picks the branch where one method
 * serves several targets. Camera paths register capture-result waiters and resolve futures. Image
 * paths feed frames to a scanner fragment or a ZslController, and result paths finish permission
 * or payment activities. Callers must pair the target type with the method and kind they trigger,
 * because every cast is checked only at runtime and a mismatch throws ClassCastException.
 */
package app.callbacks

import camera.CameraLogger
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import java.util.function.ToIntFunction
import app.rtsp.RtspTrack
import app.rtsp.RtspUrls
import buffer.SdkHandlerStub
import cancellation.FutureWrapper
import capture.AePreCaptureHolder
import capture.AePrecaptureRunner
import capture.AeTimeoutRequest
import capture.CameraControlHolder
import capture.Capture3AResult
import capture.CaptureSession
import checks.ResultCheck
import com.moengage.pushbase.internal.activity.PermissionActivity
import compat.ChildHandle
import com.google.common.util.concurrent.ListenableFuture
import app.confirmpay.ConfirmPayFragment
import executors.MainThreadPoster
import futures.AsyncTransform
import app.base.BaseFlowActivity
import futures.FutureUtils
import futures.TimeoutFuture
import io.sentry.hints.i_2
import logging.Logger2
import media.ResponseAdapter
import app.enums.PassCodeAction
import app.enums.TransactionStatus2 as TransactionStatus
import permission.PermissionResultRunnable
import tasks.CameraTask
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import vng.com.vn.trueid.MrzScanFragment
import vng.com.vn.trueid.NfcReadFragment
import vng.com.vn.trueid.NfcScanFragment2
import vng.com.vn.trueid.NfcScanFragment3
import zsl.ZslController
import java.util.concurrent.TimeUnit

/**
 * A multi-purpose adapter that implements several Android/Java/Kotlin callback interfaces.
 *
 * [target] is the object the callback works on; [kind] selects the behaviour where one
 * interface serves several targets.
 */
class MultiCallbackAdapter(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    ImageReaderProxy.OnImageAvailableListener,
    ImageAnalysis.Analyzer,
    ToIntFunction<Any?>,
    AsyncTransform,
    FragmentResultListener,
    CallbackToFutureAdapter.Resolver<Any> {
    /**
     * Scores a track against the presentation held in target. The result is 1 when the track's
     * mimeType equals the presentation's mimeType or the RtspUrls alternative, and
     * supports(presentation, false) also holds. Otherwise the result is 0, so a matching mimeType
     * whose supports check fails still scores 0.
     */
    override fun applyAsInt(any: Any?): Int {
        val actionItem = any as RtspTrack
        val presentation = target as ResponseAdapter
        val actionItemId = presentation.mimeType
        return if ((actionItem.mimeType == actionItemId || actionItem.mimeType == RtspUrls.alternativeMimeType(presentation)) &&
            actionItem.supports(
                presentation,
                false,
            )
        ) {
            1
        } else {
            0
        }
    }

    /**
     * Waits for a capture result only when the input is exactly Boolean TRUE. A null or false
     * input skips the wait and returns an already-completed future of null.
     */
    override fun apply(any: Any?): ListenableFuture<*>? {
        val acquireFence = any as Boolean?
        val issuer = target as AeTimeoutRequest

        return if (java.lang.Boolean.TRUE == acquireFence) {
            val timeoutNs = issuer.timeoutNanos
            val resultCheck = ResultCheck(14)
            // Nanoseconds are truncated to whole milliseconds. For example, 1_500_000_000 ns gives
            // 1500 ms, and anything under 1_000_000 ns gives 0 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNs)
            val waiter = Capture3AResult(resultCheck)
            val session = issuer.session
            // The waiter is registered with the session before its future is used, so results that
            // arrive from this point on can complete it.
            session.addCaptureResultListener(waiter)
            val removeListener = CameraTask(22, session, waiter)
            val executor = session.executor
            val future = waiter.future
            // Once the future completes, the CameraTask built from the session and waiter runs on
            // the session executor. This happens on success, failure or cancellation alike.
            future.addListener(removeListener, executor)
            // TimeoutFuture bounds the wait using the issuer's scheduler and the truncated
            // millisecond timeout.
            FutureWrapper.wrap(TimeoutFuture(future, issuer.scheduler, timeoutMillis))
        } else {
            FutureUtils.immediate(null)
        }
    }

    /**
     * Each branch starts work that later resolves the completer, or resolves it at once. The
     * returned string is kept by CallbackToFutureAdapter only as a debug tag for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (kind) {
            10 -> {
                val sessionConfigUpdateRequest = target as CaptureSession
                // The update is posted to the session's executor rather than run inline, so the
                // completer is resolved from that executor.
                sessionConfigUpdateRequest.executor.execute(CameraTask(16, sessionConfigUpdateRequest, completer))
                "updateSessionConfigAsync"
            }

            12 -> {
                val precaptureRequest = target as AePreCaptureHolder
                // The completer is attached to the metering control first, and only then is the
                // pipeline flagged as triggered.
                precaptureRequest.control.meteringControl.attach(completer)
                precaptureRequest.pipeline.triggered = true
                "AePreCapture"
            }

            13 -> {
                target as CameraControlHolder
                // This branch finishes synchronously: the post-capture action runs, and then the
                // future completes with null immediately.
                target.control.postCaptureAction.execute()
                completer.set(null)
                "invokePostCaptureFuture"
            }

            15 -> {
                target as Capture3AResult
                // The completer is stored on the Capture3AResult target so that object can resolve
                // its future later; nothing is completed here.
                target.completer = completer
                "waitFor3AResult"
            }

            else -> {
                // Every kind not matched above falls here, so any unknown kind is cast to
                // AePrecaptureRunner.
                val capture3AResultTimeout = target as AePrecaptureRunner
                capture3AResultTimeout.executor.execute(CameraTask(23, capture3AResultTimeout, completer))
                "triggerAePrecapture"
            }
        }
    }

    /**
     * Reads a camera characteristic by delegating to the ChildHandle target. It is not an
     * interface override, so callers invoke it directly.
     */
    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        target as ChildHandle
        return target.get(key)
    }

    override fun analyze(image: ImageProxy) {
        target as MrzScanFragment
        // Each analyzed frame is forwarded, unchanged, to the MrzScanFragment target.
        MrzScanFragment.onImageAnalyzed(target, image)
    }

    /**
     * Forwards a possibly null progress value to one of three NFC fragments. Kinds 1 and 2 select
     * the first two fragments, and any other kind selects the third.
     */
    fun dispatchInteger(integer: Int?) {
        return when (kind) {
            1 -> {
                target as NfcReadFragment
                NfcReadFragment.onProgressChanged(target, integer!!)
            }

            2 -> {
                target as NfcScanFragment2
                NfcScanFragment2.onProgressValue(target, integer)
            }

            else -> {
                target as NfcScanFragment3
                NfcScanFragment3.onProgressChanged(target, integer!!)
            }
        }
    }

    override fun onActivityResult(activityResult: Any?) {
        return when (kind) {
            0 -> {
                val isGranted = activityResult as Boolean
                val activity = target as PermissionActivity
                try {
                    val mainThreadPoster = MainThreadPoster.getExecutor()
                    // The result is posted to the main thread before the granted or denied
                    // handling and its logging run.
                    mainThreadPoster.execute(PermissionResultRunnable(isGranted))
                    if (isGranted) {
                        Logger2.log(0, null, null, PermissionLogMessage(activity, 7), 7)
                        PermissionResultTracker.granted(activity.applicationContext, activity.intent.extras)
                    } else {
                        Logger2.log(0, null, null, PermissionLogMessage(activity, 8), 7)
                        PermissionResultTracker.denied(activity.applicationContext, activity.intent.extras)
                    }
                    Logger2.log(0, null, null, PermissionLogMessage(activity, 9), 7)
                    // The activity finishes on both outcomes. If any earlier step throws, the
                    // catch logs the error with message kind 10, and finish is skipped.
                    activity.finish()
                } catch (throwable: Throwable) {
                    Logger2.log(1, throwable, null, PermissionLogMessage(activity, 10), 4)
                }
            }

            else -> {
                // Every kind other than 0 treats the result as an ActivityResult for a
                // PaymentAppInAppActivity.
                val result = activityResult as ActivityResult
                val activity = target as PaymentAppInAppActivity
                // Any other code than Activity.RESULT_OK, including cancel, ends the
                // transaction with status 0 and without flow completion.
                if (result.resultCode == Activity.RESULT_OK) {
                    // When action differs from flowType, the returned data is ignored and the
                    // transaction ends with the same defaults as a non-OK result.
                    if (activity.action != activity.flowType) {
                        activity.finishTransaction()
                    } else {
                        val statusFailedValue = TransactionStatus.New.value
                        val intent = result.data
                        // If the intent is null or an extra is absent, the values fall back to
                        // TransactionStatus.New's value and false, so the transaction still
                        // finishes.
                        val transactionStatus = intent?.getIntExtra("transactionStatus", statusFailedValue) ?: statusFailedValue
                        val isFlowComplete = intent?.getBooleanExtra("isFlowComplete", false) ?: false
                        activity.finishTransaction(
                            transactionStatus = transactionStatus,
                            isFlowComplete = isFlowComplete,
                        )
                    }
                } else {
                    activity.finishTransaction()
                }
            }
        }
    }

    override fun onFragmentResult(fragmentKey: String, result: Bundle) {
        target as ConfirmPayFragment
        val isSuccess = result.getBoolean("isSuccess")
        val isSkipOtp = result.getBoolean("isForgotPass")
        // The forgot-pass flag is checked first and wins even when isSuccess is also true. If
        // neither flag is set, nothing happens.
        if (isSkipOtp) {
            ConfirmPayFragment.showInputPassCode(
                target,
                PassCodeAction.ForGotPassCodeFromBioMetric,
                2,
            )
        } else if (isSuccess) {
            // binding must be non-null here, or the !! operator throws NullPointerException.
            target.binding!!.loadingLayout.progressBar.indeterminateTintList = ColorStateList.valueOf(i_2.h0())
            // The overlay becomes visible but clear over the tinted progress bar.
            target.binding!!.loadingLayout.overlay.setBackgroundColor(Color.TRANSPARENT)
            target.binding!!.loadingLayout.overlay.setVisibility(View.VISIBLE)
            // Both flags are set before confirmPayment, so they already hold when that call runs.
            target.isBiometric = true
            target.isLocked = true
            target.confirmPayment()
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        target as ZslController
        try {
            // When no frame is queued, acquireLatestImage returns null and nothing is forwarded.
            val acquiredImage = imageReader.acquireLatestImage()
            if (acquiredImage != null) {
                val sdkHandlerStub = target.frameSink
                // frameSink must be a SdkHandlerStub. Any other type throws ClassCastException,
                // which the catch below does not handle.
                sdkHandlerStub as SdkHandlerStub
                sdkHandlerStub.onFrameReady(acquiredImage)
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught and logged here. A failed acquire drops that
            // frame without stopping later callbacks.
            CameraLogger.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }
}
