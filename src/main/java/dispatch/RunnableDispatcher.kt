/*
 * Runs one of many unrelated deferred jobs through a single Runnable, with the job chosen by kind
 * at construction. Each branch casts target to the type it needs. It then syncs widget state,
 * drains a queue, opens or closes a camera, recreates an activity, runs a logged block, or deletes
 * files. All state lives in target, and a wrong target type throws ClassCastException only when
 * run() executes. Kinds past the last numbered branch fall through to file deletion.
 */
package dispatch

import actions.PendingAction
import android.app.Activity
import android.os.Build
import android.widget.Toast
import androidx.core.app.g_2
import androidx.core.app.h_2
import androidx.work.CoroutineWorker
import workimpl.ConstraintTrackingWorker
import auth.AuthOperation
import camera.CameraController
import camera.CameraInternalState
import camera.CameraStateListener
import shared.MessageChannel
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hypersnapsdk.cameras.camerax.HyperCameraX
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.service.sensorbiometrics.HVSensorBiometrics
import co.belrabex.hypersnapsdk.utils.HyperSnapUIConfigUtil
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import files.FileUtils
import io.flutter.plugin.platform.PlatformViewsController
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import jobs.CancellableJob
import logprint.LogPrinter as Logger
import messages.BlockLogMessage
import replies.ReplyDispatcher
import com.google.common.util.concurrent.ListenableFuture
import requests.RequestTaskRunnable
import results.ActivityResultListener
import results.ResultDispatcher
import app.rtsp.RtspRequest
import runnables.PairRunnable
import session.SessionController
import sessionops.PendingOperation
import tasks.DeferredTask
import utils.CommonLogMessages
import webview.InstanceManager
import webview.InstanceManagerApi
import webview.StrongReferenceRemovalCallback

class RunnableDispatcher(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as FocusIconDelegate
                target.updateIconVisibility(true)
            }

            1 -> {
                target as DropdownIconDelegate
                // Copies the live popup state into both the icon and popupShown, so they still
                // agree if the popup closed by itself.
                val popupShowing = target.autoCompleteTextView.isPopupShowing
                target.setIconChecked(popupShowing)
                target.popupShown = popupShowing
            }

            2 -> {
                target as TextInputLayout
                target.editText?.requestLayout()
            }

            // Nothing to do for this callback.
            3 -> Unit

            4 -> {
                target as DeferredTask
                target.execute()
            }

            5 -> {
                target as PendingAction
                target.perform()
            }

            6 -> {
                target as InstanceManager
                if (!target.finalizationStopped) {
                    while (true) {
                        // Drains every weak reference the collector has enqueued; poll returns
                        // null once the queue is empty, which ends the loop.
                        val weakReference = (target.referenceQueue.poll() as WeakReference<*>?) ?: break
                        val oldId = target.weakReferencesToIds.remove(weakReference)
                        // A null id means the reference was already unmapped, so nothing is
                        // removed or sent for it.
                        if (oldId != null) {
                            target.weakInstances.remove(oldId)
                            target.strongInstances.remove(oldId)
                            val id: Long = oldId
                            val listener = target.finalizationListener
                            val callback = StrongReferenceRemovalCallback(id)
                            val api = listener.api as InstanceManagerApi
                            val value = InstanceManagerApi.codec
                            val loggingCategory = api.binaryMessenger
                            // Sends removeStrongReference for the id over the binary messenger as
                            // a one-element list, such as [42]. The reply goes to ReplyDispatcher
                            // with kind 4 and a callback for this id.
                            MessageChannel(
                                loggingCategory,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                value,
                                null
                            ).send(listOf(oldId), ReplyDispatcher(4, callback))
                        }
                    }
                    // Schedules releaseTask after clearFinalizedWeakReferencesInterval; once
                    // finalizationStopped is true, this branch neither sweeps nor schedules.
                    val handler = target.handler
                    handler.postDelayed(target.releaseTask, target.clearFinalizedWeakReferencesInterval)
                }
            }

            7 -> {
                target as SessionController
                while (true) {
                    val executor = target
                    // Runs queued operations oldest first until the queue empties or
                    // currentOperation becomes non-null, which stops the loop and leaves the rest
                    // queued.
                    if (executor.pendingOperations.isEmpty() || executor.currentOperation != null) break
                    (executor.pendingOperations[0] as PendingOperation).runnable.run()
                    // The entry is removed only after its runnable returns, so an operation that
                    // throws stays at the head.
                    executor.pendingOperations.removeAt(0)
                }
            }

            8 -> {
                target as CameraStateListener
                // The state is checked again at run time, so a delayed retry does nothing once the
                // camera has left PENDING_OPEN.
                if (target.camera.state == CameraInternalState.PENDING_OPEN) {
                    target.camera.tryOpen(false)
                }
            }

            9 -> {
                target as RtspRequest
                val state = (target.headers as CameraController).state
                // Closing is skipped unless the camera is still OPENED when this runs.
                if (state == CameraInternalState.OPENED) {
                    (target.headers as CameraController).closeDevice()
                }
            }

            10 -> {
                target as ListenableFuture<*>
                target.cancel(true)
            }

            11 -> {
                target as Activity
                // A finishing activity is never recreated.
                if (!target.isFinishing) {
                    val i =
                        Build.VERSION.SDK_INT
                    // From API 28 recreate is called directly; older levels try the reflective
                    // path below and fall back to a plain recreate.
                    if (i >= 28) {
                        // Reading the field makes sure the recreator class is initialised.
                        h_2.a
                        target.recreate()
                    } else {
                        h_2.a
                        // API 26 and 27 need relaunchMethod from h_2.f, so the reflective path
                        // runs there only when it is non-null; every level below 28 also needs
                        // h_2.e or h_2.d.
                        val isApi26Or27 = i == 26 || i == 27
                        val relaunchMethod: Method? = h_2.f
                        if ((!isApi26Or27 || relaunchMethod != null) &&
                            (h_2.e != null || h_2.d != null)
                        ) {
                            try {
                                val mOnActivityResultDispatcher: Any? =
                                    h_2.c.get(target)
                                // Both objects read reflectively from the activity must be
                                // non-null, otherwise control reaches the plain recreate below.
                                if (mOnActivityResultDispatcher != null) {
                                    val mLoaderManager: Any? =
                                        h_2.b.get(target)
                                    if (mLoaderManager != null) {
                                        val applicationContext =
                                            target.application
                                        val mActivityResultCallback =
                                            g_2(target)
                                        // The callback is registered on the application before the
                                        // relaunch, and a RequestTaskRunnable holding it is posted
                                        // to h_2.g ahead of it.
                                        applicationContext.registerActivityLifecycleCallbacks(mActivityResultCallback)
                                        h_2.g.post(
                                            RequestTaskRunnable(
                                                9,
                                                mActivityResultCallback,
                                                mOnActivityResultDispatcher
                                            )
                                        )
                                        try {
                                            // Below API 26 a plain recreate runs inside this
                                            // setup. On 26 and 27, relaunchMethod is invoked on
                                            // mLoaderManager with mOnActivityResultDispatcher and
                                            // fixed arguments.
                                            if (!isApi26Or27) {
                                                target.recreate()
                                            } else {
                                                relaunchMethod!!.invoke(
                                                    mLoaderManager,
                                                    mOnActivityResultDispatcher,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            }
                                        } finally {
                                            // Posted in finally, so the follow-up with the
                                            // application and callback is queued even when the
                                            // relaunch throws.
                                            h_2.g.post(
                                                PairRunnable(
                                                    10,
                                                    applicationContext,
                                                    mActivityResultCallback
                                                )
                                            )
                                        }
                                        // Returning here prevents a second recreate after the
                                        // reflective relaunch completes.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Reached when the reflective path is unavailable or when a Throwable
                        // escaped it, which the empty catch swallows.
                        target.recreate()
                    }
                }
            }

            12 -> {
                target as CoroutineWorker
                // Kinds 12 to 23 each cast target and pass it to a helper on its class; kind 14
                // passes a CancellableJob to one on ConstraintTrackingWorker.
                CoroutineWorker.a(target)
            }

            13 -> {
                target as ConstraintTrackingWorker
                ConstraintTrackingWorker.b(target)
            }

            14 -> {
                target as CancellableJob
                ConstraintTrackingWorker.a(target)
            }

            15 -> {
                target as Function0<*>
                try {
                    // The block is logged before it runs. A Throwable from the logging or from the
                    // block is logged with blockFailed and not rethrown, so the thread running
                    // this keeps going.
                    Logger.print(message = BlockLogMessage(3, target))
                    target.invoke()
                } catch (e: Throwable) {
                    Logger.print(1, e, message = CommonLogMessages.blockFailed)
                }
            }

            16 -> {
                target as FormFragment.FileUpload
                FormFragment.FileUpload.b(target)
            }

            17 -> {
                target as HyperCameraX
                HyperCameraX.b(target)
            }

            18 -> {
                target as HVFacePreview
                HVFacePreview.e(target)
            }

            19 -> {
                target as co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.HyperCameraX
                co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.HyperCameraX.c(target)
            }

            20 -> {
                target as HVSensorBiometrics
                HVSensorBiometrics.a(target)
            }

            21 -> {
                target as HyperSnapUIConfigUtil
                HyperSnapUIConfigUtil.a(target)
            }

            22 -> {
                target as com.google.android.material.timepicker.e_2
                target.c()
            }

            23 -> {
                target as FirebaseInstallations
                FirebaseInstallations.d(target)
            }

            24 -> {
                target as AuthOperation
                // A null toast is skipped without error.
                val dialog = target.toast as Toast?
                dialog?.show()
            }

            25 -> {
                target as ActivityResultListener
                val runnable = target.pendingAction
                // pendingAction runs once and is cleared only after it returns, so an action that
                // throws stays set.
                if (runnable != null) {
                    runnable.run()
                    target.pendingAction = null
                }
            }

            26 -> {
                target as ResultDispatcher
                ResultDispatcher.runPending(target)
            }

            27 -> {
                target as Throwable
                // Rethrows the stored Throwable on whichever thread runs this runnable, so the
                // failure surfaces on that thread.
                throw target
            }

            28 -> {
                target as PlatformViewsController
                target.revertImageView(false)
            }

            else -> {
                // Any kind not listed above deletes each file in the array; a null array deletes
                // nothing.
                target as Array<File>?
                if (target != null) {
                    for (file in target) {
                        FileUtils.deleteFile(file)
                    }
                }
            }
        }
    }
}
