/*
 * Bundles many unrelated callback and helper roles into one class. The integer kind selects the
 * behavior, and the single mutable target field holds the object each role works on. A caller
 * builds an instance with the right kind and target. Each method then casts target to the type it
 * expects: SharedPreferences for the preference methods, a java.util.logging Logger for logging, a
 * span context for span building, a map for migrations, a StreamingPeriod for preparation
 * callbacks, or a view model for HTTP results. If target has the wrong type for the method called,
 * the cast throws a ClassCastException. The serialization methods call one another recursively to
 * write nested values as JSON.
 */
package app.dispatch3

import android.os.Build
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Matrix
import android.media.AudioAttributes
import android.net.ConnectivityManager
import android.security.keystore.UserNotAuthenticatedException
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.menuBuilderCallback
import androidx.appcompat.widget.menuHost
import androidx.appcompat.widget.menuItemClickListener
import attributes.AttributeArray
import attributes.AttributeMap
import app.bridge2.SdkBridge
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import com.dexterous.flutterlocalnotifications.PermissionRequestListener
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import app.cache.BaseResponse
import io.sentry.JsonObjectWriter
import compat.CompatDelegate
import compat.ToolbarBar
import context.ContextImpl
import io.sentry.DateUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.sentry.SentryDateProvider
import io.sentry.ILogger
import io.sentry.JsonSerializable
import io.sentry.ObjectWriter
import io.sentry.SentryLevel
import io.sentry.SentryInstantDateProvider
import io.sentry.SentryNanotimeDateProvider
import io.sentry.transport.ReusableCountLatch
import io.sentry.util.JsonSerializationUtils
import io.sentry.util.Platform
import io.sentry.SentryDate
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.URI
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.logging.Level
import java.util.logging.Logger
import logging.AppLogger
import tracing.LogLevel
import dsl.Holder
import logmeta.LogContext
import measurement.ClickRelay
import measurement.NetworkResponseListener
import measurement.ResponseHandler
import androidx.media3.common.AudioAttributes as AudioAttributesSpec
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Util
import mediasource.ContinueLoadingCallback
import mediasource.SequenceableSource
import mediasource.TrackGroupList
import mediasource.ChildPeriod
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.room.migration.Migration
import pdf.PdfSource
import propagation.TextPropagator
import queue.FileQueue
import requests.RequestViewModel
import serialization.ReflectionSerializer
import enums.ResultStatus
import app.ui.transactions.TransactionListViewModel
import storage.PreferenceStore
import streaming.StreamingPeriod
import support.DefaultValues
import textrecognition.RecognizedText
import tracing.ContextScope
import tracing.PropagatedSpan
import tracing.SampledFlag
import tracing.Span
import tracing.SpanContextKey
import io.opentelemetry.api.common.AttributeKey
import traceutil.ContextWarnings
import traceutil.ImmutableStringMap
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class TaggedDelegate : zzu, PreferenceStore, AppLogger, PermissionRequestListener, NetworkResponseListener,
    Callback<BaseResponseModel<Any?>>, ContextScope, SentryDateProvider, MenuPresenter.Callback, MethodChannel.MethodCallHandler,
    PdfSource, MenuBuilder.Callback, ContinueLoadingCallback {
    /**
     * Not fixed after construction: setParent and startSpan overwrite it with a span context, so
     * the object a method sees can differ from the one given to the constructor.
     */
    @JvmField
    var target: Any?

    @JvmField
    val kind: Int

    constructor(
        initialState: Any?,
        kind: Int,
    ) {
        target = initialState
        this.kind = kind
    }

    /**
     * The Char parameter only separates this overload from the (Int, Byte) one. Target starts
     * null, so the preference writers do nothing and most getters return their defaults until
     * target is set.
     */
    constructor(kind: Int, unused: Char) : this(null, kind)

    /**
     * Pairs a ReflectionSerializer limited by maxDepth with kind 15. serializeValue falls back on
     * that serializer for values it does not recognise.
     */
    constructor(maxDepth: Int) : this(ReflectionSerializer(maxDepth, 15), 15)

    /**
     * The audio attributes are built eagerly and stored as target with kind 7.
     */
    constructor(value: AudioAttributesSpec) : this(buildAudioAttributes(value), 7)

    /**
     * Target comes from initialTarget. For example, kind 11 starts with an empty ArrayList for
     * addEntry and buildArray, while an unlisted kind such as 3 gets a LinkedHashMap for
     * addMigrations.
     */
    constructor(kind: Int, unused: Byte) : this(initialTarget(kind), kind)

    override fun toString(): String {
        if (kind == 0) {
            return "DefaultContextPropagators{textMapPropagator=" + (target as TextPropagator?) + "}"
        }
        return super.toString()
    }

    companion object {
        /**
         * Maps each LogLevel one to one onto the java.util.logging level of matching severity, so
         * TRACE becomes FINEST and ERROR becomes SEVERE. The when is exhaustive over the enum, so
         * adding a LogLevel constant requires a new branch here.
         */
        @JvmStatic
        fun toJulLevel(level: LogLevel): Level = when (level) {
            LogLevel.TRACE -> Level.FINEST
            LogLevel.DEBUG -> Level.FINE
            LogLevel.INFO -> Level.INFO
            LogLevel.WARN -> Level.WARNING
            LogLevel.ERROR -> Level.SEVERE
            LogLevel.OFF -> Level.OFF
        }

        // Platform-specific settings are only applied on API levels that support them.
        @JvmStatic
        private fun buildAudioAttributes(value: AudioAttributesSpec): AudioAttributes {
            // Content type, flags and usage are copied from the spec first. The version-specific
            // calls below then adjust the same builder.
            val builder = AudioAttributes.Builder()
                .setContentType(value.contentType)
                .setFlags(value.flags)
                .setUsage(value.usage)

            val sdkInt = Util.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.Q) {
                builder.setAllowedCapturePolicy(value.allowedCapturePolicy)
            }
            // On API 32 and above both configure calls run, the API 29 one first.
            if (sdkInt >= Build.VERSION_CODES.S_V2) {
                builder.setSpatializationBehavior(value.spatializationBehavior)
            }
            return builder.build()
        }

        // Default backing object for each kind.
        @JvmStatic
        private fun initialTarget(kind: Int): Any? = when (kind) {
            11 -> ArrayList<Any?>()
            12 -> DefaultValues.create()
            16 -> {
                if (!Platform.isAndroid() && Platform.isJavaNinePlus()) SentryInstantDateProvider() else SentryNanotimeDateProvider()
            }
            17 -> ReusableCountLatch()
            29 -> HashSet<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Every logging overload funnels into log. The message supplier is invoked inside the
     * configuring lambda, so it runs only when the level is loggable.
     */
    override fun error(errorId: Throwable, extra: () -> String) {
        log(LogLevel.ERROR, null) {
            it.message = extra()
            it.throwable = errorId
        }
    }

    override fun trace(extra: () -> String) {
        log(LogLevel.TRACE, null) { it.message = extra() }
    }

    override fun debug(extra: () -> String) {
        log(LogLevel.DEBUG, null) { it.message = extra() }
    }

    override fun warn(extra: () -> String) {
        log(LogLevel.WARN, null) { it.message = extra() }
    }

    override fun error(extra: () -> String) {
        log(LogLevel.ERROR, null) { it.message = extra() }
    }

    override fun warn(errorId: GeneralSecurityException, extra: () -> String) {
        log(LogLevel.WARN, null) {
            it.message = extra()
            it.throwable = errorId
        }
    }

    override fun debug(errorId: UserNotAuthenticatedException, extra: () -> String) {
        log(LogLevel.DEBUG, null) {
            it.message = extra()
            it.throwable = errorId
        }
    }

    /**
     * Forwards to the CompatDelegate held in target; the boolean argument is not consulted.
     */
    override fun onCloseMenu(handler: MenuBuilder, handleHideNumberBadge: Boolean) {
        (target as CompatDelegate).closeActionMenu(handler)
    }

    override fun now(): SentryDate = (target as SentryDateProvider).now()

    /**
     * Always reports the submenu as handled, even when the window has no callback.
     */
    override fun onOpenSubMenu(v: MenuBuilder): Boolean {
        val callback = (target as CompatDelegate).window.callback
        // 108 is the support action bar feature id.
        callback?.onMenuOpened(108, v)
        return true
    }

    /**
     * The source argument is ignored. The request is re-raised on behalf of the owning
     * StreamingPeriod, so its callback receives the period rather than a child.
     */
    override fun onContinueLoadingRequested(source: SequenceableSource) {
        val owner = target as StreamingPeriod
        owner.callback.onContinueLoadingRequested(owner)
    }

    override fun onMenuModeChange(v: MenuBuilder) {
        when (kind) {
            24 -> {
                val menu = (target as ActionMenuView).menuBuilderCallback
                menu?.onMenuModeChange(v)
            }
            else -> {
                val toolbar = target as Toolbar
                // Registered listeners are notified only while no overflow menu is showing; a null
                // presenter counts as not showing.
                if (!toolbar.isOverflowMenuShowing) {
                    for (listener in toolbar.menuHost.providers) {
                        listener.onPrepareMenu(v)
                    }
                }
                // The toolbar's own callback, if present, is told afterwards regardless of
                // overflow state.
                toolbar.menuBuilderCallback?.onMenuModeChange(v)
            }
        }
    }

    override fun onMenuItemSelected(v: MenuBuilder, menuItem: MenuItem): Boolean {
        when (kind) {
            // The item is first offered to the owning toolbar. If the toolbar does not handle it,
            // the item goes to the window callback with feature id 0. The method returns false
            // when the menu view has no listener or the toolbar has no click listener.
            24 -> {
                val listener = (target as ActionMenuView).menuItemClickListener ?: return false
                val toolbar = (listener as SdkBridge).delegate as Toolbar
                return if (toolbar.menuHost.onMenuItemSelected(menuItem)) true else {
                    val clickListener = toolbar.menuItemClickListener
                    clickListener != null &&
                        ((clickListener as ClickRelay).bar as ToolbarBar).windowCallback.onMenuItemSelected(0, menuItem)
                }
            }
            else -> {
                val callback = (target as Toolbar).menuBuilderCallback ?: return false
                return callback.onMenuItemSelected(v, menuItem)
            }
        }
    }

    /**
     * The preference accessors tolerate a null target: getters fall back to defValue and writers
     * become no-ops. Writes use apply, so they reach storage asynchronously.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        (target as SharedPreferences?)?.getBoolean(key, defValue) ?: defValue

    override fun putBoolean(key: String?, value: Boolean) {
        (target as SharedPreferences?)?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun getInt(key: String, defValue: Int): Int =
        (target as SharedPreferences?)?.getInt(key, defValue) ?: defValue

    /**
     * The value comes before the key here, as in putLong, unlike the other writers.
     */
    override fun putInt(value: Int, key: String) {
        (target as SharedPreferences?)?.edit()?.putInt(key, value)?.apply()
    }

    override fun putString(key: String, value: String) {
        (target as SharedPreferences?)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Unlike the other getters, a null target yields null rather than defValue.
     */
    override fun getString(key: String, defValue: String?): String? =
        (target as SharedPreferences?)?.getString(key, defValue)

    /**
     * Reads one fixed key; both an absent key and a null target give an empty set.
     */
    override fun getSentActivityList(): Set<String> =
        (target as SharedPreferences?)?.getStringSet("sent_activity_list", emptySet()) ?: emptySet()

    override fun getLong(key: String?, defValue: Long): Long =
        (target as SharedPreferences?)?.getLong(key, defValue) ?: defValue

    override fun putLong(value: Long, key: String?) {
        (target as SharedPreferences?)?.edit()?.putLong(key, value)?.apply()
    }

    override fun remove(key: String?) {
        (target as SharedPreferences?)?.edit()?.remove(key)?.apply()
    }

    override fun onRequestInProgress() {
        (target as MethodChannel.Result).error(
            "permissionRequestInProgress",
            "Another permission request is already in progress",
            null
        )
    }

    override fun complete(permissionGranted: Boolean) {
        (target as MethodChannel.Result).success(permissionGranted)
    }

    override fun putFloat(key: String?, value: Float) {
        (target as SharedPreferences?)?.edit()?.putFloat(key, value)?.apply()
    }

    override fun putStringSet(key: String?, value: Set<String>) {
        (target as SharedPreferences?)?.edit()?.putStringSet(key, value)?.apply()
    }

    override fun onNetworkResponse(tag: String?, level: Int, message: Throwable?, icon: ByteArray?, image: Map<String, Any?>?) {
        (target as ResponseHandler).handleResponse(tag, level, message, icon, image)
    }

    /**
     * Target must hold the raw document bytes or null; the Context argument is not used.
     */
    override fun openDocument(version: Context?, hash: PdfiumCore, s: String?): PdfDocument {
        val bytes = target as ByteArray?
        return hash.newDocument(bytes, s)
    }

    /**
     * Stores the context of the span found in the given context, so a later startSpan uses it as
     * the parent; returns this for chaining.
     */
    override fun runInContext(context: ContextImpl): ContextScope {
        target = Span.fromContext(context).getContext()
        return this
    }

    override fun getSpan(): Span {
        // When no parent was set, the current context is searched once and the outcome is cached
        // in target, so repeated calls skip the search.
        if ((target as SampledFlag?) == null) {
            val context = io.opentelemetry.context.Context.current() as ContextImpl
            val key = SpanContextKey.CONTEXT_KEY
            // The context keeps keys and values side by side in one array.
            var i = 0
            var found: Any? = null
            while (true) {
                val entries = context.entries
                if (i >= entries.size) {
                    break
                }
                // Keys are compared by identity. A match advances i by one to read the paired
                // value. For entries [SPAN, s, other, v] the loop matches at index 0 and yields s;
                // if SPAN is absent, i steps 0, 2, 4 and stops at the size.
                if (entries[i] === key) {
                    i++
                    found = entries[i]
                    break
                }
                i += 2
            }
            // A missing span falls back to the invalid span's context, so the search result is
            // remembered even when nothing was found.
            val span = found as Span?
            target = (span ?: PropagatedSpan.INVALID).getContext()
        }

        val spanContext = target as SampledFlag?
        val result: Span
        if (spanContext == null) {
            ContextWarnings.warnNullContext()
            result = PropagatedSpan.INVALID
        } else {
            // An invalid parent context produces the shared invalid span instead of wrapping it.
            result = if (!(spanContext as ImmutableStringMap).isValid()) PropagatedSpan.INVALID else PropagatedSpan(spanContext)
        }
        return result
    }

    override fun zza(input: Any?): Any {
        // zzb and zza are called for their effects and their return values are dropped. The input
        // is then wrapped with the optional matrix from target.
        input as zzvd
        input.zzb()
        input.zza()

        val matrix = target as Matrix?
        return RecognizedText(input, matrix)
    }

    fun log(level: LogLevel, errorId: LogContext?, extra: (Holder) -> Unit) {
        val logLevel = toJulLevel(level)
        val logger = target as Logger
        // Returns before creating the message object when the level is filtered out, so suppressed
        // calls never run the supplier.
        if (!logger.isLoggable(logLevel)) {
            return
        }

        val logEntry = Holder()
        extra(logEntry)

        logger.log(toJulLevel(level), logEntry.message, logEntry.throwable)
    }

    @Throws(IOException::class)
    fun openQueueFile(): FileQueue {
        // A new file is written under a .tmp name first and then renamed, so the real path appears
        // only after its header has been written.
        val filePath = target as File

        if (!filePath.exists()) {
            val pathStr = filePath.path
            val tempPath = File("$pathStr.tmp")

            // Sets the initial length and writes the header at offset 0. Mode rwd makes each
            // content write synchronous with the storage device.
            RandomAccessFile(tempPath, "rwd").apply {
                try {
                    setLength(4096)
                    seek(0)
                    writeInt(-2147483647)
                    writeLong(4096)
                } finally {
                    close()
                }
            }

            // A failed rename leaves the .tmp file behind and surfaces as an IOException.
            if (!tempPath.renameTo(filePath)) {
                throw IOException("Rename failed!")
            }
        }

        val randomAccessFile = RandomAccessFile(filePath, "rwd")

        // If FileQueue construction throws, the handle is closed before rethrowing so it does not
        // stay open.
        try {
            return FileQueue(filePath, randomAccessFile)
        } catch (t: Throwable) {
            randomAccessFile.close()
            throw t
        }
    }

    /**
     * Builds a two-level index in the LinkedHashMap target: start version maps to a TreeMap of end
     * version to migration, so each start's migrations stay sorted by end. For example, 1→2 and
     * 1→3 share the TreeMap under key 1. Adding 1→2 again replaces the earlier one after a
     * warning.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            val byStart = target as LinkedHashMap<Any?, Any?>
            var existing = byStart[startVersion]
            if (existing == null) {
                existing = TreeMap<Any?, Any?>()
                byStart[startVersion] = existing
            }
            val byEnd = existing as TreeMap<Any?, Any?>
            if (byEnd.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + byEnd[endVersion] + " with " + migration)
            }
            byEnd[endVersion] = migration
        }
    }

    fun buildArray(): AttributeArray {
        val items = target as List<Any?>
        // A single key/value pair goes straight to the constructor, anything else through the factory.
        return if (items.size == 2 && items[0] != null) {
            AttributeArray(items.toTypedArray())
        } else {
            AttributeArray.sortedOf(items.toTypedArray())
        }
    }

    fun assembleArrays() {
        // Only the last child to finish preparing builds the combined track groups.
        val builder = target as StreamingPeriod

        // Decrements before checking, so each child must call this exactly once. With two
        // children, the first call leaves 1 and returns; the second reaches 0 and builds.
        builder.pendingPrepareCount--
        if (builder.pendingPrepareCount > 0) return

        // A first pass sizes the combined array: wrappers with 2 and 3 groups give total 5. The
        // second pass copies groups in wrapper order.
        val items = builder.wrappers
        var total = 0
        for (item in items) {
            item.assertPrepared()
            total += item.trackGroups.length
        }

        val combined = arrayOfNulls<TrackGroup>(total)
        var idx = 0
        for (item in builder.wrappers) {
            item.assertPrepared()
            val arr = item.trackGroups
            for (i in 0 until arr.length) {
                item.assertPrepared()
                combined[idx++] = item.trackGroups.get(i)
            }
        }
        // The combined list is assigned before onPrepared, so the callback sees it.
        builder.trackGroups = TrackGroupList(combined)
        builder.callback.onPrepared(builder)
    }

    /**
     * Appends key and value as adjacent elements, matching the paired layout buildArray and the
     * span lookup use. Pairs with a null key, an empty key name or a null value are dropped.
     */
    fun addEntry(key: AttributeKey<*>?, value: Any?) {
        if (key != null && key.key.isNotEmpty() && value != null) {
            val target = target as MutableList<Any?>
            target.add(key)
            target.add(value)
        }
    }

    /**
     * A null map adds nothing; otherwise every pair goes through addEntry's filtering.
     */
    fun forEachItem(attributes: AttributeMap?) {
        if (attributes == null) return
        attributes.forEach { key, value ->
            addEntry(key, value)
        }
    }

    @Throws(IOException::class)
    fun serializeValue(writer: ObjectWriter, logger: ILogger, value: Any?) {
        if (value == null) {
            (writer as JsonObjectWriter).nullValue()
            return
        }

        when (value) {
            is Char -> (writer as JsonObjectWriter).value(value.toString())
            is String -> (writer as JsonObjectWriter).value(value)
            is Boolean -> (writer as JsonObjectWriter).value(value)
            is Number -> (writer as JsonObjectWriter).value(value)
            is Date ->
                try {
                    (writer as JsonObjectWriter).value(DateUtils.getTimestamp(value))
                } catch (e: Exception) {
                    // A failing date format is logged and handled locally, so one bad value does
                    // not abort the rest of the output.
                    logger.log(SentryLevel.ERROR, "Error when serializing Date", e)
                    (writer as JsonObjectWriter).nullValue()
                }
            is TimeZone ->
                try {
                    (writer as JsonObjectWriter).value(value.id)
                } catch (e: Exception) {
                    logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e)
                    (writer as JsonObjectWriter).nullValue()
                }
            is JsonSerializable -> value.serialize(writer, logger)
            is Collection<*> -> serializeCollection(writer, logger, value)
            else -> when {
                // Object arrays are written like lists.
                value.javaClass.isArray ->
                    serializeCollection(writer, logger, (value as Array<*>).asList())

                value is Map<*, *> -> serializeMap(writer, logger, value)

                value is Locale -> (writer as JsonObjectWriter).value(value.toString())

                value is AtomicIntegerArray -> {
                    // Copied element by element into a list of ints so it is written as a JSON
                    // array.
                    val list = ArrayList<Int>(value.length())
                    for (i in 0 until value.length()) list.add(value.get(i))
                    serializeCollection(writer, logger, list)
                }

                value is AtomicBoolean -> (writer as JsonObjectWriter).value(value.get())

                value is URI -> (writer as JsonObjectWriter).value(value.toString())
                value is InetAddress -> (writer as JsonObjectWriter).value(value.toString())
                value is UUID -> (writer as JsonObjectWriter).value(value.toString())
                value is Currency -> (writer as JsonObjectWriter).value(value.toString())

                // A Calendar is converted to a map by a helper and then written as an object.
                value is Calendar -> serializeMap(writer, logger, JsonSerializationUtils.calendarToMap(value))

                // Enum values write their toString, which is the constant name unless the enum
                // overrides it.
                value.javaClass.isEnum -> (writer as JsonObjectWriter).value(value.toString())

                else ->
                    try {
                        // Recursion ends once the reflected form matches an earlier branch. Any
                        // exception during reflection is logged and replaced by a placeholder
                        // string.
                        serializeValue(writer, logger, (target as ReflectionSerializer).serialize(logger, value))
                    } catch (e: Exception) {
                        logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e)
                        (writer as JsonObjectWriter).value("[OBJECT]")
                    }
            }
        }
    }

    @Throws(IOException::class)
    fun serializeCollection(writer: ObjectWriter, logger: ILogger, collection: Collection<*>) {
        val w = writer as JsonObjectWriter

        // Opens the array on the writer.
        w.beginArray()
        // Each element goes back through serializeValue, so nested collections and maps recurse.
        for (element in collection) serializeValue(writer, logger, element)
        w.endArray()
    }

    // Only entries with String keys are written.
    @Throws(IOException::class)
    fun serializeMap(writer: ObjectWriter, logger: ILogger, map: Map<*, *>) {
        val w = writer as JsonObjectWriter
        w.beginObject()
        // Keys of other types are skipped silently: {1: a, "x": b} is written as {"x": b}.
        for (key in map.keys) {
            if (key is String) {
                w.name(key)
                serializeValue(w, logger, map[key])
            }
        }
        w.endObject()
    }

    /**
     * A body counts as success only when its result code is exactly "000". Any other code posts an
     * error with the body's message, and a missing body posts an error with an empty message.
     */
    override fun onResponse(call: Call<BaseResponseModel<Any?>>, response: Response<BaseResponseModel<Any?>>) {
        when (kind) {
            // In this branch loading is cleared only on the error paths; the fallback branch
            // clears it before looking at the body.
            9 -> {
                print("Call API SUCCESS")
                val body = response.body()
                val viewModel = target as RequestViewModel
                if (body != null) {
                    if (body.resCode.contentEquals("000")) {
                        viewModel.result.postValue(BaseResponse(ResultStatus.SUCCESS, body.resData, null, false))
                    } else {
                        viewModel.loading.setLoading(false)
                        viewModel.result.postValue(BaseResponse(ResultStatus.ERROR, body.getErrorMessage))
                    }
                } else {
                    viewModel.loading.setLoading(false)
                    viewModel.result.postValue(BaseResponse(ResultStatus.ERROR, ""))
                }
            }
            else -> {
                val viewModel = target as TransactionListViewModel
                viewModel.baseEvent.setLoading(false)
                print("Call API SUCCESS")
                val body = response.body()
                if (body != null) {
                    if (body.resCode.contentEquals("000")) {
                        viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.SUCCESS, body.resData, null, false))
                    } else {
                        viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, body.getErrorMessage))
                    }
                } else {
                    viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, ""))
                }
            }
        }
    }

    /**
     * Both branches clear loading and post an error with an empty message; the throwable itself is
     * not passed on.
     */
    override fun onFailure(call: Call<BaseResponseModel<Any?>>, t: Throwable) {
        when (kind) {
            9 -> {
                val viewModel = target as RequestViewModel
                viewModel.loading.setLoading(false)
                viewModel.result.postValue(BaseResponse(ResultStatus.ERROR, ""))
            }
            else -> {
                val viewModel = target as TransactionListViewModel
                viewModel.baseEvent.setLoading(false)
                viewModel.statusLiveData.postValue(BaseResponse(ResultStatus.ERROR, ""))
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only the method "check" is answered, with the active network's capabilities as described
        // by the bridge; any other method name is reported as not implemented.
        if ("check" == call.method) {
            val bridge = target as SdkBridge
            val cm = bridge.delegate as ConnectivityManager
            // With no active network the capabilities may be null, and that null is passed on to
            // describeCapabilities.
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            result.success(SdkBridge.transportNames(caps))
        } else {
            result.notImplemented()
        }
    }
}
