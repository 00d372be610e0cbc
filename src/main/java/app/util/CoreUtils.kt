/*
 * Static helpers shared across the SDK: loading fonts through temporary files and picking fonts by
 * weight and italic, colour blending in linear light, an easing curve, exception helpers, tracing
 * spans, lazily created singletons, and small lookups for media pickers and single-bit flags.
 * Typefaces are built by copying a stream or resource into a temp file, and that file is deleted
 * on every path. Tracing goes through startSpan, which the wrappers call. Spans stored in
 * SdkState by level become the parents of later spans until endParentSpans closes them in level
 * order. Each singleton getter uses double-checked locking on a class monitor.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.cache.SdkState
import app.compat.SdkVersionHolder
import app.compat.SuppressedReflection
import app.http.logging.ServiceLocator
import app.core.CoreCache
import app.core.CoreRegistry
import app.core.MainThreadExecutor
import app.core.TypefaceFileUtils
import app.data.DataManager
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyEntry
import androidx.core.provider.FontsContractCompat.FontInfo as FontFileInfo
import app.font.FontStyleExtractor
import app.enums.LogSource
import app.media.ImageAndVideoMediaType
import app.media.ImageMediaType
import app.media.MediaType
import app.media.VideoMediaType
import androidx.core.os.HandlerCompat
import app.spacing.Format
import app.spacing.FormatBuilder
import app.spacing.LiteralFormat
import app.store.SharedStore
import com.moengage.firebase.MoEFireBaseHelper
import coroutines.cancellable.ApiException
import io.sentry.hints.i_2
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.context.Context as Context2
import io.opentelemetry.context.ContextStorage
import io.opentelemetry.api.common.AttributeKey
import tracing.LogLevel
import tracing.traceEvent
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.pow

/**
 * The instance members deal with typefaces; subclasses supply the abstract font-family and
 * byte-writing members. The companion's JvmStatic helpers can be called from Java without an
 * instance.
 */
abstract class CoreUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    /**
     * Returns null in three cases: no temp file is available, copyToFile reports failure, or the
     * platform throws a RuntimeException while reading the font. The finally block deletes the
     * temp file on every path, including success, so repeated calls leave no files behind.
     */
    fun createTypefaceFromStream(context: Context, inputStream: InputStream): Typeface? {
        val tempFile = TypefaceFileUtils.getTempFile(context) ?: return null
        try {
            return if (!TypefaceFileUtils.copyToFile(inputStream, tempFile)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
    }

    /**
     * Works like createTypefaceFromStream, except that the bytes come from the raw resource with
     * the given id; the temp file is deleted whatever the outcome.
     */
    open fun createTypefaceFromResource(
        context: Context, resources: Resources, id: Int, path: String?, style: Int
    ): Typeface? {
        val tmpFile = TypefaceFileUtils.getTempFile(context) ?: return null
        try {
            if (!TypefaceFileUtils.copyToFile(tmpFile, resources, id)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * Find best matching font from an array of fonts based on what the user wants (weight and slant).
     *
     * @param families user requested fonts
     * @param style user style preference
     * @return best matched font
     */
    open fun findBestMatch(families: Array<FontFileInfo>, style: Int): FontFileInfo? =
        pickClosest(families, style, FontStyleExtractor) as FontFileInfo?

    abstract fun writeBytes(offset: Int, length: Int, bytes: ByteArray)

    abstract fun createTypefaceFromFontInfo(
        context: Context, info: FontFamilyEntry, resources: Resources, style: Int
    ): Typeface?

    abstract fun createTypefaceFromFontFamilyFilesResourceEntry(
        context: Context, families: Array<FontFileInfo>, style: Int
    ): Typeface?

    companion object {
        // Lazily created main-thread handler, guarded by double-checked locking.
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        // Cached reflection references for ScaleAndRotateTransformation.Builder, loaded by initScaleRotateReflection.
        @JvmField
        var scaleRotateBuilderConstructor: Constructor<*>? = null
        @JvmField
        var setRotationDegreesMethod: Method? = null
        @JvmField
        var buildMethod: Method? = null

        // Standard sRGB decoding of one channel in the range 0..1. Values up to 0.04045 use the
        // linear segment; above it the power curve applies, so 0.5 becomes ((0.555)/1.055)^2.4 ≈
        // 0.214.
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                ((value + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        // Inverse of srgbToLinear. Its threshold 0.0031308 equals 0.04045/12.92, so the two
        // segments meet, and 0.214 maps back to about 0.5.
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), (1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        // Cubic ease-in-out that starts at 0. Time is measured in half-durations: below 1 it
        // accelerates as halfChange·t³, and after that it decelerates toward the full change. With
        // change 100 and duration 1, a fraction of 0.25 gives 6.25, 0.75 gives 93.75, and 1 gives
        // 100.
        @JvmStatic
        fun easeInOutCubic(fraction: Float, changeInValue: Float, duration: Float): Float {
            val time = fraction / (duration / 2f)
            val halfChange = changeInValue / 2f
            return if (time < 1f) {
                halfChange * time * time * time + 0f
            } else {
                val shifted = time - 2f
                (shifted * shifted * shifted + 2f) * halfChange + 0f
            }
        }

        @JvmStatic
        fun blendColors(progress: Float, startColor: Int, endColor: Int): Int {
            // Equal colours return unchanged, so no colour-space round trip and rounding can shift
            // their channels.
            if (startColor == endColor) {
                return startColor
            }

            // Colours are unpacked as ARGB ints. Alpha stays linear, while each RGB channel is
            // moved into linear light before it is combined with progress through a_2.a.
            val startA = (startColor.shr(24) and 0xFF) / 255f
            val startR = srgbToLinear((startColor.shr(16) and 0xFF) / 255f)
            val startG = srgbToLinear((startColor.shr(8) and 0xFF) / 255f)
            val startB = srgbToLinear((startColor and 0xFF) / 255f)

            val endR = srgbToLinear((endColor.shr(16) and 0xFF) / 255f)
            val endG = srgbToLinear((endColor.shr(8) and 0xFF) / 255f)
            val endB = srgbToLinear((endColor and 0xFF) / 255f)
            val endA = (endColor.shr(24) and 0xFF) / 255f

            val a = (endA - startA) * progress + startA
            val r = (endR - startR) * progress + startR
            val g = (endG - startG) * progress + startG
            val b = (endB - startB) * progress + startB

            // The combined channels are encoded back to sRGB and scaled to 0..255. Math.round then
            // gives each channel an integer before it is shifted into place.
            val resultR = linearToSrgb(r) * 255f
            val resultG = linearToSrgb(g) * 255f
            val resultB = linearToSrgb(b) * 255f

            // Alpha takes the top byte, so any alpha value above 127 sets the sign bit and the
            // packed result is negative, as is normal for Android colour ints.
            return Math.round(a * 255f).shl(24) or
                (Math.round(resultR).shl(16)) or
                (Math.round(resultG).shl(8)) or
                Math.round(resultB)
        }

        // Returns null only when paths is empty. Otherwise it returns the element with the lowest
        // score, and on a tie the earlier element wins because the comparison is strict.
        @JvmStatic
        fun pickClosest(paths: Array<out Any>, pref: Int, weightClassifier: FontStyleExtractor): Any? {
            // Bit 0 of pref selects a target weight of 700 instead of 400, and bit 1 asks for
            // italic; pref 3, for example, targets weight 700 with italic.
            val targetWeight = if ((pref and 1) == 0) 400 else 700
            val targetIsItalic = (pref and 2) != 0
            var closestPath: Any? = null
            var closestWeightDiff = Integer.MAX_VALUE

            for (p in paths) {
                // The weight distance is doubled, so the italic-mismatch penalty of 1 can only
                // break ties between equal weight distances. For pref 3, a weight-700 non-italic
                // entry scores 1 and a weight-600 italic entry scores 200.
                val adjustedWeightDiff = abs(weightClassifier.getCount(p) - targetWeight) * 2 +
                    if (weightClassifier.isFlagSet(p) == targetIsItalic) 0 else 1

                if (closestPath == null || closestWeightDiff > adjustedWeightDiff) {
                    closestPath = p
                    closestWeightDiff = adjustedWeightDiff
                }
            }

            return closestPath
        }

        @JvmStatic
        fun addSuppressedException(throwable1: Throwable, exception: Throwable) {
            // Self-suppression is skipped, because Throwable.addSuppressed throws
            // IllegalArgumentException when a throwable is added to itself.
            if (throwable1 !== exception) {
                val sdkVersion = SdkVersionHolder.sdkVersion
                // Below version 19 the reflective method is used, and nothing happens if it is
                // null; an unknown (null) version takes the direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    SuppressedReflection.addSuppressedMethod?.invoke(throwable1, exception)
                } else {
                    throwable1.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            // The flush pushes anything still buffered in the PrintWriter into the StringWriter
            // before the text is read.
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun applyFormat(cfg: FormatBuilder, format: Format) {
            // Only LiteralFormat appends anything; every other Format leaves cfg unchanged.
            when (format) {
                is LiteralFormat -> {
                    cfg.appendValue(format.value)
                }
            }
        }

        @JvmStatic
        fun initScaleRotateReflection() {
            // All three references are loaded again if any one of them is missing, so a partly
            // filled cache is repaired by the next call.
            if (scaleRotateBuilderConstructor == null || setRotationDegreesMethod == null || buildMethod == null) {
                // Class.forName throws ClassNotFoundException when media3's effect module is
                // absent; the exception reaches the caller.
                val builderClass = Class.forName(
                    "androidx.media3.effect.ScaleAndRotateTransformation\$Builder"
                )
                scaleRotateBuilderConstructor = builderClass.getConstructor()
                // The parameter is looked up as the primitive float type, because getMethod
                // matches the exact parameter class.
                setRotationDegreesMethod = builderClass.getMethod(
                    "setRotationDegrees", Float::class.javaPrimitiveType
                )
                buildMethod = builderClass.getMethod("build")
            }
        }

        /**
         * Starts a span with device info, SDK metadata and date/time attributes, runs [block]
         * with the span attached to the current context and then ends the span.
         * Does nothing below Android 11 (API 30).
         *
         * @param name Span name
         * @param parentSpan Parent span (falls back to the active tracer span when null)
         * @param newSpanName Optional override for span name
         * @param data Attributes to log as "data" attribute
         * @param headerData Headers to log as "headerData" attribute
         * @param requestData Request payload to log as "requestData" attribute, together with "SigData"
         * @param responseData Response payload to log as "responseData" attribute
         * @param messageData Message string logged under [customerAttrNameStr]
         * @param customerAttrNameStr Attribute key for messageData
         * @param enterContext Whether to store the span as the parent span of [setSpanParentLevelEnum]
         * @param spanStatusCode Span status code
         * @param spanStatusCodeMess Span status description
         * @param e Exception to record on the span
         * @param block The code to execute within the span context
         */
        @JvmStatic
        fun startSpan(
            tracer: Tracer,
            name: String,
            parentSpan: Span?,
            newSpanName: String?,
            data: Attributes?,
            headerData: String?,
            requestData: String?,
            responseData: String?,
            messageData: String?,
            customerAttrNameStr: String,
            enterContext: Boolean,
            spanStatusCode: StatusCode,
            spanStatusCodeMess: String,
            setSpanParentLevelEnum: LogSource,
            e: Exception?,
            block: (Span) -> Unit
        ) {
            // Below API 30 nothing runs, not even block, so callers cannot rely on their block
            // having executed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val spanBuilder = tracer.spanBuilder(name)
                if (parentSpan != null) {
                    // A message with the parent's span id goes to i_2.E0.
                    i_2.E0("Create: Span Name: " + name + " -> parent SpanId: " + parentSpan.spanContext.spanId)
                }
                // Parent is the given span, otherwise the active tracer span
                if (parentSpan != null) {
                    // An explicit parent takes precedence over SdkState's active tracer span. If
                    // neither exists, the span starts with no parent set by this method.
                    spanBuilder.setParent(Context2.current().with(parentSpan))
                } else if (SdkState.getActiveTracer() != null) {
                    spanBuilder.setParent(Context2.current().with(SdkState.getActiveTracer()!!))
                }

                // The parent has to be set on the builder before startSpan, because the span is
                // created here.
                val span = spanBuilder.startSpan()

                // Store the span as the parent span for the given level
                if (enterContext) {
                    // FLOW stores the span in defaultTracer, ACTIVITY stores it in fallbackTracer,
                    // and every other level uses primaryTracer; endParentSpans reads these same
                    // slots.
                    when (setSpanParentLevelEnum) {
                        LogSource.FLOW -> {
                            SdkState.defaultTracer = span
                        }
                        LogSource.ACTIVITY -> {
                            SdkState.fallbackTracer = span
                        }
                        else -> SdkState.primaryTracer = span
                    }
                }

                // Set new span name if provided
                if (!newSpanName.isNullOrEmpty()) {
                    span.updateName(newSpanName)
                }

                // A status is always set, so the defaults from the wrappers (OK with an empty
                // description) end up on the span.
                span.setStatus(spanStatusCode, spanStatusCodeMess)

                if (e != null) {
                    span.recordException(e)
                }

                if (messageData != null) {
                    span.setAttribute(customerAttrNameStr, messageData)
                }
                if (data != null) {
                    span.setAllAttributes(data)
                }
                if (headerData != null) {
                    span.setAttribute("headerData", headerData)
                }
                if (requestData != null) {
                    span.setAttribute("requestData",requestData)
                    // Two string attributes: SigData, taken from i_2.T applied to the user agent,
                    // and SigRawData, the raw user agent.
                    span.setAllAttributes(Attributes.of(AttributeKey.stringKey("SigData"), i_2.T(SdkState.signatureData, ""), AttributeKey.stringKey("SigRawData"), SdkState.signatureData))
                }
                if (responseData != null) {
                    span.setAttribute("responseData",responseData)
                }

                // Built-in attributes (device info, SDK metadata, date/time)
                span.setAttribute( "Phone", SdkState.deviceId)
                span.setAttribute( "Language", SdkState.language)
                span.setAttribute( "Tenant", SdkState.clientName)
                span.setAttribute( "SDK Version", i_2.m0() + "v")
                span.setAttribute( "Env", ServiceLocator.getEnvSuffix())
                span.setAttribute( "DateTimeLog", i_2.x("dd/MM/yyyy HH:mm:ss"))
                span.setAttribute( "DateCode", i_2.x("yyyyMMdd"))
                span.setAttribute( "TimeCode", i_2.x("HHmmss"))
                // The trace and span ids are read from the span's own context after it has
                // started, so every span carries its own ids as attributes.
                span.setAttribute( "TraceID", span.spanContext.traceId)
                span.setAttribute( "SpanID", span.spanContext.spanId)
                span.setAttribute( "X-OS", "Android")
                span.setAttribute( "X-OS-Version", SdkState.getOsVersion())
                span.setAttribute( "X-Device-Model", SdkState.getDeviceName())
                span.setAttribute( "X-Device-ID: ", SdkState.androidId)
                span.setAttribute( "SDKFlow", SdkState.sdkLabel)

                // The new span becomes the current context while block runs. scope.use closes the
                // scope even if block throws, and the span is ended after that.
                val ctx = Context2.current().with(span)
                val scope = ContextStorage.get().attach(ctx)
                try {
                    scope.use { block(span) }
                } finally {
                    span.end()
                }
            }
        }

        /**
         * Simplified version with common defaults pre-filled.
         * Reduces boilerplate for typical use cases.
         *
         * @param tracer Tracer instance
         * @param name Span name
         * @param parentSpan Parent span (null for root span)
         * @param data Attributes (optional)
         * @param headerData Headers (optional)
         * @param requestData Request payload (optional)
         * @param responseData Response payload (optional)
         * @param statusCode Span status code (default: OK)
         * @param statusDescription Span status description (default: "")
         * @param block Code to execute within span context
         */
        @JvmStatic
        fun startSpanWithDefaults(
            tracer: Tracer,
            name: String,
            parentSpan: Span?,
            data: Attributes? = null,
            headerData: String? = null,
            requestData: String? = null,
            responseData: String? = null,
            statusCode: StatusCode = StatusCode.OK,
            statusDescription: String = "",
            block: (Span) -> Unit
        ) {
            // enterContext is false, so the FRAGMENT level is never used and the span is not
            // stored in SdkState. The empty attribute name is harmless because messageData is
            // null.
            startSpan(
                tracer = tracer,
                name = name,
                parentSpan = parentSpan,
                newSpanName = null,
                data = data,
                headerData = headerData,
                requestData = requestData,
                responseData = responseData,
                messageData = null,
                customerAttrNameStr = "",
                enterContext = false,
                spanStatusCode = statusCode,
                spanStatusCodeMess = statusDescription,
                setSpanParentLevelEnum = LogSource.FRAGMENT,
                e = null,
                block = block
            )
        }

        /**
         * Starts a span that is stored as the parent span of [tpLog] and ends it right away.
         */
        @JvmStatic
        fun logSpan(
            tracer: Tracer,
            log: String,
            span: Span? = null,
            statusCode: StatusCode = StatusCode.OK,
            msgError: String = "",
            tpLog: LogSource,
            buildException: Exception? = null,
        ) {
            // enterContext is true and block is empty, so the span ends at once but stays in
            // SdkState as the parent for later spans at its level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startSpan(
                    tracer = tracer,
                    name = log,
                    parentSpan = span,
                    newSpanName = null,
                    data = null,
                    headerData = null,
                    requestData = null,
                    responseData = null,
                    messageData = null,
                    customerAttrNameStr = "",
                    enterContext = true,
                    spanStatusCode = statusCode,
                    spanStatusCodeMess = msgError,
                    setSpanParentLevelEnum = tpLog,
                    e = buildException,
                    block = { }
                )
            }
        }

        /**
         * Records one event through Tracer.traceEvent: the parent comes from [logSource], so
         * [parentSpan] is not used, and an ERROR [level] marks the span as failed.
         */
        @JvmStatic
        fun traceEvent(
            tracer: Tracer,
            event: String,
            parentSpan: Span? = null,
            level: LogLevel? = null,
            title: String = "",
            logSource: LogSource,
            exception: Exception? = null,
        ) = tracer.traceEvent(event, level, title, logSource, exception)

        @JvmStatic
        fun getMoEFireBaseHelper(): MoEFireBaseHelper {
            // Double-checked locking on the class: the unlocked check skips the monitor once the
            // instance exists, and the second check stops two threads from each creating one.
            if (MoEFireBaseHelper.b == null) {
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.b == null) {
                        MoEFireBaseHelper.b = MoEFireBaseHelper(0)
                    }
                }
            }
            return MoEFireBaseHelper.b as MoEFireBaseHelper
        }

        @JvmStatic
        fun getDataManager(): DataManager {
            if (DataManager.instance == null) {
                synchronized(DataManager::class.java) {
                    if (DataManager.instance == null) {
                        DataManager.instance = DataManager(5)
                    }
                }
            }
            return DataManager.instance!!
        }

        /**
         * Ends parent spans based on the specified level.
         * ACTIVITY ends the activity span and then the fragment span, FRAGMENT ends only the
         * fragment span, any other level ends the flow span and then the spans below it.
         *
         * @param tracer Unused.
         * @param endParentSpanLevel The level of parent spans to end.
         */
        @JvmStatic
        fun endParentSpans(
            tracer: Tracer?,
            endParentSpanLevel: LogSource
        ) {
            when (endParentSpanLevel) {
                LogSource.ACTIVITY -> {
                    SdkState.fallbackTracer?.let { d ->
                        d.end()
                        SdkState.fallbackTracer = null
                        SdkState.primaryTracer?.let { p ->
                            p.end()
                            SdkState.primaryTracer = null
                        }
                    }
                }
                LogSource.FRAGMENT -> {
                    SdkState.primaryTracer?.let { p ->
                        p.end()
                        SdkState.primaryTracer = null
                    }
                }
                else -> {
                    SdkState.defaultTracer?.let { f ->
                        f.end()
                        SdkState.defaultTracer = null
                        SdkState.fallbackTracer?.let { d ->
                            d.end()
                            SdkState.fallbackTracer = null
                        }
                        SdkState.primaryTracer?.let { p ->
                            p.end()
                            SdkState.primaryTracer = null
                        }
                    }
                }
            }
        }

        /**
         * Reflection helper for `EmojiConsistency.getEmojiConsistencySet`.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<IntArray?> {
            // Any reflection failure, such as the class or method being absent on the running
            // platform, results in an empty set instead of an exception.
            try {
                val klass = Class.forName("android.text.EmojiConsistency")
                val method = klass.getMethod("getEmojiConsistencySet")
                // It is a static method taking no args
                val result = method.invoke(null)
                if (result == null) return emptySet()
                @Suppress("UNCHECKED_CAST")
                val set = result as? Set<IntArray?>
                if (set == null) return emptySet()
                // Validate elements are IntArray
                for (element in set) {
                    // One element that is not an IntArray, including a null element, makes the
                    // whole result empty instead of a filtered set.
                    if (element !is IntArray) {
                        return emptySet()
                    }
                }
                return set
            } catch (t: Throwable) {
                return emptySet()
            }
        }

        /**
         * Resolve the Activity capable of handling `androidx.activity.result.contract.action.PICK_IMAGES`.
         */
        @JvmStatic
        fun resolveAndroidxPickImagesActivity(context: Activity): ResolveInfo? {
            // The flags restrict the match to system apps that handle the default category;
            // resolveActivity returns null when none does.
            return context.packageManager.resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            )
        }

        /**
         * Resolve the Activity capable of handling `com.google.android.gms.provider.action.PICK_IMAGES`.
         */
        @JvmStatic
        fun resolvePickImagesActivity(context: Activity): ResolveInfo? =
            context.packageManager.resolveActivity(
                Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            )

        @JvmStatic
        fun getCoreRegistry(): CoreRegistry {
            if (CoreRegistry.instance == null) {
                synchronized(CoreRegistry::class.java) {
                    if (CoreRegistry.instance == null) {
                        CoreRegistry.instance = CoreRegistry(0)
                    }
                }
            }
            return CoreRegistry.instance!!
        }

        @JvmStatic
        fun getSharedStore(): SharedStore {
            // The local copy means the fast path reads the shared field only once. Inside the lock
            // the instance is written back even when it already existed.
            var store = SharedStore.instance
            if (store == null) {
                synchronized(SharedStore::class.java) {
                    store = SharedStore.instance
                    if (store == null) {
                        store = SharedStore(0)
                    }
                    SharedStore.instance = store
                }
            }
            return store!!
        }

        @JvmStatic
        fun getMainHandler(): Handler {
            // Fast path: no lock if already initialized
            mainHandler?.let { return it }
            // The unlocked read is safe to publish because mainHandler is @Volatile; the second
            // check under the CoreUtils monitor ensures only one Handler is created.
            synchronized(CoreUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
                }
            }
            return mainHandler!!
        }

        @JvmStatic
        fun getCoreCache(): CoreCache {
            if (CoreCache.instance == null) {
                synchronized(CoreCache::class.java) {
                    if (CoreCache.instance == null) {
                        CoreCache.instance = CoreCache(0)
                    }
                }
            }
            return CoreCache.instance!!
        }

        @JvmStatic
        fun getMainThreadExecutor(): MainThreadExecutor {
            // The executor is cached in a static field of TypefaceFileUtils and guarded by that
            // class's monitor, so it is shared with any code that uses that field.
            if (TypefaceFileUtils.mainThreadExecutor == null) {
                synchronized(TypefaceFileUtils::class.java) {
                    if (TypefaceFileUtils.mainThreadExecutor == null) {
                        TypefaceFileUtils.mainThreadExecutor = MainThreadExecutor(Handler(Looper.getMainLooper()))
                    }
                }
            }
            return TypefaceFileUtils.mainThreadExecutor!!
        }

        // ImageAndVideoMediaType gives null instead of a MIME type, and any MediaType subtype not
        // listed throws ApiException.
        @JvmStatic
        fun mimeTypeForInput(
            input: MediaType
        ): String? = when (input) {
            is ImageMediaType -> "image/*"
            is VideoMediaType -> "video/*"
            is ImageAndVideoMediaType -> null
            else -> throw ApiException()
        }

        // Maps a single-bit flag to its bit position, from 1..256 to 0..8; 8 gives 3, for example.
        // Combined flags such as 3, and zero, throw IllegalArgumentException.
        @JvmStatic
        fun typeToIndex(type: Int) =
            when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                    "type needs to be >= FIRST and <= LAST, type=$type"
                )
            }

        /** Data may be tracked for the instance while its stored SDK status is enabled. */
        @JvmStatic
        fun isTrackingAllowed(context: Context, sdkInstance: core.model.SdkInstance): Boolean =
            data.SessionState(context.getSharedPreferences("core_state_" + sdkInstance.instanceMeta.appId, Context.MODE_PRIVATE)).getSdkStatus().enabled

        /** The attribute type a tracked value is stored as; other values are stored as their text. */
        @JvmStatic
        fun getDataType(value: Any?): core.model.AttributeType = when (value) {
            is Int, is Short, is Byte -> core.model.AttributeType.INTEGER
            is Long -> core.model.AttributeType.LONG
            is Double -> core.model.AttributeType.DOUBLE
            is Float -> core.model.AttributeType.FLOAT
            is Boolean -> core.model.AttributeType.BOOLEAN
            is org.json.JSONArray -> core.model.AttributeType.JSON_ARRAY
            is org.json.JSONObject -> core.model.AttributeType.JSON_OBJECT
            is Array<*> -> core.model.AttributeType.ARRAY
            else -> core.model.AttributeType.STRING
        }
    }
}
