/*
 * Bundles many unrelated roles into one class: each constructor fixes a type code and fills the
 * untyped slots primary, secondary and tertiary, and each method casts those slots to what its
 * role needs. A method therefore works only on an instance built by the matching constructor; on
 * any other it fails with a cast exception. The roles include a Flutter event-channel and location
 * method-call handler, SQLite-backed key-value and triggered-campaign stores, a reader chooser
 * that sniffs a data stream, an AES-256-GCM Android keystore key builder, a three-frame image
 * buffer and offset-time comparisons. The store methods share one path: take the SDK instance from
 * secondary, log, query or write through primary, and convert rows with the marshaller in
 * tertiary. They log failures instead of throwing them.
 */
package app.callback

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Notification
import android.app.NotificationManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipDescription
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lyokone.location.FlutterLocationService
import com.google.android.gms.location.LocationSettingsRequest
import location.LocationPluginService
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.flutter.embedding.engine.FlutterJNI
import io.sentry.I0_2
import java.io.EOFException
import java.io.File
import java.io.OutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.time.Clock
import java.time.Instant
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Function
import java.util.stream.Collectors
import javax.crypto.KeyGenerator
import org.json.JSONException
import org.json.JSONObject
import androidx.camera.core.CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResultImageInfo
import androidx.camera.core.impl.utils.executor.HandlerScheduledFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Preconditions
import androidx.media3.common.DataReader
import androidx.media3.common.ParserException
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.SniffFailure
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import app.inapp.campaign.TriggerCampaignEntity
import app.inapp3.InAppSdkHelper
import app.inapp3.attachView
import app.inapp3.createView
import app.inapp3.getCampaignState
import app.inapp3.getController
import app.trigger.log.ExpiryLogMessage
import app.triggerlog.LocalRepositoryCampaignLogSupplier
import app.triggerlog.LocalRepositoryCampaignSaveLogSupplier
import app.triggerlog.LocalRepositoryLogSupplier
import app.triggerlog.LocalRepositoryPathLogSupplier
import app.zallarix.AppOpenHandlerLogSupplier
import app.zallarix.ShowNortaVanLogSupplier
import campaign.CampaignModule
import channel.ChannelCodec
import com.bumptech.glide.load.engine.Engine
import com.bumptech.glide.request.ResourceCallback
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import core.diagnostics.KeyValueStoreLogMessage
import core.diagnostics.LogMessageSwitch
import campaign.DisplayRules
import selfhandled.SelfHandledCampaign
import selfhandled.SelfHandledCampaignData
import engine.EngineHandle
import futures.FutureUtils
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.AccessibilityBridge
import logging.Logger2
import notification.NotificationOptions
import repository.TriggerLocalRepository
import shared.MessageChannel
import tuple.ValuePair
import account.AccountMeta
import app.inapp3.ActivityTracker
import app.inapp3.ModuleUtils
import app.lifecycle.CampaignData
import enums.InAppType
import inapp.cache.CampaignState
import models.CampaignPayload
import models.SelfHandledCampaignPayload
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * Shared handler for several roles; [type] tells which role an instance plays and
 * what [primary], [secondary] and [tertiary] hold.
 */
class SdkHandler : BinaryMessenger.BinaryMessageHandler, FutureCallback<Any?>, MethodChannel.MethodCallHandler,
    CallbackToFutureAdapter.Resolver<Any?>, OnCompleteListener<Any?>, E4.X_2, TriggerLocalRepository {

    /**
     * Role code set once by the constructor; toString and the Byte and Context constructors branch
     * on it.
     */
    val type: Int
    /**
     * The meaning of this slot and the next two depends on type; every cast in the methods assumes
     * the matching constructor filled them.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Leaves all three slots null; the Char parameter only separates this overload from the Byte
     * one.
     */
    constructor(type: Int, marker: Char) {
        this.type = type
    }

    /**
     * Stores the three values under any type. Roles whose slots hold values that no other
     * constructor sets, such as the pending map and timeout read by onComplete or the Bundle read
     * by e, can only be built here.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(items: List<*>?, provider: Any?, sdkIdentifiers: Any) {
        type = 3
        primary = items
        secondary = provider
        tertiary = sdkIdentifiers
    }

    constructor(deviceInfo: JSONObject, meta: MessageChannel?, queryParams: JSONObject) {
        type = 1
        primary = deviceInfo
        secondary = meta
        tertiary = queryParams
    }

    /**
     * Keeps only the encrypted adapter and two marshallers, both built with flag 1; the plain
     * dbAdapter and the SDK instances are not kept themselves.
     */
    constructor(
        context: Context,
        sdkInstance: core.model.SdkInstance,
        encryptedSdkInstance: core.model.SdkInstance,
        dbAdapter: storage.DbAdapter?,
        encryptedDbAdapter: storage.DbAdapter?
    ) {
        type = 27
        primary = encryptedDbAdapter
        // secondary marshals for the plain instance and tertiary for the encrypted one.
        secondary = storage.DataMarshaller(context, sdkInstance, 1)
        tertiary = storage.DataMarshaller(context, encryptedSdkInstance, 1)
    }

    /**
     * syncHtmlCampaigns later reads the value in tertiary as CampaignState, and showInApp reads the
     * context and SDK instance from primary and secondary.
     */
    constructor(context: Context, sdkInstance: core.model.SdkInstance) {
        type = 25
        primary = context
        secondary = sdkInstance
        tertiary = InAppSdkHelper.getCampaignState(context, sdkInstance)
    }

    /**
     * Key-value store role. getStoredValue, saveKeyValue and updateRecord use the adapter in
     * primary, log through secondary and convert rows with the flag-0 marshaller in tertiary.
     */
    constructor(context: Context, dbAdapter: storage.DbAdapter?, sdkInstance: core.model.SdkInstance) {
        type = 22
        primary = dbAdapter
        secondary = sdkInstance
        tertiary = storage.DataMarshaller(context, sdkInstance, 0)
    }

    /**
     * primary is a fresh lock object, tertiary the dispatcher, and secondary a map from each key
     * to the value Dd.c_2(2) gives for it.
     */
    constructor(dispatcher: Any?, keys: List<Any?>) {
        type = 21
        primary = Any()
        ArrayList<Any?>()
        tertiary = dispatcher
        // Collectors.toMap throws IllegalStateException if keys contains the same key twice, so
        // the list must be free of duplicates.
        secondary = keys.stream().collect(Collectors.toMap(Function.identity(), Function<Any?, Any?> { ArrayList<Any?>() })) as Map<*, *>
    }

    /**
     * Triggered-campaign role: a, b, c, i, j, n, o and p run against the TRIGGERED_CAMPAIGN_PATHS
     * table through primary and log through secondary.
     */
    constructor(context: Context, campaignStore: storage.StorageProvider?, sdkInstance: core.model.SdkInstance) {
        type = 28
        primary = campaignStore
        secondary = sdkInstance
        tertiary = storage.DataMarshaller(context, sdkInstance, 1)
    }

    /**
     * Frame buffer role: secondary is the lock for the deque in primary. The 3 is only an initial
     * capacity, and the three-frame limit is enforced by enqueueImage.
     */
    constructor(listener: Any?) {
        type = 29
        secondary = Any()
        primary = ArrayDeque<Any?>(3)
        tertiary = listener
    }

    constructor(behavior: BottomSheetBehavior<*>?, sheet: FrameLayout?) {
        type = 13
        val sdk = Build.VERSION.SDK_INT
        // API 34 and up gets I6.f_2, API 33 gets I6.d_2, and anything older leaves primary null.
        primary = if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) MaterialBackOrchestrator.Api34BackCallbackDelegate() else if (sdk >= Build.VERSION_CODES.TIRAMISU) MaterialBackOrchestrator.Api33BackCallbackDelegate() else null
        secondary = behavior
        tertiary = sheet
    }

    /**
     * The current UTC instant is captured once, here, so every later getOffsetTime call measures
     * from this same moment, not from the time of the call.
     */
    constructor(value: String, offsetType: Enum<*>) {
        type = 24
        val instant: Instant = Clock.systemUTC().instant()
        val now = instant
        primary = value
        secondary = offsetType
        tertiary = now
    }

    /**
     * secondary stays null until initExtractor picks a reader, and tertiary stays null until it
     * builds the input loop.
     */
    constructor(extractorsFactory: ExtractorsFactory?) {
        type = 0
        primary = extractorsFactory
    }

    /**
     * Registers this instance, wrapped by A.t_2, as the message handler of the
     * "flutter/accessibility" channel before keeping the JNI handle that the two dispatch methods
     * use.
     */
    constructor(messenger: EngineHandle, jni: FlutterJNI?) {
        type = 6
        val messageHandler = BasicMessageChannel.MessageHandler<Any?> { _, reply -> reply.reply(null) }
        val channel = MessageChannel(messenger, "flutter/accessibility", ChannelCodec.INSTANCE, null)
        primary = channel
        channel.setMessageHandler(messageHandler)
        secondary = jni
    }

    /**
     * Type 11 prepares the animator list and a listener bound to this instance for
     * addAnimatorListener; every other type gets only a concurrent queue in primary.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            11 -> {
                primary = ArrayList<Any?>()
                secondary = null
                tertiary = object : AnimatorListenerAdapter() {}
            }
            else -> primary = ConcurrentLinkedQueue<Any?>()
        }
    }

    /**
     * secondary holds the currently open event sink, or null when no stream is listening; m swaps
     * it atomically.
     */
    constructor(channel: EventChannel?, handler: EventChannel.StreamHandler?) {
        type = 8
        tertiary = channel
        secondary = AtomicReference<Any?>(null)
        primary = handler
    }

    /**
     * k reads the executor's reference from tertiary and the task from secondary; primary keeps
     * the handler.
     */
    constructor(executor: HandlerScheduledFuture?, handler: Handler?, task: Callable<*>?) {
        type = 16
        tertiary = executor
        primary = handler
        secondary = task
    }

    /**
     * Type 14 builds the location notification state; any other type stores the default key alias
     * for createKey and leaves secondary and tertiary null, so createKey throws until a spec or
     * scheme is set.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            14 -> {
                primary = context
                secondary = NotificationOptions(
                    "Location background service", "Location background service running",
                    "navigation_empty_icon", null, false, null, null
                )
                // Notification builder bound to the fixed channel id also used by
                // createNotificationChannel.
                val builder = NotificationCompat.Builder(context, "flutter_location_channel_01")
                builder.setPriority(1)
                tertiary = builder
                // Applies the default options to the builder without posting anything, because
                // notify is false.
                updateNotification(secondary as NotificationOptions, false)
            }
            else -> {
                this.context = context.applicationContext
                primary = "_androidx_security_master_key_"
            }
        }
    }

    constructor(resource: Any?, callback: ResourceCallback?, engine: Engine?) {
        type = 19
        tertiary = resource
        secondary = callback
        primary = engine
    }

    /**
     * Three parallel arrays of equal length; storeArrays writes the same index in all of them.
     */
    constructor(size: Int) {
        type = 12
        primary = arrayOfNulls<Array<String>?>(size)
        secondary = arrayOfNulls<IntArray?>(size)
        tertiary = arrayOfNulls<IntArray?>(size)
    }

    /**
     * tertiary gets a fresh Va.d_2(3); toString prints all three slots.
     */
    constructor(file: File?, outputStream: OutputStream?) {
        type = 9
        primary = file
        secondary = outputStream
        tertiary = ImageCapture.Metadata()
    }

    /**
     * Returns -1 until initExtractor has created the input loop; afterwards it reports the loop's
     * d field.
     */
    fun getPosition(): Long {
        val input = tertiary as DefaultExtractorInput?
        return input?.position ?: -1L
    }

    /**
     * Ordinal 0 moves the captured time back by the integer in primary, 1 moves it forward, and 2
     * parses primary as a full value. Example: primary "30" with ordinal 0 gives the captured time
     * minus 30 units of Me.k_2.a. For ordinals 0 and 1, a non-numeric string throws
     * NumberFormatException from toInt.
     */
    fun getOffsetTime(): LocalDateTime {
        val offsetType = secondary as Enum<*>
        val inputZoned = tertiary as Instant
        val timeInMillis = primary as String
        return when (offsetType.ordinal) {
            0 -> {
                val amount = timeInMillis.toInt()
                LocalDateTime.ofInstant(inputZoned.atZone(ZoneId.systemDefault()).plus(-amount.toLong(), ChronoUnit.MILLIS).toInstant(), ZoneId.systemDefault())
            }
            1 -> {
                val amount = timeInMillis.toInt()
                LocalDateTime.ofInstant(inputZoned.atZone(ZoneId.systemDefault()).plus(amount.toLong(), ChronoUnit.MILLIS).toInstant(), ZoneId.systemDefault())
            }
            2 -> {
                val parsed = Instant.parse(timeInMillis)
                LocalDateTime.ofInstant(parsed, ZoneId.systemDefault())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each call wraps the data reader in a new input loop from position to limit and stores it for
     * getPosition.
     */
    fun initExtractor(
        dataReader: DataReader,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        limit: Long,
        output: ExtractorOutput
    ) {
        val inputLoop = DefaultExtractorInput(dataReader, position, limit)
        this.tertiary = inputLoop
        // Once a reader has been chosen, later calls only swap the input loop and return before
        // f(output), so output is attached only on the call that chose the reader.
        if (this.secondary as Extractor? != null) {
            return
        }

        // The reader candidates come from the factory in primary, based on the URI and the
        // response headers.
        val readers: Array<Extractor> = (this.primary as ExtractorsFactory).createExtractors(uri, responseHeaders)
        Preconditions.checkArgumentNonnegative(readers.size, "expectedSize")
        val sniffFailures = ImmutableList.builderWithExpectedSize<SniffFailure>(readers.size)

        // A single candidate is taken without sniffing.
        if (readers.size == 1) {
            this.secondary = readers[0]
        } else {
            for (reader in readers) {
                try {
                    // The first reader whose i returns true for the input is kept. A false result
                    // adds that reader's h() to the failure list, and EOFException moves on to the
                    // next reader without recording anything.
                    if (reader.sniff(inputLoop)) {
                        this.secondary = reader
                        break
                    }
                    sniffFailures.addAll(reader.sniffFailureDetails)
                } catch (ignored: EOFException) {
                    // The stream ended while sniffing; try the next extractor.
                } finally {
                    // Runs after every candidate, including the one that wins, and sets the loop's
                    // f back to 0 before the next reader or the final f(output).
                    Assertions.checkState(this.secondary != null || inputLoop.position == position)
                    inputLoop.resetPeekPosition()
                }
            }
            // If no candidate accepted the stream, the error names every reader, mapped through
            // A1.c_2(0) and joined with ", ", for example "None of the available extractors (X, Y)
            // could read the stream.", and is then thrown.
            if (this.secondary == null) {
                val joiner = Joiner.on(", ")
                val inputErrorMessage = joiner.join(Lists.transform(ImmutableList.copyOf(readers)) { it!!.underlyingImplementation.javaClass.simpleName })
                val errorMsg = "None of the available extractors ($inputErrorMessage) could read the stream."
                val failures = sniffFailures.build()
                val exception = ParserException.createForUnsupportedContainerFeature(errorMsg)
                ImmutableList.copyOf(failures)
                throw exception
            }
        }
        (this.secondary as Extractor).init(output)
    }

    /**
     * Start is inclusive and end exclusive: true when equal to start, or strictly after start and
     * strictly before end. Example: with start 10:00 and end 11:00, 10:00 and 10:30 give true,
     * while 11:00 and 09:59 give false.
     */
    fun isNewerThan(start: LocalDateTime, end: LocalDateTime): Boolean {
        return if (isSameAs(start)) {
            true
        } else {
            val currentDate = getOffsetTime().toLocalTime()
            val startDate = start.toLocalTime()
            if (currentDate.compareTo(startDate) > 0) {
                val currentDateAgain = getOffsetTime().toLocalTime()
                val endDate = end.toLocalTime()
                currentDateAgain.compareTo(endDate) < 0
            } else {
                false
            }
        }
    }

    /**
     * Compares the a() values of both offset times with equals.
     */
    fun isSameAs(otherDate: LocalDateTime): Boolean {
        return getOffsetTime().toLocalTime() == otherDate.toLocalTime()
    }

    /**
     * Acts as an upsert. An existing row for key is rewritten with its own id, the new value and
     * the current time; otherwise a new row is inserted. Failures are logged with separate codes
     * (1 for the insert, 2 for the lookup) and never rethrown.
     */
    fun saveKeyValue(key: String, value: Any) {
        val sdkInstance: core.model.SdkInstance = this.secondary as core.model.SdkInstance
        try {
            val storedValue: storage.KeyValueEntity? = getStoredValue(key)
            if (storedValue != null) {
                updateRecord(storage.KeyValueEntity(storedValue.id, key, value.toString(), System.currentTimeMillis()))
            } else {
                try {
                    val marshaller = tertiary as storage.DataMarshaller
                    val rawValue = value.toString()
                    val lastModifiedTime = System.currentTimeMillis()
                    // With id fixed at -1, the insert never sets _id itself.
                    val id = -1L
                    val keyValueContentValues = ContentValues()
                    if (id != -1L) {
                        keyValueContentValues.put("_id", id)
                    }
                    keyValueContentValues.put("key", key)
                    keyValueContentValues.put("value", marshaller.encode(rawValue))
                    keyValueContentValues.put("timestamp", lastModifiedTime)
                    (primary as storage.DbAdapter).insert("KEY_VALUE_STORE", keyValueContentValues)
                } catch (t: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, t, null, KeyValueStoreLogMessage(this, 1), 4)
                }
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, KeyValueStoreLogMessage(this, 2), 4)
        }
    }

    /**
     * All three arrays share the same index, and an index outside the constructor's size throws
     * ArrayIndexOutOfBoundsException.
     */
    fun storeArrays(index: Int, selection: Array<String>?, gen: IntArray?, refGL_Value_Filter: IntArray?) {
        (this.primary as Array<Array<String>?>)[index] = selection
        (this.secondary as Array<IntArray?>)[index] = gen
        (this.tertiary as Array<IntArray?>)[index] = refGL_Value_Filter
    }

    /**
     * The marshaller turns the tuple into column values, and the rows whose key equals the tuple's
     * b are updated. Database errors are logged by q1.k_2, and marshalling or cast errors by the
     * outer catch; neither is rethrown, so callers can't tell that an update failed.
     */
    fun updateRecord(keyValueTuple: storage.KeyValueEntity) {
        try {
            val keyValueContentValues: ContentValues = (tertiary as storage.DataMarshaller).toContentValues(keyValueTuple)
            val database = primary as storage.DbAdapter
            val keyValueWhereArgs = arrayOf(keyValueTuple.key)
            val helper = database
            try {
                helper.helper.writableDatabase
                    .update("KEY_VALUE_STORE", keyValueContentValues, "key = ? ", keyValueWhereArgs)
            } catch (t: Throwable) {
                Logger2.log(1, t, null, helper.logMessage(5), 4)
            }
        } catch (t: Throwable) {
            Logger2.log((secondary as core.model.SdkInstance).logger, 1, t, null, KeyValueStoreLogMessage(this, 3), 4)
        }
    }

    /**
     * Does nothing below API 26. There the channel is made with the given visible name and the
     * fixed channel id that the notification builder uses.
     */
    fun createNotificationChannel(channelName: String) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(primary as Context)
            val channel = NotificationChannel("flutter_location_channel_01", channelName, NotificationManager.IMPORTANCE_NONE)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            if (sdk >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Copies the options into the shared builder held in tertiary, and posts only when notify is
     * true.
     */
    internal fun updateNotification(configuration: NotificationOptions, notify: Boolean) {
        val iconName = configuration.iconName
        val context = primary as Context
        val identifier = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has that name, so an unknown icon name falls
        // back to "navigation_empty_icon".
        val iconId = if (identifier == 0) {
            context.resources.getIdentifier("navigation_empty_icon", "drawable", context.packageName)
        } else {
            identifier
        }
        val builder = tertiary as NotificationCompat.Builder
        builder.setContentTitle(configuration.title)
        builder.setSmallIcon(iconId)
        builder.setContentText(configuration.subtitle)
        builder.setSubText(configuration.description)
        // With a color, z holds it and v and w are true; without one, z is reset to 0 and v to
        // false, so an earlier color doesn't linger on the reused builder.
        val color = configuration.color
        if (color != null) {
            builder.setColor(color)
            builder.setColorized(true)
        } else {
            builder.setColor(0)
            builder.setColorized(false)
        }
        if (configuration.onTapBringToFront) {
            // setPackage(null) removes the package restriction. NEW_TASK together with
            // RESET_TASK_IF_NEEDED brings the app's existing task forward instead of stacking
            // another copy.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.setPackage(null)
                ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // With no launch intent for the package, the tap action is cleared rather than left
            // pointing at an earlier one.
            builder.setContentIntent(if (launchIntent != null) {
                PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                null
            })
        } else {
            builder.setContentIntent(null)
        }
        if (notify) {
            // Every post uses a null tag and the same fixed id, built from the builder as it
            // stands after the changes above.
            NotificationManagerCompat.from(context).notify(null, 75418, (tertiary as NotificationCompat.Builder).build())
        }
    }

    /**
     * True when TRIGGERED_CAMPAIGN_PATHS holds at least one row for the campaign id. No row or any
     * query error gives false, and the error is logged. The cursor is closed in every path.
     */
    override fun isCampaignPathExists(campaignId: String): Boolean {
        val sdkInstance: core.model.SdkInstance = this.secondary as core.model.SdkInstance
        Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryPathLogSupplier(this, campaignId, 1), 7)
        var cursor: Cursor? = null
        try {
            cursor = (primary as storage.StorageProvider).dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                storage.QueryParams(
                    storage.StorageProvider.CAMPAIGN_PATH_COLUMNS,
                    "campaign_id = ? ", arrayOf(campaignId),
                    null
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryPathLogSupplier(this, campaignId, 2), 7)
                return true
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 4), 4)
        } finally {
            cursor?.close()
        }
        Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryPathLogSupplier(this, campaignId, 3), 7)
        return false
    }

    /**
     * Returns the campaign_id column of every row whose module equals module.toString(). With no
     * rows, or on an error that is then logged, it returns an empty list.
     */
    override fun getCampaignIds(module: CampaignModule): List<String> {
        var items: List<String> = emptyList()
        var cursor: Cursor? = null
        try {
            cursor = (primary as storage.StorageProvider).dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                storage.QueryParams(
                    arrayOf("campaign_id"),
                    "module = ? ", arrayOf(module.toString()),
                    null
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                val list = ArrayList<String>()
                do {
                    val campaignId: String = cursor.getString(0)
                    list.add(campaignId)
                } while (cursor.moveToNext())
                items = list
            }
        } catch (t: Throwable) {
            Logger2.log((secondary as core.model.SdkInstance).logger, 1, t, null, LocalRepositoryLogSupplier(this, 3), 4)
        } finally {
            cursor?.close()
        }
        return items
    }

    /**
     * Deletes every row of the module. A database failure is logged by q1.k_2 and a failure
     * elsewhere by the outer catch.
     */
    override fun deleteCampaigns(module: CampaignModule) {
        val sdkInstance: core.model.SdkInstance = this.secondary as core.model.SdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryCampaignLogSupplier(this, module, 0), 7)
            val database = (primary as storage.StorageProvider).dbAdapter
            val whereArgs = arrayOf(module.toString())
            val helper = database
            try {
                helper.helper.writableDatabase
                    .delete("TRIGGERED_CAMPAIGN_PATHS", "module = ? ", whereArgs)
            } catch (t: Throwable) {
                Logger2.log(1, t, null, helper.logMessage(1), 4)
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 0), 4)
        }
    }

    /**
     * This accessor, getDescription and h only return the slots as given: a Uri in primary, a
     * ClipDescription in secondary and a Uri in tertiary.
     */
    fun d(): Uri? {
        return primary as Uri?
    }

    /**
     * Puts the user's id into the bundle and hands the bundle, with tertiary, to the handler's m.
     * A null user puts a null id; a user object without "id" throws JSONException, which becomes
     * an error result.
     */
    override fun e(user: JSONObject?) {
        val bundle: Bundle = this.primary as Bundle
        val handler: N4.o_2 = this.secondary as N4.o_2
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", user?.getString("id"))
            handler.m(this.tertiary as N4.s_2?, bundle)
        } catch (e: JSONException) {
            val client: N4.v_2 = handler.d()
            val request = handler.d().g
            val errorMessage = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (errorMessage != null) {
                parts.add(errorMessage)
            }
            // Example: a message "No value for id" yields "Caught exception: No value for id"; a
            // null message yields only "Caught exception".
            val text = TextUtils.join(": ", parts)
            client.c(N4.u_2(request, N4.t_2.ERROR, null, text, null))
        }
    }

    fun f() {}

    /**
     * Reports any exception as an error result on the handler's current request, joining the text
     * the same way as e.
     */
    override fun g(exception: l4.n_2?) {
        val handler: N4.A_2 = this.secondary as N4.o_2
        val client: N4.v_2 = handler.d()
        val request = handler.d().g
        val errorMessage = exception?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (errorMessage != null) {
            parts.add(errorMessage)
        }
        val text = TextUtils.join(": ", parts)
        client.c(N4.u_2(request, N4.t_2.ERROR, null, text, null))
    }

    fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    fun h(): Uri? {
        return tertiary as Uri?
    }

    /**
     * Like b, but each matching row is converted whole by the marshaller's t into a trigger
     * object.
     */
    override fun getCampaignPaths(module: CampaignModule): List<TriggerCampaignEntity> {
        var items: List<TriggerCampaignEntity> = emptyList()
        val sdkInstance = secondary as core.model.SdkInstance
        Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryCampaignLogSupplier(this, module, 1), 7)
        var cursor: Cursor? = null
        try {
            cursor = (primary as storage.StorageProvider).dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                storage.QueryParams(
                    storage.StorageProvider.CAMPAIGN_PATH_COLUMNS,
                    "module = ? ", arrayOf(module.toString()),
                    null
                )
            )
            val marshaller = tertiary as storage.DataMarshaller
            if (cursor != null && cursor.moveToFirst()) {
                val list = ArrayList<TriggerCampaignEntity>()
                do {
                    list.add(marshaller.toTriggerCampaign(cursor))
                } while (cursor.moveToNext())
                items = list
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 2), 4)
        } finally {
            cursor?.close()
        }
        return items
    }

    /**
     * Rewrites the row whose campaign_id equals trigger.a with every column the marshaller's h
     * produces; nothing is inserted if no such row exists.
     */
    override fun updateCampaign(trigger: TriggerCampaignEntity) {
        val sdkInstance: core.model.SdkInstance = secondary as core.model.SdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryCampaignSaveLogSupplier(this, trigger, 1), 7)
            val database = (primary as storage.StorageProvider).dbAdapter
            val contentValues: ContentValues = (tertiary as storage.DataMarshaller).toContentValues(trigger)
            val whereArgs = arrayOf(trigger.campaignId)
            val helper = database
            try {
                helper.helper.writableDatabase
                    .update("TRIGGERED_CAMPAIGN_PATHS", contentValues, "campaign_id = ?", whereArgs)
            } catch (t: Throwable) {
                Logger2.log(1, t, null, helper.logMessage(5), 4)
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 6), 4)
        }
    }

    /**
     * Adds a cancel listener to the completer's future, if there is one, and stores the completer
     * in the executor's atomic reference so the executor can complete it later. It returns a label
     * built from the task's toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val cancelListener = Runnable { if ((tertiary as HandlerScheduledFuture).completerRef.getAndSet(null) != null) (primary as Handler).removeCallbacks(tertiary as HandlerScheduledFuture) }
        val executor = MoreExecutors.directExecutor()
        completer.addCancellationListener(cancelListener, executor)
        (this.tertiary as HandlerScheduledFuture).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (this.secondary as Callable<*>).toString()
    }

    fun l(): Any? {
        return null
    }

    /**
     * Decodes each message with the channel codec and answers every call, including unknown
     * methods, which get a null reply.
     */
    override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
        val channel = this.tertiary as EventChannel
        val call = channel.codec.decodeMethodCall(message)
        val method = call.method
        val isListen = method == "listen"
        val activeSink = this.secondary as AtomicReference<EventChannel.EventSink?>
        val name = channel.name
        val codec = channel.codec
        val streamHandler = this.primary as EventChannel.StreamHandler
        val arguments = call.arguments
        if (isListen) {
            val sink = EventChannel.IncomingSink(channel, activeSink)
            // Only one sink stays active: a second "listen" first closes the stream opened by the
            // earlier one through the handler's b(null), and a failure there is only logged.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    streamHandler.onCancel(null)
                } catch (e: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close existing event stream", e)
                }
            }
            try {
                streamHandler.onListen(arguments, sink)
                reply.reply(codec.encodeSuccessEnvelope(null))
            } catch (exception: RuntimeException) {
                // Clearing the sink after a failed open means a later "cancel" is answered with
                // "No active stream to cancel".
                activeSink.set(null)
                Log.e("EventChannel#$name", "Failed to open event stream", exception)
                reply.reply(codec.encodeErrorEnvelope("error", exception.message, null))
            }
        } else if (method == "cancel") {
            // The sink is cleared before the handler's b runs, so a cancel whose close throws
            // still leaves no active stream.
            if (activeSink.getAndSet(null) != null) {
                try {
                    streamHandler.onCancel(arguments)
                    reply.reply(codec.encodeSuccessEnvelope(null))
                } catch (exception: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close event stream", exception)
                    reply.reply(codec.encodeErrorEnvelope("error", exception.message, null))
                }
            } else {
                reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null))
            }
        } else {
            reply.reply(null)
        }
    }

    /**
     * Deletes every row of the campaign id and logs failures like c.
     */
    override fun deleteCampaign(campaignId: String) {
        val sdkInstance: core.model.SdkInstance = secondary as core.model.SdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryPathLogSupplier(this, campaignId, 0), 7)
            val database = (primary as storage.StorageProvider).dbAdapter
            val whereArgs = arrayOf(campaignId)
            val helper = database
            try {
                helper.helper.writableDatabase
                    .delete("TRIGGERED_CAMPAIGN_PATHS", "campaign_id = ?", whereArgs)
            } catch (t: Throwable) {
                Logger2.log(1, t, null, helper.logMessage(1), 4)
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 1), 4)
        }
    }

    /**
     * Inserts a new row from the trigger's marshalled columns and doesn't check for an existing
     * row for the same campaign.
     */
    override fun insertCampaignPath(trigger: TriggerCampaignEntity) {
        val sdkInstance: core.model.SdkInstance = secondary as core.model.SdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, LocalRepositoryCampaignSaveLogSupplier(this, trigger, 0), 7)
            val database = (primary as storage.StorageProvider).dbAdapter
            val contentValues: ContentValues = (tertiary as storage.DataMarshaller).toContentValues(trigger)
            database.insert("TRIGGERED_CAMPAIGN_PATHS", contentValues)
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 5), 4)
        }
    }

    /**
     * Removes the key from the pending map while holding that map's lock, and then cancels the
     * timeout future with cancel(false), so a timeout that is already running is not interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        val pending = this.primary as MutableMap<String?, Any?>
        val key: String? = this.secondary as String?
        val timeout: Future<*> = this.tertiary as ScheduledFuture<*>
        synchronized(pending) {
            pending.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * A CancellationException completes through completer.b with a message such as "task
     * cancelled." built from tertiary; any other failure calls completer.set(null).
     */
    override fun onFailure(error: Throwable) {
        val isCancel = error is CancellationException
        val completer = secondary as CallbackToFutureAdapter.Completer<Any?>
        if (isCancel) {
            Preconditions.checkState(
                completer.setException(
                    CameraControl.OperationCanceledException(
                        StringBuilder().append(tertiary as String?).append(" cancelled.").toString()
                    ).apply { initCause(error) }
                ),
                null
            )
        } else {
            completer.set(null)
        }
    }

    /**
     * Answers yes/no questions with the integers 1 and 0, not booleans, and answers unknown method
     * names with notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getLocation" -> {
                val locationHandler: LocationPluginService = this.primary as LocationPluginService
                locationHandler.getLocationResult = result
                // When the handler's a() check is false, d() runs instead of f(); the stored
                // result is answered later by the handler.
                if (!locationHandler.checkPermissions()) {
                    (this.primary as LocationPluginService).requestPermissions()
                } else {
                    (this.primary as LocationPluginService).startRequestingLocation()
                }
            }
            "hasPermission" -> {
                if ((this.primary as LocationPluginService).checkPermissions()) {
                    result.success(1)
                } else {
                    result.success(0)
                }
            }
            "serviceEnabled" -> {
                try {
                    val enabled: Int = if ((this.primary as LocationPluginService).checkServiceEnabled()) 1 else 0
                    result.success(enabled)
                } catch (ex: Exception) {
                    result.error(
                        "SERVICE_STATUS_ERROR", "Location service status couldn't be determined", null
                    )
                }
            }
            "requestService" -> {
                val locationHandler: LocationPluginService = this.primary as LocationPluginService
                // Without an activity, the call is first answered with MISSING_ACTIVITY and then
                // ActivityNotFoundException is thrown to the caller.
                if (!locationHandler.hasActivity) {
                    result.error(
                        "MISSING_ACTIVITY", "You should not requestService activation outside of an activity.", null
                    )
                    throw ActivityNotFoundException()
                }
                try {
                    // When the service is already on, 1 is returned at once without checking the
                    // location settings.
                    if (locationHandler.checkServiceEnabled()) {
                        result.success(1)
                        return
                    }
                } catch (ex: Exception) {
                    result.error(
                        "SERVICE_STATUS_ERROR", "Location service status couldn't be determined", null
                    )
                    return
                }
                // Kept so the failure listener on the settings check can answer this call later.
                locationHandler.serviceResult = result
                locationHandler.settingsClient.checkLocationSettings(locationHandler.locationSettingsRequest)
                    .addOnFailureListener(locationHandler.activity, CallbackDispatcher(12, locationHandler, result))
            }
            "requestPermission" -> {
                val locationHandler: LocationPluginService = this.primary as LocationPluginService
                // The permission request's outcome is answered later through the result stored in
                // n.
                locationHandler.permissionResult = result
                locationHandler.requestPermissions()
            }
            "isBackgroundModeEnabled" -> {
                val service = this.secondary as FlutterLocationService?
                if (service != null) {
                    val enabled: Int = if (service.isForeground) 1 else 0
                    result.success(enabled)
                } else {
                    result.success(0)
                }
            }
            "enableBackgroundMode" -> {
                // A missing "enable" argument or an unbound service answers 0 and changes nothing.
                val enable = call.argument<Any?>("enable") as Boolean?
                val service = this.secondary as FlutterLocationService?
                if (service == null || enable == null) {
                    result.success(0)
                    return
                }

                val sdk = Build.VERSION.SDK_INT
                // On API 29 and up, the background location permission is checked against the
                // service's activity, and a missing activity throws. Older versions rely on the
                // handler's a() check.
                val hasBackgroundPermission: Boolean = if (sdk >= Build.VERSION_CODES.Q) {
                    val activity = service.activity ?: throw ActivityNotFoundException()
                    // checkSelfPermission returns 0 for PERMISSION_GRANTED.
                    ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED
                } else {
                    val locationHandler = service.location
                    locationHandler != null && locationHandler.checkPermissions()
                }
                if (hasBackgroundPermission) {
                    // With permission, enabling starts background mode and answers 1. Disabling
                    // calls stopForeground(1), which removes the notification, clears the flag and
                    // answers 0.
                    if (enable) {
                        (this.secondary as FlutterLocationService).enableBackgroundMode()
                        result.success(1)
                    } else {
                        val locationService = this.secondary as FlutterLocationService
                        Log.d("FlutterLocationService", "Stop service in foreground.")
                        locationService.stopForeground(1)
                        locationService.isForeground = false
                        result.success(0)
                    }
                } else if (enable) {
                    // Without permission, enabling keeps the result on the service, and on API 29
                    // and up it asks for fine and background location together.
                    val locationService = this.secondary as FlutterLocationService
                    locationService.result = result
                    if (sdk >= Build.VERSION_CODES.Q) {
                        val activity = locationService.activity ?: throw ActivityNotFoundException()
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_BACKGROUND_LOCATION"
                            ),
                            641
                        )
                    } else {
                        // Below API 29 the handler gets the result and makes the request, and f is
                        // cleared so only the handler answers.
                        val locationHandler = locationService.location
                        locationHandler?.permissionResult = result
                        locationHandler?.requestPermissions()
                        locationService.result = null
                    }
                } else {
                    val locationService = this.secondary as FlutterLocationService
                    Log.d("FlutterLocationService", "Stop service in foreground.")
                    locationService.stopForeground(1)
                    locationService.isForeground = false
                    result.success(0)
                }
            }
            "changeSettings" -> try {
                // The accuracy code is mapped through the handler's r table. An unknown code gives
                // a null priority, and any absent or wrongly typed argument throws into the
                // CHANGE_SETTINGS_ERROR reply.
                val priority = (this.primary as LocationPluginService).mapFlutterAccuracy.get(call.argument<Any?>("accuracy") as Int)

                val requestedInterval = (call.argument<Any?>("interval") as Int).toLong()
                // Example: an interval of 1000 gives a fastest interval of 500.
                val fastestInterval = requestedInterval / 2L
                val distanceFilter = (call.argument<Any?>("distanceFilter") as Double).toFloat()

                val locationHandler: LocationPluginService = this.primary as LocationPluginService
                locationHandler.locationAccuracy = priority
                locationHandler.updateIntervalMilliseconds = requestedInterval
                locationHandler.fastestUpdateIntervalMilliseconds = fastestInterval
                locationHandler.distanceFilter = distanceFilter

                // The old callback is removed before new ones are made; without this it would keep
                // receiving updates next to the new callback.
                val locationCallback = locationHandler.locationCallback
                if (locationCallback != null) {
                    locationHandler.fusedLocationClient.removeLocationUpdates(locationCallback)
                    locationHandler.locationCallback = null
                }
                locationHandler.locationCallback = LocationPluginService.ResultCallback(locationHandler)
                locationHandler.nmeaMessageListener = LocationPluginService.NmeaListener(locationHandler)
                locationHandler.createLocationRequest()

                val requests = ArrayList<LocationRequest>()
                val request = locationHandler.locationRequest
                if (request != null) {
                    requests.add(request)
                }
                // The settings request is rebuilt from the current location request, if there is
                // one, so later settings checks use the new values.
                locationHandler.locationSettingsRequest = LocationSettingsRequest(requests, false, false)

                locationHandler.startRequestingLocation()
                result.success(1)
            } catch (e: Exception) {
                val errorFromException = "An unexcepted error happened during location settings change:" + e.message
                result.error("CHANGE_SETTINGS_ERROR", errorFromException, null)
            }
            "changeNotificationOptions" -> try {
                // These fallbacks match the defaults that the type-14 constructor uses.
                val channelName = call.argument<Any?>("channelName") as String? ?: "Location background service"
                val title = call.argument<Any?>("title") as String? ?: "Location background service running"
                val iconName = call.argument<Any?>("iconName") as String? ?: "navigation_empty_icon"
                val subtitle = call.argument<Any?>("subtitle") as String?
                val description = call.argument<Any?>("description") as String?
                val onTapBringToFront = call.argument<Any?>("onTapBringToFront") as Boolean? ?: false
                val colorString = call.argument<Any?>("color") as String?
                val color: Int? = if (colorString != null) Color.parseColor(colorString) else null

                val options = NotificationOptions(channelName, title, iconName, subtitle, onTapBringToFront, description, color)

                // Whatever the service's a returns for the new options is sent back as the result.
                val settings = (this.secondary as FlutterLocationService).changeNotificationOptions(options)
                result.success(settings)
            } catch (e: Exception) {
                val errorFromException =
                    "An unexpected error happened during notification options change:" + e.message
                result.error("CHANGE_NOTIFICATION_OPTIONS_ERROR", errorFromException, null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Ignores the result value; the future in primary and the completer in secondary go to K.m.e
     * with true and the I.o_2.i() executor.
     */
    override fun onSuccess(result: Any?) {
        val executor = MoreExecutors.directExecutor()
        FutureUtils.propagate(true, primary as ListenableFuture<*>, secondary as CallbackToFutureAdapter.Completer<Any?>, executor)
    }

    /**
     * Updates only the campaign_expiry_time column of the campaign's row and logs failures like j.
     */
    override fun updateExpiry(expiryTime: Long, campaignId: String) {
        val sdkInstance: core.model.SdkInstance = secondary as core.model.SdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, ExpiryLogMessage(this, campaignId, expiryTime, 1), 7)
            val contentValues = ContentValues()
            contentValues.put("campaign_expiry_time", expiryTime)
            val database = (primary as storage.StorageProvider).dbAdapter
            val whereArgs = arrayOf(campaignId)
            val helper = database
            try {
                helper.helper.writableDatabase
                    .update("TRIGGERED_CAMPAIGN_PATHS", contentValues, "campaign_id = ?", whereArgs)
            } catch (t: Throwable) {
                Logger2.log(1, t, null, helper.logMessage(5), 4)
            }
        } catch (t: Throwable) {
            Logger2.log(sdkInstance.logger, 1, t, null, LocalRepositoryLogSupplier(this, 7), 4)
        }
    }

    /**
     * Every animator gets the same listener from tertiary, and its pair is recorded in primary in
     * the order of the calls.
     */
    fun addAnimatorListener(pair: IntArray?, singlePlayer: ValueAnimator) {
        val tuple = ValuePair(pair, singlePlayer)
        singlePlayer.addListener(tertiary as AnimatorListenerAdapter?)
        (primary as ArrayList<Any?>).add(tuple)
    }

    /**
     * Needs either a key scheme in tertiary or a spec in secondary. The AES256_GCM scheme replaces
     * any spec with a 256-bit GCM, NoPadding spec for the alias in primary. The spec is then
     * checked, and a key is generated only if the alias doesn't exist yet.
     */
    fun createKey(): MasterKey {
        val keyScheme = tertiary as MasterKey.KeyScheme?
        if (keyScheme == null && secondary as KeyGenParameterSpec? == null) {
            throw IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.")
        }
        if (keyScheme == MasterKey.KeyScheme.AES256_GCM) {
            secondary = KeyGenParameterSpec.Builder(
                primary as String,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        }

        val keyGenParameterSpec = secondary as KeyGenParameterSpec?
            ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")

        // Example: a spec with a 128-bit key fails here with "want 256 bits got 128 bits".
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException(
                "invalid key size, want 256 bits got " + keyGenParameterSpec.keySize + " bits"
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.blockModes)
            )
        }
        // 3 is PURPOSE_ENCRYPT (1) plus PURPOSE_DECRYPT (2); any other combination, such as one
        // that adds signing, is rejected.
        if (keyGenParameterSpec.purposes != 3) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.purposes
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.encryptionPaddings)
            )
        }
        // Authentication that is required with a validity below 1 second, such as 0 or -1, is
        // rejected.
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }

        // Holding the shared lock keeps the alias check and the key generation together, so two
        // concurrent calls don't both generate a key for one alias.
        synchronized(MasterKeys::class.java) {
            val keystoreAlias = keyGenParameterSpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore has to be loaded, here with null, before aliases can be
            // queried.
            keyStore.load(null)
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                    keyGenerator.init(keyGenParameterSpec)
                    keyGenerator.generateKey()
                } catch (ex: ProviderException) {
                    // ProviderException is unchecked; rewrapping it lets callers handle all key
                    // failures as GeneralSecurityException.
                    throw GeneralSecurityException(ex.message, ex)
                }
            }
        }

        return MasterKey.Builder(context!!, keyGenParameterSpec.keystoreAlias)
            .setKeyGenParameterSpec(secondary as KeyGenParameterSpec).build()
    }

    /**
     * Reads all non-expired campaign containers, keeps those whose type is HTML and passes their
     * ids as a set, so repeated ids collapse, to I0_2(...).i.
     */
    @Throws(JSONException::class)
    fun syncHtmlCampaigns() {
        val sdkInstance: core.model.SdkInstance = secondary as core.model.SdkInstance
        Logger2.log(sdkInstance.logger, 0, null, null, AppOpenHandlerLogSupplier(this, 0), 7)
        val allNonExpiredContainers: List<campaign.CampaignSession> = (tertiary as CampaignState).getAllNonExpiredCampaigns()
        val allNonExpiredHtmlCampaignContainer = allNonExpiredContainers.filter { it.campaignMeta.inAppType == InAppType.HTML }
        val allCampaignIds = allNonExpiredHtmlCampaignContainer.map { it.campaignMeta.id }.toSet()
        I0_2(primary as Context, sdkInstance).i(allCampaignIds)
    }

    /**
     * Locks on secondary, the same lock enqueueImage holds, and takes the element at the tail of
     * the deque, which is the oldest frame because new frames go in at the head. An empty deque
     * throws NoSuchElementException.
     */
    fun removeLastItem(): Any? {
        synchronized(secondary!!) {
            return (primary as ArrayDeque<Any?>).removeLast()
        }
    }

    /**
     * Only type 9 has its own format, listing the file, the output stream and the value in
     * tertiary; every other type uses the default.
     */
    override fun toString(): String {
        return when (type) {
            9 -> "OutputFileOptions{mFile=" + (primary as File?) +
                ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=" +
                (secondary as OutputStream?) + ", mMetadata=" + (tertiary as ImageCapture.Metadata?) + "}"
            else -> super.toString()
        }
    }

    fun dispatchSemanticsAction(targetId: Int, action: AccessibilityBridge.Action) {
        (secondary as FlutterJNI).dispatchSemanticsAction(targetId, action)
    }

    fun dispatchSemanticsActionWithArgs(targetId: Int, action: AccessibilityBridge.Action, args: Serializable?) {
        (secondary as FlutterJNI).dispatchSemanticsAction(targetId, action, args)
    }

    /**
     * A self-handled campaign is never rendered; its data is passed to the registered callback
     * through a task posted on the main thread, and it is only logged when no callback exists. Other
     * campaigns must pass a chain of checks, and the first check that fails stops the display.
     */
    fun showInApp(campaign: CampaignPayload) {
        val sdkInstance: core.model.SdkInstance = secondary as core.model.SdkInstance
        Logger2.log(sdkInstance.logger, 0, null, null, LogMessageSwitch(9, this, campaign), 7)
        val controller = InAppSdkHelper.getController(sdkInstance)
        if ("SELF_HANDLED" == campaign.templateType) {
            val selfHandledPayload = campaign as SelfHandledCampaignPayload
            val callback = InAppSdkHelper.getInAppCache(sdkInstance).pendingSelfHandledListener.get() as? handlers.ActivityHandler
            if (callback == null) {
                Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(this, 4), 7)
                return
            }
            val campaignName = campaign.campaignName
            val campaignContext = campaign.campaignContext
            val campaignId = campaign.campaignId
            val campaignData = CampaignData(campaignContext, campaignId, campaignName)
            val accountMeta = AccountMeta(sdkInstance.instanceMeta.appId)
            val templatePayload = DisplayRules(null, null)
            val selfHandledCampaign = SelfHandledCampaign(selfHandledPayload.payload, campaign.dismissInterval, templatePayload)
            val inAppCallbackPayload = SelfHandledCampaignData(campaignData, accountMeta, selfHandledCampaign)
            Handler(Looper.getMainLooper()).post { callback.onSelfHandledAvailable(inAppCallbackPayload) }
            return
        }

        val context = primary as Context
        val currentOrientation = ModuleUtils.getViewCreationMeta(context)
        val viewHandler = controller.viewHandler
        val campaignView: View? = viewHandler.createView(campaign, currentOrientation)
        if (campaignView == null) {
            Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(this, 1), 7)
            // The error text ends with the draft id held in tertiary.
            showNortaVanError(
                "Something went wrong in creating the in-app view. Cannot show in-app.\n    Try again or Contact MoEngage Support. Draft-id: "
                    + (tertiary as String?)
            )
            return
        }
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Only the height is compared. Example: with a 1920-pixel screen and a view that measures
        // 2000, the campaign is rejected.
        if (displayMetrics.heightPixels < ModuleUtils.getViewDimension(campaignView).height) {
            showNortaVanError(
                "Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard."
            )
            return
        }
        if (!ModuleUtils.isOrientationSupported(context.resources.configuration.orientation, campaign.supportedOrientations)) {
            Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(this, 2), 7)
            showNortaVanError("Cannot show in-app in the current orientation")
            return
        }
        // With no current activity, the attempt is only logged and no error dialog appears,
        // because showNortaVanError also needs an activity.
        val activity = ActivityTracker.currentActivity()
        if (activity == null) {
            Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(this, 3), 7)
            return
        }
        viewHandler.attachView(activity, campaignView, campaign, false)
    }

    /** Keeps a frame only once focus, exposure and white balance have settled. */
    fun onFrameReady(image: ImageProxy) {
        val imageInfo = image.imageInfo
        // The capture result is null when the image info isn't L.c_2, and the !! then throws
        // NullPointerException.
        val captureResult = (imageInfo as? CameraCaptureResultImageInfo)?.captureResult
        if ((captureResult!!.afState == CameraCaptureMetaData.AfState.LOCKED_FOCUSED
                || captureResult.afState == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED)
            && captureResult.aeState == CameraCaptureMetaData.AeState.CONVERGED
            && captureResult.awbState == CameraCaptureMetaData.AwbState.CONVERGED
        ) {
            enqueueImage(image)
        } else {
            // A rejected frame is closed at once and never enters the queue.
            image.close()
        }
    }

    /** Holds at most three frames; the oldest one pushed out is closed. */
    fun enqueueImage(frame: Any?) {
        // Example: with frames [C, B, A] queued, adding D removes A and leaves [D, C, B]. The
        // nested call to removeLastItem takes the same lock again, which Java monitors allow.
        val frameToClose: Any?
        synchronized(secondary!!) {
            frameToClose = if ((primary as ArrayDeque<Any?>).size >= 3) {
                removeLastItem()
            } else {
                null
            }
            (primary as ArrayDeque<Any?>).addFirst(frame)
        }

        // A frame that was pushed out is closed outside the lock, and only when tertiary holds a
        // listener.
        if (tertiary != null && frameToClose != null) {
            (frameToClose as ImageProxy).close()
        }
    }

    /**
     * Converts the first row for the key with the marshaller's q. No row or a query error gives
     * null, and the error is logged. The cursor is closed on both the normal and the error path.
     */
    fun getStoredValue(key: String): storage.KeyValueEntity? {
        var cursor: Cursor? = null
        var storedValue: storage.KeyValueEntity? = null
        try {
            cursor = (this.primary as storage.DbAdapter).query(
                "KEY_VALUE_STORE",
                storage.QueryParams(
                    storage.StorageProvider.KEY_VALUE_COLUMNS, "key = ? ", arrayOf(key),
                    null
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                storedValue = (this.tertiary as storage.DataMarshaller).toKeyValue(cursor)
            }
        } catch (t: Throwable) {
            try {
                Logger2.log((this.secondary as core.model.SdkInstance).logger, 1, t, null, KeyValueStoreLogMessage(this, 0), 4)
            } finally {
                cursor?.close()
            }
            return null
        }
        cursor?.close()
        return storedValue
    }

    /** The application context the key builder kept (the Context constructor's key kinds), for building the MasterKey. */
    private var context: Context? = null

    /** The in-app repository of the kind-25 role, as LifecycleSyncTask reads it. */
    val repository: Any? get() = tertiary

    companion object {
        /**
         * Shown only when an activity is current. The builder is passed to A.z_2 and run on that
         * activity's UI thread, with an OK button and a fixed title.
         */
        @JvmStatic
        fun showNortaVanError(errorMessage: String) {
            val currentActivity = ActivityTracker.currentActivity() ?: return
            val builder = AlertDialog.Builder(currentActivity)
            builder.setMessage(errorMessage).setTitle("Test in-app error")
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            currentActivity.runOnUiThread { builder.create().show() }
        }

        /** The error dialog of the test in-app flow, as TaskRunnable calls it. */
        @JvmStatic
        fun showErrorDialog(errorMessage: String) = showNortaVanError(errorMessage)
    }
}
