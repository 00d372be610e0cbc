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

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipDescription
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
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

/**
 * Shared handler for several roles; [type] tells which role an instance plays and
 * what [primary], [secondary] and [tertiary] hold.
 */
class SdkHandler : E0.g_2, Fc.d_2, K.c_2, Fc.p_2, androidx.concurrent.futures.l, OnCompleteListener<Any?>,
    E4.X_2, Nb.b_2 {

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

    constructor(items: List<*>?, provider: zc.d_2?, sdkIdentifiers: C9.d_2) {
        type = 3
        primary = items
        secondary = provider
        tertiary = sdkIdentifiers
    }

    constructor(deviceInfo: JSONObject, meta: A.G_2?, queryParams: JSONObject) {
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
        sdkInstance: core.model.A_2,
        encryptedSdkInstance: core.model.A_2,
        dbAdapter: V9.h_2?,
        encryptedDbAdapter: V9.h_2?
    ) {
        type = 27
        primary = encryptedDbAdapter
        // secondary marshals for the plain instance and tertiary for the encrypted one.
        secondary = M9.k_2(context, sdkInstance, 1)
        tertiary = M9.k_2(context, encryptedSdkInstance, 1)
    }

    /**
     * syncHtmlCampaigns later reads the value in tertiary as Ka.o_2, and showInApp reads the
     * context and SDK instance from primary and secondary.
     */
    constructor(context: Context, sdkInstance: core.model.A_2) {
        type = 25
        primary = context
        secondary = sdkInstance
        tertiary = app.inapp3.K_2.e(context, sdkInstance)
    }

    /**
     * Key-value store role. getStoredValue, saveKeyValue and updateRecord use the adapter in
     * primary, log through secondary and convert rows with the flag-0 marshaller in tertiary.
     */
    constructor(context: Context, dbAdapter: V9.h_2?, sdkInstance: core.model.A_2) {
        type = 22
        primary = dbAdapter
        secondary = sdkInstance
        tertiary = M9.k_2(context, sdkInstance, 0)
    }

    /**
     * primary is a fresh lock object, tertiary the dispatcher, and secondary a map from each key
     * to the value Dd.c_2(2) gives for it.
     */
    constructor(dispatcher: Cd.a_2?, keys: List<Any?>) {
        type = 21
        primary = Any()
        ArrayList<Any?>()
        tertiary = dispatcher
        // Collectors.toMap throws IllegalStateException if keys contains the same key twice, so
        // the list must be free of duplicates.
        secondary = keys.stream().collect(Collectors.toMap(Function.identity(), Dd.c_2(2))) as Map<*, *>
    }

    /**
     * Triggered-campaign role: a, b, c, i, j, n, o and p run against the TRIGGERED_CAMPAIGN_PATHS
     * table through primary and log through secondary.
     */
    constructor(context: Context, campaignStore: x9.a_2?, sdkInstance: core.model.A_2) {
        type = 28
        primary = campaignStore
        secondary = sdkInstance
        tertiary = M9.k_2(context, sdkInstance, 1)
    }

    /**
     * Frame buffer role: secondary is the lock for the deque in primary. The 3 is only an initial
     * capacity, and the three-frame limit is enforced by enqueueImage.
     */
    constructor(listener: x.a_2?) {
        type = 29
        secondary = Any()
        primary = ArrayDeque<Any?>(3)
        tertiary = listener
    }

    constructor(behavior: BottomSheetBehavior<*>?, sheet: FrameLayout?) {
        type = 13
        val sdk = Build.VERSION.SDK_INT
        // API 34 and up gets I6.f_2, API 33 gets I6.d_2, and anything older leaves primary null.
        primary = if (sdk >= 34) I6.f_2() else if (sdk >= 33) I6.d_2() else null
        secondary = behavior
        tertiary = sheet
    }

    /**
     * The current UTC instant is captured once, here, so every later getOffsetTime call measures
     * from this same moment, not from the time of the call.
     */
    constructor(value: String, offsetType: M8.h_2) {
        type = 24
        val instant: Instant = Clock.systemUTC().instant()
        val now = Me.p_2(instant)
        primary = value
        secondary = offsetType
        tertiary = now
    }

    /**
     * secondary stays null until initExtractor picks a reader, and tertiary stays null until it
     * builds the input loop.
     */
    constructor(extractorsFactory: I1.r_2?) {
        type = 0
        primary = extractorsFactory
    }

    /**
     * Registers this instance, wrapped by A.t_2, as the message handler of the
     * "flutter/accessibility" channel before keeping the JNI handle that the two dispatch methods
     * use.
     */
    constructor(messenger: o.k_2, jni: FlutterJNI?) {
        type = 6
        val messageHandler = A.t_2(this, 11)
        val channel = A.G_2(messenger, "flutter/accessibility", Fc.x_2.a, null)
        primary = channel
        channel.L0(messageHandler)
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
                tertiary = H2.p_2(this, 1)
            }
            else -> primary = ConcurrentLinkedQueue<Any?>()
        }
    }

    /**
     * secondary holds the currently open event sink, or null when no stream is listening; m swaps
     * it atomically.
     */
    constructor(channel: Fc.j_2?, handler: Fc.i_2?) {
        type = 8
        tertiary = channel
        secondary = AtomicReference<Any?>(null)
        primary = handler
    }

    /**
     * k reads the executor's reference from tertiary and the task from secondary; primary keeps
     * the handler.
     */
    constructor(executor: J.b_2?, handler: Handler?, task: Callable<*>?) {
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
                secondary = I8.g_2(
                    "Location background service", "Location background service running",
                    "navigation_empty_icon", null, false, null, null
                )
                // Notification builder bound to the fixed channel id also used by
                // createNotificationChannel.
                val builder = androidx.core.app.J_2(context, "flutter_location_channel_01")
                builder.k = 1
                tertiary = builder
                // Applies the default options to the builder without posting anything, because
                // notify is false.
                updateNotification(secondary as I8.g_2, false)
            }
            else -> {
                context.applicationContext
                primary = "_androidx_security_master_key_"
            }
        }
    }

    constructor(resource: J3.o_2?, callback: Z3.g_2?, engine: J3.r_2?) {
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
        tertiary = Va.d_2(3)
    }

    /**
     * Returns -1 until initExtractor has created the input loop; afterwards it reports the loop's
     * d field.
     */
    fun getPosition(): Long {
        val input = tertiary as I1.l?
        return input?.d ?: -1L
    }

    /**
     * Ordinal 0 moves the captured time back by the integer in primary, 1 moves it forward, and 2
     * parses primary as a full value. Example: primary "30" with ordinal 0 gives the captured time
     * minus 30 units of Me.k_2.a. For ordinals 0 and 1, a non-numeric string throws
     * NumberFormatException from toInt.
     */
    fun getOffsetTime(): Me.v_2 {
        val offsetType = secondary as M8.h_2
        val inputZoned = tertiary as Me.p_2
        val timeInMillis = primary as String
        return when (offsetType.ordinal) {
            0 -> {
                val amount = timeInMillis.toInt()
                vg.a_2.N(p4.i_2.x(inputZoned, -amount.toLong(), Me.k_2.a, Me.y_2.a()), Me.y_2.a())
            }
            1 -> {
                val amount = timeInMillis.toInt()
                vg.a_2.N(p4.i_2.x(inputZoned, amount.toLong(), Me.k_2.a, Me.y_2.a()), Me.y_2.a())
            }
            2 -> {
                val parsed = Me.o_2.a(Me.p_2.Companion, timeInMillis)
                vg.a_2.N(parsed, Me.y_2.a())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each call wraps the data reader in a new input loop from position to limit and stores it for
     * getPosition.
     */
    fun initExtractor(
        dataReader: i1.h_2,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        limit: Long,
        output: I1.q_2
    ) {
        val inputLoop = I1.l(dataReader, position, limit)
        this.tertiary = inputLoop
        // Once a reader has been chosen, later calls only swap the input loop and return before
        // f(output), so output is attached only on the call that chose the reader.
        if (this.secondary as I1.o_2? != null) {
            return
        }

        // The reader candidates come from the factory in primary, based on the URI and the
        // response headers.
        val readers: Array<I1.o_2> = (this.primary as I1.r_2).i(uri, responseHeaders)
        c7.u_2.e(readers.size, "expectedSize")
        val sniffFailures = c7.I_2(readers.size)

        // A single candidate is taken without sniffing.
        if (readers.size == 1) {
            this.secondary = readers[0]
        } else {
            for (reader in readers) {
                try {
                    // The first reader whose i returns true for the input is kept. A false result
                    // adds that reader's h() to the failure list, and EOFException moves on to the
                    // next reader without recording anything.
                    if (reader.i(inputLoop)) {
                        this.secondary = reader
                        break
                    }
                    sniffFailures.f(reader.h())
                } catch (ignored: EOFException) {
                    // The stream ended while sniffing; try the next extractor.
                } finally {
                    // Runs after every candidate, including the one that wins, and sets the loop's
                    // f back to 0 before the next reader or the final f(output).
                    g1.a_2.j(this.secondary != null || inputLoop.d == position)
                    inputLoop.f = 0
                }
            }
            // If no candidate accepted the stream, the error names every reader, mapped through
            // A1.c_2(0) and joined with ", ", for example "None of the available extractors (X, Y)
            // could read the stream.", and is then thrown.
            if (this.secondary == null) {
                val joiner = Ge.v_2(", ")
                val inputErrorMessage = joiner.b(c7.u_2.x(c7.M_2.o(readers), A1.c_2(0)))
                val errorMsg = "None of the available extractors ($inputErrorMessage) could read the stream."
                val failures = sniffFailures.i()
                val exception = A1.G0_2(errorMsg, null, false, 1)
                c7.M_2.n(failures)
                throw exception
            }
        }
        (this.secondary as I1.o_2).f(output)
    }

    /**
     * Start is inclusive and end exclusive: true when equal to start, or strictly after start and
     * strictly before end. Example: with start 10:00 and end 11:00, 10:00 and 10:30 give true,
     * while 11:00 and 09:59 give false.
     */
    fun isNewerThan(start: Me.v_2, end: Me.v_2): Boolean {
        return if (isSameAs(start)) {
            true
        } else {
            val currentDate = getOffsetTime().a()
            val startDate = start.a()
            if (currentDate.a.compareTo(startDate.a) > 0) {
                val currentDateAgain = getOffsetTime().a()
                val endDate = end.a()
                currentDateAgain.a.compareTo(endDate.a) < 0
            } else {
                false
            }
        }
    }

    /**
     * Compares the a() values of both offset times with equals.
     */
    fun isSameAs(otherDate: Me.v_2): Boolean {
        return getOffsetTime().a() == otherDate.a()
    }

    /**
     * Acts as an upsert. An existing row for key is rewritten with its own id, the new value and
     * the current time; otherwise a new row is inserted. Failures are logged with separate codes
     * (1 for the insert, 2 for the lookup) and never rethrown.
     */
    fun saveKeyValue(key: String, value: Any) {
        val sdkInstance: core.model.A_2 = this.secondary as core.model.A_2
        try {
            val storedValue: ub.b_2? = getStoredValue(key)
            if (storedValue != null) {
                updateRecord(ub.b_2(storedValue.a, key, value.toString(), System.currentTimeMillis()))
            } else {
                try {
                    val marshaller = tertiary as M9.k_2
                    val rawValue = value.toString()
                    val lastModifiedTime = System.currentTimeMillis()
                    // With id fixed at -1, the insert never sets _id itself.
                    val id = -1L
                    val keyValueContentValues = ContentValues()
                    if (id != -1L) {
                        keyValueContentValues.put("_id", id)
                    }
                    keyValueContentValues.put("key", key)
                    Jg.h_2.p(marshaller.a, rawValue, marshaller.b)
                    keyValueContentValues.put("value", rawValue)
                    keyValueContentValues.put("timestamp", lastModifiedTime)
                    (primary as V9.h_2).a.B("KEY_VALUE_STORE", keyValueContentValues)
                } catch (t: Throwable) {
                    t9.h_2.a(sdkInstance.d, 1, t, null, M9.b_2(this, 1), 4)
                }
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, M9.b_2(this, 2), 4)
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
    fun updateRecord(keyValueTuple: ub.b_2) {
        try {
            val keyValueContentValues: ContentValues = (tertiary as M9.k_2).m(keyValueTuple)
            val database = primary as V9.h_2
            val keyValueWhereArgs = arrayOf(keyValueTuple.b)
            val helper = database.a
            try {
                (helper.a_4 as SQLiteOpenHelper).writableDatabase
                    .update("KEY_VALUE_STORE", keyValueContentValues, "key = ? ", keyValueWhereArgs)
            } catch (t: Throwable) {
                q1.k_2.b(1, t, null, V9.a_2(helper, 5), 4)
            }
        } catch (t: Throwable) {
            t9.h_2.a((secondary as core.model.A_2).d, 1, t, null, M9.b_2(this, 3), 4)
        }
    }

    /**
     * Does nothing below API 26. There the channel is made with the given visible name and the
     * fixed channel id that the notification builder uses.
     */
    fun createNotificationChannel(channelName: String) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            val notificationManager = androidx.core.app.n0_2(primary as Context)
            com.dexterous.flutterlocalnotifications.a_2.m()
            val channel: NotificationChannel = A.a_2.c(channelName, "flutter_location_channel_01")
            A.a_2.q(channel)
            if (sdk >= 26) {
                androidx.core.app.i0_2.a(notificationManager.b, channel)
            }
        }
    }

    /**
     * Copies the options into the shared builder held in tertiary, and posts only when notify is
     * true.
     */
    fun updateNotification(configuration: I8.g_2, notify: Boolean) {
        val iconName = configuration.c
        val context = primary as Context
        val identifier = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has that name, so an unknown icon name falls
        // back to "navigation_empty_icon".
        val iconId = if (identifier == 0) {
            context.resources.getIdentifier("navigation_empty_icon", "drawable", context.packageName)
        } else {
            identifier
        }
        val builder = tertiary as androidx.core.app.J_2
        builder.e = androidx.core.app.J_2.b(configuration.b)
        builder.G.icon = iconId
        builder.f = androidx.core.app.J_2.b(configuration.d)
        builder.o = androidx.core.app.J_2.b(configuration.e)
        // With a color, z holds it and v and w are true; without one, z is reset to 0 and v to
        // false, so an earlier color doesn't linger on the reused builder.
        val color = configuration.f
        if (color != null) {
            builder.z = color
            builder.v = true
            builder.w = true
        } else {
            builder.z = 0
            builder.v = false
            builder.w = true
        }
        if (configuration.g) {
            // setPackage(null) removes the package restriction. NEW_TASK together with
            // RESET_TASK_IF_NEEDED brings the app's existing task forward instead of stacking
            // another copy.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.setPackage(null)
                ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // With no launch intent for the package, the tap action is cleared rather than left
            // pointing at an earlier one.
            builder.g = if (launchIntent != null) {
                PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                null
            }
        } else {
            builder.g = null
        }
        if (notify) {
            // Every post uses a null tag and the same fixed id, built from the builder as it
            // stands after the changes above.
            androidx.core.app.n0_2(context).b(null, 75418, (tertiary as androidx.core.app.J_2).a())
        }
    }

    /**
     * True when TRIGGERED_CAMPAIGN_PATHS holds at least one row for the campaign id. No row or any
     * query error gives false, and the error is logged. The cursor is closed in every path.
     */
    override fun a(campaignId: String): Boolean {
        val sdkInstance: core.model.A_2 = this.secondary as core.model.A_2
        t9.h_2.a(sdkInstance.d, 0, null, null, Nb.e_2(this, campaignId, 1), 7)
        var cursor: Cursor? = null
        try {
            cursor = (primary as x9.a_2).b.c(
                "TRIGGERED_CAMPAIGN_PATHS",
                androidx.recyclerview.widget.b_2(
                    W9.a_2.m,
                    io.sentry.util.b_2("campaign_id = ? ", arrayOf(campaignId), false, 15),
                    null, 0, 60
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                t9.h_2.a(sdkInstance.d, 0, null, null, Nb.e_2(this, campaignId, 2), 7)
                return true
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 4), 4)
        } finally {
            cursor?.close()
        }
        t9.h_2.a(sdkInstance.d, 0, null, null, Nb.e_2(this, campaignId, 3), 7)
        return false
    }

    /**
     * Returns the campaign_id column of every row whose module equals module.toString(). With no
     * rows, or on an error that is then logged, it returns an empty list.
     */
    override fun b(module: Kb.c_2): List<String> {
        var items: List<String> = emptyList()
        var cursor: Cursor? = null
        try {
            cursor = (primary as x9.a_2).b.c(
                "TRIGGERED_CAMPAIGN_PATHS",
                androidx.recyclerview.widget.b_2(
                    arrayOf("campaign_id"),
                    io.sentry.util.b_2("module = ? ", arrayOf(module.toString()), false, 15),
                    null, 0, 60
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
            t9.h_2.a((secondary as core.model.A_2).d, 1, t, null, Nb.d_2(this, 3), 4)
        } finally {
            cursor?.close()
        }
        return items
    }

    /**
     * Deletes every row of the module. A database failure is logged by q1.k_2 and a failure
     * elsewhere by the outer catch.
     */
    override fun c(module: Kb.c_2) {
        val sdkInstance: core.model.A_2 = this.secondary as core.model.A_2
        try {
            t9.h_2.a(sdkInstance.d, 0, null, null, Nb.c_2(this, module, 0), 7)
            val database = (primary as x9.a_2).b
            val whereArgs = arrayOf(module.toString())
            val helper = database.a
            try {
                (helper.a_4 as SQLiteOpenHelper).writableDatabase
                    .delete("TRIGGERED_CAMPAIGN_PATHS", "module = ? ", whereArgs)
            } catch (t: Throwable) {
                q1.k_2.b(1, t, null, V9.a_2(helper, 1), 4)
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 0), 4)
        }
    }

    /**
     * This accessor, getDescription and h only return the slots as given: a Uri in primary, a
     * ClipDescription in secondary and a Uri in tertiary.
     */
    override fun d(): Uri? {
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

    override fun f() {}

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

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    override fun h(): Uri? {
        return tertiary as Uri?
    }

    /**
     * Like b, but each matching row is converted whole by the marshaller's t into a trigger
     * object.
     */
    override fun i(module: Kb.c_2): List<Lb.a_2> {
        var items: List<Lb.a_2> = emptyList()
        val sdkInstance = secondary as core.model.A_2
        t9.h_2.a(sdkInstance.d, 0, null, null, Nb.c_2(this, module, 1), 7)
        var cursor: Cursor? = null
        try {
            cursor = (primary as x9.a_2).b.c(
                "TRIGGERED_CAMPAIGN_PATHS",
                androidx.recyclerview.widget.b_2(
                    W9.a_2.m,
                    io.sentry.util.b_2("module = ? ", arrayOf(module.toString()), false, 15),
                    null, 0, 60
                )
            )
            val marshaller = tertiary as M9.k_2
            if (cursor != null && cursor.moveToFirst()) {
                val list = ArrayList<Lb.a_2>()
                do {
                    list.add(marshaller.t(cursor))
                } while (cursor.moveToNext())
                items = list
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 2), 4)
        } finally {
            cursor?.close()
        }
        return items
    }

    /**
     * Rewrites the row whose campaign_id equals trigger.a with every column the marshaller's h
     * produces; nothing is inserted if no such row exists.
     */
    override fun j(trigger: Lb.a_2) {
        val sdkInstance: core.model.A_2 = secondary as core.model.A_2
        try {
            t9.h_2.a(sdkInstance.d, 0, null, null, Nb.f_2(this, trigger, 1), 7)
            val database = (primary as x9.a_2).b
            val contentValues: ContentValues = (tertiary as M9.k_2).h(trigger)
            val whereArgs = arrayOf(trigger.a)
            val helper = database.a
            try {
                (helper.a_4 as SQLiteOpenHelper).writableDatabase
                    .update("TRIGGERED_CAMPAIGN_PATHS", contentValues, "campaign_id = ?", whereArgs)
            } catch (t: Throwable) {
                q1.k_2.b(1, t, null, V9.a_2(helper, 5), 4)
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 6), 4)
        }
    }

    /**
     * Adds a cancel listener to the completer's future, if there is one, and stores the completer
     * in the executor's atomic reference so the executor can complete it later. It returns a label
     * built from the task's toString.
     */
    override fun k(completer: androidx.concurrent.futures.k_2): Any {
        val cancelListener = E1.o_2(this, 4)
        val executor = I.o_2.i()
        val future: g7.d_2? = completer.c
        future?.addListener(cancelListener, executor)
        (this.tertiary as J.b_2).a.set(completer)
        return "HandlerScheduledFuture-" + (this.secondary as Callable<*>).toString()
    }

    override fun l(): Any? {
        return null
    }

    /**
     * Decodes each message with the channel codec and answers every call, including unknown
     * methods, which get a null reply.
     */
    override fun m(message: ByteBuffer, reply: xc.e_2) {
        val channel = this.tertiary as Fc.j_2
        val call = channel.c.b(message)
        val method = call.a
        val isListen = method == "listen"
        val activeSink = this.secondary as AtomicReference<Fc.g_2?>
        val name = channel.b
        val codec = channel.c
        val streamHandler = this.primary as Fc.i_2
        val arguments = call.b
        if (isListen) {
            val sink = Fc.h_2(this)
            // Only one sink stays active: a second "listen" first closes the stream opened by the
            // earlier one through the handler's b(null), and a failure there is only logged.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    streamHandler.b(null)
                } catch (e: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close existing event stream", e)
                }
            }
            try {
                streamHandler.a(arguments, sink)
                reply.a(codec.c(null))
            } catch (exception: RuntimeException) {
                // Clearing the sink after a failed open means a later "cancel" is answered with
                // "No active stream to cancel".
                activeSink.set(null)
                Log.e("EventChannel#$name", "Failed to open event stream", exception)
                reply.a(codec.e(null, "error", exception.message))
            }
        } else if (method == "cancel") {
            // The sink is cleared before the handler's b runs, so a cancel whose close throws
            // still leaves no active stream.
            if (activeSink.getAndSet(null) != null) {
                try {
                    streamHandler.b(arguments)
                    reply.a(codec.c(null))
                } catch (exception: RuntimeException) {
                    Log.e("EventChannel#$name", "Failed to close event stream", exception)
                    reply.a(codec.e(null, "error", exception.message))
                }
            } else {
                reply.a(codec.e(null, "error", "No active stream to cancel"))
            }
        } else {
            reply.a(null)
        }
    }

    /**
     * Deletes every row of the campaign id and logs failures like c.
     */
    override fun n(campaignId: String) {
        val sdkInstance: core.model.A_2 = secondary as core.model.A_2
        try {
            t9.h_2.a(sdkInstance.d, 0, null, null, Nb.e_2(this, campaignId, 0), 7)
            val database = (primary as x9.a_2).b
            val whereArgs = arrayOf(campaignId)
            val helper = database.a
            try {
                (helper.a_4 as SQLiteOpenHelper).writableDatabase
                    .delete("TRIGGERED_CAMPAIGN_PATHS", "campaign_id = ?", whereArgs)
            } catch (t: Throwable) {
                q1.k_2.b(1, t, null, V9.a_2(helper, 1), 4)
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 1), 4)
        }
    }

    /**
     * Inserts a new row from the trigger's marshalled columns and doesn't check for an existing
     * row for the same campaign.
     */
    override fun o(trigger: Lb.a_2) {
        val sdkInstance: core.model.A_2 = secondary as core.model.A_2
        try {
            t9.h_2.a(sdkInstance.d, 0, null, null, Nb.f_2(this, trigger, 0), 7)
            val database = (primary as x9.a_2).b
            val contentValues: ContentValues = (tertiary as M9.k_2).h(trigger)
            database.a.B("TRIGGERED_CAMPAIGN_PATHS", contentValues)
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 5), 4)
        }
    }

    /**
     * Removes the key from the pending map while holding that map's lock, and then cancels the
     * timeout future with cancel(false), so a timeout that is already running is not interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        val pending: K5.c_2 = this.primary as K5.c_2
        val key: String? = this.secondary as String?
        val timeout: Future<*> = this.tertiary as ScheduledFuture<*>
        synchronized(pending.a) {
            pending.a.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * A CancellationException completes through completer.b with a message such as "task
     * cancelled." built from tertiary; any other failure calls completer.a(null).
     */
    override fun onFailure(error: Throwable) {
        val isCancel = error is CancellationException
        val completer = secondary as androidx.concurrent.futures.k_2
        if (isCancel) {
            m4.f_2.i(
                completer.b(
                    G.x0_2(
                        StringBuilder().append(tertiary as String?).append(" cancelled.").toString(),
                        error
                    )
                ),
                null
            )
        } else {
            completer.a(null)
        }
    }

    /**
     * Answers yes/no questions with the integers 1 and 0, not booleans, and answers unknown method
     * names with notImplemented.
     */
    override fun onMethodCall(call: Fc.o_2, result: Fc.q_2) {
        when (call.a) {
            "getLocation" -> {
                val locationHandler: I8.e_2 = this.primary as I8.e_2
                locationHandler.p = result
                // When the handler's a() check is false, d() runs instead of f(); the stored
                // result is answered later by the handler.
                if (!locationHandler.a()) {
                    (this.primary as I8.e_2).d()
                } else {
                    (this.primary as I8.e_2).f()
                }
            }
            "hasPermission" -> {
                if ((this.primary as I8.e_2).a()) {
                    (result as E8.c_2).success(1)
                } else {
                    (result as E8.c_2).success(0)
                }
            }
            "serviceEnabled" -> {
                try {
                    val enabled: Int = if ((this.primary as I8.e_2).b()) 1 else 0
                    (result as E8.c_2).success(enabled)
                } catch (ex: Exception) {
                    (result as E8.c_2).error(
                        "SERVICE_STATUS_ERROR", "Location service status couldn't be determined", null
                    )
                }
            }
            "requestService" -> {
                val locationHandler: I8.e_2 = this.primary as I8.e_2
                // Without an activity, the call is first answered with MISSING_ACTIVITY and then
                // ActivityNotFoundException is thrown to the caller.
                if (locationHandler.a == null) {
                    (result as E8.c_2).error(
                        "MISSING_ACTIVITY", "You should not requestService activation outside of an activity.", null
                    )
                    throw ActivityNotFoundException()
                }
                try {
                    // When the service is already on, 1 is returned at once without checking the
                    // location settings.
                    if (locationHandler.b()) {
                        (result as E8.c_2).success(1)
                        return
                    }
                } catch (ex: Exception) {
                    (result as E8.c_2).error(
                        "SERVICE_STATUS_ERROR", "Location service status couldn't be determined", null
                    )
                    return
                }
                // Kept so the failure listener on the settings check can answer this call later.
                locationHandler.o = result
                locationHandler.c.checkLocationSettings(locationHandler.e)
                    .addOnFailureListener(locationHandler.a, A1.v_2(12, locationHandler, result as E8.c_2))
            }
            "requestPermission" -> {
                val locationHandler: I8.e_2 = this.primary as I8.e_2
                // The permission request's outcome is answered later through the result stored in
                // n.
                locationHandler.n = result
                locationHandler.d()
            }
            "isBackgroundModeEnabled" -> {
                val service = this.secondary as FlutterLocationService?
                if (service != null) {
                    val enabled: Int = if (service.b) 1 else 0
                    (result as E8.c_2).success(enabled)
                } else {
                    (result as E8.c_2).success(0)
                }
            }
            "enableBackgroundMode" -> {
                // A missing "enable" argument or an unbound service answers 0 and changes nothing.
                val enable = call.a("enable") as Boolean?
                val service = this.secondary as FlutterLocationService?
                if (service == null || enable == null) {
                    (result as E8.c_2).success(0)
                    return
                }

                val sdk = Build.VERSION.SDK_INT
                // On API 29 and up, the background location permission is checked against the
                // service's activity, and a missing activity throws. Older versions rely on the
                // handler's a() check.
                val hasBackgroundPermission: Boolean = if (sdk >= 29) {
                    val activity = service.c ?: throw ActivityNotFoundException()
                    // checkSelfPermission returns 0 for PERMISSION_GRANTED.
                    n0.h_2.checkSelfPermission(activity, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0
                } else {
                    val locationHandler = service.e
                    locationHandler != null && locationHandler.a()
                }
                if (hasBackgroundPermission) {
                    // With permission, enabling starts background mode and answers 1. Disabling
                    // calls stopForeground(1), which removes the notification, clears the flag and
                    // answers 0.
                    if (enable) {
                        (this.secondary as FlutterLocationService).b()
                        (result as E8.c_2).success(1)
                    } else {
                        val locationService = this.secondary as FlutterLocationService
                        Log.d("FlutterLocationService", "Stop service in foreground.")
                        locationService.stopForeground(1)
                        locationService.b = false
                        (result as E8.c_2).success(0)
                    }
                } else if (enable) {
                    // Without permission, enabling keeps the result on the service, and on API 29
                    // and up it asks for fine and background location together.
                    val locationService = this.secondary as FlutterLocationService
                    locationService.f = result
                    if (sdk >= 29) {
                        val activity = locationService.c ?: throw ActivityNotFoundException()
                        androidx.core.app.f_2.a(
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
                        val locationHandler = locationService.e
                        locationHandler?.n = result
                        locationHandler?.d()
                        locationService.f = null
                    }
                } else {
                    val locationService = this.secondary as FlutterLocationService
                    Log.d("FlutterLocationService", "Stop service in foreground.")
                    locationService.stopForeground(1)
                    locationService.b = false
                    (result as E8.c_2).success(0)
                }
            }
            "changeSettings" -> try {
                // The accuracy code is mapped through the handler's r table. An unknown code gives
                // a null priority, and any absent or wrongly typed argument throws into the
                // CHANGE_SETTINGS_ERROR reply.
                val priority = (this.primary as I8.e_2).r.get(call.a("accuracy") as Int) as Int?

                val requestedInterval = (call.a("interval") as Int).toLong()
                // Example: an interval of 1000 gives a fastest interval of 500.
                val fastestInterval = requestedInterval / 2L
                val distanceFilter = (call.a("distanceFilter") as Double).toFloat()

                val locationHandler: I8.e_2 = this.primary as I8.e_2
                locationHandler.k = priority
                locationHandler.i = requestedInterval
                locationHandler.j = fastestInterval
                locationHandler.l = distanceFilter

                // The old callback is removed before new ones are made; without this it would keep
                // receiving updates next to the new callback.
                val locationCallback = locationHandler.f
                if (locationCallback != null) {
                    locationHandler.b.removeLocationUpdates(locationCallback)
                    locationHandler.f = null
                }
                locationHandler.f = I8.d_2(locationHandler)
                locationHandler.g = I8.b_2(locationHandler)
                locationHandler.c()

                val requests = ArrayList<LocationRequest>()
                val request = locationHandler.d
                if (request != null) {
                    requests.add(request)
                }
                // The settings request is rebuilt from the current location request, if there is
                // one, so later settings checks use the new values.
                locationHandler.e = a6.l(requests, false, false)

                locationHandler.f()
                (result as E8.c_2).success(1)
            } catch (e: Exception) {
                val errorFromException = "An unexcepted error happened during location settings change:" + e.message
                (result as E8.c_2).error("CHANGE_SETTINGS_ERROR", errorFromException, null)
            }
            "changeNotificationOptions" -> try {
                // These fallbacks match the defaults that the type-14 constructor uses.
                val channelName = call.a("channelName") as String? ?: "Location background service"
                val title = call.a("title") as String? ?: "Location background service running"
                val iconName = call.a("iconName") as String? ?: "navigation_empty_icon"
                val subtitle = call.a("subtitle") as String?
                val description = call.a("description") as String?
                val onTapBringToFront = call.a("onTapBringToFront") as Boolean? ?: false
                val colorString = call.a("color") as String?
                val color: Int? = if (colorString != null) Color.parseColor(colorString) else null

                val options = I8.g_2(channelName, title, iconName, subtitle, onTapBringToFront, description, color)

                // Whatever the service's a returns for the new options is sent back as the result.
                val settings = (this.secondary as FlutterLocationService).a(options)
                (result as E8.c_2).success(settings)
            } catch (e: Exception) {
                val errorFromException =
                    "An unexpected error happened during notification options change:" + e.message
                (result as E8.c_2).error("CHANGE_NOTIFICATION_OPTIONS_ERROR", errorFromException, null)
            }
            else -> (result as E8.c_2).notImplemented()
        }
    }

    /**
     * Ignores the result value; the future in primary and the completer in secondary go to K.m.e
     * with true and the I.o_2.i() executor.
     */
    override fun onSuccess(result: Any?) {
        val executor = I.o_2.i()
        K.m.e(true, primary as g7.d_2?, secondary as androidx.concurrent.futures.k_2?, executor)
    }

    /**
     * Updates only the campaign_expiry_time column of the campaign's row and logs failures like j.
     */
    override fun p(expiryTime: Long, campaignId: String) {
        val sdkInstance: core.model.A_2 = secondary as core.model.A_2
        try {
            t9.h_2.a(sdkInstance.d, 0, null, null, Ib.j_2(this, campaignId, expiryTime, 1), 7)
            val contentValues = ContentValues()
            contentValues.put("campaign_expiry_time", expiryTime)
            val database = (primary as x9.a_2).b
            val whereArgs = arrayOf(campaignId)
            val helper = database.a
            try {
                (helper.a_4 as SQLiteOpenHelper).writableDatabase
                    .update("TRIGGERED_CAMPAIGN_PATHS", contentValues, "campaign_id = ?", whereArgs)
            } catch (t: Throwable) {
                q1.k_2.b(1, t, null, V9.a_2(helper, 5), 4)
            }
        } catch (t: Throwable) {
            t9.h_2.a(sdkInstance.d, 1, t, null, Nb.d_2(this, 7), 4)
        }
    }

    /**
     * Every animator gets the same listener from tertiary, and its pair is recorded in primary in
     * the order of the calls.
     */
    fun addAnimatorListener(pair: IntArray?, singlePlayer: ValueAnimator) {
        val tuple = io.sentry.hints.i_2(pair, singlePlayer)
        singlePlayer.addListener(tertiary as H2.p_2?)
        (primary as ArrayList<Any?>).add(tuple)
    }

    /**
     * Needs either a key scheme in tertiary or a spec in secondary. The AES256_GCM scheme replaces
     * any spec with a 256-bit GCM, NoPadding spec for the alias in primary. The spec is then
     * checked, and a key is generated only if the alias doesn't exist yet.
     */
    fun createKey(): B2.j_2 {
        val keyScheme = tertiary as B2.i_2?
        if (keyScheme == null && secondary as KeyGenParameterSpec? == null) {
            throw IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.")
        }
        if (keyScheme == B2.i_2.AES256_GCM) {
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
        synchronized(B2.k_2.a) {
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

        return B2.j_2(keyGenParameterSpec.keystoreAlias, secondary as KeyGenParameterSpec?)
    }

    /**
     * Reads all non-expired campaign containers, keeps those whose type is HTML and passes their
     * ids as a set, so repeated ids collapse, to I0_2(...).i.
     */
    @Throws(JSONException::class)
    fun syncHtmlCampaigns() {
        val sdkInstance: core.model.A_2 = secondary as core.model.A_2
        t9.h_2.a(sdkInstance.d, 0, null, null, Na.a_2(this, 0), 7)
        val allNonExpiredContainers: List<Ea.f_2> = com.bumptech.glide.b_2.m((tertiary as Ka.o_2).a.m())
        val allNonExpiredHtmlCampaignContainer = allNonExpiredContainers.filter { it.d.j == Da.f_2.HTML }
        val allCampaignIds = allNonExpiredHtmlCampaignContainer.map { it.d.a }.toSet()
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
                (secondary as OutputStream?) + ", mMetadata=" + (tertiary as Va.d_2?) + "}"
            else -> super.toString()
        }
    }

    fun dispatchSemanticsAction(targetId: Int, action: io.flutter.view.g_2) {
        (secondary as FlutterJNI).dispatchSemanticsAction(targetId, action)
    }

    fun dispatchSemanticsActionWithArgs(targetId: Int, action: io.flutter.view.g_2, args: Serializable?) {
        (secondary as FlutterJNI).dispatchSemanticsAction(targetId, action, args)
    }

    /**
     * A self-handled campaign is never rendered; its data is passed to the registered callback
     * through a task posted on k9.c_2.b, and it is only logged when no callback exists. Other
     * campaigns must pass a chain of checks, and the first check that fails stops the display.
     */
    fun showInApp(campaign: za.g_2) {
        val sdkInstance: core.model.A_2 = secondary as core.model.A_2
        t9.h_2.a(sdkInstance.d, 0, null, null, M9.g_2(9, this, campaign), 7)
        val controller = app.inapp3.K_2.b(sdkInstance)
        if ("SELF_HANDLED" == campaign.c) {
            val selfHandledPayload = campaign as za.t_2
            val callback = app.inapp3.K_2.a(sdkInstance).d
            if (callback == null) {
                t9.h_2.a(sdkInstance.d, 0, null, null, Na.c_2(this, 4), 7)
                return
            }
            val campaignName = campaign.b
            val campaignContext = campaign.f
            val campaignId = campaign.a
            val campaignData = O8.c_2(campaignContext, campaignId, campaignName)
            val accountMeta = ca.f_2.a(sdkInstance)
            val templatePayload = Ea.g_2(null, null)
            val selfHandledCampaign = Sa.d_2(selfHandledPayload.i, campaign.d, templatePayload)
            val inAppCallbackPayload = Sa.e_2(campaignData, accountMeta, selfHandledCampaign)
            k9.c_2.b.post(A.k_2(this, callback, inAppCallbackPayload, 12))
            return
        }

        val context = primary as Context
        val currentOrientation = pa.e0_2.h(context)
        val viewHandler = controller.b
        val campaignView: View? = viewHandler.f(campaign, currentOrientation)
        if (campaignView == null) {
            t9.h_2.a(sdkInstance.d, 0, null, null, Na.c_2(this, 1), 7)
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
        if (displayMetrics.heightPixels < pa.e0_2.g(campaignView).b) {
            showNortaVanError(
                "Created in-app exceeds screen dimensions.\n Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard."
            )
            return
        }
        if (!pa.e0_2.c(pa.e0_2.e(context), campaign.h)) {
            t9.h_2.a(sdkInstance.d, 0, null, null, Na.c_2(this, 2), 7)
            showNortaVanError("Cannot show in-app in the current orientation")
            return
        }
        // With no current activity, the attempt is only logged and no error dialog appears,
        // because showNortaVanError also needs an activity.
        val activity = app.inapp3.O_2.e()
        if (activity == null) {
            t9.h_2.a(sdkInstance.d, 0, null, null, Na.c_2(this, 3), 7)
            return
        }
        viewHandler.b(activity, campaignView, campaign, false)
    }

    /** Keeps a frame only once focus, exposure and white balance have settled. */
    fun onFrameReady(image: G.e0_2) {
        val imageInfo = image.P()
        // The capture result is null when the image info isn't L.c_2, and the !! then throws
        // NullPointerException.
        val captureResult = (imageInfo as? L.c_2)?.a
        if ((captureResult!!.r() == androidx.camera.core.impl.q_2.LOCKED_FOCUSED
                || captureResult.r() == androidx.camera.core.impl.q_2.PASSIVE_FOCUSED)
            && captureResult.l() == androidx.camera.core.impl.o_2.CONVERGED
            && captureResult.f() == androidx.camera.core.impl.s_2.CONVERGED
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
        if (tertiary as x.a_2? != null && frameToClose != null) {
            (frameToClose as G.e0_2).close()
        }
    }

    /**
     * Converts the first row for the key with the marshaller's q. No row or a query error gives
     * null, and the error is logged. The cursor is closed on both the normal and the error path.
     */
    fun getStoredValue(key: String): ub.b_2? {
        var cursor: Cursor? = null
        var storedValue: ub.b_2? = null
        try {
            cursor = (this.primary as V9.h_2).c(
                "KEY_VALUE_STORE",
                androidx.recyclerview.widget.b_2(
                    W9.a_2.i, io.sentry.util.b_2("key = ? ", arrayOf(key), false, 15),
                    null, 0, 60
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                storedValue = (this.tertiary as M9.k_2).q(cursor)
            }
        } catch (t: Throwable) {
            try {
                t9.h_2.a((this.secondary as core.model.A_2).d, 1, t, null, M9.b_2(this, 0), 4)
            } finally {
                cursor?.close()
            }
            return null
        }
        cursor?.close()
        return storedValue
    }

    companion object {
        /**
         * Shown only when an activity is current. The builder is passed to A.z_2 and run on that
         * activity's UI thread, with an OK button and a fixed title.
         */
        @JvmStatic
        fun showNortaVanError(errorMessage: String) {
            val currentActivity = app.inapp3.O_2.e() ?: return
            val builder = AlertDialog.Builder(currentActivity)
            builder.setMessage(errorMessage).setTitle("Test in-app error")
                .setPositiveButton("OK", Na.b_2(0))
            currentActivity.runOnUiThread(A.z_2(builder, 21))
        }
    }
}
