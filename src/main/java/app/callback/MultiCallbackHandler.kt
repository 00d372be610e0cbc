/*
 * Routes callbacks from many Android and library interfaces into one class. An integer kind picks
 * the branch, and an untyped target is cast to whatever that branch needs. The work covers
 * forwarding committed input-method content to a view, reacting to activity results and
 * camera-permission results on payment and identity-check screens, and running database
 * transactions on an event store. It also covers camera image delivery, building track-info lists,
 * mapping time to a sample index, handing completers to holders, and resolving promises from
 * finished tasks. Each instance holds only its target and kind, so a wrong pairing fails with a
 * ClassCastException when the callback fires.
 */
package app.callback

import actions.PermissionAction
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import builders.ClientMetricsBuilder
import app.cache.SdkState
import androidx.camera.core.ImageAnalysis.Analyzer as ImageAnalyzer
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import camera.ImageReaderWrapper
import capture.RequestCompleteListener
import com.google.common.collect.ImmutableList
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import compat.ContentBuilder
import compat.ContentBuilderCompat
import androidx.core.view.ViewCompat as ViewContentCompat
import dialog.PermissionDialog
import extractor.StreamMetadata
import extractor.TimestampConverter
import app.transaction.history.TransactionDetailFragment
import imagecapture.PassportData
import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInfoImpl
import app.dispatch5.TaggedDispatcher
import io.sentry.hints.i_2
import keyboard.KeyEventCallback
import keyevent.PendingKeyEvent
import passcode.BaseBellaNoFragment as BaseKycFragment
import app.kyc.KycFragment
import app.kyc.KycNationalIdFragment
import app.kyc.KycResultFragment
import app.kyc.KycSelectProfileUploadFragment
import app.bank.link.LinkBankListFragment
import app.bank.link.LinkBankNapasFragment
import app.bank.link.ResultFragment
import listeners.DialogAction
import io.flutter.plugin.common.BasicMessageChannel
import metrics.ClientMetrics
import metrics.DropReason
import org.json.JSONException
import org.json.JSONObject
import app.payment.ResultTransactionFragment
import persistence.CursorReader
import persistence.EventStore
import persistence.SqlFunction
import pipeline.CaptureError
import pipeline.PendingRequest
import plugin.Promise
import plugin.TaskRegistry
import priority.PriorityMapping
import processing.CompleterHolder
import receivecontent.ContentBuilder31
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import runtime.TransportContext
import scheduling.Uploader
import scheduling.WorkInitializer
import media.MediaTrackGroup as TrackGroup
import app.support.CreateTicketFragment
import synchronization.CriticalSection
import trackselection.SelectionParameters as SelectorParameters
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import constants.KycDocType
import app.enums.TransactionStatus2
import util.Util
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

/**
 * One adapter type implements every callback interface. The constructor's kind decides which
 * branch runs in methods that switch on it, and target must be the type that branch casts to.
 * Methods that ignore kind, such as commitContent, analyze, apply, convertTimeUs, create, reply
 * and onComplete, only need target to fit their own cast.
 */
class MultiCallbackHandler(val target: Any, val kind: Int) : CriticalSection, SqlFunction, ActivityResultCallback<Any?>,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any>, TrackInfoFactory, BasicMessageChannel.Reply<Any?>, ImageAnalyzer, androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener,
    OnCompleteListener<Any?>, TimestampConverter {

    /**
     * Returns false if permission could not be obtained. Otherwise it returns true only when
     * performReceiveContent on the target view yields null for the payload built from the content.
     */
    fun commitContent(
        content: TaggedDispatcher,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        // The local copy lets the branch below swap in a new Bundle, so the caller's bundle is
        // never written to.
        var opts = opts
        // Flag bit 1 asks for permission on the content before it is passed on
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            // A failed permission request ends the call with false before any payload is built or
            // sent.
            try {
                (content.target as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The unwrapped content info travels in a copy of opts, or in a fresh Bundle when opts
            // is null, so the receiver gets it among the extras.
            val inputContentInfoCompatObj = (content.target as ContentInfoImpl).unwrap() as Parcelable
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompatObj)
        }
        val info = content.target as ContentInfoImpl
        // The clip has a single item holding the content URI, under the content's own description.
        val clipData = ClipData(info.getDescription(), ClipData.Item(info.getContentUri()))

        // Platforms at 31 or above use one builder and older ones use the compat builder. Both get
        // the same clip and the same source value 2, then the same link URI and extras.
        val clip: ContentBuilder = if (sdkInt >= Build.VERSION_CODES.S) {
            ContentBuilder31(clipData, 2)
        } else {
            ContentBuilderCompat().also { builder ->
                builder.clip = clipData
                builder.source = 2
            }
        }
        clip.setLinkUri(info.getLinkUri())
        clip.setExtras(opts)
        val payload = clip.build()
        return ViewContentCompat.performReceiveContent(target as View, payload) == null
    }

    override fun analyze(image: ImageProxy) {
        (target as ImageAnalyzer).analyze(image)
    }

    /**
     * Each cursor row counts as one dropped event with reason MESSAGE_TOO_OLD. Column 0 is read as
     * an int and column 1 as a string. In execute kind 3 those columns are COUNT(*) and
     * transport_name. The cursor is consumed from its current position to the end, and the result
     * is always null.
     */
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val logSource = cursor.getInt(0)
            val logEventHash = cursor.getString(1)
            store.recordDropped(logSource.toLong(), DropReason.MESSAGE_TOO_OLD, logEventHash)
        }
        return null
    }

    /**
     * For kinds 10, 11 and 13 the value is a map of permission to grant flag. For every other kind
     * it is an ActivityResult, and any kind not listed falls through to the
     * TransactionDetailFragment branch.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            6 -> {
                val result = value as ActivityResult
                val activity = target as LinkBankListFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // Both live-data fields get new, empty MutableLiveData instances before the
                    // result screen is pushed, so values posted earlier are not carried by them.
                    val linkBankViewModel = activity.linkBankViewModel
                    linkBankViewModel.linkBankLiveData = MutableLiveData()
                    linkBankViewModel.statusLiveData = MutableLiveData()
                    val resultTransactionFragment = ResultFragment()
                    val bundle = Bundle()
                    bundle.putString("traceId", activity.bankName)
                    bundle.putString("bankShortName", activity.bankShortName)
                    val context = activity.requireContext()
                    // The header is the localized link-success text, a space, then the value built
                    // from the bank short name and bank code.
                    bundle.putString(
                        "titleHeader", i_2.c0(
                            context, vn.bellano.gpaysdkmodule.R.string.gpay_result_success_link, true
                        ) + " " + i_2.T0(activity.bankShortName, activity.bankCode)
                    )
                    resultTransactionFragment.arguments = bundle
                    val supportFragmentManager = activity.requireActivity().supportFragmentManager
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(vn.bellano.gpaysdkmodule.R.id.flBaseSingle, resultTransactionFragment, null)
                    ft.addToBackStack("resultTransactionFragment")
                    ft.commit()
                }
            }
            7 -> {
                val result = value as ActivityResult
                val activity = target as LinkBankNapasFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.log("verify link bank finish")
                    // Only RESULT_OK reaches verification, using the card number stored on the
                    // fragment. Any other result code does nothing.
                    activity.showResultScreen(activity.cardNumber)
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as Map<String?, Boolean>
                val activity = target as BaseKycFragment
                // Granted means no entry is false. For {CAMERA=true} it is true, for
                // {CAMERA=false} it is false, and an empty map also counts as granted.
                var granted = !permissions.values.any { !it }
                activity.log("check permission camera granted: $granted")
                if (granted) {
                    (activity.activity as KycActivity).showKycFragment(
                        activity.activity as KycActivity,
                        KycDocType.AdditionalDocument.value
                    )
                } else {
                    // If the rationale flag is false, a permission dialog is shown. If it is true,
                    // no dialog appears and the flag is refreshed from
                    // shouldShowRequestPermissionRationale for CAMERA, which decides what the next
                    // denial does.
                    if (!(activity.activity as KycActivity).permissionRationale) {
                        val kycActivity = activity.activity as KycActivity
                        val action = DialogAction(activity, 12)
                        kycActivity.logFlow("show dialog request permission")
                        PermissionDialog.show(PermissionDialog(9), kycActivity, action)
                    } else {
                        val kycActivity = activity.activity as KycActivity
                        kycActivity.permissionRationale = (activity.activity as KycActivity)
                            .shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
                    }
                }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as Map<String?, Boolean>
                val activity = target as KycNationalIdFragment
                var granted = !permissions.values.any { !it }
                activity.log("permisstion camera granted: $granted")
                if (granted) {
                    // The camera starts only once every requested permission is granted.
                    activity.camera.updateView()
                } else {
                    if (!activity.permissionRationale) {
                        activity.log("show dialog request permisstion")
                        val action = PermissionAction(activity, 12)
                        val dialog = PermissionDialog(9)
                        val hostActivity = activity.requireActivity()
                        PermissionDialog.show(dialog, hostActivity, action)
                    } else {
                        activity.permissionRationale =
                            activity.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
                    }
                }
            }
            12 -> {
                val result = value as ActivityResult
                val activity = target as KycResultFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // The status starts as New and is replaced only by a "transactionStatus"
                    // extra. A null intent or a missing extra leaves New, which leads to
                    // finishWithResult.
                    var transactionStatus: Int = TransactionStatus2.New.value
                    val intent = result.data
                    if (intent != null)
                        transactionStatus = intent.getIntExtra("transactionStatus", transactionStatus)
                    // Only Success ends the host activity with RESULT_OK and linkBankSuccess=true.
                    // Every other status, and every non-OK result, closes the screen.
                    if (transactionStatus == TransactionStatus2.Success.value) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("linkBankSuccess", true)
                        activity.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                        activity.requireActivity().finish()
                    } else {
                        activity.finishWithResult()
                    }
                } else {
                    activity.finishWithResult()
                }
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as Map<String?, Boolean>
                val activity = target as KycSelectProfileUploadFragment
                var granted = !permissions.values.any { !it }
                activity.log("check permission camera granted: $granted")
                if (granted) {
                    val bundle = Bundle()
                    // The next screen receives the occupation as typeKyc and the submitting flag
                    // as isFontCMND.
                    bundle.putString("typeKyc", activity.pendingStatus)
                    bundle.putBoolean("isFontCMND", activity.isSubmitting)
                    val kycNationalFragment = KycNationalIdFragment()
                    kycNationalFragment.arguments = bundle
                    val supportFragmentManager = activity.requireActivity().supportFragmentManager
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(vn.bellano.gpaysdkmodule.R.id.fragmentContainerView2, kycNationalFragment, null)
                    ft.addToBackStack("kycNationIDFragment")
                    ft.commit()
                } else {
                    if (!activity.permissionRationale) {
                        val action = PermissionAction(activity, 13)
                        activity.log("show dialog request permission")
                        val dialog = PermissionDialog(9)
                        val hostActivity = activity.requireActivity()
                        PermissionDialog.show(dialog, hostActivity, action)
                    } else {
                        activity.permissionRationale =
                            activity.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
                    }
                }
            }
            14 -> {
                val result = value as ActivityResult
                val activity = target as KycFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // Follows the same rule as kind 12. The status defaults to New when there is
                    // no data or extra, and only Success finishes the activity with
                    // linkBankSuccess=true.
                    var transactionStatus: Int = TransactionStatus2.New.value
                    val intent = result.data
                    if (intent != null) {
                        transactionStatus =
                            intent.getIntExtra("transactionStatus", transactionStatus)
                    }
                    if (transactionStatus == TransactionStatus2.Success.value) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("linkBankSuccess", true)
                        activity.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                        activity.requireActivity().finish()
                    } else {
                        activity.closeScreen()
                    }
                } else {
                    activity.closeScreen()
                }
            }
            22 -> {
                val result = value as ActivityResult
                val activity = target as ResultTransactionFragment
                // The screen closes only when the result is OK and SdkState.navigationLocked is
                // false. Otherwise the result is dropped.
                if (result.resultCode == Activity.RESULT_OK && !SdkState.navigationLocked) {
                    activity.closeScreen(
                        status = activity.resolveStatusCode(),
                        from_intro = true
                    )
                }
            }
            24 -> {
                val result = value as ActivityResult
                val activity = target as CreateTicketFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // With no returned data or URI, nothing happens. A chosen image is decoded,
                    // appended to the fragment's list, and the whole list is handed to the adapter
                    // before the refresh.
                    val selectedImageUri = result.data?.data
                    selectedImageUri?.let { uri ->
                        val inputStream = activity.requireActivity().contentResolver.openInputStream(
                            uri
                        )
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        val selectedBitmaps = activity.selectedImages
                        selectedBitmaps.add(bitmap)
                        activity.adapter.updateItems(selectedBitmaps as ArrayList<Any>)
                        activity.updateImageCounter()
                    }
                }
            }
            else -> {
                val result = value as ActivityResult
                val activity = target as TransactionDetailFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // When the host is already HomePageActivity, its own fragment manager is used.
                    // Otherwise a new HomePageActivity is started and the current one finishes.
                    if (activity.requireActivity() is HomePageActivity) {
                        activity.requireActivity().supportFragmentManager.popBackStack("homePage", 0)
                    } else {
                        activity.requireActivity().startActivity(Intent(activity.requireContext(), HomePageActivity::class.java))
                        activity.requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Maps microseconds to a sample index, clamped to [0, totalSamples - 1]. With a sample rate of
     * 44100 and timeUs 2,000,000, it gives 88,200. If totalSamples is 50,000, that becomes 49,999,
     * and a negative timeUs gives 0.
     */
    override fun convertTimeUs(timeUs: Long): Long {
        val vod = target as StreamMetadata
        return Util.constrainValue(
            timeUs * vod.sampleRate / 1000000L,
            0L,
            vod.totalSamples - 1L
        )
    }

    /**
     * Kind 2 returns the ClientMetrics read from the dropped-event table. Kind 3 returns the
     * number of deleted event rows. Kind 1 and the default branch return null. Every database
     * branch ends its transaction in finally, so a thrown exception rolls the work back.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val uploader = target as Uploader
                val eventStore = uploader.clientHealthMetricsStore as EventStore
                val db = eventStore.getDatabase()
                db.beginTransaction()
                try {
                    // Clearing the dropped counters and stamping the upload time share one
                    // transaction, so both are kept or neither is.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current wall-clock time becomes last_metrics_upload_ms.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                val source = target as EventStore
                val defaultCount = ClientMetrics.defaultCount
                val stateBuilder = ClientMetricsBuilder(9)
                val countersMapBuilder = HashMap<Any?, Any?>()
                val db = source.getDatabase()
                db.beginTransaction()
                // The metrics are returned from inside try, and finally still ends the transaction
                // after it is marked successful.
                return try {
                    val metrics = EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorReader(source, countersMapBuilder, stateBuilder, 2)
                    ) as ClientMetrics
                    db.setTransactionSuccessful()
                    metrics
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                val transporting = target as EventStore
                // Earliest millisecond that is not old.
                val minTimestampToKeepMs = transporting.wallClock.getTime() - transporting.config.eventCleanUpAge
                val db = transporting.getDatabase()
                db.beginTransaction()
                return try {
                    // If now is 10,000 ms and eventCleanUpAge is 3,000, the cutoff is 7,000. Rows
                    // with timestamp_ms below 7,000 are first counted per transport through apply
                    // (kind 5) and then deleted. Both statements use the same argument inside one
                    // transaction.
                    val cutoffArgs = arrayOf(minTimestampToKeepMs.toString())
                    // First query how many events from each transport we are going to delete (for monitoring purposes)
                    EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            cutoffArgs
                        ),
                        MultiCallbackHandler(transporting, 5)
                    )

                    // Now delete these events
                    val deleted = db.delete(
                        "events",
                        "timestamp_ms < ?",
                        cutoffArgs
                    )
                    // The delete count is returned only after the transaction is marked
                    // successful, so the counts recorded and the deletion commit together.
                    db.setTransactionSuccessful()
                    deleted
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val service = target as WorkInitializer
                val eventStore = service.store as EventStore
                val db = eventStore.getDatabase()
                // The join keeps only contexts that have at least one stored event. DISTINCT lists
                // each of those contexts once.
                val contextsToUpdate: MutableList<TransportContext> = ArrayList()
                db.beginTransaction()
                try {
                    db.rawQuery(
                        "" +
                                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e " +
                                "WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val builder = TransportContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                            val extras = cursor.getString(3)
                            // The extras column is Base64 text decoded with flag 0. A null column
                            // stays null rather than becoming an empty array.
                            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            contextsToUpdate.add(builder.build())
                        }
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Scheduling runs after the transaction has ended, with 1 and false passed for
                // every collected context.
                for (context in contextsToUpdate) {
                    service.scheduler.schedule(
                        context,
                        1,
                        false
                    )
                }
            }
        }
        return null
    }

    /**
     * Kind 19 goes to the reader wrapper, and any other kind treats target as PassportData and
     * tries to read one image.
     */
    override fun onImageAvailable(binding: androidx.camera.core.impl.ImageReaderProxy) {
        when (kind) {
            19 -> {
                val imageAnalysis = target as ImageReaderWrapper
                synchronized(imageAnalysis.lock) {
                    // The outstanding-image count is raised under the wrapper's lock before the
                    // binding is passed on, so other threads holding that lock see the new count.
                    imageAnalysis.outstandingImages++
                }
                imageAnalysis.onImageAvailable(binding)
            }
            else -> {
                val analyzer = target as PassportData
                try {
                    // A null image and an IllegalStateException are handled alike. Each sends a
                    // capture error for the current request, and when there is no current request
                    // nothing is reported.
                    val image: ImageProxy? = binding.acquireLatestImage()
                    if (image != null) {
                        analyzer.onImageProxyAvailable(image)
                    } else {
                        // The error carries the pending request's id, so it is matched to the
                        // capture that was waiting.
                        val request = analyzer.currentRequest as PendingRequest?
                        if (request != null) {
                            val requestId = request.requestId
                            val exception = ImageCaptureException("Failed to acquire latest image", null)
                            analyzer.sendCaptureError(CaptureError(requestId, exception))
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Unlike the null-image case, this error keeps the IllegalStateException as
                    // its cause.
                    val request = analyzer.currentRequest as PendingRequest?
                    if (request != null) {
                        val exception = ImageCaptureException("Failed to acquire latest image", e)
                        analyzer.sendCaptureError(CaptureError(request.requestId, exception))
                    }
                }
            }
        }
    }

    /**
     * Builds one TrackInfo per index of the track group, in index order, each with the shared
     * first argument and target as the selector parameters.
     */
    override fun create(timestampNs: Int, metadata: TrackGroup, segmentSizeBytes: IntArray): ImmutableList<*> {
        val encodedSampleMetadata = ImmutableList.builder<Any>()
        for (i in 0 until metadata.length) {
            // segmentSizeBytes must hold at least metadata.length entries. Otherwise indexing
            // throws before the list is built.
            val size = segmentSizeBytes[i]
            val next = target as SelectorParameters
            encodedSampleMetadata.add(
                TrackInfo(timestampNs, metadata, i, next, size)
            )
        }
        return encodedSampleMetadata.build()
    }

    /**
     * Exactly one onKeyEventHandled call is made per reply. A null message, a non-JSON message or
     * a missing or non-boolean "handled" key reports false.
     */
    override fun reply(p0: Any?) {
        val message = p0
        var handled = false
        if (message != null) {
            try {
                val event = message as JSONObject
                // getBoolean throws JSONException when the key is missing or not a boolean, which
                // leaves handled false.
                handled = event.getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        ((target as PendingKeyEvent).callback as KeyEventCallback).onKeyEventHandled(handled)
    }

    /**
     * Stores the supplied completer on the target and returns a descriptive label. Kind 8 uses the
     * listener's string form, and other kinds use the holder's hash code.
     */
    override fun attachCompleter(c: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (kind) {
            8 -> {
                val listener = target as RequestCompleteListener
                listener.completer = c
                "RequestCompleteListener[$listener]"
            }
            else -> {
                val holder = target as CompleterHolder
                holder.completer = c
                "SettableFuture hashCode: " + holder.hashCode()
            }
        }
    }

    /**
     * Resolves the target promise once per finished task, with the task's result on success or its
     * exception on failure.
     */
    override fun onComplete(task: Task<Any?>) {
        val pendingTasks = TaskRegistry.pendingTasks
        if (task.isSuccessful) {
            (target as Promise).success(task.result)
        } else {
            (target as Promise).error(task.exception)
        }
    }
}
