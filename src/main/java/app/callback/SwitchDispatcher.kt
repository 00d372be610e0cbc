/*
 * Bundles many single-method callback interfaces into one class whose behaviour is chosen by the
 * integer mode fixed at construction. Each entry point switches on that mode, and an else branch
 * catches every value not listed. The branches map values, turn on crash, error-report and ANR
 * reporting, notify transition listeners, supply camera surfaces, build media extractors by
 * reflection and answer phone-number method-channel calls. The class keeps no mutable state of its
 * own; shared state lives in static holders such as CrashHandler.instance and AnrHandler.enabled.
 * A caller must pair the mode with the interface method it calls, or the call silently takes that
 * method's else branch.
 */
package app.callback

import alternate.AlternateExtractor
import analysis.ExceptionAnalyzer
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.view.PreviewView
import workimpl.WorkSpec
import workimpl.PreferenceUtils
import app.reporting.AnrDetector
import anr.AnrHandler
import camera.Defaults
import camera.SurfaceProvider
import camera.SurfaceRequest
import collection.ListCopier
import collection.ListMapper
import com.lantavel.MainActivity
import comparison.DispatchComparator
import crash.CrashHandler
import crashreport.CrashReportSender
import dispatch.Receiver
import errorreport.ErrorReportData
import executor.CameraExecutors
import extractor.Extractor
import extractor.ExtractorFactory
import feature.Checks
import feature.FeatureFlag
import feature.FeatureGate
import feature.ReportFileFilter
import feature.Restrictions
import feature.ResultListener
import function.MapFunction
import graph.GraphRequests
import instrument.ReportCallback
import loader.InstrumentDataLoader
import mapping.Mapper
import media.Group
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.flutter.plugin.common.MethodChannel.Result as ResultReply
import reportfile.ReportFiles
import response.ResponseHandler
import sdk.RequestBatch
import sdk.RequestBatchTask
import sdk.SdkSettings
import sdk.UserSettings
import shield.CrashShieldHandler
import sorting.ListSorter
import standard.StandardExtractor
import surface.ReleaseCallback
import transform.Transformer
import transition.ListenerNotifier
import transition.Transition
import transition.TransitionListener
import tuple.ValuePair
import app.io.ViewPredicate
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * mode is read on every call and never changes, so an instance always takes the same branch; for
 * example, SwitchDispatcher(3) passed to apply maps a Group to its content.
 */
class SwitchDispatcher(val mode: Int) : Mapper, ResponseHandler, Transformer, MapFunction, ResultListener, MethodCallHandler, ListenerNotifier, SurfaceProvider, ExtractorFactory, Receiver, ViewPredicate {

    /**
     * Ignores mode, so every instance releases the holder's resource; any input that is not a
     * ResourceHolder throws ClassCastException.
     */
    override fun accept(input: Any?) {
        (input as ResourceHolder).resource.release()
    }

    /**
     * Casts input to the type its mode expects, so a mismatched input throws ClassCastException;
     * mode 2 and every unlisted mode reach the else branch and treat input as a Long?.
     */
    override fun apply(input: Any?): Any? {
        return when (mode) {
            0 -> (input as Extractor).getUnderlyingImplementation().javaClass.simpleName
            1 -> {
                // Each group goes through a mode-3 instance, so the result is the groups' contents
                // in their original order, copied into a new list.
                val groupList = (input as GroupSource).getGroupList()
                val mapper = SwitchDispatcher(3)
                ListCopier.copyOf(ListMapper.transform(groupList.groups, mapper))
            }
            3 -> (input as Group).content
            // A cursor with zero rows yields false, and one or more rows yields true.
            4 -> (input as Cursor).count > 0
            5 -> (input as ValuePair).first
            6 -> (input as ValuePair).second
            7 -> {
                val list = input as List<*>
                null
            }
            8 -> {
                val list = input as List<*>
                val setting = Defaults.value
                null
            }
            27 -> WorkSpec.a(input as List<*>)
            else -> PreferenceUtils.a(input as Long?)
        }
    }

    /**
     * Every mode does nothing when enable is false. Mode 9 installs the crash handler and crash
     * shield, mode 10 uploads error reports, and all other modes start ANR detection.
     */
    override fun enableCrashReporting(enable: Boolean) {
        when (mode) {
            9 -> if (enable) {
                // Holding the lock keeps two concurrent calls from both seeing a null instance and
                // installing two chained handlers.
                synchronized(CrashHandler.lock) {
                    if (UserSettings.isAutoLogEnabled()) {
                        CrashReportSender.send()
                    }
                    // A repeated call only logs, so at most one CrashHandler is ever installed
                    // through this path.
                    if (CrashHandler.instance != null) {
                        Log.w("I4.a", "Already enabled!")
                    } else {
                        // Chain the new handler in front of the current default one
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(defaultHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Runs outside the lock and on every enabling call, even when the handler was
                // already installed.
                if (FeatureGate.isEnabled(FeatureFlag.CrashShield)) {
                    ExceptionAnalyzer.enabled = true
                    // ExceptionAnalyzer is enabled even when this upload is skipped because
                    // auto-logging is off or data processing is restricted.
                    if (UserSettings.isAutoLogEnabled() && !Restrictions.isDataProcessingRestricted()) {
                        val dir = ReportFiles.getReportDir()
                        // A missing report directory, or a listFiles call that returns null, gives
                        // an empty array, so the loop sends nothing.
                        val files: Array<File> = if (dir == null) {
                            emptyArray()
                        } else {
                            dir.listFiles(ReportFileFilter(3)) ?: emptyArray()
                        }
                        val requests = ArrayList<Any?>()
                        for (file in files) {
                            val data = InstrumentDataLoader.load(file)
                            // Invalid data is skipped. Each valid file becomes one POST to
                            // "<application id>/instruments", with the data's string form under
                            // "crash_shield".
                            if (data.isValid()) {
                                val payload = JSONObject()
                                try {
                                    payload.put("crash_shield", data.toString())
                                    requests.add(
                                        GraphRequests.newPostRequest(
                                            null,
                                            String.format("%s/instruments", SdkSettings.getApplicationId()),
                                            payload,
                                            ReportCallback(data, 0)
                                        )
                                    )
                                } catch (err: JSONException) {
                                    // Reports that cannot be serialized are skipped
                                }
                            }
                        }
                        // A batch runs only when it has at least one request; for example, three
                        // files with one invalid produce a batch of two.
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            Checks.requireNotEmpty(batch)
                            RequestBatchTask(batch).executeOnExecutor(SdkSettings.getExecutor())
                        }
                    }
                    // Set even when the upload was skipped, as long as the CrashShield flag is on.
                    CrashShieldHandler.enabled = true
                }
                FeatureGate.isEnabled(FeatureFlag.ThreadCheck)
            }
            10 -> if (enable) {
                if (UserSettings.isAutoLogEnabled() && !Restrictions.isDataProcessingRestricted()) {
                    val dir = ReportFiles.getReportDir()
                    val files: Array<File> = if (dir == null) {
                        emptyArray()
                    } else {
                        dir.listFiles(ReportFileFilter(4)) ?: emptyArray()
                    }
                    val reports = ArrayList<ErrorReportData>()
                    for (file in files) {
                        val report = ErrorReportData()
                        val name = file.name
                        report.filename = name
                        // When no JSON is read, the message stays unset and the report is dropped
                        // by the check below. optString with a null default also drops reports
                        // that lack "error_message".
                        val json = ReportFiles.readReport(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting comes before the cap, so the cap keeps the earliest entries in this
                    // comparator's order; with 1500 reports the loop stops at i = 1000, and
                    // entries 1000 to 1499 are not put.
                    ListSorter.sortWith(reports, DispatchComparator(12))
                    // At most 1000 reports are sent
                    val array = JSONArray()
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    ReportFiles.sendReports("error_reports", array, ReportCallback(reports, 1))
                }
            }
            else -> if (enable) {
                // Locking on the class object plus getAndSet(true) means reports are sent and the
                // detector is scheduled once per process; later calls find enabled already true
                // and do nothing.
                synchronized(AnrHandler::class.java) {
                    // If the crash shield marks AnrHandler as crashing, the whole step is skipped.
                    // Any throwable inside is passed to handleThrowable instead of propagating to
                    // the caller.
                    if (!CrashShieldHandler.isObjectCrashing(AnrHandler::class.java)) {
                        try {
                            if (!AnrHandler.enabled.getAndSet(true)) {
                                if (UserSettings.isAutoLogEnabled()) {
                                    AnrHandler.sendAnrReports()
                                }
                                if (!CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
                                    try {
                                        // The check task runs at once, then again 500 ms after
                                        // each previous run ends, because the delay is fixed
                                        // rather than the rate.
                                        AnrDetector.executor.scheduleWithFixedDelay(
                                            AnrDetector.actionTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (err: Throwable) {
                                        CrashShieldHandler.handleThrowable(err, AnrDetector::class.java)
                                    }
                                }
                            }
                        } catch (err: Throwable) {
                            CrashShieldHandler.handleThrowable(err, AnrHandler::class.java)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores mode; a view passes only while it holds focus.
     */
    override fun test(view: View): Boolean {
        return view.hasFocus()
    }

    /**
     * Mode 21 gives the alternate extractor and every other mode the standard one; each call
     * returns a new one-element array with a fresh instance.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (mode) {
            21 -> arrayOf<Extractor>(AlternateExtractor())
            else -> arrayOf<Extractor>(StandardExtractor())
        }
    }

    /**
     * Modes 13 to 16 each call one listener method, and any other mode resumes. Only onStart,
     * onEnd and onCancel receive the transition.
     */
    override fun applyAction(listener: TransitionListener, transition: Transition, flag: Boolean) {
        when (mode) {
            13 -> listener.onStart(transition)
            14 -> listener.onEnd(transition)
            15 -> listener.onCancel(transition)
            16 -> listener.onPause()
            else -> listener.onResume()
        }
    }

    // Accepts the ids "COMM" and "MLLT" ("COM" and "MLL" when kind is 2)
    fun matchesCodes(kind: Int, c0: Int, c1: Int, c2: Int, c3: Int): Boolean {
        // Mode 25 rejects every id. In other modes a kind of 2 skips the fourth-code check
        // entirely, so any c3 passes once the first three match.
        return when (mode) {
            25 -> false
            else -> (
                    (
                            (c0 == 67 && c1 == 79 && c2 == 77) &&
                                    (c3 == 77 || (kind == 2))
                            ) || (
                            (c0 == 77 && c1 == 76 && c2 == 76) &&
                                    (c3 == 84 || (kind == 2))
                            )
                    )
        }
    }

    /**
     * The buffer size matches the requested resolution so frames fit the request. Detaching from
     * the GL context leaves the texture unbound until a consumer attaches it. The release callback
     * receives both the surface and the texture.
     */
    override fun provideSurface(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.provideSurface(surface, CameraExecutors.directExecutor(), ReleaseCallback(0, surface, surfaceTexture))
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Mode 18 asks the FLAC library, through reflection, whether it is available, and returns null
     * unless isAvailable returns Boolean.TRUE. Otherwise it returns the FLAC extractor's
     * int-argument constructor. Other modes return the MIDI extractor's no-argument constructor. A
     * missing class or method throws one of the declared exceptions to the caller.
     */
    fun createExtractorConstructor(): Constructor<*>? {
        return when (mode) {
            18 -> {
                if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null)
                ) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
            }
        }
    }

    /**
     * Missing arguments become empty strings. Failures are reported as ordinary success values
     * rather than errors: false for validity, null for normalization and "" for the lite form.
     * Unknown method names get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val code = MainActivity.defaultCode
        when (call.method) {
            "isValidPhoneNumber" -> {
                // parse args
                val phoneNumber = call.argument<String>("phoneNumber") ?: ""
                val isoCode = call.argument<String>("isoCode") ?: ""

                try {
                    val util = PhoneNumberUtil.getInstance()
                    // Validity is checked against the isoCode region, so a number valid only in
                    // another region gives false. Only NumberParseException is caught here, while
                    // the two methods below catch any Exception.
                    val valid = util.isValidNumberForRegion(util.parse(phoneNumber, isoCode), isoCode)
                    (result as ResultReply).success(valid)
                } catch (err: NumberParseException) {
                    (result as ResultReply).success(false)
                }
            }
            "getNormalizedPhoneNumber" -> {
                val phoneNumber = call.argument<String>("phoneNumber") ?: ""
                val isoCode = call.argument<String>("isoCode") ?: ""

                try {
                    val util = PhoneNumberUtil.getInstance()
                    // E.164 output is a plus sign, the country code and the national number, with
                    // no spaces or punctuation.
                    val normalized = util.format(util.parse(phoneNumber, isoCode), PhoneNumberFormat.E164)
                    (result as ResultReply).success(normalized)
                } catch (err: Exception) {
                    (result as ResultReply).success(null)
                }
            }
            "getLitePhoneNumber" -> {
                val phoneNumber = call.argument<String>("phoneNumber") ?: ""
                val isoCode = call.argument<String>("isoCode") ?: ""

                try {
                    val util = PhoneNumberUtil.getInstance()
                    // nationalNumber excludes the country code, and because it is numeric its
                    // decimal string drops any leading zero.
                    val lite = util.parse(phoneNumber, isoCode).nationalNumber.toString()
                    (result as ResultReply).success(lite)
                } catch (err: Exception) {
                    (result as ResultReply).success("")
                }
            }
            else -> (result as ResultReply).notImplemented()
        }
    }

    /**
     * Ignores the view and fixes mode 24, which takes the else branch of every switch in this
     * class.
     */
    constructor(view: PreviewView) : this(24)
}
