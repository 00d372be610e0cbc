/*
 * Routes many unrelated callback interfaces through one class: each instance wraps one target
 * object plus an integer tag, and every method casts target to the type it expects and forwards
 * the work to it. The tag picks the branch where one method serves several targets, as in
 * onSuccess2, onMethodCall and toString, and it picks the default target in the tag-only
 * constructor. Calling a method on an instance built for a different target fails with a
 * ClassCastException, so each instance must be used only through the interface it was made for.
 * The method-call branches decode channel arguments and answer through MethodReply with success,
 * error or notImplemented.
 */
package app.dispatch5

import android.Manifest
import android.content.ClipDescription
import android.content.Intent
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import app.bank.link.LinkBankFragment
import app.bank.link.LinkBankNapasFragment
import app.bank.link.ResultFragment
import app.bridge.PlatformAdapter
import app.cache.AuthCallback
import app.cache.SdkState
import app.callback.SdkHandler
import app.cardinput.ErrorListener
import app.cardinput.MessageCallback
import app.cardinput.PaymentCallback
import app.dialog.Acceptor
import app.dialog.ConfirmPhotoDialog
import app.dispatch3.TaggedDelegate
import app.face.auth.StateTracker
import app.home.DeferredRunnable
import app.home.HomeTabsFragment
import app.kyc.KycPhotoListFragment
import app.kyc.KycResultFragment
import app.kyc.KycTrueIdFragment
import app.kyc.KycUpdateProfileFragment
import app.password.PasswordFragment
import assembly.Assembly
import assembly.AssemblyOptions
import assembly.AssemblyPart
import balance.BalanceCallback
import cache.CacheFileExtension
import cache.CacheDirProvider
import campaign.CampaignHandler
import channel.ChannelCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import checks.StateChecks
import app.util.IntentExtras
import com.google.gson.Gson
import container.SizedContainer
import di.ProviderBundle
import engine.EngineHandle
import factory.StateBuilder
import auth.AuthOperation
import androidx.core.view.inputmethod.InputContentInfoCompat as BaseNFCFragment
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugin.platform.PlatformViewsHandler
import io.sentry.I0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import logger.Logger2
import logprint.LogPrinter as LogHelper
import logmessages.LogMessages
import app.match.DoubleArrayMatcher
import org.json.JSONObject
import platformview.ViewCreationRequest
import platformview.ViewDisplayMode
import platformview.ViewResizeRequest
import platformview.ViewTouchEvent
import provider.DependencyProvider
import quirks.QuirkRegistry
import io.flutter.plugin.common.MethodChannel.Result as MethodReply
import resize.ResizeResultCallback
import shared.MessageChannel
import app.dispatch.DispatchTask as TaggedRunnable
import tracing.TracerProvider
import tracing.TracerProviderFactory
import video.PaymentState
import video.SurfaceEventRunnable
import video.SurfaceRenderer
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.data.model.kyc.EKycInfoModel
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueIDListener
import repository.WalletRepository

/**
 * Target and tag are fixed at construction and never change, so every call on one instance reaches
 * the same object and takes the same tag branch.
 */
class TaggedDispatcher(
    val target: Any?,
    val tag: Int,
) : TracerProviderFactory, PaymentCallback, ErrorListener, AuthCallback,
    BalanceCallback, GalleryActionListener, Acceptor, TrueIDListener,
    MessageCallback, MethodCallHandler, PaymentState, StateBuilder, ConfirmPhotoDialog, Runnable {

    /**
     * Wraps a new MessageChannel on the engine's "flutter/system" channel with the shared codec;
     * no when branch in this class matches tag 20.
     */
    constructor(engine: EngineHandle) : this(
        target = MessageChannel(engine, "flutter/system", ChannelCodec.INSTANCE, null), tag = 20
    )

    /**
     * Lets createTarget choose the target from the tag; for example, tag 25 yields an empty
     * JSONObject, which toString later prints.
     */
    constructor(tag: Int) : this(target = createTarget(tag), tag = tag)

    /**
     * On SDK 25 and above the three arguments go to BaseNFCFragment, below it to SdkHandler with
     * an extra 5; both paths use tag 15, so only the target's runtime type shows which one was
     * taken.
     */
    constructor(uri: Uri, description: ClipDescription, uri1: Uri) : this(
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            BaseNFCFragment(uri, description, uri1)
        } else {
            SdkHandler(uri, description, uri1, 5)
        },
        tag = 15,
    )
    /**
     * Delegates unchanged to the CampaignHandler target; any exception it throws reaches the
     * caller.
     */
    override fun create(name: String, version: String): TracerProvider {
        val campaignHandler = target as CampaignHandler
        return campaignHandler.create(name, version)
    }

    /**
     * Requests only the camera permission through the fragment's registered launcher; the grant
     * result is delivered to the launcher's own callback, not back here.
     */
    override fun requestCameraPermission() {
        val fragment = target as KycPhotoListFragment
        val launcher = fragment.permReqLauncher
        launcher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * If the fragment's binding is null, the !! throws a NullPointerException, so this must run
     * only while the binding is set.
     */
    override fun onMessage(s: String) {
        val fragment = target as KycUpdateProfileFragment
        val binding = fragment.binding!!
        binding.extraEdit.setText(s)
    }

    /**
     * Builds an EKycInfoModel from the verification result, adds the fragment's request id and eID
     * flag, logs the model as JSON, then hands everything to a delayed TaggedRunnable.
     */
    override fun completion(cardInfo: VerificationResult) {
        val data = EKycInfoModel().apply {
            code = cardInfo.code
            // decision stays null when the result carries no decision object, because of the safe
            // call.
            decision = cardInfo.decision?.decision
            errorMessage = cardInfo.errorMesssage
        }
        val result = target as KycTrueIdFragment
        data.requestId = result.requestId
        data.isEIDTypeFlow = result.isEid
        val bd = Gson().toJson(data)
        result.log("${bd}data_output_true_id_v2_alex ")
        // The runnable runs on the main looper 300 ms later, whatever thread called completion,
        // and receives the raw result, the fragment and the filled model with tag 4.
        Handler(Looper.getMainLooper()).postDelayed(TaggedRunnable(cardInfo, result, data, 4), 300)
    }

    /**
     * Tag 4 refreshes LinkBankNapasFragment's button and every other tag validates LinkBankFragment
     * through its static helper; the value argument is ignored in both branches.
     */
    /** The text-field form of the same callback (ErrorListener): runs the branches of onSuccess2. */
    override fun onSuccess(value: String) = onSuccess2(value)

    override fun onSuccess2(value: String) {
        when (tag) {
            4 -> {
                val fragment = target as LinkBankNapasFragment
                fragment.updateButtonState()
            }

            else -> {
                val fragment = target as LinkBankFragment
                LinkBankFragment.validateInput(fragment)
            }
        }
    }

    /**
     * Only code 1 counts as success: it marks face auth on the shared profile, opens TopupActivity
     * and finishes the current activity; any other code shows a short toast instead.
     */
    override fun onAuthenResult(result: AuthenResult, s: String?, s1: String) {
        val fragment = target as ResultFragment
        if (result.code == 1) {
            SdkState.userProfile.profileModel.faceAuth = true
            val nextScreen = Intent(fragment.requireActivity(), TopupActivity::class.java)
            fragment.requireActivity().startActivity(nextScreen)
            // Finishing after startActivity removes this screen, so going back from TopupActivity
            // does not return here.
            fragment.requireActivity().finish()
        } else {
            val context = fragment.context
            val context1 = fragment.context
            // The message is resolved through a safe call, so it is null when the fragment has no
            // context.
            Toast.makeText(context, context1?.getString(2131952007), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * checkStateNotNull fails fast when outputSurface is absent, before anything is posted.
     */
    override fun onSurfaceAvailable() {
        val adapter = target as SurfaceRenderer
        StateChecks.checkStateNotNull(adapter.outputSurface)
        val surface = adapter.outputSurface
        val dispatcher = adapter.eventDispatcher
        // The cast is to a nullable Handler, so an absent value skips posting instead of throwing.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The event carries the surface and an elapsedRealtime timestamp taken on the calling
            // thread, before the post.
            handler.post(SurfaceEventRunnable(dispatcher, surface, elapsedRealtime, 0))
        }
        // The flag is set even when no handler exists, so it records that this callback ran, not
        // that the event was delivered.
        adapter.surfaceReported = true
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached.
     */
    override fun onClose() {
        val result = target as KycResultFragment
        result.requireActivity().finish()
    }

    /**
     * Removes entry i from the activity's history list, hands that same list back to the adapter,
     * then refreshes the count text and submit state; an i outside 0 until size throws
     * IndexOutOfBoundsException before any UI changes.
     */
    override fun removeItemAt(i: Int) {
        val fragment = target as KycPhotoListFragment
        val activity = fragment.activity as KycActivity
        activity.historyList.removeAt(i)
        fragment.adapter.updateItems((fragment.activity as KycActivity).historyList)
        fragment.updateCountText()
        fragment.updateSubmitState()
    }

    /**
     * Only forwards 0 and 1 to updateBufferCounters on the SurfaceRenderer target.
     */
    override fun scrollToStart() {
        val adapter = target as SurfaceRenderer
        adapter.updateBufferCounters(0, 1)
    }

    /**
     * An empty message means no error: ready becomes true and the label is hidden; any non-empty
     * text clears ready and shows the label, so "" gives ready=true and GONE, while "bad" gives
     * ready=false and VISIBLE.
     */
    override fun onError(value: String) {
        val fragment = target as LinkBankNapasFragment
        fragment.ready = value.isEmpty()
        fragment.binding!!.subTitleLabel.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Reads the bundle's seven slots by position: first to fourth are providers, fifth the part,
     * sixth the options, seventh the repository. The Assembly constructor takes first, second,
     * third, fourth, part, options, repository, so slot order and argument order differ and must
     * not be matched by index.
     */
    override fun buildState(): Any {
        Assembly.DEFAULT
        val bundle = target as ProviderBundle
        val first = bundle.first as DependencyProvider
        val part = bundle.fifth as AssemblyPart
        val options = bundle.sixth as AssemblyOptions
        val second = bundle.second as DependencyProvider
        val third = bundle.third as DependencyProvider
        val fourth = bundle.fourth as DependencyProvider
        val repository = bundle.seventh as WalletRepository
        return Assembly(first, second, third, fourth, part, options, repository)
    }

    /**
     * Dispatches channel calls by tag: 17 handles cursor activation, 18 the platform-view
     * commands, and tags other than 16, 17 and 18 the stylus handwriting calls.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        when (tag) {
            16 -> {
                target as DoubleArrayMatcher
            }

            17 -> {
                val adapter = target as PlatformAdapter
                // When the adapter's inner target is null the method returns without sending any
                // reply.
                val handler = adapter.target as PlatformAdapter?
                ?: return
                try {
                    // Only activateSystemCursor is matched here; any other method name falls
                    // through without a reply.
                    when (call.method) {
                        "activateSystemCursor" -> {
                            // arguments must be a HashMap; a missing kind passes null to
                            // setSystemCursor, while a bad cast is caught by the outer handler and
                            // reported as an unhandled error.
                            val arguments = call.arguments as HashMap<*, *>
                            val kind = arguments["kind"] as String?
                            try {
                                handler.activateSystemCursor(kind ?: "")
                            } catch (e: Exception) {
                                (result as MethodReply).error("error", "Error when setting cursors: ${e.message}", null)
                                // Returning here keeps the success reply below from also being
                                // sent after the error reply.
                                return
                            }
                            (result as MethodReply).success(true)
                        }
                    }
                } catch (exception: Exception) {
                    (result as MethodReply).error("error",
                        IntentExtras.concat(StringBuilder("Unhandled error: "), exception.message, ""),
                        null)
                }
            }

            18 -> {
                val adapter = target as I0_2
                // As in tag 17, a null inner handler returns without replying.
                val handler = adapter.c as PlatformViewsHandler?
                ?: return
                val method = call.method
                // Declared once and assigned inside each branch that takes a map argument.
                val params: Map<*, *>

                when (method) {
                    "create" -> {
                        // hybrid is true only when the key is present and true; an absent key
                        // gives false, and a non-Boolean value throws before the try.
                        params = call.arguments as Map<*, *>
                        val usesVirtualDisplay =
                            params.containsKey("hybrid") && (params["hybrid"] as Boolean)
                        // ByteBuffer.wrap shares the byte array instead of copying it; with no
                        // params key the request carries null.
                        val creationParams: ByteBuffer? = if (params.containsKey("params")) {
                            ByteBuffer.wrap(params["params"] as ByteArray)
                        } else {
                            null
                        }
                        try {
                            // The hybrid path sends zero offsets and sizes with HYBRID_ONLY and
                            // always replies null, with no id.
                            if (usesVirtualDisplay) {
                                val pvdcf = ViewCreationRequest(
                                    params["id"] as Int?,
                                    params["viewType"] as String?,
                                    0.0, 0.0, 0.0, 0.0,
                                    params["direction"] as Int?,
                                    ViewDisplayMode.HYBRID_ONLY,
                                    creationParams
                                )
                                val r = handler.controller
                                PlatformViewsController.ensureValidAndroidVersion(19)
                                PlatformViewsController.createForPlatformViewLayer(r, pvdcf)
                                r.createPlatformView(pvdcf, false)
                                PlatformViewsController.ensureValidAndroidVersion(19)
                                (result as MethodReply).success(null)
                            } else {
                                // hybridFallback chooses TEXTURE_WITH_HYBRID_FALLBACK when true,
                                // otherwise TEXTURE_WITH_VIRTUAL_FALLBACK.
                                val hybridFallback =
                                    params.containsKey("hybridFallback") && (params["hybridFallback"] as Boolean)
                                val mode = if (hybridFallback) {
                                    ViewDisplayMode.TEXTURE_WITH_HYBRID_FALLBACK
                                } else {
                                    ViewDisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK
                                }
                                // top and left default to 0.0 when absent, but width and height
                                // must be present Doubles or the cast throws.
                                val top =
                                    if (params.containsKey("top")) params["top"] as Double else 0.0
                                val left =
                                    if (params.containsKey("left")) params["left"] as Double else 0.0
                                val pvdcf = ViewCreationRequest(
                                    params["id"] as Int?,
                                    params["viewType"] as String?,
                                    top,
                                    left,
                                    params["width"] as Double,
                                    params["height"] as Double,
                                    params["direction"] as Int?,
                                    mode,
                                    creationParams
                                )
                                // The long from handler.c is sent back as the view id unless it
                                // equals -2.
                                val id = handler.createForTextureLayer(pvdcf)
                                // -2 means the view fell back to hybrid mode
                                if (id == -2L) {
                                    // A hybrid fallback is accepted only when the caller asked for
                                    // it; otherwise an AssertionError is thrown, and as an Error
                                    // it passes the IllegalStateException catch below.
                                    if (hybridFallback) {
                                        (result as MethodReply).success(null)
                                    } else {
                                        throw AssertionError("Platform view attempted to fall back to hybrid mode when not requested.")
                                    }
                                } else {
                                    (result as MethodReply).success(id)
                                }
                            }
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "dispose" -> {
                        // id must be a present, non-null Int, or the cast throws before the try
                        // block.
                        params = call.arguments as Map<*, *>
                        val viewId = params["id"] as Int
                        try {
                            handler.dispose(viewId)
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "resize" -> {
                        // Unlike the other commands, the reply is left to ResizeResultCallback,
                        // which gets the same MethodReply; only an IllegalStateException thrown
                        // synchronously is answered here.
                        params = call.arguments as Map<*, *>
                        val viewSizeDp = ViewResizeRequest(
                            params["id"] as Int?,
                            params["width"] as Double,
                            params["height"] as Double
                        )
                        try {
                            handler.resize(viewSizeDp, ResizeResultCallback(result as MethodReply))
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "offset" -> {
                        // top and left must be present Doubles, while the id may be null.
                        params = call.arguments as Map<*, *>
                        try {
                            handler.offset(
                                params["id"] as Int?,
                                params["top"] as Double,
                                params["left"] as Double
                            )
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "touch" -> {
                        // Touch arguments arrive as a positional list of 16 entries: indices 5 and
                        // 6 pass through untyped, 9 and 10 are Doubles narrowed to Float, and 15
                        // is any Number widened to Long; a shorter list throws before the try.
                        val args = call.arguments as List<*>
                        val event = ViewTouchEvent(
                            args[0] as Int?,
                            args[1] as Number?,
                            args[2] as Number?,
                            args[3] as Int?,
                            args[4] as Int?,
                            args[5],
                            args[6],
                            args[7] as Int?,
                            args[8] as Int?,
                            (args[9] as Double).toFloat(),
                            (args[10] as Double).toFloat(),
                            args[11] as Int?,
                            args[12] as Int?,
                            args[13] as Int?,
                            args[14] as Int?,
                            (args[15] as Number).toLong()
                        )
                        try {
                            handler.onTouch(event)
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "setDirection" -> {
                        // Both id and direction must be present, non-null Ints.
                        params = call.arguments as Map<*, *>
                        val id = params["id"] as Int
                        val direction = params["direction"] as Int
                        try {
                            handler.setDirection(id, direction)
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "clearFocus" -> {
                        // Here the argument is the bare view id, not a map.
                        val id = call.arguments as Int
                        try {
                            handler.clearFocus(id)
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    "synchronizeToNativeViewHierarchy" -> {
                        // The argument is a bare Boolean, stored as-is in the q field of the
                        // object behind handler.b.
                        val yes = call.arguments as Boolean
                        try {
                            val r = handler.controller
                            r.synchronizeToNativeViewHierarchy = yes
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", Log.getStackTraceString(e), null)
                        }
                    }

                    else -> (result as MethodReply).notImplemented()
                }
            }

            else -> {
            // Default branch for stylus handwriting queries; a null inner target again returns
            // without replying.
            val adapter = target as PlatformAdapter
            val impl = adapter.target as AuthOperation?
            ?: return
            when (call.method) {
                "Scribe.isFeatureAvailable" -> {
                    try {
                        // Answers true only on API 34 and above when the input method manager
                        // reports stylus handwriting available; below 34 it answers false, whereas
                        // isStylusHandwritingAvailable answers an error there.
                        var available = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            if (!(impl.inputMethodManager as InputMethodManager).isStylusHandwritingAvailable) {
                                available = false
                            }
                        } else {
                            available = false
                        }
                        (result as MethodReply).success(available)
                    } catch (e: IllegalStateException) {
                        (result as MethodReply).error("error", e.message, null)
                    }
                }

                "Scribe.startStylusHandwriting" -> {
                    // Starting handwriting needs API 33; below that an error reply is sent and the
                    // input method manager is never touched.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        (result as MethodReply).error("error", "Requires API level 33 or higher.", null)
                    } else {
                        try {
                            (impl.inputMethodManager as InputMethodManager).startStylusHandwriting(impl.view as View)
                            (result as MethodReply).success(null)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", e.message, null)
                        }
                    }
                }

                "Scribe.isStylusHandwritingAvailable" -> {
                    // On API 34 and above this returns the manager's flag directly, with no
                    // fallback value.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        (result as MethodReply).error("error", "Requires API level 34 or higher.", null)
                    } else {
                        try {
                            val available = (impl.inputMethodManager as InputMethodManager).isStylusHandwritingAvailable
                            (result as MethodReply).success(available)
                        } catch (e: IllegalStateException) {
                            (result as MethodReply).error("error", e.message, null)
                        }
                    }
                }

                else -> (result as MethodReply).notImplemented()
            }
            }
        }
    }

    /**
     * Under the lock on pendingValue, getAndSet(null) reads and clears the pending value in one
     * step, and refresh runs only when a value was pending and differs from the current one;
     * pending 3 with current 3 just clears it, pending 3 with current 2 refreshes.
     */
    fun flushPending() {
        val fragment = target as StateTracker
        synchronized(fragment.pendingValue) {
            val pending = fragment.pendingValue.getAndSet(null) as Int?
            if (pending != null && pending != fragment.currentValue()) {
                fragment.refresh()
            }
        }
    }

    /**
     * Posts a DeferredRunnable with the fragment and i to the main looper after 300 ms, so this
     * returns immediately on any thread.
     */
    fun scheduleDelayed(i: Int) {
        val fragment = target as HomeTabsFragment
        Handler(Looper.getMainLooper()).postDelayed(DeferredRunnable(fragment, i, 0), 300)
    }

    override fun dismiss() {
        val fragment = target as PasswordFragment
        // Finishes the transaction in its dialog form.
        fragment.finishTransaction(isInValidData = true)
    }

    /**
     * Any Throwable, including a wrong target type or the exception JSONObject.put raises for a
     * null key, is logged at a fixed level instead of thrown, so callers never see a failure.
     */
    fun putAttribute(key: String?, attributeValue: String) {
        try {
            val json = target as JSONObject
            json.put(key, attributeValue)
        } catch (e: Throwable) {
            val delegate: Logger2 = Logger2.instance
            LogHelper.print(1, null, null, LogMessages.attributeError, 6)
        }
    }

    /**
     * Returns the plane's own buffer as is, without copying it.
     */
    fun getBuffer2(): ByteBuffer {
        val element = target as Image.Plane
        val buf = element.buffer
        return buf
    }

    /**
     * Pixel stride is read straight from the wrapped plane on each call.
     */
    fun getPixelStride2(): Int {
        val element = target as Image.Plane
        val pixStride = element.pixelStride
        return pixStride
    }

    /**
     * Row stride is read straight from the wrapped plane on each call.
     */
    fun getRowStride2(): Int {
        val element = target as Image.Plane
        val rowStride = element.rowStride
        return rowStride
    }

    /**
     * Tag 25 prints the wrapped JSONObject that createTarget supplies for that tag; every other
     * tag uses the default Any.toString.
     */
    override fun toString(): String {
        return when (tag) {
            25 -> {
                val json = target as JSONObject
                json.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Returns a fixed subdirectory of the context's cacheDir, first deleting a plain file
     * occupying that name so mkdirs can create the directory there.
     */
    fun getNetworkCacheDir(): File {
        val creator = target as CacheDirProvider
        val path = creator.context.cacheDir
        val dir = File(path, "lottie_network_cache")
        if (dir.isFile) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Copies the whole stream, 1 KB at a time, into a file in the cache directory named with the
     * temporary extension; the output is closed in the inner finally and the input in the outer
     * one, so both close even when a read or write throws.
     */
    @Throws(IOException::class)
    fun saveStreamToCache(s: String, stream: InputStream, constants: CacheFileExtension): File {
        val fileName = lottieCacheName(s, constants, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    // read returns -1 only at end of stream; any other count, including zero, is
                    // written as is.
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    companion object {
        @JvmStatic
        fun lottieCacheName(s: String, constants: CacheFileExtension, temporary: Boolean): String {
            return StringBuilder("lottie_cache_").append(s.replace(Regex("\\W+"), ""))
                .append(if (temporary) constants.tempExtension() else constants.extension).toString()
        }

        /**
         * Tags 9 and 10 fetch camera quirks from the registry, 25 makes a new empty JSONObject,
         * and any other tag gets a SizedContainer of 26.
         */
        private fun createTarget(tag: Int): Any? {
            return when (tag) {
                9 -> QuirkRegistry.instance.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                10 -> QuirkRegistry.instance.get(ExtraCroppingQuirk::class.java)
                25 -> JSONObject()
                else -> SizedContainer(26)
            }
        }
    }

    /**
     * Tag 28 with a PasswordFragment: the close callback of the "password changed" toast, which
     * takes the user back to the password & security screen the password screen was opened from.
     */
    override fun run() {
        (target as PasswordFragment).requireActivity().supportFragmentManager.popBackStack("passwordAndSecurityFragment", 0)
    }
}
