/*
 * Gathers unrelated interface implementations in one class whose integer type, fixed at
 * construction, is read by zza to choose a flag branch. The push path runs from handleMapPayload,
 * which copies a map into a Bundle, to handlePushPayload, which finds the SDK instance by the
 * payload's app id and then handles the payload at once or queues it as a job. Requesting
 * notification permission opens a permission screen, updates the stored request count on every
 * registered SDK instance, then may track the attempt, reading that count back. The other members
 * are standalone helpers for channels, settings, list serialisation, protocol encoding, media
 * sources, module selection and attribute filters.
 */
package app.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import buttons.ButtonState
import io.flutter.plugin.common.MethodCall as ChannelCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as ChannelCallHandler
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import checks.CoreHelper
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzqu
import com.google.android.gms.internal.measurement.zzrj
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe
import com.moengage.pushbase.internal.activity.PermissionActivity
import compat.ChannelFactory
import coreutils.CoreUtils
import datasource.SourceInputStream
import debuglog.DebugLogger
import dynamite.ModuleSelection
import errortypes.ErrorSource
import evaluation.AttributeFilterEvaluator
import evaluation.EvaluatorLog
import events.EventProperties
import filter.model.CampaignAttributeFilter
import filter.model.ConditionOperator as FilterCondition
import globals.GlobalState
import com.google.android.material.resources.MaterialResources
import compliance.SdkInstanceManager
import jobs.SyncJob
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import logprint.LogPrinter as Logger
import measurement.FlagRegistry
import d6.z_2 as FlagSupplier
import media.ByteBufferDataSource
import media.MediaSourceSetter
import messages.MessageSupplier
import modulepolicy.ModuleVersionPolicy
import modulepolicy.ModuleVersions
import notification.NotificationUtils
import okhttp3.Protocol
import okio.Buffer
import parsing.ResponseParser
import payloadlog.PayloadLog
import permissionlogs.CountLog
import com.bumptech.glide.util.pool.FactoryPools
import prefs.ListObjectInputStream
import prefs.StringListCodec
import reporting.ErrorReporter
import resources.ResourceUtils
import app.tasks2.TaskRunnable
import core.model.SdkInstance
import com.google.android.material.R as MaterialR
import com.google.android.material.shape.ShapeAppearanceModel
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import androidx.media3.common.util.Util
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectOutputStream
import java.nio.ByteBuffer

public class PushHelper(@JvmField public val type: Int) :
    OpenHelperFactory,
    ChannelCallHandler,
    AttributeFilterEvaluator,
    MediaSourceSetter,
    StringListCodec,
    ModuleVersionPolicy,
    zbkf,
    FlagSupplier,
    FactoryPools.Resetter<Any>,
    ResponseParser {

    public constructor(ignored: Boolean) : this(0)

    /**
     * Fixes type at 13 and passes each inset side to CoreHelper.checkNonNegative in left, top,
     * right, bottom order, so the margin Rect built by createFromStyle is checked during
     * construction.
     */
    public constructor(
        itemFillColor: ColorStateList?,
        itemTextColor: ColorStateList?,
        itemStrokeColor: ColorStateList?,
        strokeWidth: Int,
        itemShape: ShapeAppearanceModel,
        insets: Rect,
    ) : this(13) {
        CoreHelper.checkNonNegative(insets.left)
        CoreHelper.checkNonNegative(insets.top)
        CoreHelper.checkNonNegative(insets.right)
        CoreHelper.checkNonNegative(insets.bottom)
    }

    companion object {
        @JvmField
        public var instance: PushHelper? = null

        @JvmStatic
        public fun protocolNames(protocols: List<Protocol>): List<String> {
            // Drops HTTP_1_0 and keeps the rest in input order, duplicates included; names are the
            // Protocol toString values, so [HTTP_1_0, HTTP_1_1, HTTP_2] becomes ["http/1.1",
            // "h2"].
            val result = mutableListOf<Protocol>()
            for (protocol in protocols) {
                if (protocol != Protocol.HTTP_1_0) result.add(protocol)
            }
            return result.map { it.toString() }
        }

        /** Concatenates the protocol names, each one prefixed with its length byte. */
        @JvmStatic
        public fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (protocol in protocolNames(protocols)) {
                // For [HTTP_1_1, HTTP_2] this writes 8, "http/1.1", 2, "h2", 12 bytes in all;
                // writeByte keeps only the low 8 bits, so a name must stay under 256 characters.
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        public fun createFromStyle(context: Context, styleResId: Int): PushHelper {
            // Resource id 0 names no style, so it is rejected before obtainStyledAttributes is
            // called.
            CoreHelper.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val itemStyle = context.obtainStyledAttributes(styleResId, MaterialR.styleable.MaterialCalendarItem)
            // Indices are read out of Rect order: 0 is start, 2 top, 1 end and 3 bottom; an absent
            // attribute gives 0 pixels.
            val marginStart = itemStyle.getDimensionPixelOffset(0, 0)
            val marginTop = itemStyle.getDimensionPixelOffset(2, 0)
            val marginEnd = itemStyle.getDimensionPixelOffset(1, 0)
            val marginBottom = itemStyle.getDimensionPixelOffset(3, 0)
            val itemMargin = Rect(marginStart, marginTop, marginEnd, marginBottom)
            val background = MaterialResources.getColorStateList(context, itemStyle, 4)
            val textColor = MaterialResources.getColorStateList(context, itemStyle, 9)
            val strokeColor = MaterialResources.getColorStateList(context, itemStyle, 7)
            val strokeWidth = itemStyle.getDimensionPixelSize(8, 0)
            // The shape comes from the resource ids at indices 5 and 6, each 0 when absent,
            // together with a FixedCornerSize of 0.
            val itemShape = ShapeAppearanceModel.builder(
                context,
                itemStyle.getResourceId(5, 0),
                itemStyle.getResourceId(6, 0),
            ).build()
            // Every read from itemStyle must come before recycle, because a recycled TypedArray
            // may not be used again; the constructor only receives values already copied out.
            itemStyle.recycle()
            return PushHelper(background, textColor, strokeColor, strokeWidth, itemShape, itemMargin)
        }

        @JvmStatic
        public fun createMoEngageChannels(context: Context) {
            if (Build.VERSION.SDK_INT < 26) {
                return
            }
            // Returns early when a channel with this id already exists, so repeated calls do not
            // create it again.
            if (NotificationUtils.isChannelAvailable(context, "moe_default_channel")) {
                return
            }
            val manager = context.getSystemService("notification") as NotificationManager
            com.dexterous.flutterlocalnotifications.a_2.m()
            val channel = ChannelFactory.newChannel()
            ChannelFactory.prepareChannel(channel)
            manager.createNotificationChannel(channel)
        }

        /** Resolves the SDK instance for the app id in the payload, ignoring a trailing "_DEBUG". */
        @JvmStatic
        public fun getInstanceForPayload(pushPayload: Bundle): SdkInstance? {
            var appId = pushPayload.getString("moe_app_id", null)
            // Everything from the first "_DEBUG" onward is cut: "abc_DEBUG" becomes "abc" and
            // "a_DEBUG_DEBUG" becomes "a"; ids without that suffix pass through unchanged.
            if (appId != null && appId.endsWith("_DEBUG")) {
                appId = appId.substring(0, appId.indexOf("_DEBUG"))
            }
            if (appId == null) {
                return null
            }
            return SdkInstanceManager.getInstanceById(appId)
        }

        @JvmStatic
        public fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        @JvmStatic
        public fun toLibraryFileName(name: String): String {
            // Names already in lib*.so form are returned as they are; others go through
            // System.mapLibraryName, which on Android turns "foo" into "libfoo.so".
            if (name.startsWith("lib") && name.endsWith(".so")) {
                return name
            }
            return System.mapLibraryName(name)
        }

        @JvmStatic
        public fun navigateToSettings(helper: PushHelper, context: Context) {
            try {
                Logger.print(4, message = PushHelperLog(helper, 6))
                val intent: Intent
                // From API 26 the app notification settings screen opens with the package as an
                // extra; earlier versions open the app details screen with a package: URI instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", context.packageName, "")
                }
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Throwable) {
                Logger.print(1, e, message = PushHelperLog(helper, 7))
            }
        }
    }

    /**
     * The element must be a MutableList; null or any other type fails the cast.
     */
    override fun reset(element: Any) {
        (element as MutableList<*>).clear()
    }

    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    override fun serializeList(list: List<*>?): String {
        try {
            // Uses Java serialisation, so every element must be Serializable; a non-serialisable
            // element raises an IOException that surfaces as a RuntimeException, and flush moves
            // buffered object data into outputStream before its bytes are read.
            val outputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(outputStream)
            objectOutputStream.writeObject(list)
            objectOutputStream.flush()
            // Base64.DEFAULT inserts line breaks, and deserializeList decodes with the same flag,
            // so the two must change together.
            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    override fun deserializeList(string: String?): List<*>? {
        try {
            // Reverses serializeList by decoding Base64, reading one object through
            // ListObjectInputStream and casting it to List; a null list round-trips as null, while
            // a non-List object fails the cast. Both checked exceptions are rethrown wrapped in
            // RuntimeException.
            return ListObjectInputStream(ByteArrayInputStream(Base64.decode(string, Base64.DEFAULT)), 0)
                .readObject() as List<*>?
        } catch (e: IOException) {
            throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    public fun setUpNotificationChannels(context: Context) {
        try {
            // Logs kind 0, then any failure in channel creation is logged with kind 1 and
            // swallowed.
            Logger.print(message = PushHelperLog(this, 0))
            createMoEngageChannels(context)
        } catch (e: Throwable) {
            Logger.print(1, e, message = PushHelperLog(this, 1))
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        // source must be a ByteBuffer, which the extractor reads through ByteBufferDataSource;
        // setRetrieverSource follows the same rule for a MediaMetadataRetriever.
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    @Throws(IOException::class)
    override fun readFirstLine(uri: Uri, input: SourceInputStream): Any? {
        // Reads only the first line and hands it to DateTimeUtil.parseDateTime; on an empty stream
        // readLine returns null.
        return Util.parseXsDateTime(BufferedReader(InputStreamReader(input)).readLine())
    }

    /** Prefers the remote module; falls back to the local one only if no remote version exists. */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        val selection = ModuleSelection()
        // selection 1 means remote and -1 local, and it keeps its default when both versions are
        // 0; the local version is queried only when the remote one is 0, so remote 3 leaves
        // localVersion unset, while remote 0 and local 5 give -1.
        selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (selection.remoteVersion != 0) {
            selection.selection = 1
        } else {
            selection.localVersion = versions.getLocalVersion(context, moduleId)
            if (selection.localVersion != 0) {
                selection.selection = -1
            }
        }
        return selection
    }

    override fun matchesAttributeFilter(filter: CampaignAttributeFilter, attribute: JsonElement): Boolean {
        DebugLogger.log(MessageSupplier(24, this, attribute))
        val condition = filter.condition
        val value = filter.value
        // A null value means the filter only asks whether the attribute exists, so EXISTS gives
        // true and every other condition false.
        if (value == null) {
            DebugLogger.log(EvaluatorLog(this, 0))
            return condition == FilterCondition.EXISTS
        }
        val attributeValue = attribute.jsonPrimitive.content.toDouble()
        return when (condition) {
            FilterCondition.EQUAL_TO -> attributeValue == value.jsonPrimitive.content.toDouble()
            FilterCondition.LESS_THAN -> attributeValue < value.jsonPrimitive.content.toDouble()
            FilterCondition.GREATER_THAN -> attributeValue > value.jsonPrimitive.content.toDouble()
            FilterCondition.BETWEEN -> {
                val secondValue = filter.secondValue
                // BETWEEN needs secondValue; without it the filter logs kind 1 and does not match.
                if (secondValue == null) {
                    DebugLogger.log(EvaluatorLog(this, 1))
                    false
                } else {
                    val lower = value.jsonPrimitive.content.toDouble()
                    val upper = secondValue.jsonPrimitive.content.toDouble()
                    // The range includes its lower bound and excludes its upper one: with 10 and
                    // 20, the values 10 and 15 match while 20 and 9 do not.
                    attributeValue > lower && attributeValue < upper || attributeValue == lower
                }
            }
            FilterCondition.IN -> {
                // For IN, value must be a JSON array; the first element equal to the attribute
                // returns true, and an empty array gives false.
                for (item in value.jsonArray) {
                    if (item.jsonPrimitive.content.toDouble() == attributeValue) {
                        return true
                    }
                }
                false
            }
            else -> {
                DebugLogger.log(EvaluatorLog(this, 2))
                false
            }
        }
    }

    /**
     * getCount and isFlagSet both expect a ButtonState; any other type fails the cast.
     */
    public fun getCount(state: Any?): Int = (state as ButtonState).count

    override fun onMethodCall(call: ChannelCall, result: ChannelResult) {
        // Every channel call gets a null success, whatever method it names.
        result.success(null)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    public fun handlePushPayload(context: Context, pushPayload: Bundle) {
        // The payload is normalised before it is logged and before the lookup, so the app id is
        // read from the normalised bundle.
        ResourceUtils.normalizePayload(pushPayload)
        CoreUtils.logBundle("PushBase_8.4.0_PushHelper", pushPayload)
        val sdkInstance = getInstanceForPayload(pushPayload)
        // With no matching instance, the application context is still stored globally, the problem
        // is logged and reported under ErrorSource.PUSH, and the payload is dropped.
        if (sdkInstance == null) {
            GlobalState.appContext = CoreUtils.getAppContext(context)
            Logger.print(1, message = PushHelperLog(this, 4))
            ErrorReporter.report(
                IllegalStateException("Push notification received but MoEngage SDK is not initialised"),
                ErrorSource.PUSH,
            )
            return
        }
        // Off the main thread the payload may be handled right away; otherwise it is queued as a job.
        if (Looper.myLooper() != Looper.getMainLooper() &&
            sdkInstance.initConfig.pushSettings.config.processOnCallingThread
        ) {
            PushHandlerRegistry.getNotificationHandler(sdkInstance).showNotification(context, pushPayload)
        } else {
            // The job goes to this instance's task handler; a call from the main thread always
            // lands here, even when processOnCallingThread is true.
            val job = SyncJob("PUSH_BASE_PUSH_WORKER_TASK", false, TaskRunnable(sdkInstance, context, pushPayload, 12))
            sdkInstance.taskHandler.execute(job)
        }
    }

    public fun handleMapPayload(context: Context?, pushPayload: Map<*, *>) {
        try {
            Logger.print(4, payload = PayloadLog(5, pushPayload), message = PushHelperLog(this, 2))
            val bundle = Bundle()
            for (entry in pushPayload.entries) {
                // Keys and values must be String or null; any other type throws
                // ClassCastException, which the catch below logs with kind 3 like every other
                // failure.
                bundle.putString(entry.key as String?, entry.value as String?)
            }
            // A null context fails here, and errors from handlePushPayload itself are caught by
            // the same block, so they are logged instead of propagated.
            handlePushPayload(context!!, bundle)
        } catch (e: Throwable) {
            Logger.print(1, e, message = PushHelperLog(this, 3))
        }
    }

    public fun isFlagSet(state: Any?): Boolean = (state as ButtonState).flag

    public fun requestNotificationPermission(context: Context, isFromSnoozed: Boolean, payload: Map<*, *>) {
        Logger.print(message = PushHelperLog(this, 8))
        // Runtime notification permission exists only from API 33; below that the call only logs
        // kind 10.
        if (Build.VERSION.SDK_INT >= 33) {
            if (CoreUtils.hasPushPermission(context)) {
                Logger.print(message = PushHelperLog(this, 9))
                return
            }
            val intent = Intent(context, PermissionActivity::class.java)
            // Payload entries are copied as String extras for PermissionActivity; a non-String key
            // or value throws ClassCastException, which this method does not catch.
            for (entry in payload.entries) {
                intent.putExtra(entry.key as String?, entry.value as String?)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The count is updated before tracking, so the request_count that
            // trackPermissionRequestAttempted reads already reflects this update; only snoozed
            // prompts are tracked, with action type "opt_in_pop_up".
            updatePermissionRequestCount(context, 1)
            if (isFromSnoozed) {
                trackPermissionRequestAttempted(context, "opt_in_pop_up")
            }
        } else {
            Logger.print(message = PushHelperLog(this, 10))
        }
    }

    public fun trackPermissionRequestAttempted(context: Context?, actionType: String?) {
        try {
            Logger.print(message = PushHelperLog(this, 12))
            // Each registered SDK instance gets its own event built from its own stored request
            // count; a failure on one instance, such as a null context, ends the loop, so later
            // instances get no event.
            for (sdkInstance in SdkInstanceManager.getInstances().values) {
                val requestCount = PushHandlerRegistry.getStorageHandler(context!!, sdkInstance)
                    .getPermissionRequestCount()
                val properties = EventProperties(5, 0.toByte())
                properties.addAttribute(Build.VERSION.RELEASE, "os_version")
                properties.addAttribute(actionType, "action_type")
                properties.addAttribute(requestCount, "request_count")
                CoreHelper.trackEvent(context, sdkInstance, "MOE_NOTIFICATION_PERMISSION_REQUEST_ATTEMPTED", properties)
            }
        } catch (e: Throwable) {
            Logger.print(1, e, message = PushHelperLog(this, 13))
        }
    }

    public fun updatePermissionRequestCount(context: Context, count: Int) {
        try {
            // Uses the same per-instance loop: each instance logs the count and stores it in its
            // repository, and the first exception ends the loop and is logged with kind 14.
            for (sdkInstance in SdkInstanceManager.getInstances().values) {
                sdkInstance.logger.log(message = CountLog(this, count, 5))
                PushHandlerRegistry.getStorageHandler(context, sdkInstance).addPermissionRequestCount(count)
            }
        } catch (e: Throwable) {
            Logger.print(1, e, message = PushHelperLog(this, 14))
        }
    }

    override fun zba(o: Any?): Any? = (o as zboe).zba()

    /** Returns the measurement flag value selected by [type]; reading the registry keeps it initialised. */
    override fun zza(): Any {
        // Type 17 is the only branch that skips reading FlagRegistry.flags; types outside 14 to
        // 23, including 0 and 13 from the secondary constructors, reach the else branch, and
        // branches ending in toInt narrow their value to Int.
        return when (type) {
            14 -> {
                val flags = FlagRegistry.flags
                zzpe.zza().toInt()
            }
            15 -> {
                val flags = FlagRegistry.flags
                zzrj.zze()
            }
            16 -> {
                val flags = FlagRegistry.flags
                zzqu.zzb()
            }
            17 -> zzov.zzb()
            18 -> {
                val flags = FlagRegistry.flags
                zzpb.zzal()
            }
            19 -> {
                val flags = FlagRegistry.flags
                zzpb.zzG()
            }
            20 -> {
                val flags = FlagRegistry.flags
                zzpb.zzr()
            }
            21 -> {
                val flags = FlagRegistry.flags
                zzpb.zzm().toInt()
            }
            22 -> {
                val flags = FlagRegistry.flags
                zzpb.zzl().toInt()
            }
            23 -> {
                val flags = FlagRegistry.flags
                zzpb.zzan()
            }
            else -> {
                val flags = FlagRegistry.flags
                zzpb.zzL().toInt()
            }
        }
    }
}
