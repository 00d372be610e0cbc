/*
 * Implements many unrelated callback interfaces in one class. Each secondary constructor picks a
 * kind code and fills the two untyped slots, primary and secondary, and each method casts those
 * slots to the types it needs. Methods shared by several interfaces, such as onPasscodeEntered,
 * onFailure, onSuccess and toString, branch on kind. The largest group turns campaign trigger JSON
 * into graphs of EventNode objects and back: parseTriggerNodes and parseFilterNodes build node
 * sets, appendPathNodes chains one set after the leaves of another, and buildTriggerJson,
 * buildFilterJson and buildNodeJson serialise a graph again. Calling a method whose slots were
 * filled by a different constructor fails with ClassCastException at its first cast, and some
 * methods (wrapImage, handleEmoji, onMethodCall) overwrite a slot, so later calls see the changed
 * state.
 */
package app.dispatch5

import android.app.Activity
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.Surface
import androidx.camera.core.impl.TagBundle as H0_2
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as d0_2
import androidx.camera.core.impl.ImageReaderProxy as e0_2
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import animation.AnimationLoader
import animation.AnimationResult
import api.CardManagerApi
import api.KycApi
import binding.QueryBinder
import app.network.callback.TakeIdCallback as KycCallback
import app.network.callback.ResultCallback as LiveDataCallback
import androidx.camera.core.ImageProxy as CameraImage
import androidx.camera.core.impl.CameraCaptureResult as CameraResult
import androidx.camera.core.CameraControl.OperationCanceledException as CanceledOperationException
import androidx.camera.core.SettableImageProxy as ImageWrapper
import campaign.CampaignPathInfo as CampaignPath
import campaign.NodeType as ConditionType
import campaign.EventNode
import campaign.EventType as ExecutionState
import capture.CaptureTag
import app.bank.link.CardDetailFragment as CancelLinkBankFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import common.QueueHolder
import decode.DecodeSizeListener
import dialog.DialogCall
import dialog.ParameterSource
import dialogs.NativeDialogParams
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiGlyphSpan
import emoji.TrackedSpannable
import messaging.MessageBridge as Messenger
import app.enums.PassCodeAction as PasscodeStep
import enums.ErrorCode as ResponseCode
import okhttp3.MultipartBody
import app.dispatch5.TaggedDispatcher as ResponseCache
import cache.CacheFileExtension as CacheFormat
import io.flutter.plugin.common.BasicMessageChannel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel
import androidx.arch.core.util.Function as Mapper
import com.google.common.util.concurrent.ListenableFuture as TrackedFuture
import com.google.common.util.concurrent.FutureCallback as ResultCallback
import handlers.HandlerAdapter
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody as HttpResponseBody
import image.DrawableResource
import input.KeyboardManager
import io.sentry.hints.i_2
import io.sentry.internal.debugmeta.c_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Stack
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.zip.ZipInputStream
import keyboard.KeyboardChannel
import keys.KeyEventChannel
import keys.KeyEventResponder
import keys.KeyResponder
import kotlin.jvm.internal.Ref
import app.kyc.KycSelfieFragment
import messages.DeferredAction as ResultLog
import app.verification.ActionListener
import app.dialog.PassCodeListener as PasscodeListener
import app.state.LogMessageLambda
import logs.AnimationLog
import shared.MessageChannel
import androidx.camera.core.ImmutableImageInfo
import com.bumptech.glide.load.Options as DecodeOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.biometric.PassCodeFragment as PasscodeScreen
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler as BinaryHandler
import channel.ChannelCodec as MessageCodec
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as MethodHandler
import io.flutter.plugin.common.MethodCall as MethodInvocation
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import io.flutter.plugin.common.MethodChannel as PlatformMethodChannel
import io.flutter.plugin.common.BasicMessageChannel.Reply as ReplyCallback
import records.RegisteredItem
import registry.KeyResolver
import registry.RegistrationListener
import io.flutter.plugin.common.BinaryMessenger.BinaryReply
import camera.SurfaceRequest as Request
import requests.RequestCallback
import retrofit2.Converter as BodyConverter
import retrofit2.CallAdapter as CallWrapper
import rest.ExecutorCall
import retrofit2.Call as RemoteCall
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import rpc.RpcClient
import rpc.RpcContinuations
import rpc.RpcExecutors
import core.model.SdkInstance
import selection.SelectionFragment
import app.cache.DispatchHolder as KycRepository
import app.cache.RouterUtils
import app.cache.SdkState
import app.cache.SdkState as SessionStore
import settings.ConfigGeneration
import com.facebook.share.model.ShareContent as ShareModel
import sql.SqlQuery
import app.bank.config.DbStatement as SqlStatement
import app.core.ConfirmTransactionFragment
import app.trigger.log.SecondaryNodeLog as FilterLog
import app.trigger.log.FiltersLog as TriggerArrayLog
import app.trigger.log.Evaluator as TriggerHelper
import app.trigger.log.TriggerJsonLog
import app.trigger.log.CampaignPathLog as TriggerLog
import app.trigger.log.PathSetLog as TriggerNodesLog
import updatepasscode.UpdatePasscodeFragment
import updatepasscode.UpdatePasscodeListener
import androidx.core.util.Preconditions as Checks
import util.LegacyDialogParams
import view.ScreenCallback
import event.BaseEvent as ViewCallback
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.ai.trueid.sdk.authen.navigation.AuthenListener
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.CancelLinkBankRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import app.cache.AuthCallback as FaceAuthCallback
import auth.AuthOperation as WalletRepository

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour where one
 * method serves several of them.
 */
open class TaskDispatcher(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ViewCallback, SqlQuery, PasscodeListener, MethodHandler, BinaryHandler, RegistrationListener,
    ReplyCallback<Any?>, ResultCallback<Any?>, e0_2, ScreenCallback, Continuation<Bundle, Any>, ActionListener,
    EmojiCallback<Any?>, CallWrapper<Any?, Any>, ParameterSource, BodyConverter<HttpResponseBody, Any?>,
    AuthenListener {

    companion object {
        @JvmField
        var sharedHelper: Any? = null

        /**
         * Decodes through ImageDecoder with a DecodeSizeListener carrying the requested width,
         * height and options. Only an AnimatedImageDrawable is accepted and wrapped in a
         * DrawableResource. Any other drawable type, such as a still image decoded from the same
         * source, ends in an IOException whose message includes the drawable.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): DrawableResource {
            val decodeDrawable: Drawable =
                ImageDecoder.decodeDrawable(source, DecodeSizeListener(width, height, options))
            if (decodeDrawable is AnimatedImageDrawable) {
                return DrawableResource(decodeDrawable, 2)
            }
            throw IOException("Received unexpected drawable type for animated image, failing: $decodeDrawable")
        }
    }

    /**
     * Expects a PasscodeScreen in primary and the PasscodeStep to return to in secondary. Nothing
     * happens once the screen has lost its binding, so errors that arrive after the view is gone
     * are dropped. A wrong-passcode response code, or a message that mentions an invalid passcode,
     * sends the user back to the step with the error text. Every other error is shown in a dialog.
     */
    override fun onError(error: BaseErrorModel) {
        val screen = primary as PasscodeScreen
        if (screen.hasBinding()) {
            if (error.resCode == ResponseCode.PassCodeWrong.value) {
                val step = secondary as PasscodeStep

                val errorMessage = error.getErrorMessage
                screen.navigateToStep(step, errorMessage)
            } else {
                val resMessage = error.resMessage
                val upperCase = resMessage.uppercase(Locale.ROOT)
                // Both sides are upper-cased with Locale.ROOT, so the match ignores case. For
                // example, "Passcode invalid, please retry" becomes "PASSCODE INVALID, PLEASE
                // RETRY", which contains the phrase, and takes the retry path instead of the
                // dialog.
                if (!upperCase.contains("PASSCODE INVALID".uppercase(Locale.ROOT))) {
                    screen.showSystemErrorDialog(error.getErrorMessage)
                } else {
                    val step2 = secondary as PasscodeStep

                    val errorMessage2 = error.getErrorMessage
                    screen.navigateToStep(step2, errorMessage2)
                }
            }
        }
    }

    /**
     * Expects a CancelLinkBankFragment in primary and the SourceResponseModel to unlink in
     * secondary. The request is built and sent only when i_2.w0 with the view model's requestGuard
     * and 6 returns true. Loading is switched on before the call is enqueued. The LiveDataCallback
     * receives the repository and the cancelLinkBankSuccess LiveData.
     */
    fun cancelLinkedBank() {
        val fragment = primary as CancelLinkBankFragment
        fragment.log("call api cancel linked bank")
        val viewModel = fragment.cancelLinkBankViewModel
        val source = secondary as SourceResponseModel
        val id = source.id
        val bankId = source.bankId
        if (i_2.w0(viewModel.activity, 6)) {
            val model = CancelLinkBankRequestModel(id, bankId)
            val cancelLinkBankSuccess = viewModel.resultLiveData
            val repository = viewModel.repository as WalletRepository
            (repository.view as ViewCallback).showLoading(true)
            ((repository.api as CardManagerApi).unlinkBank(model) as RemoteCall<BaseResponseModel<*>>)
                .enqueue(LiveDataCallback(repository, cancelLinkBankSuccess, 0))
        }
    }

    /**
     * Both branches read the PasscodeStep from primary and the fragment from secondary. Kind 20
     * serves UpdatePasscodeFragment and every other kind serves ConfirmTransactionFragment. On the
     * create step, an empty passcode dismisses the fragment and a non-empty one continues. On any
     * other step the passcode is hashed with the phone number and a fresh request id, then sent
     * for confirmation or authentication.
     */
    override fun onPasscodeEntered(passcode: String) {
        when (kind) {
            20 -> {
                val inputPassCode: PasscodeStep = PasscodeStep.InputPassCode
                val fragment = secondary as UpdatePasscodeFragment
                val step = primary as PasscodeStep

                if (step == inputPassCode) {
                    // A new id is made for each attempt and stored in SessionStore before hashing.
                    // The hash uses it with dashes removed. For example,
                    // "1B4E28BA-2FA1-11D2-883F-0016D3CCA427" enters the hash as
                    // "1B4E28BA2FA111D2883F0016D3CCA427", while SessionStore keeps the dashed
                    // form.
                    val requestId = UUID.randomUUID().toString().uppercase(Locale.ROOT)
                    SdkState.userSessionToken = requestId

                    val authValue = RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), requestId.replace("-", ""))
                    fragment.authenticationRequest.authValue = authValue

                    val confirmViewModel = fragment.confirmViewModel
                    val confirmUpdatePasscodeListener = UpdatePasscodeListener(fragment)
                    confirmViewModel.authenticate(fragment.authenticationRequest, confirmUpdatePasscodeListener)
                } else if (step == PasscodeStep.CreatePassCode) {
                    fragment.logDebug("Create passCode success: " + (passcode.length > 0))
                    if (passcode.length > 0) {
                        fragment.onPasscodeCreated()
                    } else {
                        fragment.dismiss()
                    }
                } else {
                    fragment.dismiss()
                }
            }

            else -> {
                val createPassCode: PasscodeStep = PasscodeStep.CreatePassCode
                val step = primary as PasscodeStep
                val fragment = secondary as ConfirmTransactionFragment

                if (step == createPassCode) {
                    if (passcode.length > 0) {
                        fragment.onPasscodeCreated()
                    } else {
                        fragment.dismiss()
                    }
                } else {
                    // Here the id comes from i_2.Z() rather than a UUID. As in the update branch,
                    // SessionStore keeps it unchanged, and only the dash-free form feeds the hash
                    // and the two i_2.F0 calls.
                    val newRequestId = i_2.Z()
                    SdkState.userSessionToken = newRequestId
                    val replace = newRequestId.replace("-", "")
                    val authValue2 = RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), replace)
                    i_2.F0("#### requestId ", replace, null)
                    i_2.F0("#### phone ", SdkState.getUserIdOrPhone(), null)
                    val authenticationRequestModel2: AuthenticationRequestModel = fragment.authenticationRequest
                    authenticationRequestModel2.authValue = authValue2

                    val confirmTransactionViewModel = fragment.confirmViewModel
                    val transactionListener = fragment
                    confirmTransactionViewModel.authenticate(authenticationRequestModel2, transactionListener)
                }
            }
        }
    }

    /**
     * Takes the image from the reader in primary and passes it through wrapImage. The first image
     * after a capture tag was set therefore carries that tag, and the tag is then cleared.
     */
    override fun acquireLatestImage(): CameraImage? {
        return wrapImage((primary as e0_2).acquireLatestImage())
    }

    /**
     * These e0_2 members forward to the reader in primary without change. Only the two
     * image-returning ones, acquireLatestImage and p, add wrapping.
     */
    override fun getImageFormat(): Int {
        return (primary as e0_2).getImageFormat()
    }

    override fun clearOnImageAvailableListener() {
        (primary as e0_2).clearOnImageAvailableListener()
    }

    override fun close() {
        (primary as e0_2).close()
    }

    /**
     * Reads exactly one value with the TypeAdapter in secondary from a reader made by the Gson in
     * primary. After the read, the stream must be at END_DOCUMENT. Input such as `{"a":1} {"b":2}`
     * therefore throws JsonIOException even though the first value parsed. The body is closed in
     * finally on every path, including parse failures.
     */
    override fun convert(value: HttpResponseBody): Any? {
        val jsonReader = (primary as Gson).newJsonReader(value.charStream())
        try {
            val read = (secondary as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read
            }
            throw JsonIOException("JSON document was not fully consumed.")
        } finally {
            value.close()
        }
    }

    /**
     * The argument array may be null when the single-string constructor was used. In that case the
     * statement is bound with no arguments from here.
     */
    override fun bindTo(statement: SqlStatement) {
        QueryBinder.bind(statement, secondary as Array<Any?>?)
    }

    /**
     * Stores the item in the ConcurrentHashMap seeded by the resolver constructor, under the key
     * the resolver computes. An item with an existing key replaces the earlier one.
     * ConcurrentHashMap rejects a null key with NullPointerException.
     */
    override fun onRegistered(item: RegisteredItem) {
        (primary as ConcurrentHashMap<Any, Any>).put((secondary as KeyResolver).keyOf(item), item)
    }

    override fun getSql(): String {
        return primary as String
    }

    /**
     * Always returns true, so every glyph counts as handled. A glyph whose flags have the 4 bit
     * set gets no span. The TrackedSpannable in primary is created lazily on the first span. It
     * reuses the input when that is already Spannable and otherwise copies it into a
     * SpannableString. getResult therefore returns null if no glyph needed a span.
     */
    override fun handleEmoji(
        sequence: CharSequence, start: Int, end: Int,
        glyph: EmojiGlyph
    ): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }

        if (primary as TrackedSpannable? == null) {
            primary = TrackedSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }

        val span = EmojiGlyphSpan(glyph)
        (primary as TrackedSpannable).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun getHeight(): Int {
        return (primary as e0_2).getHeight()
    }

    /**
     * Builds the dialog bundle from the DialogCall's id and the ShareModel in secondary.
     * getLegacyParameters does the same through LegacyDialogParams.
     */
    override fun getParameters(): Bundle? {
        return NativeDialogParams.create((primary as DialogCall).callId(), secondary as ShareModel<*, *>, false)
    }

    override fun getResult(): Any? {
        return primary as TrackedSpannable?
    }

    override fun getSurface(): Surface? {
        return (primary as e0_2).getSurface()
    }

    override fun getWidth(): Int {
        return (primary as e0_2).getWidth()
    }

    /**
     * Records the chosen string on the SelectionFragment, formats it together with the formatter's
     * current value, and navigates to the destination SessionStore resolves for the fragment's
     * context.
     */
    override fun onSelected() {
        val fragment = primary as SelectionFragment

        val selected = secondary as String
        fragment.selectedValue = selected
        val formatter = fragment.formatter
        val currentValue = formatter.currentValue()
        val navigator = fragment.navigator()
        val context = fragment.requireContext()
        navigator.navigate(SessionStore.resolve(context), formatter.format(selected, currentValue))
    }

    /**
     * Expects a ConfigGeneration in primary and a QueueHolder in secondary. When the reply
     * arrives, the generation is removed from the holder's queue. ConcurrentLinkedQueue.remove
     * drops only the first element equal to it.
     */
    override fun reply(value: Any?) {
        val holder = secondary as QueueHolder
        val generation = primary as ConfigGeneration
        (holder.queue as ConcurrentLinkedQueue<Any>).remove(generation)
        if (!(holder.queue as ConcurrentLinkedQueue<Any>).isEmpty()) {
            Log.e(
                "SettingsChannel",
                "The queue becomes empty after removing config generation " + generation.generation
            )
        }
    }

    override fun getLegacyParameters(): Bundle? {
        return LegacyDialogParams.create((primary as DialogCall).callId(), secondary as ShareModel<*, *>, false)
    }

    /**
     * Uploads the file at the path held in secondary as a multipart part named "selfie", using the
     * file's own name. As in cancelLinkedBank, nothing is sent unless i_2.w0 on the view model's
     * requestGuard with 6 returns true. Loading is shown before the upload is enqueued, and the
     * KycCallback is bound to the repository and the kycStatus model.
     */
    override fun onSelectPhoto() {
        val fragment = primary as KycSelfieFragment
        fragment.log("onPress select photo")
        val viewModel = fragment.kycSelfieViewModel
        val captureLinkFile = secondary as String
        if (i_2.w0(viewModel.requestGuard, 6)) {
            val kycStatusModel = viewModel.kycStatus
            val repository = viewModel.repository as KycRepository
            (repository.event as ViewCallback).showLoading(true)
            val file = File(captureLinkFile)
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            val body = file.asRequestBody(mediaType)
            val part = MultipartBody.Part.createFormData("selfie", file.name, body)
            (repository.api as KycApi).uploadSelfie("", null, part)
                .enqueue(KycCallback(repository, kycStatusModel, 1) as retrofit2.Callback<BaseResponseModel<KycStatusModel>>)
        }
    }

    override fun responseType(): Type {
        return primary as Type
    }

    /**
     * Decodes the buffer with the channel's codec and hands the message to the MessageHandler in
     * primary, together with a c_2 built from this dispatcher and the reply. A RuntimeException
     * from either decoding or handling is logged under a tag that includes the channel name, and
     * is answered with reply(null), so the sender still receives a reply.
     */
    override fun onMessage(
        buffer: ByteBuffer?,
        reply: BinaryReply
    ) {
        val channel = secondary as MessageChannel
        try {
            val handler = primary as BasicMessageChannel.MessageHandler<Any?>
            val message = (channel.codec as MessageCodec).decodeMessage(buffer)
            handler.onMessage(message, c_2(this, reply, false, 10) as BasicMessageChannel.Reply<Any?>)
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + (channel.name as String), "Failed to handle message", e)
            reply.reply(null)
        }
    }

    override fun getMaxImages(): Int {
        return (primary as e0_2).getMaxImages()
    }

    /**
     * An empty message is ignored. Any other message is shown on the SelectionFragment in primary.
     */
    override fun onErrorMessage(errMessage: String) {
        if (errMessage.length > 0) {
            (primary as SelectionFragment).showError(errMessage)
        }
    }

    /**
     * On code 1, the result JSON must contain transId, requestId and personId, or getString throws
     * JSONException. They are joined in the order requestId, transId, personId, hashed with
     * SHA-256 over UTF-8 and Base64-encoded with padding, so the 32-byte digest always gives 44
     * characters. On failure, the message checks run in order. An empty authenResult wins over the
     * code, so code 305 with an empty result gets the empty-result message. Codes that match
     * nothing pass an empty string.
     */
    override fun onComplete(result: AuthenResult) {
        val code = result.code
        val callback = secondary as FaceAuthCallback

        if (code == 1) {
            val jSONObject = JSONObject(result.authenResult)
            val string = jSONObject.getString("transId")
            val string2 = jSONObject.getString("requestId")
            val string3 = jSONObject.getString("personId")
            val authenBase = string2 + string + string3
            val instance = MessageDigest.getInstance("SHA-256")
            val bytes = authenBase.toByteArray(Charsets.UTF_8)
            val digest = instance.digest(bytes)
            val encodeToString = Base64.getEncoder().encodeToString(digest)
            callback.onAuthenResult(result, encodeToString, "")
        } else {
            val length = result.authenResult.length
            val activity: Context = primary as Activity
            val string4 = if (length == 0) {
                activity.getString(2131952007)
            } else if (result.code == 301) {
                activity.getString(2131952003)
            } else if (result.code == 305) {
                activity.getString(2131952005)
            } else if (result.code >= 400) {
                activity.getString(2131952006)
            } else {
                ""
            }
            callback.onAuthenResult(result, "", string4)
        }
    }

    /**
     * For kind 11, a CanceledOperationException cancels the TrackedFuture in secondary with false.
     * Any other throwable calls set(null) on the Completer in primary. In both cases the returned boolean
     * goes to Checks.checkState. Every other kind, including 17, passes the throwable to setException on
     * primary.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            11 -> {
                if (throwable is CanceledOperationException) {
                    Checks.checkState((secondary as TrackedFuture<*>).cancel(false), null)
                } else {
                    Checks.checkState((primary as Completer<Any?>).set(null), null)
                }
            }

            17 -> {
                (primary as Completer<Any?>).setException(throwable)
            }

            else -> {
                (primary as Completer<Any?>).setException(throwable)
            }
        }
    }

    /**
     * Expects a KeyboardChannel in secondary. Primary starts as the empty map from the
     * constructor. Without a keyboard manager, the reply is whatever map primary holds. Only
     * "getKeyboardState" is recognised, and every other method is answered with notImplemented.
     */
    override fun onMethodCall(call: MethodInvocation, result: MethodResult) {
        val channel = secondary as KeyboardChannel

        if (channel.keyboardManager as KeyboardManager? == null) {
            (result as ChannelResult).success(primary as Map<*, *>?)
        } else if (call.method != "getKeyboardState") {
            (result as ChannelResult).notImplemented()
        } else {
            try {
                // Reads pressedKeys from the first responder only, so the responders array must
                // hold at least one KeyEventResponder. Collections.unmodifiableMap is a read-only
                // view, so the cached map in primary reflects later changes to pressedKeys.
                val responders = (channel.keyboardManager as KeyboardManager).responders as Array<KeyResponder>
                primary = Collections.unmodifiableMap(
                    (responders[0] as KeyEventResponder).pressedKeys as Map<Any?, Any?>
                )
            } catch (e: IllegalStateException) {
                val message: String? = e.message
                (result as ChannelResult).error("error", message, null)
                return
            }
            (result as ChannelResult).success(primary as Map<*, *>?)
        }
    }

    /**
     * For kind 11, the value is ignored and set(null) on the Completer in primary goes to
     * Checks.checkState. For kind 17, the value goes through the Mapper in secondary
     * (FutureHelpers.IDENTITY from the constructor) and the mapped result is passed to set. A
     * throwable from the mapper is passed to setException instead. Other kinds ignore the value and pass
     * secondary, cast to CameraResult, to set.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            11 -> {
                Checks.checkState((primary as Completer<Any?>).set(null), null)
            }

            17 -> {
                val completer = primary as Completer<Any?>

                try {
                    completer.set((secondary as Mapper<Any?, Any?>).apply(value))
                } catch (th: Throwable) {
                    completer.setException(th)
                }
            }

            else -> {
                (primary as Completer<Any?>).set(secondary as CameraResult?)
            }
        }
    }

    override fun acquireNextImage(): CameraImage? {
        return wrapImage((primary as e0_2).acquireNextImage())
    }

    /**
     * The reader receives a ListenerAdapter built with kind 11 from this dispatcher and the
     * caller's listener, rather than the listener itself.
     */
    override fun setOnImageAvailableListener(listener: d0_2, executor: Executor) {
        val adapter = d0_2 { listener.onImageAvailable(this) }
        (primary as e0_2).setOnImageAvailableListener(adapter, executor)
    }

    /**
     * Clears hasConditionSatisfied on every node reachable from the given roots, walking
     * depth-first with an explicit stack. There is no visited set. A node reachable by several
     * paths, such as the secondary nodes appendPathNodes attaches to every leaf, is popped once
     * per path, so the work grows with the number of paths, not nodes.
     */
    fun resetEventNodes(eventNodes: Set<EventNode>) {
        (primary as SdkInstance).logger.log(message = FilterLog(this, 12))
        val stack: Stack<EventNode> = Stack<EventNode>()
        stack.addAll(eventNodes)
        while (!stack.isEmpty()) {
            val pop = stack.pop()
            pop.hasNodeMatched = false
            stack.addAll(pop.nextNodes)
        }
    }

    /**
     * Returns the first set after changing its graph in place. The nodes of the second set are
     * attached as next nodes of every leaf of the first, and they are shared, not copied. If
     * either set is empty, the other is returned unchanged. For example, first {A→B, C} and second
     * {D, E} give leaves B and C, each gaining D and E, and the result is {A, C}.
     */
    fun appendPathNodes(pathNodes1: Set<EventNode>, pathNodes2: Set<EventNode>): Set<EventNode> {
        val sdkInstance = primary as SdkInstance
        sdkInstance.logger.log(message = TriggerLog(this, 0))
        if (pathNodes2.isEmpty()) {
            sdkInstance.logger.log(message = TriggerLog(this, 1))
            return pathNodes1
        }
        if (pathNodes1.isEmpty()) {
            sdkInstance.logger.log(message = TriggerLog(this, 2))
            return pathNodes2
        }
        sdkInstance.logger.log(message = TriggerNodesLog(this, pathNodes1, 1))

        // Collect the leaf nodes of the first path; the second path is attached to each of them.
        val terminalNodes: Stack<EventNode> = Stack<EventNode>()
        terminalNodes.addAll(pathNodes1)
        val terminalNodeSet = LinkedHashSet<EventNode>()

        while (!terminalNodes.isEmpty()) {
            val pop = terminalNodes.pop()
            if (pop.nextNodes.isEmpty()) {
                terminalNodeSet.add(pop)
            } else {
                terminalNodes.addAll(pop.nextNodes)
            }
        }

        sdkInstance.logger.log(message = TriggerNodesLog(this, terminalNodeSet, 2))

        for (next in terminalNodeSet) {
            for (node in pathNodes2) {
                (next.nextNodes as MutableSet<EventNode>).add(node)
            }
        }
        return pathNodes1
    }

    /**
     * Every entry of primary_condition.included_filters.filters becomes a flat PRIMARY node with
     * no next nodes, and the entries are alternatives held side by side in one set. Each entry
     * needs action_name and executed, or getString and getBoolean throw JSONException. Attributes
     * may be absent (null), and has_condition_satisfied defaults to false. Without
     * secondary_condition the primary set is returned. Otherwise the parsed secondary set is
     * chained after every primary node.
     */
    @Throws(JSONException::class)
    fun parseTriggerNodes(campaignTrigger: JSONObject): Set<EventNode> {
        val sdkInstance = primary as SdkInstance
        sdkInstance.logger.log(message = TriggerJsonLog(this, campaignTrigger, 0))
        val jSONObject = campaignTrigger.getJSONObject("primary_condition").getJSONObject(
            "included_filters"
        )
        sdkInstance.logger.log(message = TriggerJsonLog(this, jSONObject, 1))
        val filters = jSONObject.getJSONArray("filters")

        val primarySet = LinkedHashSet<EventNode>()
        for (index in 0 until filters.length()) {
            val filterObj = filters.getJSONObject(index)
            val actionName = filterObj.getString("action_name")
            val attributes = filterObj.optJSONObject("attributes")
            val executed = filterObj.getBoolean("executed")
            val executionState = when (executed) {
                true -> ExecutionState.HAS_EXECUTED
                false -> ExecutionState.HAS_NOT_EXECUTED
            }
            val conditionType = ConditionType.PRIMARY
            val isConditionSatisfied: Boolean = filterObj.optBoolean("has_condition_satisfied", false)
            val nextNodes = LinkedHashSet<EventNode>()
            primarySet.add(
                EventNode(
                    actionName,
                    attributes,
                    executionState,
                    conditionType,
                    isConditionSatisfied,
                    nextNodes
                )
            )
        }

        val has = campaignTrigger.has("secondary_condition")
        if (!has) {
            sdkInstance.logger.log(message = TriggerLog(this, 3))
            return primarySet
        }

        val jSONObjectB = campaignTrigger.getJSONObject("secondary_condition").getJSONObject(
            "included_filters"
        )
        return appendPathNodes(primarySet, parseFilterNodes(jSONObjectB))
    }

    /**
     * Parses one filter object recursively. A plain filter becomes a single SECONDARY node. A
     * group with filter_operator merges its children's node sets. "or", matched exactly and
     * case-sensitively, takes the union. Any other operator chains each child after the leaves of
     * the set built so far. For example, and[A, or[B, C]] gives A with next nodes {B, C}, while
     * or[A, B] gives {A, B}.
     */
    @Throws(JSONException::class)
    fun parseFilterNodes(jSONObject: JSONObject): Set<EventNode> {
        val sdkInstance = primary as SdkInstance

        sdkInstance.logger.log(message = TriggerJsonLog(this, jSONObject, 2))
        val contains = jSONObject.has("filter_operator")
        if (contains) {
            val filterOperator = jSONObject.getString("filter_operator")
            val multipleFilters = jSONObject.getJSONArray("filters")
            sdkInstance.logger.log(message = LogMessageLambda(this, multipleFilters, filterOperator, 3))
            // The "and" branch replaces the set with a copy of appendPathNodes' result, so the set
            // is held in a reference. The first child of a group only seeds the set, because there
            // are no leaves to chain it after yet.
            val nestedNodes: Ref.ObjectRef<MutableSet<EventNode>> = Ref.ObjectRef()
            nestedNodes.element = LinkedHashSet<EventNode>()
            for (i in 0 until multipleFilters.length()) {
                val nestedObj = multipleFilters.getJSONObject(i)
                val nestedNodeSet = parseFilterNodes(nestedObj)
                if (filterOperator == "or") {
                    nestedNodes.element.addAll(nestedNodeSet)
                } else if (nestedNodes.element.size == 0) {
                    nestedNodes.element.addAll(nestedNodeSet)
                } else {
                    nestedNodes.element = appendPathNodes(
                        nestedNodes.element,
                        nestedNodeSet
                    ).toMutableSet()
                }
            }

            sdkInstance.logger.log(message = ResultLog(13, this, nestedNodes))

            return nestedNodes.element
        }

        sdkInstance.logger.log(message = TriggerLog(this, 7))
        val actionName = jSONObject.getString("action_name")
        val attributes = jSONObject.optJSONObject("attributes")
        val executed = jSONObject.getBoolean("executed")
        val executionState = when (executed) {
            true -> ExecutionState.HAS_EXECUTED
            false -> ExecutionState.HAS_NOT_EXECUTED
        }
        val triggerType: ConditionType = ConditionType.SECONDARY

        val hasConditionSatisfied: Boolean = jSONObject.optBoolean("has_condition_satisfied", false)
        return setOf(
            EventNode(
                actionName,
                attributes,
                executionState,
                triggerType,
                hasConditionSatisfied,
                LinkedHashSet<EventNode>()
            )
        )
    }

    /**
     * Only a successful task whose bundle contains "google.messenger" leads to a second send of
     * the request bundle in secondary through the RpcClient. That result is unwrapped on the
     * direct executor. Every other task, including a failed one or one with a null bundle, is
     * returned unchanged.
     */
    override fun then(task: Task<Bundle>): Any {
        val client = primary as RpcClient
        var result: Task<*> = task
        if (task.isSuccessful) {
            val bundle: BaseBundle? = task.result
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(secondary as Bundle).onSuccessTask(RpcExecutors.DIRECT, RpcContinuations.UNWRAP)
            }
        }
        return result
    }

    /**
     * Kind 1 objects, built from an action type and a JSON payload, print as Action(...). Other
     * kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "Action(actionType='" + (primary as String) + "', payload=" + (secondary as JSONObject) + ")"
            else -> super.toString()
        }
    }

    /**
     * An empty path yields an empty JSONObject. Every top-level node is written flat into one "or"
     * group under primary_condition, without its next nodes. Only the first node's nextNodes
     * decide whether secondary_condition and trigger_wait_time are written. After
     * parseTriggerNodes and appendPathNodes, every primary node shares the same secondary set, so
     * the first node stands for all of them.
     */
    @Throws(JSONException::class)
    fun buildTriggerJson(path: CampaignPath): JSONObject {
        val sdkInstance = primary as SdkInstance
        val nodes: Set<EventNode> = path.campaignPath

        sdkInstance.logger.log(message = TriggerNodesLog(this, nodes, 0))
        if (nodes.isEmpty()) {
            sdkInstance.logger.log(message = TriggerLog(this, 8))
            return JSONObject()
        }

        val objectJson = JSONObject()
        val primaryJson = JSONObject()
        sdkInstance.logger.log(message = TriggerLog(this, 4))
        val firstOrJson = JSONArray()
        for (next in nodes) {
            firstOrJson.put(buildNodeJson(next))
        }
        sdkInstance.logger.log(message = TriggerArrayLog(this, firstOrJson, 0))
        val jSONObject21 = JSONObject()
            .put("filter_operator", "or")
            .put("filters", firstOrJson)
        val conditionJson = objectJson.put("primary_condition", primaryJson.put("included_filters", jSONObject21))
        sdkInstance.logger.log(message = TriggerJsonLog(this, conditionJson, 3))
        if (!nodes.first().nextNodes.isEmpty()) {
            sdkInstance.logger.log(message = TriggerLog(this, 9))
            conditionJson.put(
                "trigger_wait_time",
                JSONObject().put("wait_period", path.allowedDurationForSecondaryCondition / 1000).put(
                    "unit", "seconds"
                )
            )

            val secondaryJson = JSONObject()
            val secondaryNodes: Set<EventNode> = nodes.first().nextNodes

            sdkInstance.logger.log(message = TriggerLog(this, 5))
            val includedFilters: JSONObject
            // A single secondary node's JSON is wrapped in an "or" group unless buildFilterJson
            // already returned a group. Several nodes always form an "or" group. Either way,
            // included_filters always carries filter_operator, the key parseFilterNodes checks
            // for.
            if (secondaryNodes.size == 1) {
                sdkInstance.logger.log(message = TriggerLog(this, 6))
                var secondaryJson22 = buildFilterJson(secondaryNodes.first())
                if (!secondaryJson22.has("filter_operator")) {
                    secondaryJson22 = JSONObject()
                        .put("filter_operator", "or")
                        .put("filters", JSONArray(setOf(secondaryJson22)))
                }
                includedFilters = secondaryJson22
            } else {
                val firstOrJson2 = JSONArray()
                for (nextSecondary in secondaryNodes) {
                    firstOrJson2.put(buildFilterJson(nextSecondary))
                }
                sdkInstance.logger.log(message = TriggerArrayLog(this, firstOrJson2, 1))
                includedFilters = JSONObject()
                    .put("filter_operator", "or")
                    .put("filters", firstOrJson2)
            }
            conditionJson.put("secondary_condition", secondaryJson.put("included_filters", includedFilters))
        }

        sdkInstance.logger.log(message = TriggerJsonLog(this, conditionJson, 4))
        return conditionJson
    }

    /**
     * Writes the four fields parseFilterNodes reads back. executed becomes true only for
     * HAS_EXECUTED. Next nodes are never included here.
     */
    @Throws(JSONException::class)
    fun buildNodeJson(eventNode: EventNode): JSONObject {
        (primary as SdkInstance).logger.log(message = TriggerLog(this, 28))
        return JSONObject().put(
            "action_name",
            eventNode.eventName
        ).put("attributes", eventNode.eventAttribute)
            .put("executed", eventNode.eventType == ExecutionState.HAS_EXECUTED)
            .put("has_condition_satisfied", eventNode.hasNodeMatched)
    }

    /**
     * Serialises a node and everything after it. A leaf becomes a plain filter. Several children
     * become and[node, or[children]], so A→{B, C} gives and[A, or[B, C]]. A single child that is a
     * group has the node's JSON appended to that group's filters, and the changed group is
     * returned. A single plain child gives and[node, child]. For example, A→B→C first gives and[B,
     * C] for B, and A is then appended, producing and[B, C, A].
     */
    @Throws(JSONException::class)
    fun buildFilterJson(eventNode: EventNode): JSONObject {
        val sdkInstance = primary as SdkInstance
        sdkInstance.logger.log(message = TriggerLog(this, 29))
        val nextNodes = eventNode.nextNodes
        if (nextNodes.isEmpty()) {
            sdkInstance.logger.log(message = FilterLog(this, 0))
            return buildNodeJson(eventNode)
        }

        val nestedJsonSet = LinkedHashSet<JSONObject>()
        for (nextNode in nextNodes) {
            sdkInstance.logger.log(message = FilterLog(this, 1))
            nestedJsonSet.add(buildFilterJson(nextNode))
        }

        val primaryAction = buildNodeJson(eventNode)
        if (nestedJsonSet.size == 1) {
            sdkInstance.logger.log(message = FilterLog(this, 2))
            val existing = nestedJsonSet.first()
            if (existing.has("filter_operator")) {
                sdkInstance.logger.log(message = FilterLog(this, 3))
                existing.getJSONArray("filters").put(primaryAction)
            } else {
                sdkInstance.logger.log(message = FilterLog(this, 4))
                return JSONObject()
                    .put("filter_operator", "and")
                    .put("filter_type", "nested_filters")
                    .put(
                        "filters",
                        JSONArray(listOf(primaryAction, existing))
                    )
            }
            return existing
        }

        sdkInstance.logger.log(message = FilterLog(this, 5))
        val firstOrJson = JSONObject()
            .put("filter_operator", "or")
            .put("filter_type", "nested_filters")
            .put("filters", JSONArray(nestedJsonSet))

        return JSONObject()
            .put("filter_operator", "and")
            .put("filter_type", "nested_filters")
            .put(
                "filters",
                JSONArray(listOf(primaryAction, firstOrJson))
            )
    }

    /**
     * Null passes through as null. A CaptureTag in secondary is used once: the image gets a bundle
     * mapping the tag key to the first capture id, so captureIds must not be empty. Secondary is
     * then cleared, and every later image gets H0_2.b. The metadata takes its timestamp from the
     * image's own info.
     */
    fun wrapImage(image: CameraImage?): ImageWrapper? {
        if (image == null) {
            return null
        }

        val tagBundle: H0_2
        if (secondary as CaptureTag? == null) {
            tagBundle = H0_2.emptyBundle()
        } else {
            val tag = secondary as CaptureTag
            val pair = Pair<Any?, Any?>(
                tag.tagKey,
                tag.captureIds[0]
            )

            val map = ArrayMap<String, Any?>()
            map.put(pair.first as String, pair.second)
            tagBundle = H0_2(map)
        }
        secondary = null
        return ImageWrapper(
            image,
            Size(image.getWidth(), image.getHeight()),
            ImmutableImageInfo(tagBundle, image.imageInfo.timestamp, image.imageInfo.rotationDegrees)
        )
    }

    /**
     * A null content type is treated as JSON. The zip path is taken when the content type names
     * one of the zip types, or when the URL path before any query ends in ".lottie". For example,
     * "anim.lottie?v=2" splits to "anim.lottie". Because || short-circuits, url is only
     * dereferenced when no zip content type matched.
     */
    @Throws(IOException::class)
    fun fromInputStream(
        url: String?,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): AnimationResult<*> {
        var string = contentType
        if (string == null) {
            string = "application/json"
        }

        val isZip: Boolean = string.contains("application/zip")
        val cache = primary as ResponseCache
        val format: CacheFormat

        val result: AnimationResult<*>
        if (isZip || string.contains("application/x-zip") || string.contains("application/x-zip-compressed") || url!!
                .split("\\?".toRegex())[0].endsWith(
                ".lottie"
            )
        ) {
            AnimationLog.debug()
            format = CacheFormat.ZIP
            // Without a cache key the animation is parsed straight from the stream. With one, the
            // stream is first written to a temporary cache file, which is then parsed with url as
            // the key.
            if (cacheKey == null) {
                val zipInputStream: ZipInputStream = ZipInputStream(inputStream)
                result = AnimationLoader.fromZipStream(zipInputStream, null)
            } else {
                val tempFile = cache.saveStreamToCache(url!!, inputStream, format)
                val fis = FileInputStream(tempFile)
                result = AnimationLoader.fromZipStream(ZipInputStream(fis), url)
            }
        } else {
            AnimationLog.debug()
            format = CacheFormat.JSON
            if (cacheKey == null) {
                result = AnimationLoader.fromJsonStream(inputStream, null)
            } else {
                val file2 = cache.saveStreamToCache(url!!, inputStream, format)
                val fis = FileInputStream(file2.absolutePath)
                result = AnimationLoader.fromJsonStream(fis, url)
            }
        }

        // Only a successful parse with a cache key promotes the temporary file by removing ".temp"
        // from its path. A failed rename is only logged, and the parsed result is returned either
        // way.
        if (cacheKey != null && result.value != null) {
            val filename = ResponseCache.lottieCacheName(url!!, format, true)
            val file = File(cache.getNetworkCacheDir(), filename)
            val file1 = File(file.absolutePath.replace(".temp", ""))
            val renamed = file.renameTo(file1)
            file1.toString()

            AnimationLog.debug()
            if (!renamed) {
                AnimationLog.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + file1.absolutePath + "."
                )
            }
        }
        return result
    }

    /**
     * With an executor in secondary, the call is wrapped in an ExecutorCall. With none, the
     * original call is returned as is.
     */
    override fun adapt(call: RemoteCall<Any?>): Any {
        val executor2: Executor? = secondary as Executor?
        return if (executor2 != null) ExecutorCall(executor2, call) else call
    }

    /**
     * Ignored once the PasscodeScreen in primary has no binding, matching onPasscodeError.
     */
    override fun showLoading(isLoading: Boolean) {
        val screen = primary as PasscodeScreen
        if (screen.hasBinding()) {
            screen.showLoading(isLoading)
        }
    }

    /**
     * The value arguments come in the reverse order, secondary first and primary second, and kind
     * comes last.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, marker: Boolean, kind: Int) :
            this(kind, primaryValue, secondaryValue)

    constructor(request: Request, callback: RequestCallback) : this(21, request, callback)

    constructor(actionType: String, payload: JSONObject) : this(1, actionType, payload)

    /**
     * The adapter's callback is replaced with a HandlerAdapter of kind 28 that refers back to this
     * dispatcher. This happens after the primary constructor, so all fields are set first.
     */
    constructor(channel: KeyEventChannel, adapter: HandlerAdapter) : this(13, channel, adapter) {
        adapter.callback = HandlerAdapter(this, 28)
    }

    /**
     * Primary starts as an empty map, which onMethodCall returns until a keyboard state is read.
     */
    constructor(channel: KeyboardChannel) : this(6, HashMap<Any?, Any?>(), channel)

    constructor(context: Context) : this(19, context, "image_manager_disk_cache")

    constructor(query: String, args: Array<Any?>?) : this(4, query, args)

    /**
     * Primary stays null until the channel is assigned. The handler of kind 19 is attached only
     * after that assignment, so the channel is already stored when the handler is set.
     */
    constructor(messenger: Messenger) : this(7, null, null) {
        val handler = HandlerAdapter(this, 19)
        val channel = PlatformMethodChannel(messenger, "flutter/platform_views_2")
        primary = channel
        channel.setCallHandler(handler)
    }

    /**
     * Delegates to the kind 4 constructor with a null argument array, which bindTo then passes to
     * QueryBinder.
     */
    constructor(query: String) : this(query, null as Array<Any?>?)

    constructor(resolver: KeyResolver) : this(9, ConcurrentHashMap<Any, Any>(), resolver)

    constructor(reader: e0_2) : this(12, reader, null)

    /**
     * The trigger methods read the SdkInstance's logger from primary. The TriggerHelper in
     * secondary is built from the same instance.
     */
    constructor(sdkInstance: SdkInstance) : this(14, sdkInstance, TriggerHelper(sdkInstance, 0))

    /**
     * Kind 17 with FutureHelpers.IDENTITY as the Mapper that onSuccess applies before passing the
     * value to a.
     */
    constructor(completer: Completer<Any?>) : this(17, completer, Mapper<Any?, Any?> { it })
}
