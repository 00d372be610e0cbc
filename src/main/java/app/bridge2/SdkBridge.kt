/*
 * Bridges several unrelated SDK subsystems through one adapter class: inbox message handling,
 * in-app widget rendering, session measurement, key-store encryption, crash-report frame building,
 * menu callbacks and levelled logging. Each method casts the single `delegate` field to the type
 * it needs, so one instance serves only the methods that match the object it was built with. A
 * wrong delegate raises ClassCastException, which the inbox methods catch and log and the others
 * let escape. The inbox entry points all reach one `InboxController` singleton, created lazily
 * under a class lock. Widget rendering runs `createWidgetView`, which builds the view for the
 * widget's type and then hands it to `attachWidgetListeners` for click and focus wiring.
 */
package app.bridge2

import actionbar.ToolbarMenuCallback
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.media.MediaMetadataRetriever
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.UserNotAuthenticatedException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import appcontext.ContextProvider
import audio.CodecAudioRenderer
import audio.ErrorDispatch
import auth.AuthMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import bridging.BridgeLogLine
import bridging.BridgeLogging
import bridging.JsonLogLine
import bridging.PayloadLogLine
import chunks.ChunkStream
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmj
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmk
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzml
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmm
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmn
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmp
import com.google.android.gms.internal.mlkit_vision_face_bundled.zznf
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzng
import com.google.android.gms.internal.mlkit_vision_face_bundled.zznh
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzse
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzst
import logprint.LogPrinter
import corelog.LogSettings
import crypto.CryptoLog
import crypto.CryptoMessage
import crypto.DecryptLogLine
import crypto.EncryptLogLine
import crypto.EncryptedData
import cryptolog.CryptoLogger
import errors.WidgetRenderException
import facedetection.FaceDetectorLogEvent
import filelogs.CampaignLogLine
import filelogs.FileLogLine
import fonts.FontLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel
import inappmessages.ZallaRixMessages
import models.Background as BackgroundSpec
import models.Border as BorderSpec
import inappmodel.VideoMeta
import models.Widget
import models.Color as WidgetColor
import inappmodel.WidgetEnvironment
import inbox.InboxController
import inboxdata.InboxData
import inboxmodel.InboxMessage
import io.sentry.DataCategory
import io.sentry.I0_2
import io.sentry.ILogger
import io.sentry.IHub
import io.sentry.OutboxSender
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.clientreport.DiscardReason
import io.sentry.protocol.SentryStackFrame
import leveledlog.LevelLogger
import leveledlog.LogEntry
import tracing.LogLevel
import leveledlog.MessageWriter
import leveledlog.ThrowableMessageWriter
import listeners.ToggleClickListener
import loading.ErrorThrower
import logging.Logger2 as Logger
import loglines.IntLogLine
import markers.LogTag
import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.MeasurementService
import measurement.SessionHost
import mediatypes.MediaTypes
import mediaviews.GifLogLine
import mediaviews.GifViewController
import mediaviews.MuteClickListener
import mediaviews.PlaybackClickListener
import mediaviews.VideoCompletionListener
import mediaviews.VideoErrorListener
import mediaviews.VideoLogLine
import mediaviews.VideoMetaLogLine
import mediaviews.VideoPreparedListener
import mediaviews.VideoSizeLogLine
import mediaviews.VideoUriLogLine
import mediaviews.VideoViewController
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuModel
import menubar.MenuStateListener
import menubar.OverflowListener
import menubar.OverflowMenuPresenter
import org.json.JSONObject
import pairs.ParsedMessage
import parsing.RequestParser
import playbacklisteners.ControlsPlaybackListener
import renderexceptions.ImageLoadException
import renderexceptions.VideoLoadException
import requests.RequestMeta
import app.cache.DispatchHolder as ScreenController
import sdkcore.Dimension
import sizing.Measurements
import styles.ButtonStyle as ButtonWidgetStyle
import styles.ContainerStyle as ContainerWidgetStyle
import styles.ImageStyle as ImageWidgetStyle
import styles.TextStyle as TextWidgetStyle
import styles.Style as WidgetStyle
import support.MarkerMapper
import support.ViewStyler
import uikit.LogLine
import uikit.ShortLogLine
import uikit.ViewUtils
import org.slf4j.Logger as UnderlyingLogger
import viewengine.FocusLogLine
import viewengine.WidgetFocusListener
import viewengine.WidgetLogLine
import event.BaseEvent as LoadingViewModel
import enums.DisplaySize
import widgettypes.Orientation
import enums.WidgetType
import widgetviews.ButtonSizeLogLine
import widgetviews.CloseButtonBuilder
import widgetviews.CloseButtonLogLine
import widgetviews.LabelSizeLogLine
import widgetviews.LabelViewBuilder
import widgetviews.LabelWidgetLogLine
import widgetviews.MediaLogLine
import widgetviews.MediaSizeLogLine
import widgetviews.MediaSpacingLogLine
import widgetviews.MediaViewBuilder
import widgetviews.MediaWidgetLogLine
import widgetviews.RatingViewBuilder
import widgetviews.StyleLogLine
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.ShortBufferException

/**
 * Implements many small callback interfaces, and each override reads `delegate` as a different
 * concrete type. Which methods work depends on the constructor used: for example `log` needs an
 * `UnderlyingLogger` delegate and `encode` needs an `Ean13Encoder` one.
 */
class SdkBridge(@JvmField var delegate: Any?) : LevelLogger, CryptoLogger, Callback<BaseResponseModel<KycStatusModel>>, SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory,
    OverflowListener, MenuCallback, ErrorThrower, MenuPresenterCallback, MenuStateListener, Writer {

    /**
     * Builds an instance with no delegate, so every method that casts `delegate` fails with a cast
     * error until the field is assigned.
     */
    constructor() : this(null as Any?)

    /**
     * Picks the delegate from a small integer code. Codes 14, 26, 27 and 18 get dedicated objects,
     * and any other value falls through to an `io.sentry.hints.i_2(26)` instance.
     */
    constructor(kind: Int) : this(null as Any?) {
        delegate = when (kind) {
            14 -> {
                // Pre-fills one zero counter for every discard reason paired with every data
                // category, so later lookups never find a missing key. For example, 3 reasons and
                // 5 categories give 15 entries.
                val reasonAndCategoryToDiscardedCountAtomicLongMap: ConcurrentHashMap<String, AtomicLong> =
                    ConcurrentHashMap<String, AtomicLong>()
                for (discardReason in DiscardReason.values()) {
                    for (category in DataCategory.values()) {
                        reasonAndCategoryToDiscardedCountAtomicLongMap[discardReason.reason + ":" + category.getCategory()] = AtomicLong(
                            0
                        )
                    }
                }
                // The key set is frozen by the unmodifiable wrapper, but each `AtomicLong` value
                // can still be incremented in place. Counting therefore never needs to insert into
                // the map.
                Collections.unmodifiableMap(reasonAndCategoryToDiscardedCountAtomicLongMap)
            }
            26 -> {
                LogSettings(5)
            }
            27 -> {
                EAN13Writer()
            }
            18 -> {
                // Mode 0 opens the named preferences file private to the app, creating it on first
                // write.
                ContextProvider.applicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }
            else -> {
                io.sentry.hints.i_2(26)
            }
        }
    }

    /**
     * Turns off access checks on the reflected field, so reflective reads and writes through the
     * delegate work even when the field is private.
     */
    constructor(field: Field) : this((field as Any?)) {
        field.isAccessible = true
    }

    companion object {
        @JvmStatic
        fun fromConsentCode(code: String?): SdkBridge {
            var status: Any = ConsentStatus.UNINITIALIZED
            if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                status = ConsentCodes.fromCode(code[0])
            }
            return SdkBridge(status)
        }

        @JvmStatic
        fun decrypt(bs: ByteArray, cipher: Cipher): String {
            CryptoLog.debug(DecryptLogLine(bs, 1))
            // the first 12 bytes carry the IV
            val ivRange = 0..11
            val firstBytes: ByteArray
            if (ivRange.isEmpty()) {
                firstBytes = ByteArray(0)
            } else {
                // Copies indices 0 through 11 inclusive. An input shorter than 12 bytes makes
                // `copyOfRange` throw before any decryption starts.
                firstBytes = bs.copyOfRange(0, ivRange.last + 1)
            }
            // Rejects data whose stored IV differs from the cipher's IV, because decrypting with
            // the wrong IV cannot yield the original text.
            if (!Arrays.equals(firstBytes, cipher.iv)) {
                throw IllegalStateException("expected first bytes of ciphertext to equal cipher iv.")
            }
            // Decrypts everything after the IV. For example, a 40-byte input passes 28 bytes here,
            // which gives 12 plaintext bytes once the 16-byte tag is checked and removed.
            val plainBytes = cipher.doFinal(bs, 12, bs.size - 12)
            // Decodes as UTF-8, mirroring the encoding `encrypt` uses.
            return String(plainBytes, Charset.forName("UTF-8"))
        }

        @JvmStatic
        @Throws(BadPaddingException::class, IllegalBlockSizeException::class, ShortBufferException::class)
        fun encrypt(plainText: String, cipher: Cipher): EncryptedData {
            val plainBytes = plainText.toByteArray(Charsets.UTF_8)
            // 12-byte IV, then the ciphertext and its 16-byte tag
            val cipherText = ByteArray(plainBytes.size + 28)
            // Writes the ciphertext at offset 12, leaving the front of the buffer free for the IV.
            // For example, a 5-byte plaintext fills a 33-byte buffer.
            cipher.doFinal(plainBytes, 0, plainBytes.size, cipherText, 12)
            // Reads the IV only after `doFinal`, so it is the IV the cipher actually used for this
            // message.
            val iv = cipher.iv
            // Copies the IV over the reserved leading bytes, completing the IV-then-ciphertext
            // layout that `decrypt` checks.
            iv.copyInto(cipherText)
            CryptoLog.debug(EncryptLogLine(0, plainBytes, cipherText))
            return EncryptedData(cipherText)
        }

        @JvmStatic
        fun transportNames(capabilities: NetworkCapabilities?): ArrayList<String> {
            val result = ArrayList<String>()
            if (capabilities == null || !capabilities.hasCapability(12)) {
                result.add("none")
                return result
            }
            // Transports 1 and 5 both map to a single "wifi" label, so a network reporting both
            // still adds it only once.
            if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                result.add("wifi")
            }
            if (capabilities.hasTransport(3)) {
                result.add("ethernet")
            }
            if (capabilities.hasTransport(4)) {
                result.add("vpn")
            }
            if (capabilities.hasTransport(0)) {
                result.add("mobile")
            }
            if (capabilities.hasTransport(2)) {
                result.add("bluetooth")
            }
            // When capability 12 is present but none of the listed transports match, the network
            // is reported as "other" rather than "none".
            if (result.isEmpty() && capabilities.hasCapability(12)) {
                result.add("other")
            }
            if (result.isEmpty()) {
                result.add("none")
            }
            return result
        }
    }

    /**
     * Returns the request JSON with a "data" object holding "unClickedCount", or null on any
     * failure.
     */
    fun getUnclickedCount(context: Context, jsonObject: JSONObject): String? {
        try {
            Logger.log(BridgeLogging.logger(), 0, null, null, JsonLogLine(
                this,
                jsonObject,
                2
            ), 7)
            // The parsed meta supplies the id that scopes the stats lookup.
            val meta = RequestParser.parseMeta(jsonObject)
            // Double-checked lazy creation of the shared controller: the unlocked read skips the
            // lock once an instance exists, and the second read inside the lock stops two threads
            // from each creating one.
            var controller = InboxController.instance
            if (controller == null) {
                synchronized(InboxController::class.java) {
                    controller = InboxController.instance
                    if (controller == null) {
                        controller = InboxController(0)
                    }
                    InboxController.instance = controller
                }
            }
            val stats = controller!!.fetchUnclickedStats(context, meta.id)
            // Missing stats count as zero unclicked messages rather than an error.
            val unReadViewStatus: Long = if (stats != null) stats.count else 0L
            val responseData = JSONObject()
            responseData.put("unClickedCount", unReadViewStatus)
            // Writes into the caller's own JSONObject, so the object passed in is changed as well
            // as serialised into the return value.
            jsonObject.put("data", responseData)
            return jsonObject.toString()
        } catch (th: Throwable) {
            Logger.log(BridgeLogging.logger(), 1, th, null, BridgeLogLine(
                this,
                8
            ), 4)
            return null
        }
    }

    /**
     * Returns the new row id. Any failure, including a delegate that is not an `SQLiteOpenHelper`,
     * is logged and reported as -1, matching the failure value of `SQLiteDatabase.insert`.
     */
    fun insert(tableName: String?, contentValue: ContentValues): Long {
        return try {
            (delegate as SQLiteOpenHelper).writableDatabase.insert(tableName!!, null, contentValue)
        } catch (e: Throwable) {
            LogPrinter.print(
                1, e, null, DatabaseLogLine(
                    this,
                    2
                ), 4)
            (-1).toLong()
        }
    }

    /**
     * Returns a three-way verdict: true or false when a configured prefix decides, and null when
     * neither list matches. Null or empty class names count as in-app.
     */
    fun isInApp(className: String?): Boolean? {
        if (className == null || className.isEmpty()) {
            return true
        }

        val options = delegate as SentryOptions
        // Include prefixes are checked before exclude prefixes, so a name matching both counts as
        // in-app. For example, "com.app.x.Y" with include "com.app" and exclude "com.app.x"
        // returns true.
        for (pkg in options.getInAppIncludes()) {
            if (className.startsWith(pkg)) {
                return true
            }
        }

        for (pkg in options.getInAppExcludes()) {
            if (className.startsWith(pkg)) {
                return false
            }
        }

        return null
    }

    /**
     * Always logs the error first. It is forwarded to listeners only when the dispatcher holds a
     * handler.
     */
    fun onAudioSinkError(e: Exception) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher = (delegate as CodecAudioRenderer).eventDispatcher
        val handler = eventDispatcher.a_4 as Handler?
        if (handler != null) {
            // Posting moves listener delivery onto the handler's thread instead of the thread that
            // hit the sink error.
            handler.post(ErrorDispatch(eventDispatcher, e, 1))
        }
    }

    /**
     * Entry point for raw text. It logs and ignores blank payloads, and JSON parse errors land in
     * the catch and are logged.
     */
    fun applyUpdatePayload(context: Context, messagePayload: String) {
        try {
            Logger.log(BridgeLogging.logger(), 0, null, null, PayloadLogLine(
                this,
                messagePayload,
                3
            ), 7)
            if (messagePayload.isBlank()) {
                Logger.log(BridgeLogging.logger(), 1, null, null, BridgeLogLine(
                    this,
                    9
                ), 6)
                return
            }
            val jsonObject = JSONObject(messagePayload)
            applyUpdate(context, jsonObject)
        } catch (th: Throwable) {
            Logger.log(BridgeLogging.logger(), 1, th, null, BridgeLogLine(
                this,
                10
            ), 4)
        }
    }

    /**
     * Hands a parsed update to the shared inbox controller, and logs every failure instead of
     * throwing it.
     */
    fun applyUpdate(context: Context, jsonObject: JSONObject) {
        try {
            Logger.log(BridgeLogging.logger(), 0, null, null, JsonLogLine(
                this,
                jsonObject,
                3
            ), 7)
            // The cast result is discarded, so this line only checks the delegate's type. A
            // mismatch jumps straight to the catch below.
            delegate as io.sentry.hints.i_2
            val messageCustomType: ParsedMessage = io.sentry.hints.i_2.o0(jsonObject)
            var controller = InboxController.instance
            if (controller == null) {
                synchronized(InboxController::class.java) {
                    controller = InboxController.instance
                    if (controller == null) {
                        controller = InboxController(0)
                    }
                    InboxController.instance = controller
                }
            }
            // Both casts must hold for the parsed pair. Otherwise a ClassCastException is logged
            // and the update is dropped.
            controller!!.applyUpdate(context, (messageCustomType.message as InboxMessage), (messageCustomType.meta as RequestMeta).id)
        } catch (th: Throwable) {
            Logger.log(BridgeLogging.logger(), 1, th, null, BridgeLogLine(
                this,
                11
            ), 4)
        }
    }

    /**
     * Must run on the worker; `assertOnWorker` guards that before any preference is read.
     */
    fun checkForegroundSession() {
        val host = delegate as SessionHost
        host.assertOnWorker()
        val service = host.service as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkPrefs(prefs)
        // Nothing happens unless the session has expired at the current wall-clock time.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val currentPrefs = service.prefs
            MeasurementService.checkPrefs(currentPrefs)
            // Sets the flag before the foreground check. When the app is not in the foreground the
            // flag stays set, and the next `recordActivity` call starts the session.
            currentPrefs.startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // Starts a session immediately only when the process is in the foreground, as reported
            // by `getMyMemoryState`.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logs = service.logs
                MeasurementService.checkLogs(logs)
                logs.verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Converts the detector option values into a logging event. Each getter that returns 2 selects
     * the "all" or accurate variant, and any other value selects the "none" or fast variant.
     */
    fun logFaceDetectorOptions(zzst1: zzst, zznh1: zznh, zzng1: zzng) {
        val zzmj1: zzmj = zzmj()
        if (zzst1.zzb() == 2) {
            zzmj1.zza(zzmk.ALL_CLASSIFICATIONS)
        } else {
            zzmj1.zza(zzmk.NO_CLASSIFICATIONS)
        }
        if (zzst1.zzd() == 2) {
            zzmj1.zzd(zzmm.ALL_LANDMARKS)
        } else {
            zzmj1.zzd(zzmm.NO_LANDMARKS)
        }
        if (zzst1.zzc() == 2) {
            zzmj1.zzb(zzml.ALL_CONTOURS)
        } else {
            zzmj1.zzb(zzml.NO_CONTOURS)
        }
        if (zzst1.zze() == 2) {
            zzmj1.zzf(zzmn.ACCURATE)
        } else {
            zzmj1.zzf(zzmn.FAST)
        }
        // The two remaining option values are copied across unchanged.
        zzmj1.zze(zzst1.zza())
        zzmj1.zzc(zzst1.zzf())
        val options: zzmp = zzmj1.zzk()
        // Encodes as 1 only when `zznh1` is `OPTIONAL_MODULE_FACE_DETECTION_CREATE`, and as 0 for
        // every other value.
        val isFaceDetectionModuleOptional: Int = if (zznh1 == zznh.OPTIONAL_MODULE_FACE_DETECTION_CREATE) 1 else 0
        // The finished event goes to the delegate together with the same `zznh1` value.
        val metadata = FaceDetectorLogEvent(zznf.TYPE_THICK, options, zzng1, isFaceDetectionModuleOptional)

        (delegate as zzse).zzc(metadata, zznh1)
    }

    /**
     * Requires the worker thread and an active host. The expiry check runs against the stored
     * state before `lastActivityTime` is overwritten below.
     */
    fun recordActivity(timeMillis: Long, isForeground: Boolean) {
        val host = delegate as SessionHost
        host.assertOnWorker()
        host.assertActive()
        val service = host.service as MeasurementService
        val prefs = service.prefs
        MeasurementService.checkPrefs(prefs)
        val shouldTakeAction = prefs.isSessionExpired(timeMillis)
        val currentPrefs = service.prefs
        if (shouldTakeAction) {
            MeasurementService.checkPrefs(currentPrefs)
            currentPrefs.startNewSession.set(true)
            // On expiry, the activity tracker is reset together with setting the new-session flag.
            service.activityTracker().reset()
        }

        MeasurementService.checkPrefs(currentPrefs)
        // Records every activity time, whether or not the session expired.
        currentPrefs.lastActivityTime.set(timeMillis)

        // Also picks up a flag left set by `checkForegroundSession` for a background app, so that
        // session starts on the first activity after it.
        if (currentPrefs.startNewSession.get()) startSession(timeMillis)
    }

    /**
     * Does nothing when the service is disabled, and in that case leaves the new-session flag as
     * it was.
     */
    fun startSession(timeMillis: Long) {
        val host = delegate as SessionHost
        host.assertOnWorker()
        val service = host.service as MeasurementService
        if (service.isEnabled()) {
            val prefs = service.prefs
            MeasurementService.checkPrefs(prefs)
            prefs.lastActivityTime.set(timeMillis)

            // Elapsed realtime feeds only the verbose log line, while the session itself is keyed
            // on the wall-clock `timeMillis`.
            val elapsedRealtimeMillis = SystemClock.elapsedRealtime()
            val logs = service.logs
            MeasurementService.checkLogs(logs)
            logs.verbose.logValue(elapsedRealtimeMillis, "Session started, time")
            // The session id is the start time in whole seconds. For example, 123456789 ms gives
            // 123456.
            val sessionId: Long = timeMillis / 1000L
            val eventLogger = service.eventLogger
            MeasurementService.checkComponent(eventLogger)
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid")

            MeasurementService.checkPrefs(prefs)
            // Stores the id and clears the flag, so `recordActivity` will not start a second
            // session until another expiry sets it again.
            prefs.sessionId.set(sessionId)
            prefs.startNewSession.set(false)
            val params = Bundle()
            params.putLong("_sid", sessionId)
            MeasurementService.checkComponent(eventLogger)
            eventLogger.logEvent("auto", "_s", params, timeMillis)
            // The referrer event is logged only when a first referrer has been stored. It carries
            // the value under "_ffr".
            val value = prefs.firstReferrer.get()
            if (!TextUtils.isEmpty(value)) {
                val installReferrerParams = Bundle()
                installReferrerParams.putString(
                    "_ffr",
                    value
                )
                MeasurementService.checkComponent(eventLogger)
                eventLogger.logEvent("auto", "_ssr", installReferrerParams, timeMillis)
            }
        }
    }

    /**
     * The loader is checked first, so its error wins. A fatal error stored on the stream is
     * rethrown only when the loader itself threw nothing.
     */
    override fun maybeThrowError() {
        val stream = delegate as ChunkStream
        stream.loader.maybeThrowError()
        val fatalError = stream.fatalError
        if (fatalError != null) {
            throw fatalError
        }
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // Closing a submenu also closes its root menu with `false`, before the presenter's
        // callback is told.
        if (menu is SubMenuModel) {
            menu.rootMenu.close(false)
        }
        // The callback is optional, and when it is absent the close is handled only locally.
        val callback = (delegate as OverflowMenuPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * Like the other level helpers below, this one wraps the message in a writer and defers to
     * `log`. `log` calls the writer only after the level check passes.
     */
    override fun errorWithThrowable(e1: Throwable, message: () -> Any?) {
        log(LogLevel.ERROR, null, ThrowableMessageWriter(message, e1, 1))
    }

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int): BitMatrix = encode(contents, format, width, height, null)

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix {
        // Only UPC-A is accepted, and any other format, including null, throws.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + format.toString())
        }
        // UPC-A is treated as EAN-13 with a leading zero. For example, "036000291452" becomes
        // "0036000291452".
        val padded = "0" + contents
        val ean13 = BarcodeFormat.EAN_13
        val encoder = delegate as EAN13Writer
        // Encoding is delegated to the wrapped EAN-13 encoder.
        return encoder.encode(padded, ean13, width, height, hints)
    }

    override fun trace(message: () -> Any?) {
        log(LogLevel.TRACE, null, MessageWriter(2, message))
    }

    override fun debug(message: () -> Any?) {
        log(LogLevel.DEBUG, null, MessageWriter(0, message))
    }

    override fun warn(message: CryptoMessage) {
        log(LogLevel.WARN, null, MessageWriter(3, message))
    }

    override fun error(message: () -> Any?) {
        log(LogLevel.ERROR, null, MessageWriter(1, message))
    }

    override fun warnWithException(e1: GeneralSecurityException, message: () -> Any?) {
        log(LogLevel.WARN, null, ThrowableMessageWriter(message, e1, 2))
    }

    /**
     * Parses a message object and hands it to the shared inbox controller. Every failure,
     * including a wrong delegate type, is logged and swallowed.
     */
    fun applyMessage(context: Context, jsonObject: JSONObject) {
        try {
            Logger.log(BridgeLogging.logger(), 0, null, null, JsonLogLine(
                this,
                jsonObject,
                0
            ), 7)
            delegate as io.sentry.hints.i_2
            val messageCustomType: ParsedMessage = io.sentry.hints.i_2.o0(jsonObject)
            var controller = InboxController.instance
            if (controller == null) {
                synchronized(InboxController::class.java) {
                    controller = InboxController.instance
                    if (controller == null) {
                        controller = InboxController(0)
                    }
                    InboxController.instance = controller
                }
            }
            // Both the message and meta casts must succeed, and the meta id scopes where the
            // message is applied.
            controller!!.applyMessage(context, (messageCustomType.message as InboxMessage), (messageCustomType.meta as RequestMeta).id)
        } catch (th: Throwable) {
            Logger.log(BridgeLogging.logger(), 1, th, null, BridgeLogLine(
                this,
                2
            ), 4)
        }
    }

    /**
     * Raw-text version of `applyMessage`. It skips blank payloads, and parse failures are logged
     * in the catch.
     */
    fun applyMessagePayload(context: Context, messagePayload: String) {
        try {
            Logger.log(BridgeLogging.logger(), 0, null, null, PayloadLogLine(
                this,
                messagePayload,
                0
            ), 7)
            if (messagePayload.isBlank()) {
                Logger.log(BridgeLogging.logger(), 1, null, null, BridgeLogLine(
                    this,
                    0
                ), 6)
                return
            }
            val jsonObject = JSONObject(messagePayload)
            applyMessage(context, jsonObject)
        } catch (th: Throwable) {
            Logger.log(BridgeLogging.logger(), 1, th, null, BridgeLogLine(
                this,
                1
            ), 4)
        }
    }

    /**
     * Never consumes a selection, so handling continues elsewhere.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Clears the loading state on failure, so the screen stops showing progress whatever the error
     * was.
     */
    override fun onFailure(call: Call<BaseResponseModel<KycStatusModel>>, t: Throwable) {
        val screen = delegate as ScreenController
        (screen.loadingHandler as LoadingViewModel).setLoading(false)
    }

    /**
     * Clears the loading state first and then logs the response body at error level.
     */
    override fun onResponse(call: Call<BaseResponseModel<KycStatusModel>>, response: Response<BaseResponseModel<KycStatusModel>>) {
        val screen = delegate as ScreenController
        (screen.loadingHandler as LoadingViewModel).setLoading(false)
        Log.e("TAG_Response_Data", response.body().toString())
    }

    /**
     * Builds the outbox observer only when the delegate yields a path and `hasValidPath` accepts it with
     * the options' logger. Otherwise it logs at ERROR and returns null.
     */
    override fun create(hub: IHub, options: SentryOptions): SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget? {
        val outboxPathStr = (delegate as SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath).dirPath
        if (outboxPathStr != null && hasValidPath(outboxPathStr, options.logger)) {
            // The sender reuses the options' reader, serializer, logger and flush timeout, so it
            // behaves consistently with the rest of the options.
            val envelopeSender =
                OutboxSender(
                    hub, options.envelopeReader,
                    options.serializer,
                    options.logger,
                    options.flushTimeoutMillis, options.maxQueueSize
                )
            val logger: ILogger = options.logger
            return processDir(
                envelopeSender,
                outboxPathStr,
                logger
            )
        }
        options.logger.log(SentryLevel.ERROR, "No outbox dir path is defined in options.")
        return null
    }

    override fun debugWithException(e1: UserNotAuthenticatedException, message: AuthMessage) {
        log(LogLevel.DEBUG, null, ThrowableMessageWriter(message, e1, 0))
    }

    /**
     * If the overflow menu is showing, this reports the panel as closed. Otherwise the menu is
     * reported open only when `onPreparePanel` returns true.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val wrapped = delegate as ToolbarMenuCallback
        val overflowShowing = wrapped.toolbarWrapper.toolbar.isOverflowMenuShowing()
        val windowCallback = wrapped.windowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Returns false for the presenter's own menu. Any other menu must be a `SubMenuModel` whose
     * item is non-null, or the cast or the `!!` throws.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = delegate as OverflowMenuPresenter
        if (menu === presenter.menu) {
            return false
        }
        (menu as SubMenuModel).item!!
        // With no callback set, the submenu request is declined.
        return presenter.callback?.onOpenSubMenu(menu) ?: false
    }

    /**
     * Returns the controller's messages for the parsed meta id, or null after logging any failure.
     */
    fun fetchInbox(context: Context, jsonObject: JSONObject): InboxData? {
        try {
            Logger.log(BridgeLogging.logger(), 0, null, null, JsonLogLine(
                this,
                jsonObject,
                1
            ), 7)
            val meta = RequestParser.parseMeta(jsonObject)
            var controller = InboxController.instance
            if (controller == null) {
                synchronized(InboxController::class.java) {
                    controller = InboxController.instance
                    if (controller == null) {
                        controller = InboxController(0)
                    }
                    InboxController.instance = controller
                }
            }
            return controller!!.fetchMessages(context, meta.id)
        } catch (th: Throwable) {
            Logger.log(BridgeLogging.logger(), 1, th, null, BridgeLogLine(
                this,
                5
            ), 4)
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * The key lives in the Android key store under "_CM_" plus the name, so repeated calls with
     * the same name return the same key.
     */
    fun getOrCreateKey(name: String): SecretKey {
        val alias = "_CM_" + name
        // Reuse the stored key, creating a new one if necessary.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // Loading with null is how the Android key store is initialised, since it takes no file or
        // password.
        keyStore.load(null)
        val key: Key? = keyStore.getKey(alias, null)
        // An existing key is returned as is, without checking its parameters against the spec
        // below.
        if (key != null) {
            return key as SecretKey
        }
        val purposes = 3 // PURPOSE_ENCRYPT or PURPOSE_DECRYPT
        // New keys are AES-256 in GCM mode with no padding, which fits the 12-byte IV and 16-byte
        // tag layout that `encrypt` and `decrypt` use.
        val spec = KeyGenParameterSpec.Builder(alias, purposes)
        spec.setBlockModes("GCM")
        spec.setEncryptionPaddings("NoPadding")
        spec.setKeySize(256)
        // Keys need user authentication, and the delegate lambda invoked next can adjust the
        // builder before `build` fixes the spec.
        spec.setUserAuthenticationRequired(true)
        (delegate as (KeyGenParameterSpec.Builder) -> Unit).invoke(spec)

        val genSpec = spec.build()
        val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        generator.init(genSpec)
        return generator.generateKey()
    }

    /**
     * Returns null for a null or empty array, and otherwise a list that may be empty if every
     * element is skipped.
     */
    fun toStackFrames(elements: Array<StackTraceElement?>?): ArrayList<SentryStackFrame>? {
        if (elements == null || elements.isEmpty()) return null
        val frames = ArrayList<SentryStackFrame>()
        for (element in elements) {
            if (element == null) {
                continue
            }
            // skip the SDK's own frames, except its sample apps
            val className = element.className
            // Frames from io.sentry packages are dropped, except those under io.sentry.samples and
            // io.sentry.mobile, which are kept like application frames.
            if (className.startsWith("io.sentry.")
                && !className.startsWith("io.sentry.samples.")
                && !className.startsWith("io.sentry.mobile.")
            ) {
                continue
            }

            val frame = SentryStackFrame()
            // Stores the three-way `isInApp` verdict, so a class matching no prefix gets null here
            // rather than false.
            frame.isInApp = isInApp(className)
            frame.module = className
            frame.function = element.methodName
            frame.filename = element.fileName
            // Negative line numbers are left unset, which keeps unknown positions out of the
            // frame.
            if (element.lineNumber >= 0) {
                frame.lineno = element.lineNumber
            }
            frame.isNative = element.isNativeMethod
            frames.add(frame)
        }
        // Reverses the order, so the outermost call comes first and the throwing frame last.
        Collections.reverse(frames)
        return frames
    }

    /**
     * Wires a click listener only when the widget has actions. A focus listener is added only if
     * the view is already focusable, so callers must set focusability first.
     */
    fun attachWidgetListeners(view: View, widget: Widget, targetView: View) {
        val env = delegate as WidgetEnvironment
        Logger.log(env.sdk.logger, 0, null, null, WidgetLogLine(
            this,
            widget,
            0
        ), 7)
        val sdk = env.sdk
        val payload = env.payload
        Logger.log(sdk.logger, 0, null, null, ZallaRixMessages.attachingActions, 7)
        val actions = widget.actions
        if (actions == null) {
            Logger.log(sdk.logger, 0, null, null, ZallaRixMessages.noActionsFound, 7)
        } else {
            // The listener gets the SDK handle, the actions, the target view and the payload. The
            // final argument 1 picks its behaviour.
            view.setOnClickListener(
                co.belrabex.hyperkyc.ui.ClickHandler(
                    sdk,
                    actions,
                    targetView,
                    payload,
                    1
                )
            )
        }

        if (view.isFocusable) {
            Logger.log(sdk.logger, 0, null, null, FocusLogLine(
                this,
                0
            ), 7)
            view.onFocusChangeListener = WidgetFocusListener(this, targetView, widget)
        }
    }

    /**
     * Skips the writer entirely when the level is disabled for the tag's marker, so building a
     * message costs nothing at disabled levels.
     */
    fun log(level: LogLevel, tag: LogTag?, write: (LogEntry) -> Unit) {
        val underlying = delegate as UnderlyingLogger
        // OFF never logs. The other levels ask the underlying logger, passing the mapped marker or
        // null when there is no tag.
        val isEnabled =
            when (level) {
                LogLevel.TRACE -> underlying.isTraceEnabled(if (tag != null) MarkerMapper.toLogMarker(tag) else null)
                LogLevel.DEBUG -> underlying.isDebugEnabled(if (tag != null) MarkerMapper.toLogMarker(tag) else null)
                LogLevel.INFO -> underlying.isInfoEnabled(if (tag != null) MarkerMapper.toLogMarker(tag) else null)
                LogLevel.WARN -> underlying.isWarnEnabled(if (tag != null) MarkerMapper.toLogMarker(tag) else null)
                LogLevel.ERROR -> underlying.isErrorEnabled(if (tag != null) MarkerMapper.toLogMarker(tag) else null)
                LogLevel.OFF -> false
            }

        if (!isEnabled) return

        // The writer fills in a fresh entry's message and optional cause, and both are then
        // forwarded for the same level.
        val entry = LogEntry()
        write.invoke(entry)
        val marker = if (tag != null) MarkerMapper.toLogMarker(tag) else null
        val message = entry.message
        val cause = entry.cause
        when (level) {
            LogLevel.TRACE -> underlying.trace(marker, message, cause)
            LogLevel.DEBUG -> underlying.debug(marker, message, cause)
            LogLevel.INFO -> underlying.info(marker, message, cause)
            LogLevel.WARN -> underlying.warn(marker, message, cause)
            LogLevel.ERROR -> underlying.error(marker, message, cause)
            LogLevel.OFF -> { }
        }
    }

    /**
     * Builds one view for the widget's type, then applies the shared id, clickability,
     * accessibility, focusability and listeners. `toExclude` is space already taken and is
     * subtracted from the computed sizes.
     */
    fun createWidgetView(
        widget: Widget,
        parentOrientation: Orientation,
        layout: RelativeLayout,
        toExclude: Dimension,
        targetView: View,
        focusHandler: (View) -> Unit
    ): View {
        val env = delegate as WidgetEnvironment
        Logger.log(env.sdk.logger, 0, null, null, WidgetLogLine(
            this,
            widget,
            1
        ), 7)
        val sdk = env.sdk
        Logger.log(sdk.logger, 0, null, null, LogLine(25, this, toExclude), 7)
        val widgetType = widget.type
        val densityScale = env.densityScale
        val meta = env.creationMeta
        val context = env.context
        val payload = env.payload
        val component = widget.component as? io.sentry.util.b_2
        val view: View = when (widgetType) {
            // Plain and feedback text share one builder. They differ only in the gravity rule
            // below.
            WidgetType.TEXT, WidgetType.FEEDBACK_TEXT -> {
                val builder = LabelViewBuilder(env, focusHandler, 1)
                Logger.log(sdk.logger, 0, null, null, LabelWidgetLogLine(
                    builder,
                    widget,
                    0
                ), 7)

                val textView = TextView(context)
                textView.text = component?.content
                textView.isAllCaps = false
                val textStyle = component!!.style as TextWidgetStyle
                val font = textStyle.font
                textView.textSize = font.size
                textView.setTextColor(ViewStyler.textColor(sdk, textStyle))

                // `getIdentifier` returns 0 when no font resource has that name, so the default
                // typeface stays in place.
                val fontResourceId = context.resources.getIdentifier(font.fontName, "font", context.packageName)
                if (fontResourceId > 0) {
                    textView.typeface = FontLoader.load(context, fontResourceId)
                }

                // Starts from the style-derived size and subtracts the excluded width. For
                // example, 600 px minus 40 px gives 560 px.
                val layoutSize = Measurements.viewDimension(meta.deviceDimensions, textStyle)
                layoutSize.width -= toExclude.width
                Logger.log(sdk.logger, 0, null, null, LabelSizeLogLine(builder, layoutSize, 0), 7)
                Logger.log(sdk.logger, 0, null, null, LabelSizeLogLine(builder, toExclude, 1), 7)
                layoutSize.height = -2 // always wrap content
                val padding = Measurements.paddingOf(textStyle.padding, meta.deviceDimensions)
                Logger.log(sdk.logger, 0, null, null, StyleLogLine(4, builder, padding), 7)
                textView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
                Logger.log(sdk.logger, 0, null, null, LabelSizeLogLine(builder, layoutSize, 2), 7)

                // Uses LinearLayout parameters, so the text view expects a LinearLayout parent.
                val viewParams = LinearLayout.LayoutParams(layoutSize.width, layoutSize.height)
                ViewStyler.applyLayoutGravity(viewParams, parentOrientation, textStyle)
                val margin = Measurements.marginOf(meta.deviceDimensions, textStyle.margin)
                viewParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                textView.layoutParams = viewParams

                // A background drawable is always set, even when neither a colour nor a border is
                // given.
                val clipDrawable = GradientDrawable()
                val background = textStyle.background
                if (background != null) {
                    val color = background.color
                    if (color != null) {
                        clipDrawable.setColor(ViewStyler.colorValue(color))
                    }
                }
                val border = textStyle.border
                if (border != null) {
                    ViewStyler.applyBorder(border, clipDrawable, densityScale)
                }
                ViewStyler.setBackground(textView, clipDrawable)

                // An explicit alignment is combined with CENTER. Without one, text is centred
                // unless this is plain TEXT in a NON_INTRUSIVE template, which keeps the view's
                // default gravity.
                val gravity = ViewStyler.gravityOf(textStyle.alignment)
                if (gravity != null) {
                    textView.gravity = gravity or Gravity.CENTER
                } else if (payload.templateType != "NON_INTRUSIVE" || widgetType == WidgetType.FEEDBACK_TEXT) {
                    textView.gravity = Gravity.CENTER
                }

                textView.visibility = textStyle.initialVisibility.toViewVisibility()

                // A value of -1 leaves the line count unlimited. Any other value caps it and ends
                // the text with an ellipsis.
                val maxLines = textStyle.maxLines
                if (maxLines != -1) {
                    textView.maxLines = maxLines
                    textView.ellipsize = TextUtils.TruncateAt.END
                }
                // Views with a focused-state style are passed to the focus handler supplied by the
                // caller.
                if (textStyle.focusedStyle != null) {
                    builder.focusHandler.invoke(textView)
                }
                Logger.log(sdk.logger, 0, null, null, LabelWidgetLogLine(
                    builder,
                    widget,
                    1
                ), 7)
                textView
            }

            // Images and GIFs require the image library. Without it the method logs and throws
            // UnsupportedOperationException.
            WidgetType.IMAGE -> {
                val builder = MediaViewBuilder(env, layout, 0)
                Logger.log(sdk.logger, 0, null, null, MediaWidgetLogLine(
                    builder,
                    widget,
                    0
                ), 7)
                if (!ViewUtils.hasGlide()) {
                    Logger.log(sdk.logger, 1, null, null, MediaLogLine(builder, 0), 6)
                    throw UnsupportedOperationException("Library support not found: Image and GIF require Glide library.")
                }
                val url = component?.content
                val isGif = url != null && MediaTypes.isGif(url)
                val containerStyle = payload.primaryContainer.style as ContainerWidgetStyle
                val displaySize = containerStyle.displaySize
                // A GIF counts as fullscreen-style whenever its container declares a display size
                // of any kind.
                val isFullscreenGif = isGif && displaySize != null
                val imageStyle = component!!.style as ImageWidgetStyle
                Logger.log(sdk.logger, 0, null, null, MediaLogLine(builder, 2), 7)

                val size: Dimension
                // FULLSCREEN GIFs take the fullscreen size, other display sizes take the
                // container's size, and non-GIF images use the image style's size.
                if (isFullscreenGif) {
                    if (displaySize == DisplaySize.FULLSCREEN) {
                        size = Measurements.fullscreenDimension(meta, containerStyle)
                        Logger.log(sdk.logger, 0, null, null, MediaSizeLogLine(builder, size, 1), 7)
                    } else {
                        size = Measurements.viewDimension(meta.deviceDimensions, containerStyle)
                    }
                } else {
                    size = Measurements.viewDimension(meta.deviceDimensions, imageStyle)
                }
                Logger.log(sdk.logger, 0, null, null, MediaSizeLogLine(builder, size, 0), 7)

                // Subtracts the excluded space from both width and height.
                val layoutSize = Dimension(size.width - toExclude.width, size.height - toExclude.height)
                val imageView = ImageView(context)
                val campaignId = payload.campaignId
                val imageUrl = component?.content

                val gifFile: File?
                if (isGif) {
                    Logger.log(sdk.logger, 0, null, null, MediaLogLine(builder, 5), 7)
                    if (imageUrl != null) {
                        // The result must be an existing file, and otherwise the render fails with
                        // ImageLoadException.
                        val fetchedGif = I0_2(context, sdk).u(imageUrl, campaignId)
                        if (fetchedGif == null || !fetchedGif.exists()) {
                            throw ImageLoadException("Gif Download failure")
                        }
                        Logger.log(sdk.logger, 0, null, null, StyleLogLine(2, builder, imageStyle), 7)
                        val width = layoutSize.width.toDouble()
                        // Height follows the GIF's real aspect ratio. For example, real 400×300 at
                        // width 800 gives 800 × 300 / 400 = 600, truncated to an int.
                        layoutSize.height = (imageStyle.realHeight * width / imageStyle.realWidth).toInt()
                        Logger.log(sdk.logger, 0, null, null, MediaSizeLogLine(builder, layoutSize, 4), 7)

                        // Fullscreen GIFs stretch to fill a centred frame, and inline GIFs keep
                        // their proportions within the space.
                        if (isFullscreenGif) {
                            val layoutParams = FrameLayout.LayoutParams(layoutSize.width, layoutSize.height)
                            layoutParams.gravity = Gravity.CENTER
                            imageView.layoutParams = layoutParams
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                        } else {
                            imageView.layoutParams = LinearLayout.LayoutParams(layoutSize.width, layoutSize.height)
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }

                        ViewUtils.loadGif(env.sdk, env.context, imageView, fetchedGif, imageStyle.border, env.densityScale)
                        Logger.log(sdk.logger, 0, null, null, MediaLogLine(builder, 6), 7)
                        gifFile = fetchedGif
                    } else {
                        gifFile = null
                    }
                } else {
                    Logger.log(sdk.logger, 0, null, null, MediaLogLine(builder, 3), 7)
                    if (imageUrl != null) {
                        // A null bitmap ends the render with ImageLoadException.
                        val fetchedBitmap = I0_2(context, sdk).w(context, imageUrl, campaignId)
                            ?: throw ImageLoadException("Image download failure")

                        val bitmapDimensions = Dimension(fetchedBitmap.width, fetchedBitmap.height)
                        Logger.log(sdk.logger, 0, null, null, MediaSizeLogLine(builder, bitmapDimensions, 2), 7)
                        // Integer math keeps the bitmap's aspect ratio. For example, a 1000×500
                        // bitmap at width 720 gives 500 × 720 / 1000 = 360.
                        layoutSize.height = bitmapDimensions.height * layoutSize.width / bitmapDimensions.width
                        Logger.log(sdk.logger, 0, null, null, MediaSizeLogLine(builder, layoutSize, 3), 7)
                        imageView.layoutParams = LinearLayout.LayoutParams(layoutSize.width, layoutSize.height)

                        // The bitmap is scaled to the final layout size before loading, so the
                        // view gets pixels matching its size.
                        val fixedBitmap = ViewStyler.scaleBitmap(fetchedBitmap, layoutSize)
                        ViewUtils.loadBitmap(env.densityScale, env.context, imageView, fixedBitmap, env.sdk, imageStyle.border, false)
                        Logger.log(sdk.logger, 0, null, null, MediaLogLine(builder, 4), 7)
                    }
                    gifFile = null
                }

                // Replaces the earlier parameters with FrameLayout ones of the same size, keeping
                // only width and height from before.
                val viewParams = FrameLayout.LayoutParams(imageView.layoutParams.width, imageView.layoutParams.height)
                // Fullscreen GIFs are always centred. Otherwise the style alignment wins, and with
                // none the image is centred horizontally only in a vertical parent.
                if (isFullscreenGif) {
                    viewParams.gravity = Gravity.CENTER
                } else {
                    val gravity = ViewStyler.gravityOf(imageStyle.alignment)
                    if (gravity == null) {
                        if (Orientation.VERTICAL == parentOrientation) {
                            viewParams.gravity = Gravity.CENTER_HORIZONTAL
                        }
                    } else {
                        viewParams.gravity = gravity
                    }
                }

                // Margin and padding come from the image style, scaled against the device
                // dimensions.
                val margin = Measurements.marginOf(meta.deviceDimensions, imageStyle.margin)
                Logger.log(sdk.logger, 0, null, null, MediaSpacingLogLine(builder, margin, 0), 7)
                viewParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                imageView.layoutParams = viewParams

                val padding = Measurements.paddingOf(imageStyle.padding, meta.deviceDimensions)
                Logger.log(sdk.logger, 0, null, null, MediaSpacingLogLine(builder, padding, 1), 7)
                imageView.setPadding(padding.left, padding.top, padding.right, padding.bottom)

                // Fullscreen GIFs are wrapped in a frame holding the media view and a hidden
                // controls overlay. Inline images are returned directly.
                if (isFullscreenGif) {
                    Logger.log(sdk.logger, 0, null, null, MediaLogLine(builder, 1), 7)
                    val gifController = GifViewController(env, imageView, gifFile, imageStyle)
                    val primaryContainer = builder.primaryContainer
                    Logger.log(sdk.logger, 0, null, null, GifLogLine(gifController, 0), 7)
                    val gifLayout = FrameLayout(context)
                    val mediaView = gifController.mediaView
                    gifLayout.addView(mediaView)
                    val primaryStyle = payload.primaryContainer.style as ContainerWidgetStyle
                    // The primary container must declare a display size, and otherwise rendering
                    // fails here.
                    gifController.currentDisplaySize = primaryStyle.displaySize
                        ?: throw WidgetRenderException("'displaySize' is not defined for primary container.", 0)
                    val dims = Dimension(mediaView.layoutParams.width, mediaView.layoutParams.height)
                    val displayState = gifController.currentDisplaySize
                    Logger.log(sdk.logger, 0, null, null, GifLogLine(gifController, 2), 7)
                    // The overlay is attached before it is laid out, hidden and added to the
                    // frame. The controller gets the frame, size, display state and overlay
                    // together.
                    val gifContainer = FrameLayout(context)
                    gifController.attachControls(primaryContainer, gifLayout, dims, displayState, gifContainer, gifController.mediaView)

                    gifContainer.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                        gravity = Gravity.BOTTOM
                    }
                    // The controls start hidden, and tapping the GIF frame toggles them through
                    // the listener below.
                    gifContainer.visibility = View.GONE
                    Logger.log(sdk.logger, 0, null, null, GifLogLine(gifController, 3), 7)
                    gifLayout.addView(gifContainer)
                    gifLayout.setOnClickListener(ToggleClickListener(14, gifController, gifContainer))
                    gifController.showControls(gifContainer, true)

                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    // A weight of 0.9 lets the GIF frame take most of a weighted LinearLayout
                    // parent.
                    layoutParams.weight = 0.9f
                    gifLayout.layoutParams = layoutParams
                    Logger.log(sdk.logger, 0, null, null, GifLogLine(gifController, 1), 7)
                    gifLayout
                } else {
                    Logger.log(sdk.logger, 0, null, null, MediaWidgetLogLine(builder, widget, 1), 7)
                    imageView
                }
            }

            // Buttons follow the text path for font and colour, but add a minimum height and
            // focus-aware backgrounds.
            WidgetType.BUTTON -> {
                val builder = LabelViewBuilder(env, focusHandler, 0)
                Logger.log(sdk.logger, 0, null, null, LogLine(29, builder, widget), 7)

                val button = Button(context)
                button.text = component?.content
                button.isAllCaps = false
                val buttonStyle = component!!.style as ButtonWidgetStyle
                Logger.log(sdk.logger, 0, null, null, StyleLogLine(0, builder, buttonStyle), 7)
                val font = buttonStyle.font
                button.textSize = font.size
                button.setTextColor(ViewStyler.textColor(sdk, buttonStyle))

                val fontResourceId = context.resources.getIdentifier(font.fontName, "font", context.packageName)
                if (fontResourceId > 0) {
                    button.typeface = FontLoader.load(context, fontResourceId)
                }

                val layoutSize = Measurements.viewDimension(meta.deviceDimensions, buttonStyle)
                Logger.log(sdk.logger, 0, null, null, ButtonSizeLogLine(builder, layoutSize, 0), 7)
                val deviceDimensions = meta.deviceDimensions
                val padding = Measurements.paddingOf(buttonStyle.padding, deviceDimensions)
                Logger.log(sdk.logger, 0, null, null, StyleLogLine(1, builder, padding), 7)
                button.setPadding(padding.left, padding.top, padding.right, padding.bottom)
                // Measures the padded button to learn its natural height before the minimum is
                // applied.
                val measured = ViewUtils.measure(button)
                Logger.log(sdk.logger, 0, null, null, ButtonSizeLogLine(builder, measured, 1), 7)
                // Converts the style's minimum from dp to pixels. For example, 48 dp at density
                // 2.0 gives 96 px, which replaces a measured 80 px height.
                val minButtonHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    buttonStyle.minHeight.toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                Logger.log(sdk.logger, 0, null, null, IntLogLine(builder, minButtonHeight, 7), 7)
                if (minButtonHeight > measured.height) {
                    layoutSize.height = minButtonHeight
                }

                // Only NON_INTRUSIVE templates subtract the excluded width.
                if (payload.templateType == "NON_INTRUSIVE") {
                    layoutSize.width -= toExclude.width
                }
                Logger.log(sdk.logger, 0, null, null, ButtonSizeLogLine(builder, layoutSize, 2), 7)

                // When the container declares a display size, the button spans the parent's width
                // and ignores the computed width.
                val params =
                    if ((payload.primaryContainer.style as ContainerWidgetStyle).displaySize != null)
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutSize.height)
                    else
                        LinearLayout.LayoutParams(layoutSize.width, layoutSize.height)

                ViewStyler.applyLayoutGravity(params, parentOrientation, buttonStyle)

                val margin = Measurements.marginOf(deviceDimensions, buttonStyle.margin)
                params.setMargins(margin.left, margin.top, margin.right, margin.bottom)
                button.layoutParams = params

                Logger.log(sdk.logger, 0, null, null, ZallaRixMessages.focusStatesStart, 7)
                // The focused state is added before the default state. A StateListDrawable uses
                // the first matching state set, and the empty default set matches everything.
                val drawable = StateListDrawable()
                val focusedState = buttonStyle.focusedStyle?.stateStyle
                if (focusedState != null) {
                    val focusedStates = intArrayOf(android.R.attr.state_focused)
                    val focusedBackground = focusedState.background as BackgroundSpec?
                    var backgroundColor: WidgetColor? = null
                    if (focusedBackground != null) backgroundColor = focusedBackground.color
                    val clipDrawable = GradientDrawable()
                    if (backgroundColor != null) {
                        clipDrawable.setColor(ViewStyler.colorValue(backgroundColor))
                    }
                    val clipBorder = focusedState.border as BorderSpec?
                    if (clipBorder != null) {
                        ViewStyler.applyBorder(clipBorder, clipDrawable, densityScale)
                    }
                    drawable.addState(focusedStates, clipDrawable)
                }

                // default state
                buttonStyle.background?.let { background ->
                    val normal = IntArray(0)
                    // The default drawable is added only when the style has a background.
                    // Otherwise the button's background shows only a focused state, if one is set.
                    val clipDrawable = GradientDrawable()
                    background.color?.let { clipDrawable.setColor(ViewStyler.colorValue(it)) }
                    buttonStyle.border?.let {
                        ViewStyler.applyBorder(
                            it,
                            clipDrawable,
                            densityScale
                        )
                    }
                    drawable.addState(normal, clipDrawable)
                }

                Logger.log(sdk.logger, 0, null, null, ZallaRixMessages.focusStatesEnd, 7)
                ViewStyler.setBackground(button, drawable)

                val gravity = ViewStyler.gravityOf(buttonStyle.alignment)
                // An explicit alignment is combined with CENTER, and without one the label is
                // centred.
                button.gravity = if (gravity != null) gravity or Gravity.CENTER else Gravity.CENTER

                if (focusedState != null) {
                    builder.focusHandler.invoke(button)
                }
                button
            }

            // Both rating types are built entirely by the rating builder, which gets the widget
            // type it should produce.
            WidgetType.RATING -> {
                val rating = WidgetType.RATING
                RatingViewBuilder(env, rating, targetView).build(widget, parentOrientation, toExclude)
            }

            // Video requires the primary container's display size, an http or https URL, and
            // readable width and height metadata. Any missing piece throws.
            WidgetType.VIDEO -> {
                val builder = MediaViewBuilder(env, layout, 1)
                Logger.log(sdk.logger, 0, null, null, ShortLogLine(
                    builder,
                    18
                ), 7)
                val videoController = VideoViewController(env, widget)
                val primaryContainer = builder.primaryContainer
                Logger.log(sdk.logger, 0, null, null, VideoLogLine(
                    videoController,
                    2
                ), 7)

                val containerStyle = payload.primaryContainer.style as ContainerWidgetStyle
                videoController.currentDisplaySize = (payload.primaryContainer.style as ContainerWidgetStyle).displaySize
                    ?: throw WidgetRenderException("'displaySize' is not defined for primary container.", 0)

                val videoLayout = FrameLayout(context)
                val controllerWidget = videoController.widget
                // A missing media string becomes empty, which then fails the URL prefix check
                // below.
                val mediaData = (controllerWidget.component as io.sentry.util.b_2).content ?: ""
                val campaignId = payload.campaignId
                val fileManager = videoController.fileManager
                val fileSdk = fileManager.b as core.model.SdkInstance
                Logger.log(fileSdk.logger, 0, null, null, CampaignLogLine(fileManager, campaignId, 4), 7)
                // Only http and https sources go to `fileManager.C`. Anything else, or any
                // throwable from that call, leaves the URI null.
                val videoUri: Uri? = try {
                    if (mediaData.startsWith("https://") || mediaData.startsWith("http://")) {
                        fileManager.C(mediaData, campaignId)
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    Logger.log(fileSdk.logger, 1, e, null, FileLogLine(fileManager, 7), 4)
                    null
                }
                // A null URI stops the render with VideoLoadException, which names the source
                // string.
                if (videoUri == null) {
                    val cause = "Error while fetching video from url: " + (controllerWidget.component as io.sentry.util.b_2).content
                    throw VideoLoadException(cause)
                }
                // The error listener is set before the URI, so errors raised while the source
                // opens already reach it.
                val errorListener = VideoErrorListener(videoController, primaryContainer)
                val videoPlayer = videoController.videoView
                videoPlayer.setOnErrorListener(errorListener)
                Logger.log(sdk.logger, 0, null, null, VideoUriLogLine(
                    videoController,
                    videoUri,
                    0
                ), 7)
                videoPlayer.setVideoURI(videoUri)
                Logger.log(sdk.logger, 0, null, null, VideoUriLogLine(
                    videoController,
                    videoUri,
                    1
                ), 7)

                val metaData = MediaMetadataRetriever()
                val hasAudio: Boolean
                val originalDimensions: Dimension
                val videoDim: VideoMeta
                try {
                    metaData.setDataSource(context, videoUri)
                    // Keys 18 and 19 give the width and height. A missing value stops the render
                    // instead of guessing a size.
                    val width = metaData.extractMetadata(18)
                        ?: throw WidgetRenderException("unable to parse video width", 0)
                    val height = metaData.extractMetadata(19)
                        ?: throw WidgetRenderException("unable to parse video height", 0)
                    val audioFlag = metaData.extractMetadata(16)
                    // Audio counts as present only when the flag reads "yes", ignoring case, and a
                    // missing flag means no audio.
                    hasAudio = if (audioFlag != null) audioFlag.equals("yes", ignoreCase = true) else false
                    originalDimensions = Dimension(width.toInt(), height.toInt())
                    videoDim = VideoMeta(originalDimensions, hasAudio)
                    Logger.log(sdk.logger, 0, null, null, VideoMetaLogLine(
                        videoController,
                        videoDim,
                        1
                    ), 7)
                } catch (e: Throwable) {
                    // On any metadata failure, the retriever is released in `finally` and the
                    // error is rethrown as WidgetRenderException.
                    try {
                        Logger.log(sdk.logger, 1, e, null, VideoLogLine(
                            videoController,
                            9
                        ), 4)
                        throw WidgetRenderException("unable to fetch video dimensions", 0)
                    } finally {
                        metaData.release()
                    }
                }
                // On success the retriever is released here, so each path releases it exactly
                // once.
                metaData.release()

                // Starts from the container's size. Only the two display sizes below change it.
                val mediaSize = Measurements.viewDimension(meta.deviceDimensions, containerStyle)
                Logger.log(sdk.logger, 0, null, null, VideoSizeLogLine(
                    videoController,
                    mediaSize,
                    0
                ), 7)
                Logger.log(sdk.logger, 0, null, null, VideoMetaLogLine(
                    videoController,
                    videoDim,
                    0
                ), 7)
                // FULLSCREEN takes the fullscreen width and MINIMISED keeps the container width,
                // and both derive height from the video's ratio. For example, 1920×1080 at width
                // 1080 gives 1080 × 1080 / 1920 = 607.
                when (videoController.currentDisplaySize) {
                    DisplaySize.FULLSCREEN -> {
                        val fullscreenSize = Measurements.fullscreenDimension(meta, containerStyle)
                        Logger.log(sdk.logger, 0, null, null, VideoSizeLogLine(
                            videoController,
                            fullscreenSize,
                            1
                        ), 7)
                        mediaSize.width = fullscreenSize.width
                        mediaSize.height = originalDimensions.height * mediaSize.width / originalDimensions.width
                    }
                    DisplaySize.MINIMISED -> {
                        Logger.log(sdk.logger, 0, null, null, VideoLogLine(
                            videoController,
                            6
                        ), 7)
                        mediaSize.height = originalDimensions.height * mediaSize.width / originalDimensions.width
                    }
                    else -> {}
                }

                Logger.log(sdk.logger, 0, null, null, VideoSizeLogLine(
                    videoController,
                    mediaSize,
                    2
                ), 7)
                // The excluded width is removed after the height is derived, so the height keeps
                // the ratio of the wider frame.
                mediaSize.width -= toExclude.width
                videoPlayer.layoutParams = FrameLayout.LayoutParams(mediaSize.width, mediaSize.height).also { it.gravity = Gravity.CENTER }
                videoLayout.addView(videoPlayer)

                val displayState = videoController.currentDisplaySize
                Logger.log(sdk.logger, 0, null, null, VideoLogLine(
                    videoController,
                    7
                ), 7)
                val mediaContainer = FrameLayout(context)

                // The play and pause buttons start hidden. Their click listeners differ only in
                // the mode number passed.
                val playIcon = videoController.createControlButton(Gravity.CENTER, 2131231413)
                playIcon.setOnClickListener(PlaybackClickListener(videoController, 0))
                playIcon.visibility = View.GONE
                mediaContainer.addView(playIcon)

                val pauseIcon = videoController.createControlButton(Gravity.CENTER, 2131231412)
                pauseIcon.setOnClickListener(PlaybackClickListener(videoController, 1))
                pauseIcon.visibility = View.GONE
                mediaContainer.addView(pauseIcon)

                // The playback listener gets both icons, so it can switch which one shows as
                // playback changes.
                videoPlayer.setVideoPlaybackListener(ControlsPlaybackListener(videoController, playIcon, pauseIcon, 9))

                // mute controls only when the video has an audio track
                if (hasAudio) {
                    val muteIcon = videoController.createControlButton(Gravity.START or Gravity.BOTTOM, 2131231411)
                    val unmuteIcon = videoController.createControlButton(Gravity.START or Gravity.BOTTOM, 2131231414)
                    muteIcon.setOnClickListener(MuteClickListener(videoController, muteIcon, unmuteIcon, 0))
                    unmuteIcon.setOnClickListener(MuteClickListener(videoController, muteIcon, unmuteIcon, 1))
                    mediaContainer.addView(muteIcon)
                    mediaContainer.addView(unmuteIcon)
                    // Starts with the mute buttons in the `true` state.
                    videoController.updateMuteButtons(true, muteIcon, unmuteIcon)
                }
                videoController.attachControls(primaryContainer, videoLayout, originalDimensions, displayState, mediaContainer, videoController.videoView)
                mediaContainer.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).also { it.gravity = Gravity.CENTER }
                // The control overlay starts hidden, and tapping the video frame toggles it.
                mediaContainer.visibility = View.GONE
                Logger.log(sdk.logger, 0, null, null, VideoLogLine(
                    videoController,
                    8
                ), 7)

                // The prepared listener receives the final media size and the excluded space,
                // which it can use once the video is ready.
                videoPlayer.setOnPreparedListener(VideoPreparedListener(videoController, mediaContainer, containerStyle, mediaSize, toExclude))
                videoLayout.setOnClickListener(ToggleClickListener(15, videoController, mediaContainer))
                videoPlayer.setOnCompletionListener(VideoCompletionListener(videoController, mediaContainer))
                videoLayout.addView(mediaContainer)
                videoLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    this.weight = 0.9f
                    this.gravity = Gravity.CENTER
                }
                Logger.log(sdk.logger, 0, null, null, VideoLogLine(
                    videoController,
                    1
                ), 7)
                videoLayout
            }

            WidgetType.CUSTOM_RATING -> {
                val rating = WidgetType.CUSTOM_RATING
                RatingViewBuilder(env, rating, targetView).build(widget, parentOrientation, toExclude)
            }

            // Close buttons use the fetched icon when available and fall back to a bundled
            // resource otherwise.
            WidgetType.CLOSE_BUTTON -> {
                val builder = CloseButtonBuilder(env)
                Logger.log(sdk.logger, 0, null, null, CloseButtonLogLine(
                    builder,
                    widget,
                    0
                ), 7)
                // Tries the URL only when one is present. A null result from either path falls
                // back to the bundled icon below.
                var icon: Bitmap? = if (component?.content != null) {
                    val fileManager = I0_2(context, sdk)
                    val campaignId = payload.campaignId
                    fileManager.w(context, component.content!!, campaignId)
                } else {
                    null
                }
                if (icon == null) {
                    icon = BitmapFactory.decodeResource(context.resources, 2131231408)
                }
                // Density-scaled sizes: at density 3.0 the box is 126 px, the icon 72 px and the
                // padding 18 px.
                val size = (42 * densityScale).toInt()
                val iconSize = (24 * densityScale).toInt()
                val imageView = ImageView(context)
                // Decoding can still return null, in which case the view gets no bitmap.
                val scaledIcon: Bitmap? = if (icon != null) {
                    Logger.log(sdk.logger, 0, null, null, ShortLogLine(builder, 17), 7)
                    Bitmap.createScaledBitmap(icon, iconSize, iconSize, true)
                } else {
                    null
                }
                imageView.setImageBitmap(scaledIcon)
                // Uses RelativeLayout parameters, so the close button expects a RelativeLayout
                // parent.
                val rawParams = RelativeLayout.LayoutParams(size, size)
                val padding = (6 * densityScale).toInt()
                imageView.setPadding(padding, padding, padding, padding)
                imageView.layoutParams = rawParams
                imageView.isClickable = true
                Logger.log(sdk.logger, 0, null, null, CloseButtonLogLine(
                    builder,
                    widget,
                    1
                ), 7)
                imageView
            }
        }

        // Offsets the widget id so generated view ids are separate from small widget ids. For
        // example, widget 5 gets view id 30005.
        view.id = widget.id + 30000
        view.isClickable = true
        ViewStyler.applyAccessibility(sdk, view, widget.accessibility)
        // The style's focusable flag sets both focusability and touch-mode focusability.
        val focusable = (component!!.style as WidgetStyle).hasStartFocus
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusable
        // Runs last because listener wiring checks `isFocusable`, which the lines above have just
        // set.
        attachWidgetListeners(view, widget, targetView)
        return view
    }
}
