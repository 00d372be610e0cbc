/*
 * Runs one of many unrelated short jobs chosen by the integer given to the constructor, so one
 * Runnable type can be posted wherever any of these jobs is needed. Most branches guard their work
 * with AppCallUtils.isCrashing for the owning class and send any Throwable to
 * AppCallUtils.handleThrowable with that same class, so a failure is reported against that
 * component instead of escaping the thread. The task holds nothing but taskId; branches share
 * state only through the static objects they touch, such as EventQueue.eventCollection,
 * SessionManager.currentSession and the application's shared preferences. Any id without its own
 * branch falls into the integrity-flag branch at the end.
 */
package app.tasks

import sdkcore.ToggleCheck
import sdkcore.PaymentState
import sdkcore.ImageAnalyzer
import sdkcore.ActivityTracker
import sdkcore.AnalysisUseCase
import sdkcore.Brand
import sdkcore.AppIdProvider

import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log

import session.SessionInfo

import app.reporting.AnrDetector
import app.base.BaseFlowActivity
import appevents.AppIdPair
import appevents.EventLogger
import appevents.EventPersistence
import appevents.EventQueue
import appevents.FlushBehavior
import appevents.FlushReason
import billing.BillingReflection
import billing.ConfigParser
import billing.PurchaseLogger
import billing.PurchaseTracker
import binding.BindingManager
import collections.CollectionUtils2

import appevents.EventCollection
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker

import core.GraphVersion
import shield.CrashShieldHandler as AppCallUtils
import filters.ParameterFilter
import filters.RuleRegistry
import integrity.IntegrityManager

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash
import session.SourceApplicationInfo

import java.util.UUID

import app.lifecycle.LifecycleManager
import ml.ModelManager

import org.json.JSONException
import org.json.JSONObject

import session.SessionManager
import app.cache.SdkState
import ui.DialogHolder

import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vng.com.vn.trueid.ProgressDialogManager

/**
 * taskId is fixed at construction, so an instance always performs the same branch however often it
 * is run.
 */
class ActionTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // Only reads the static field; the value is not used
                AlarmManagerSchedulerBroadcastReceiver.a
            }

            1 -> {
                // The work is skipped when BindingManager is already flagged as crashing; the
                // started flag keeps later tasks of id 1 from starting the worker again once it
                // has been set.
                if (!AppCallUtils.isObjectCrashing(BindingManager::class.java)) {
                    try {
                        val started = BindingManager.started
                        if (!started.get()) {
                            started.set(true)
                            BindingManager.worker.start()
                        }
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, BindingManager::class.java)
                    }
                }
            }

            // Ids 2 and 3 both post true to balanceLiveData; postValue may be called from any
            // thread, and observers receive the value on the main thread.
            2 -> {
                SdkState.balanceLiveData.postValue(true)
            }

            3 -> {
                SdkState.balanceLiveData.postValue(true)
            }

            4 -> {
                // The running flag is captured before the guard so the finally block can clear it
                // after every listener has been told of completion, even when a listener throws.
                val atomicBoolean = AnalysisUseCase.running
                if (!AppCallUtils.isObjectCrashing(AnalysisUseCase::class.java)) {
                    try {
                        try {
                            // Each listener is cast to ActivityTracker; a listener of another type
                            // throws ClassCastException, which still clears running in the finally
                            // before reaching handleThrowable.
                            for (activityTracker in AnalysisUseCase.listeners) {
                                (activityTracker as ActivityTracker).onCompleted(true)
                            }
                        } finally {
                            atomicBoolean.set(false)
                        }
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, AnalysisUseCase::class.java)
                    }
                }
            }

            5 -> {
                if (!AppCallUtils.isObjectCrashing(AnrDetector::class.java)) {
                    try {
                        // The activity manager comes from the global context; ordinary Exceptions
                        // are dropped silently, and only other Throwables such as Errors reach
                        // handleThrowable.
                        val systemService = GraphVersion.getContext().getSystemService(Context.ACTIVITY_SERVICE)
                        val activityManager = systemService as ActivityManager
                        AnrDetector.reportAnr(activityManager)
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, AnrDetector::class.java)
                    }
                }
            }

            6 -> {
                // Throws on purpose so the crash reporter receives a test crash; nothing here
                // catches it, so it ends the running thread.
                throw FirebaseCrashlyticsTestCrash()
            }

            7 -> {
                // Does nothing when no message dialog is held.
                DialogHolder.messageDialog?.dismiss()
            }

            8 -> {
                FaceSDK.resetSendCallback()
            }

            9 -> {
                FaceSDK.resetStart()
            }

            10 -> {
                // Runs only when an apiService has been stored in SdkState.
                SdkState.currentActivity?.let { BaseFlowActivity.handleTokenExpired(it as BaseFlowActivity) }
            }

            11 -> {
                CrashlyticsWorker.c()
            }

            12 -> {
                EventPersistence.persist()
            }

            13 -> {
                if (!AppCallUtils.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        // The stored future is cleared before flushing, and the flush is skipped
                        // when the behaviour is EXPLICIT_ONLY, leaving events queued until an
                        // explicit flush.
                        EventQueue.scheduledFuture = null
                        val tag = EventLogger.tag
                        if (EventLogger.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
                            EventQueue.flush(FlushReason.TIMER)
                        }
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, EventQueue::class.java)
                    }
                }
            }

            14 -> {
                if (!AppCallUtils.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        // The current collection is stored first and then replaced with a new
                        // d_2(1), so events added afterwards go to the new collection.
                        CollectionUtils2.store(EventQueue.eventCollection)
                        EventQueue.eventCollection = EventCollection()
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, EventQueue::class.java)
                    }
                }
            }

            15 -> {
                // Application ids are collected in a HashSet so each id's settings are queried
                // once; for example, pairs (A, x), (A, y) and (B, z) give two queries, one for A
                // and one for B.
                val stateKeys = HashSet<String>()
                val registry = EventQueue.eventCollection
                var activeEvents: Set<*>? = null
                if (!AppCallUtils.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        activeEvents = EventQueue.eventCollection.keySet()
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, EventQueue::class.java)
                    }
                }
                for (key in activeEvents ?: emptySet<Any>()) {
                    stateKeys.add((key as AppIdPair).applicationId)
                }
                for (stateKey in stateKeys) {
                    // Each distinct id is queried with true as the second argument, unlike the
                    // false used for the app's own id in id 16.
                    ImageAnalyzer.querySettings(stateKey, true)
                }
            }

            16 -> {
                if (!AppCallUtils.isObjectCrashing(ParameterFilter::class.java)) {
                    try {
                        val appFeatures = AppIdProvider.getFeatures(GraphVersion.getContext())
                        // Rules are loaded only when the features are unknown or not limited; a
                        // null result counts as not limited.
                        if (appFeatures == null || !appFeatures.limited) {
                            val filter = ParameterFilter.INSTANCE
                            // This inner guard uses the ParameterFilter instance rather than its
                            // class, so its failures are reported against the instance.
                            if (!AppCallUtils.isObjectCrashing(filter)) {
                                try {
                                    val queryAppSettingsResult = ImageAnalyzer.querySettings(GraphVersion.getAppId(), false)
                                    if (queryAppSettingsResult != null) {
                                        val responseJson = queryAppSettingsResult.responseJson
                                        if (responseJson != null) {
                                            try {
                                                // Existing rules are cleared before parsing, so the
                                                // registry holds only what the latest response
                                                // defines; malformed JSON throws after the clear and
                                                // is swallowed, leaving the registry empty.
                                                RuleRegistry.rules().clear()
                                                ConfigParser.parse(JSONObject(responseJson))
                                            } catch (ignored: JSONException) {
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    AppCallUtils.handleThrowable(e, filter)
                                }
                            }
                            // enabled becomes true whenever the features allow it, even if no
                            // settings were returned or parsing failed.
                            ParameterFilter.enabled = true
                        }
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, ParameterFilter::class.java)
                    }
                }
            }

            17 -> {
                LifecycleManager.registerProcessObserver()
            }

            18 -> {
                ProgressDialogManager.dismiss()
            }

            19 -> {
                val context = GraphVersion.getContext()
                // Current in-app purchases are read first; only an empty list leads to the
                // purchase-history lookup below.
                var mostRecentPurchase: ArrayList<*>? = BillingReflection.getInAppPurchases(
                    context,
                    PurchaseLogger.billingClient
                )
                if (mostRecentPurchase!!.isEmpty()) {
                    val billingClient = PurchaseLogger.billingClient
                    var purchaseHistory: ArrayList<*>? = null
                    if (!AppCallUtils.isObjectCrashing(BillingReflection::class.java)) {
                        try {
                            val purchaseArrayList = ArrayList<Any?>()
                            purchaseHistory = if (billingClient != null) {
                                val reflection = BillingReflection.INSTANCE
                                // History is read only when a billing client exists and the
                                // billing service interface, with a getPurchaseHistory method, can
                                // be loaded by reflection; otherwise the empty purchaseArrayList
                                // is used.
                                val billingServiceBinder = reflection.loadClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (billingServiceBinder != null && reflection.findMethod(
                                        billingServiceBinder,
                                        "getPurchaseHistory"
                                    ) != null
                                ) {
                                    reflection.filterValid(reflection.getPurchaseHistory(context, billingClient))
                                } else {
                                    purchaseArrayList
                                }
                            } else {
                                purchaseArrayList
                            }
                        } catch (e: Throwable) {
                            AppCallUtils.handleThrowable(e, BillingReflection::class.java)
                        }
                    }
                    // If the class was already flagged or the lookup threw, purchaseHistory stays
                    // null and null is what logPurchases receives.
                    mostRecentPurchase = purchaseHistory
                }
                // This uses false, the same flag id 20 uses for in-app purchases, while
                // subscriptions are logged with true.
                PurchaseLogger.logPurchases(context, mostRecentPurchase, false)
            }

            20 -> {
                val context = GraphVersion.getContext()
                val inAppPurchases = BillingReflection.getInAppPurchases(
                    context,
                    PurchaseLogger.billingClient
                )
                // In-app purchases and subscriptions are logged in two separate calls, with false
                // and true respectively.
                PurchaseLogger.logPurchases(context, inAppPurchases, false)
                val billingClient = PurchaseLogger.billingClient
                val subsPurchases = if (!AppCallUtils.isObjectCrashing(BillingReflection::class.java)) {
                    try {
                        val reflection = BillingReflection.INSTANCE
                        // Subscriptions are requested with the type string subs; any failure, or
                        // an already flagged class, leaves subsPurchases null.
                        val purchases = reflection.getPurchasesOfType(
                            context,
                            billingClient,
                            "subs"
                        )
                        reflection.filterValid(purchases)
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, BillingReflection::class.java)
                        null
                    }
                } else {
                    null
                }
                PurchaseLogger.logPurchases(context, subsPurchases, true)
            }

            21 -> {
                PurchaseTracker.start()
            }

            22 -> {
                // A session is restored from preferences only when none is current, so an existing
                // session is never replaced here.
                if (SessionManager.currentSession == null) {
                    val preferenceManager =
                        PreferenceManager.getDefaultSharedPreferences(GraphVersion.getContext())
                    val sessionStartTime: Long =
                        preferenceManager.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val sessionEndTime: Long =
                        preferenceManager.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val sessionId = preferenceManager.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    var sessionInfo: SessionInfo? = null
                    // All three stored values must be present; a zero start or end time or a
                    // missing id leaves sessionInfo null, and currentSession is then set to null.
                    if (sessionStartTime != 0L && sessionEndTime != 0L && sessionId != null) {
                        sessionInfo = SessionInfo(sessionStartTime, sessionEndTime)
                        sessionInfo.interruptionCount = preferenceManager.getInt(
                            "com.facebook.appevents.SessionInfo.interruptionCount",
                            0
                        )
                        val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(GraphVersion.getContext())
                        // Source data is built only when the calling-package key exists, and the
                        // opened-by-link flag defaults to false.
                        sessionInfo.sourceApplicationInfo =
                            if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                                SourceApplicationInfo(
                                    sourcePreferences.getString(
                                        "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                        null
                                    ),
                                    sourcePreferences.getBoolean(
                                        "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                        false
                                    )
                                )
                            } else {
                                null
                            }
                        sessionInfo.diskRestoreTime = System.currentTimeMillis()
                        sessionInfo.sessionId = UUID.fromString(sessionId)
                    }
                    SessionManager.currentSession = sessionInfo
                }
            }

            // Id 23 does nothing.
            23 -> {
            }

            24 -> {
                // Only writes a debug log line.
                Log.d(
                    "Camera2CapturePipeline",
                    "enableExternalFlashAeMode disabled"
                )
            }

            25 -> {
                if (!AppCallUtils.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        val sharedPreferences = GraphVersion.getContext().getSharedPreferences(
                            "com.facebook.internal.MODEL_STORE",
                            0
                        )
                        val models = sharedPreferences.getString("models", null)
                        // A missing or empty models string gives an empty JSONObject, which forces
                        // a fresh fetch below because the cache check needs a non-empty object.
                        var json = if (models != null && models.length != 0) JSONObject(models) else JSONObject()
                        val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        val modelRequestEnabled = ToggleCheck.isEnabled(Brand.ModelRequest)
                        val manager = ModelManager.INSTANCE
                        var shouldUseCache = false
                        // The cache is used only when model requests are enabled, the cached JSON
                        // is non-empty, the manager is not flagged and a timestamp was stored; for
                        // example, a timestamp two days old is about 172800000 ms, under the
                        // limit, so the cached JSON is reused.
                        if (modelRequestEnabled && json.length() != 0 && !AppCallUtils.isObjectCrashing(manager) && requestTimestamp != 0L) {
                            try {
                                // Cached models are reused while younger than three days
                                shouldUseCache = System.currentTimeMillis() - requestTimestamp < 259200000L
                            } catch (e: Throwable) {
                                AppCallUtils.handleThrowable(e, manager)
                            }
                        }
                        if (!shouldUseCache) {
                            val modelJson = manager.fetchModels()
                            if (modelJson == null) {
                                // A null fetch returns before models are added or features
                                // enabled, and the stored cache is left as it was.
                                return
                            }
                            json = modelJson
                            // The fetched JSON and the current time are written back so a later
                            // run within the limit can reuse them; apply writes asynchronously.
                            sharedPreferences.edit()
                                .putString("models", modelJson.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis())
                                .apply()
                        }
                        // Models are added before features are enabled, whether the JSON came from
                        // the cache or from the fetch.
                        manager.addModels(json)
                        manager.enableFeatures()
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, ModelManager::class.java)
                    }
                }
            }

            26 -> {
                if (!AppCallUtils.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        // Failures here are reported against ModelManager, not BindingManager.
                        BindingManager.enable()
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, ModelManager::class.java)
                    }
                }
            }

            else -> {
                if (!AppCallUtils.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        if (!AppCallUtils.isObjectCrashing(IntegrityManager::class.java)) {
                            try {
                                // enabled is set before the sample flag is read, so it stays true
                                // even if getFlag throws; the sample flag defaults to false.
                                IntegrityManager.enabled = true
                                IntegrityManager.sampleEnabled = PaymentState.getFlag(
                                    "FBSDKFeatureIntegritySample",
                                    GraphVersion.getAppId(),
                                    false
                                )
                            } catch (e: Throwable) {
                                AppCallUtils.handleThrowable(e, IntegrityManager::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        AppCallUtils.handleThrowable(e, ModelManager::class.java)
                    }
                }
            }
        }
    }

    private fun doNothing() {
        // No operation
    }
}
