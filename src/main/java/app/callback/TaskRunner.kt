/*
 * Bundles many unrelated small jobs behind one Runnable: the constructor records a numeric kind
 * plus two untyped values, and run() picks the matching handler, which casts those values to the
 * types it expects and acts on them. The handlers cover playback period updates, bank and
 * transaction search boxes, KYC photo confirmation dialogs, method channel replies, picture
 * capture callbacks, campaign and in-app test event processing, and task-source completions around
 * Firebase and config teardown. Several capture handlers re-enter this class by scheduling new
 * instances with kinds 19, 20 or 21 on the request's executor, so a capture callback runs in two
 * hops: checks on the main thread, then delivery to the save callback on that executor. Instances
 * share no state of their own beyond the objects passed in, so any ordering comes from the thread
 * or executor that runs the task.
 */
package app.callback

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import io.sentry.hints.i_2
import io.sentry.internal.debugmeta.c_2
import java.util.ArrayList
import java.util.LinkedHashMap
import app.analysis.ImageAnalyzer
import app.bank.link.LinkBankListFragment
import app.ui.binding.AbstractCameraPassportBinding
import androidx.camera.core.ImageCaptureException as CaptureError
import app.capture.CaptureObserver
import androidx.camera.core.ImageProxy as CapturedImage
import app.ui.binding.ListBinding
import app.capture.SavedImageResult
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import com.google.common.base.Preconditions as Conditions
import passcode.BaseBellaNoFragment
import messages.DeferredAction
import app.dialog.ActionDialog
import app.dispatch.ScreenStepRunnable
import app.dispatch5.TaskDispatcher
import app.inapp.NortaVanEventProcessor
import app.inapp.NortaVanEventTrackMessage
import app.inapp.NortaVanProcessorMessage
import nortavan.NortaVanEvent
import app.inapp3.InAppSdkHelper
import app.json.EventJson
import app.kyc.DialogDismissListener
import app.kyc.KycNationalIdFragment
import app.kyc.KycSelfieFragment
import app.kyc.KycTrueIdFragment
import logging.Logger2 as Logger
import app.media.ConstantPeriodInfo
import app.media.PlaybackController
import app.media.PeriodInfo
import app.merge.JsonMerger
import app.model.data.ResponseBuilder
import app.model.loader.ActivityHolder
import media.player.PlayerListenerAdapter
import app.inapp.InAppInstanceProvider
import app.inapp3.getController
import app.model.loader.ResponseSender
import app.pipeline.ActionHandler
import app.pipeline.Holder
import app.pipeline.PictureRequest
import app.pipeline.RequestCallback
import app.remoteconfig.RemoteConfigHelper
import app.reply.ResultHolder
import app.serializers.DeviceInfoProvider
import app.state.ActivityState
import constants.KycStatus
import app.threads.ThreadCheck
import app.transaction.history.TransactionHistoryFragment
import app.trigger.log.CampaignEvaluator
import app.trigger.log.CampaignLogMessage
import app.trigger.log.HandlerLogMessage
import campaign.EnrichedEvent as ProcessedEvent
import app.ui.transactions.TransactionListViewModel
import app.vision.VisionObserver
import core.model.Event
import firebase.sync.FirebaseRegistry
import firebase.sync.TransactionResultHandler
import text.search.StringUtils
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.models.VerificationResult

/** Runs one of several deferred actions, chosen by [kind], on [target] and [argument]. */
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Kinds 0 to 28 pick their own handler, and every other value, negatives included, falls
     * through to run29, so an unknown kind becomes a transaction search rather than an error.
     * Casts inside handlers are unchecked, so a target or argument of the wrong type throws
     * ClassCastException when the task runs, not when it is built.
     */
    override fun run() {
        when (kind) {
            0 -> run0(target, argument)
            1 -> run1(target, argument)
            2 -> run2(target, argument)
            3 -> run3(target, argument)
            4 -> run4(target, argument)
            5 -> run5(target, argument)
            6 -> run6(target, argument)
            7 -> run7(target, argument)
            8 -> run8(target, argument)
            9 -> run9(target, argument)
            10 -> run10(target, argument)
            11 -> run11(target, argument)
            12 -> run12(target, argument)
            13 -> run13(target, argument)
            14 -> run14(target, argument)
            15 -> run15(target, argument)
            16 -> run16(target, argument)
            17 -> run17(target, argument)
            18 -> run18(target, argument)
            19 -> run19(target, argument)
            20 -> run20(target, argument)
            21 -> run21(target, argument)
            22 -> run22(target, argument)
            23 -> run23(target, argument)
            24 -> run24(target, argument)
            25 -> run25(target, argument)
            26 -> run26(target, argument)
            27 -> run27(target, argument)
            28 -> run28(target, argument)
            else -> run29(target, argument)
        }
    }

    /**
     * Applies a newly reported period to the PlaybackController target, then either tells its
     * listener about the new duration or completes preparation, depending on whether preparation
     * already finished.
     */
    private fun run0(target: Any?, argument: Any?) {
        val ref = target as PlaybackController
        val state = argument as PeriodInfo
        ref.period = if (ref.source == null) state else ConstantPeriodInfo(-9223372036854775807L)
        // The duration is always read from the argument, even when the stored period is the
        // constant placeholder built on the line above.
        ref.durationUs = state.getDurationUs()
        // Unknown duration requires both a non-live source and a duration equal to the same
        // sentinel constant; a live source with that duration is never flagged, so its state stays
        // 1.
        ref.isUnknownDuration = !ref.isLive && state.getDurationUs() == -9223372036854775807L
        ref.state = if (ref.isUnknownDuration) 7 else 1
        // Once prepared, only the listener is updated with duration, seek ability and the unknown
        // flag; before that, finishPreparation runs instead and the listener is not called here.
        if (ref.prepared) {
            ref.listener.onDurationUpdated(ref.durationUs, state.canSeek(), ref.isUnknownDuration)
        } else {
            ref.finishPreparation()
        }
    }

    /**
     * Reports the job in the argument as finished to the scheduler service; the false flag asks
     * the system not to reschedule it.
     */
    private fun run1(target: Any?, argument: Any?) {
        (target as JobInfoSchedulerService).jobFinished(
            argument as JobParameters,
            false
        )
    }

    /**
     * Filters the fragment's bank list by the text typed in the search box and switches the result
     * list, empty view, clear button and search icon to match.
     */
    private fun run2(target: Any?, argument: Any?) {
        val self = target as LinkBankListFragment
        // With no banks loaded the method returns before touching any view, so the search UI keeps
        // whatever state it had.
        if (self.bankList.isEmpty()) return

        val seq = argument as Editable?
        if (seq.toString().length > 0) {
            val queryRaw = seq.toString()
            // The typed text passes through i_2.u and is lowercased before matching, so matching
            // runs on that converted form rather than on the raw input.
            val query = i_2.u(queryRaw).lowercase()
            i_2.F0(
                "LinkbankFragment",
                "LinkBankFramgent: s: $seq - convert: $query",
                null
            )

            val filtered = arrayListOf<BankModel>()
            for (bank in self.bankList) {
                // Each bank is kept when its search key contains the query; for example, with the
                // converted query "viet", every key is checked and only matching banks enter the
                // filtered list, in their original order.
                val matched = StringUtils.contains((bank as BankModel).getKeySearch, query, false)
                if (matched) filtered.add(bank)
            }

            // A non-empty result shows the list and hands it to the adapter; an empty result hides
            // the list and shows the empty view without resubmitting, so the adapter keeps its
            // previous data behind the hidden list.
            if (filtered.isNotEmpty()) {
                self.binding!!.listBottom.visibility = View.VISIBLE
                self.binding!!.emptyView.visibility = View.GONE
                self.adapterSearchBank.setData(filtered)
            } else {
                self.binding!!.listBottom.visibility = View.GONE
                self.binding!!.emptyView.visibility = View.VISIBLE
            }

            // Any non-empty text shows the clear button in place of the search icon, whether or
            // not banks matched.
            self.binding!!.sdk_search_view.iconEnd.visibility = View.VISIBLE
            self.binding!!.sdk_search_view.iconStart.visibility = View.GONE
        } else {
            // Cleared text hides both the result list and the empty view and restores the search
            // icon.
            self.binding!!.listBottom.visibility = View.GONE
            self.binding!!.sdk_search_view.iconEnd.visibility = View.GONE
            self.binding!!.sdk_search_view.iconStart.visibility = View.VISIBLE
            self.binding!!.emptyView.visibility = View.GONE
        }
    }

    /**
     * Shows the confirm dialog for a national ID photo at the given path; the background state and
     * capture controls are switched off first, so the capture UI is hidden while the dialog is up.
     */
    private fun run3(target: Any?, argument: Any?) {
        val self = target as KycNationalIdFragment
        val photoPath = argument as String
        BaseBellaNoFragment.log(self, "show dialog confirm photo", null, null, 6)
        self.setBackgroundState(false)
        self.binding!!.closeIcon.setVisibility(View.GONE)
        // The dialog is stored on the fragment before show is called through that field, and its
        // confirm listener is built with the same photo path.
        val confirmDialog = ActionDialog(self.requireContext(), 2)
        self.dialog = confirmDialog
        confirmDialog.confirmListener = c_2(5, self, photoPath)
        confirmDialog.setOnDismissListener(DialogDismissListener(self, 0))
        self.dialog?.show()
        // The preview overlay is made INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        self.binding!!.titleText.visibility = View.INVISIBLE
    }

    /**
     * Same flow as run3 for the selfie fragment; only the confirm listener type and the dismiss
     * listener index differ.
     */
    private fun run4(target: Any?, argument: Any?) {
        val self = target as KycSelfieFragment
        val photoPath = argument as String
        BaseBellaNoFragment.log(self, "show dialog confirm photo", null, null, 6)
        self.setBackgroundState(false)
        self.binding!!.closeIcon.setVisibility(View.GONE)
        val confirmDialog = ActionDialog(self.requireContext(), 2)
        self.dialog = confirmDialog
        confirmDialog.confirmListener = TaskDispatcher(5, self, photoPath)
        confirmDialog.setOnDismissListener(DialogDismissListener(self, 1))
        self.dialog?.show()
        self.binding!!.titleText.visibility = View.INVISIBLE
    }

    /**
     * Routes a verification result by its code: 1 may schedule a follow-up, 0 closes the host
     * activity, and any other code shows an error result screen.
     */
    private fun run5(target: Any?, argument: Any?) {
        val result = target as VerificationResult
        val self = argument as KycTrueIdFragment
        if (result.code == 1) {
            // The follow-up is posted on the main looper with a 3000 ms delay only when i_2.w0
            // returns true for the activity; otherwise nothing happens for code 1.
            if (i_2.w0(self.requireActivity(), 6)) {
                Handler(Looper.getMainLooper()).postDelayed(ScreenStepRunnable(self, 6), 3000L)
            }
        } else if (result.code == 0) {
            // getActivity may be null once the fragment is detached, in which case finish is
            // skipped.
            self.getActivity()?.finish()
        } else {
            // Any other code shows the KYC result with the error status and the result's message;
            // the host activity must be a KycActivity, or the cast throws.
            val status = KycStatus.ERROR_KYC.getValue()
            val message = result.errorMesssage
            (self.requireActivity() as KycActivity).showResult(status, message, true, false, true)
        }
    }

    /**
     * Completes the pending method call kept in the holder, passing the argument as its successful
     * reply; a null argument is passed on as is.
     */
    private fun run6(target: Any?, argument: Any?) {
        val holder = target as ResultHolder
        val delegate = holder.result as MethodResult
        delegate.success(argument)
    }

    /**
     * Passes the observer to the observable's f method; run9 does the same for a capture observer.
     */
    private fun run7(target: Any?, argument: Any?) {
        val observer = target as VisionObserver
        val observable = argument as ImageReaderProxy.OnImageAvailableListener
        observable.onImageAvailable(observer)
    }

    /**
     * Disposes the target first, then the argument only when it is not null.
     */
    private fun run8(target: Any?, argument: Any?) {
        (target as ActivityState).dispose()
        (argument as ActivityState?)?.dispose()
    }

    private fun run9(target: Any?, argument: Any?) {
        val observer = target as CaptureObserver
        val observable = argument as ImageReaderProxy.OnImageAvailableListener
        observable.onImageAvailable(observer)
    }

    private fun run10(target: Any?, argument: Any?) {
        (target as ListBinding).setContainedBinding(argument as AbstractCameraPassportBinding)
    }

    /**
     * Stores the new response on the host before sending event 25, so a listener that reads the
     * host's response while handling the event sees the new value.
     */
    private fun run11(target: Any?, argument: Any?) {
        val self = target as c_2
        val state = (self.c as PlayerListenerAdapter).player
        val next = argument as ResponseBuilder
        state.response = next
        state.listeners.sendEvent(25, ResponseSender(next))
    }

    /**
     * Creates a new dispatcher entry and posts the exception to it under code 1030, wrapped in an
     * ImageAnalyzer of kind 16; run13 follows the same steps for a string with code 1019 and kind
     * 25.
     */
    private fun run12(target: Any?, argument: Any?) {
        val self = target as c_2
        val state = (self.c as PlayerListenerAdapter).player
        val listener = state.eventCollector
        val builder = listener.createEventInfo()
        val error = argument as Exception
        val runnable = ImageAnalyzer(builder, error, 16)
        listener.sendEvent(builder, 1030, runnable)
    }

    private fun run13(target: Any?, argument: Any?) {
        val self = target as c_2
        val state = (self.c as PlayerListenerAdapter).player
        val listener = state.eventCollector
        val builder = listener.createEventInfo()
        val value = argument as String
        val runnable = ImageAnalyzer(builder, value, 25)
        listener.sendEvent(builder, 1019, runnable)
    }

    /**
     * Delivers a captured image for the holder's callback after the main-thread check, then hands
     * it to the request's executor.
     */
    private fun run14(target: Any?, argument: Any?) {
        val holder = target as Holder
        val ctrl = holder.callback
        ThreadCheck.ensureMainThread()
        val image = argument as CapturedImage
        // When the callback was aborted the image is closed here and not forwarded, since no later
        // step in this path receives it.
        if (ctrl.aborted) {
            image.close()
            return
        }
        // The capture-completion future is checked for being done before markCaptured, using the
        // message that onImageCaptured() must come before onFinalResult().
        Conditions.checkState(ctrl.captureCompletion.future.isDone, "onImageCaptured() must be called before onFinalResult()")
        ctrl.markCaptured()
        val dispatcher = ctrl.request
        dispatcher.executor.execute { dispatcher.inMemoryCallback!!.onCaptureSuccess(image) }
    }

    /**
     * Save-result path: after the same abort, completion and mark steps as run14, schedules kind
     * 21 on the request's executor, which calls onImageSaved there. An aborted callback returns
     * without scheduling anything, and unlike run14 there is no image to close.
     */
    private fun run15(target: Any?, argument: Any?) {
        val holder = target as Holder
        val ctrl = holder.callback
        ThreadCheck.ensureMainThread()
        if (ctrl.aborted) return
        Conditions.checkState(ctrl.captureCompletion.future.isDone, "onImageCaptured() must be called before onFinalResult()")
        ctrl.markCaptured()
        val dispatcher = ctrl.request
        val result = argument as SavedImageResult?
        dispatcher.executor.execute(TaskRunner(21, dispatcher, result))
    }

    /**
     * Postview bitmaps skip the completion check and markCaptured, so a bitmap is forwarded
     * whatever the state of the capture-completion future; kind 20 delivers it through run20.
     */
    private fun run16(target: Any?, argument: Any?) {
        val holder = target as Holder
        val ctrl = holder.callback
        ThreadCheck.ensureMainThread()
        if (ctrl.aborted) return
        val dispatcher = ctrl.request
        val bitmap = argument as Bitmap?
        dispatcher.executor.execute(TaskRunner(20, dispatcher, bitmap))
    }

    /**
     * Error path: same checks as run15, then kind 19 reports the error through run19 on the
     * request's executor.
     */
    private fun run17(target: Any?, argument: Any?) {
        val holder = target as Holder
        val ctrl = holder.callback
        ThreadCheck.ensureMainThread()
        if (ctrl.aborted) return
        Conditions.checkState(ctrl.captureCompletion.future.isDone, "onImageCaptured() must be called before onFinalResult()")
        ctrl.markCaptured()
        ThreadCheck.ensureMainThread()
        val dispatcher = ctrl.request
        val error = argument as CaptureError?
        dispatcher.executor.execute(TaskRunner(19, dispatcher, error))
    }

    private fun run18(target: Any?, argument: Any?) {
        (target as ActionHandler).pendingRequests.remove(argument as RequestCallback)
    }

    /**
     * Reports the error to the in-memory callback when one is set; otherwise throws
     * IllegalStateException with the shown message when the request has no save callback either,
     * instead of dropping the error.
     */
    private fun run19(target: Any?, argument: Any?) {
        val request = target as PictureRequest
        request.inMemoryCallback?.let { it.onError(argument as CaptureError); return }
        val delegate = request.saveCallback ?: throw IllegalStateException("One and only one callback is allowed.")
        delegate.onError(argument as CaptureError)
    }

    /**
     * A missing save callback makes this a no-op, unlike run19 and run21.
     */
    private fun run20(target: Any?, argument: Any?) {
        val delegate = (target as PictureRequest).saveCallback
        delegate?.onPostviewBitmapAvailable(argument as Bitmap)
    }

    private fun run21(target: Any?, argument: Any?) {
        val delegate = target as PictureRequest
        // saveCallback!! throws NullPointerException when no callback is set.
        val callback = delegate.saveCallback!!
        val result = argument as SavedImageResult
        callback.onImageSaved(result)
    }

    /**
     * Processes one enriched event while holding the evaluator's lock, so two evaluations never
     * overlap on the same evaluator.
     */
    private fun run22(target: Any?, argument: Any?) {
        val self = target as CampaignEvaluator
        val raw = argument as Event
        synchronized(self.lock) {
            try {
                val msgPre = self.sdkInstance.logger
                Logger.log(
                    msgPre,
                    0,
                    null,
                    null,
                    CampaignLogMessage(self, raw, 1),
                    7
                )

                // When the repository is not ready for this config, the raw event is queued
                // instead of evaluated.
                val ready = self.repository.isEvaluationPathAvailable(self.module)
                if (ready) {
                    val name = raw.name
                    // The event's attributes are turned into JSON and merged with device and app
                    // attributes into the processed event that campaign and trigger evaluation
                    // read.
                    val base = EventJson.toJson(raw.attributes)
                    val context = self.context
                    val merged0 = DeviceInfoProvider.deviceAttributes(context)
                    val merged1 = DeviceInfoProvider.appAttributes(context)
                    val merged2 = JsonMerger.merge(base, merged0, merged1)
                    val replaced = ProcessedEvent(name, merged2)
                    val msg2 = self.sdkInstance.logger
                    Logger.log(
                        msg2,
                        0,
                        null,
                        null,
                        DeferredAction(8, self, replaced),
                        7
                    )

                    // Campaign evaluation receives both the raw and the processed event; trigger
                    // evaluation receives only the processed one.
                    val campaignAttributes = self.evaluatePrimaryCampaigns(raw, replaced)
                    val triggerAttributes = self.evaluateSecondaryCampaigns(replaced)
                    // Trigger results are added after campaign results, so a key present in both
                    // keeps the trigger value. For example, campaign {a=1} and trigger {a=2, b=3}
                    // give {a=2, b=3}.
                    val out = LinkedHashMap<String, Event>()
                    out.putAll(campaignAttributes)
                    out.putAll(triggerAttributes)
                    // Nothing is logged or saved when both evaluations return empty maps.
                    if (out.isNotEmpty()) {
                        val msg3 = self.sdkInstance.logger
                        Logger.log(
                            msg3,
                            0,
                            null,
                            null,
                            DeferredAction(9, self, out),
                            7
                        )

                        self.repository.updateCampaigns(self.module, out)
                    }
                } else {
                    val msg = self.sdkInstance.logger
                    Logger.log(
                        msg,
                        0,
                        null,
                        null,
                        HandlerLogMessage(self, 16),
                        7
                    )

                    // Queued events keep their raw form, not the merged processed form.
                    self.repository.addListener(self.module, raw)
                }

                // The closing log runs on both branches but is skipped when anything above throws.
                val msg4 = self.sdkInstance.logger
                Logger.log(
                    msg4,
                    0,
                    null,
                    null,
                    CampaignLogMessage(self, raw, 2),
                    7
                )
            } catch (th: Throwable) {
                // Any Throwable, Errors included, is logged with the throwable and swallowed, so
                // the caller never sees a failure and the lock is still released.
                val msg5 = self.sdkInstance.logger
                Logger.log(
                    msg5,
                    1,
                    th,
                    null,
                    HandlerLogMessage(self, 17),
                    4
                )
            }
        }
    }

    /**
     * Deletes the named FirebaseApp and completes the task source: with null when the lookup
     * succeeds, or with the Exception thrown while looking the app up, such as when no app has
     * that name.
     */
    private fun run23(target: Any?, argument: Any?) {
        val name = target as String
        val tcs = argument as TaskCompletionSource<Any?>
        try {
            val app = FirebaseApp.getInstance(name)
            try {
                // An IllegalStateException from delete is ignored, so the task still succeeds.
                app.delete()
            } catch (ignored: IllegalStateException) {
            }
            tcs.setResult(null)
        } catch (th: Exception) {
            tcs.setException(th)
        }
    }

    /**
     * Runs the registry teardown and completes the task with null, or with the exception if
     * teardown throws; Errors are not caught and leave the task uncompleted.
     */
    private fun run24(target: Any?, argument: Any?) {
        val tcs = argument as TaskCompletionSource<Any?>
        val registry = target as FirebaseRegistry
        try {
            registry.teardown()
            tcs.setResult(null)
        } catch (th: Exception) {
            tcs.setException(th)
        }
    }

    /**
     * Forwards the transaction arguments map over the method channel to
     * "FirebaseDatabase#callTransactionHandler"; the reply goes to a TransactionResultHandler
     * built on the same object. The argument is cast to a map without checking its entry types.
     */
    private fun run25(target: Any?, argument: Any?) {
        val self = target as c_2
        val complete = TransactionResultHandler(self, 0)
        val holder = self.c as MethodChannel
        holder.invokeMethod(
            "FirebaseDatabase#callTransactionHandler",
            argument as MutableMap<String, Any?>,
            complete
        )
    }

    /**
     * Handles one test in-app event while holding the processor's monitor; depending on session
     * and sync state it is dropped, queued in pendingEvents or tracked.
     */
    private fun run26(target: Any?, argument: Any?) {
        val self = target as NortaVanEventProcessor
        val event = argument as NortaVanEvent
        synchronized(self) {
            try {
                Logger.log(
                    self.sdkInstance.logger,
                    0,
                    null,
                    null,
                    NortaVanEventTrackMessage(self, event, 0),
                    7
                )

                val manager = InAppSdkHelper.getController(self.sdkInstance)
                val cache = InAppSdkHelper.getInAppCache(self.sdkInstance)
                val testSession = InAppInstanceProvider.getCache(self.sdkInstance).testCampaign
                // Without a test session the event is only logged and dropped.
                if (testSession == null) {
                    Logger.log(
                        self.sdkInstance.logger,
                        0,
                        null,
                        null,
                        NortaVanProcessorMessage(self, 1),
                        7
                    )
                } else if (manager.isSyncing) {
                    // While syncing, the event is queued in pendingEvents rather than checked
                    // against the test metadata.
                    Logger.log(
                        self.sdkInstance.logger,
                        0,
                        null,
                        null,
                        NortaVanProcessorMessage(self, 2),
                        7
                    )

                    self.nortaVanEventCache.add(event)
                } else {
                    val impr = cache.findCampaign(testSession.campaignId)
                    // An event whose name is in trackedEventNames is also queued while the test
                    // metadata is absent; other events fall through to shouldTrack with null
                    // metadata.
                    if (impr == null && self.supportedTriggers.contains(event.eventName)) {
                        Logger.log(
                            self.sdkInstance.logger,
                            0,
                            null,
                            null,
                            NortaVanProcessorMessage(self, 3),
                            7
                        )

                        self.nortaVanEventCache.add(event)
                    } else if (!self.shouldTrackEvent(event, impr)) {
                        // Events rejected by shouldTrack are logged and dropped.
                        Logger.log(
                            self.sdkInstance.logger,
                            0,
                            null,
                            null,
                            NortaVanProcessorMessage(self, 4),
                            7
                        )
                    } else {
                        // Events are tracked only within an hour of the test session start.
                        val last = testSession
                        // Example: a session started at t and an event at t + 3,700,000 ms give a
                        // difference above 3,600,000, so the event is dropped; at t + 3,000,000 it
                        // is tracked.
                        if (last != null && System.currentTimeMillis() - last.time > 3600000) {
                            Logger.log(
                                self.sdkInstance.logger,
                                0,
                                null,
                                null,
                                NortaVanProcessorMessage(self, 5),
                                7
                            )
                        } else {
                            // The success log is written only after track returns without
                            // throwing.
                            self.addDataPoint(event, cache)
                            Logger.log(
                                self.sdkInstance.logger,
                                0,
                                null,
                                null,
                                NortaVanEventTrackMessage(self, event, 1),
                                7
                            )
                        }
                    }
                }
            } catch (th: Throwable) {
                // Throwables from any branch are logged and swallowed, so the monitor is released
                // and the event is not requeued here.
                Logger.log(
                    self.sdkInstance.logger,
                    1,
                    th,
                    null,
                    NortaVanProcessorMessage(self, 6),
                    4
                )
            }
        }
    }

    /**
     * Resets the helper and completes the task source, with the same success and exception
     * handling as run24.
     */
    private fun run27(target: Any?, argument: Any?) {
        val tcs = argument as TaskCompletionSource<Any?>
        val self = target as RemoteConfigHelper
        try {
            self.reset()
            tcs.setResult(null)
        } catch (ex: Exception) {
            tcs.setException(ex)
        }
    }

    /**
     * Sends the list to the event sink as a success; null is forwarded unchanged.
     */
    private fun run28(target: Any?, argument: Any?) {
        val sink = target as EventSink
        val payload = argument as ArrayList<*>?
        sink.success(payload)
    }

    private fun run29(target: Any?, argument: Any?) {
        val self = target as TransactionHistoryFragment
        // The text is read from the Editable when the task runs, so the search uses its contents
        // at that moment, not when the task was created.
        val notificationId = (argument as Editable).toString()

        val vm = self.transactionHistoryViewModel

        val src = self.transactionType
        // Runs the search on the fragment's view model with that text and the fragment's current
        // transaction type.
        TransactionListViewModel.search(vm, 120, src, notificationId, 48)
    }
}
