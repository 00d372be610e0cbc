/*
 * Runs one of many unrelated background jobs, chosen by the integer taskType, each using the three
 * untyped constructor arguments in its own positional order. The jobs cover in-app campaign
 * display and queries, session termination, push payload and click handling, token listener
 * fan-out, lifecycle sync, HTML web view setup, remote logging start-up, stream track
 * registration, billing history queries through reflection, camera capture callbacks and screen
 * flash. Each branch casts its arguments before doing any work, so a caller must pair a taskType
 * with arguments of exactly the types that branch expects. Some branches queue a further
 * TaskRunnable wrapped in a SyncJob on sdkInstance.taskHandler, such as 10 queuing 3 and 8 queuing
 * 7, so one request can span two executor runs. Most branches catch Throwable and only log it, so
 * their failures stay inside run.
 */
package app.tasks2

import actiondata.ActionData
import actions.InAppActionListener
import activity.ActivityMeta
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import billingproxy.PurchaseHistoryProxyHandler
import camera.CameraControl
import camera.ScreenFlashTask
import camera.CameraLogger
import campaign.CampaignSession
import com.moengage.pushbase.listener.TokenAvailableListener
import compliance.SdkComponentProvider
import model.ActivityState
import config.HtmlInAppConfigMeta
import config.InAppConfigMeta
import config.NativeInAppConfigMeta
import config.NudgeInAppConfigMeta
import inapp.campaign.InAppController
import shield.CrashShieldHandler
import logprint.LogPrinter as LogDispatcher
import app.trigger.log.Evaluator
import events.TestInAppCampaignData
import nortavan.NortaVanEvent as TestInAppEvent
import flash.ScreenFlashListener
import app.callback.SdkHandler
import htmlview.HtmlViewCreator
import htmlview.HtmlViewLog
import iap.BillingClientVersion
import iap.BillingClientWrapper
import iap.LegacyBillingClientWrapper
import iap.ParamsBillingClientWrapper
import iap.ProductType
import iap.PurchaseHistoryTask
import billing.PurchaseLogger
import iap.ReflectionUtils
import app.inapp3.ActivityTracker
import inapp.ApiCallbackLog
import app.inapp3.CallbackDispatcher
import inapp.ConfigChangeDetailLog
import inapp.ConfigChangeLog
import inapp.ControllerLogMessage
import inapp.HtmlErrorTracker
import app.inapp3.InAppControllerLog
import app.inapp3.InAppManager
import inapp.InAppManagerLog
import app.inapp3.InAppSdkHelper
import app.inapp3.attachView
import app.inapp3.createView
import app.inapp3.getCampaignState
import app.inapp3.getController
import app.inapp3.getNortaVanEventProcessor
import app.inapp3.getSessionHelper
import app.inapp3.refreshCampaignsIfNeeded
import app.inapp3.showCampaign
import app.inapp3.updateActivityTracking
import inapp.campaign.getEligibleCampaigns
import inapp.campaign.getSelfHandledCampaignsData
import inapp.campaign.inAppManager
import inapp.campaign.isEligible
import inapp.campaign.loadCampaignPayload
import app.inapp.InAppInstanceProvider
import app.inapp3.ModuleUtils
import app.inapp3.NudgeLogMessage
import inapp.RemoteLogMessage
import app.inapp3.TriggeredInAppHandler
import app.inapp3.TriggeredInAppLogger
import io.sentry.I0_2
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import jobs.SyncJob
import kotlin.jvm.internal.Ref
import app.database.SwitchLambda
import lifecycle.ActivityLifecycleHandler
import lifecyclelog.LifecycleLog
import logging.Logger2
import logging.RemoteLogManager
import logging.RemoteLogMessages
import core.diagnostics.LogMessageSwitch
import stats.StatsFailureType as DeliveryFailureReason
import meta.SessionTerminationMeta
import core.model.ObjectValueWrapper
import core.model.SdkInstance
import core.model.StringValueWrapper
import app.callback.ApiCallback
import nudge.SelfHandledNudgeListener
import observables.ObservableFactory
import models.CampaignPayload as InAppCampaign
import models.SelfHandledCampaignPayload
import types.InAppPosition as NudgePosition
import messaging.render.BatchUpdater as PushClickProcessor
import app.push.PushHandlerRegistry
import app.push.PushProcessorLog
import push.TokenListenerLog
import pushservice.PushService
import reflectproxy.MethodProxyHandler
import remotelog.RemoteLogSource
import selfhandled.SelfHandledCampaignsListener
import app.inapp.NortaVanHelperMessage
import stream.StreamRegistry
import stream.StreamRequest
import stream.StreamState
import stream.StreamTrack
import stream.StreamWriter
import sync.DataSyncManager
import app.payload.SyncType
import app.zallarix.ShowNortaVanLogSupplier
import app.inapp2.buildDevicePayload
import tracking.PushTracker2
import campaign.FailureReason
import app.inapp2.getDeviceType
import app.inapp2.getApplicationContextOrSelf
import vng.com.vn.trueid.FragmentOcrInfoBinding
import vng.com.vn.trueid.OcrInfoFragment
import vng.com.vn.trueid.models.Person
import web.HtmlJavascriptInterface
import web.InAppWebView
import web.InAppWebViewClient

/**
 * The three arguments have no fixed meaning of their own; each taskType branch decides which one
 * is the context, the SdkInstance, the listener and so on. For example, branch 3 takes (Context,
 * SdkInstance, String) while branch 4 takes (SdkInstance, Context, SessionTerminationMeta).
 */
class TaskRunnable(
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val tertiaryArg: Any?,
    val taskType: Int
) : Runnable {
    /**
     * Argument casts sit outside each branch's try block, so a mismatched argument throws
     * ClassCastException out of run instead of being logged.
     */
    override fun run() {
        when (taskType) {
            // Forwards a PendingCall's code and payload to a CallResultHandler. A null tertiaryArg
            // is allowed and reaches the handler as a null exception. Nothing here catches what
            // the handler throws.
            0 -> {
                val pendingCall = primaryArg as PendingCall
                val code = pendingCall.code
                val payload = pendingCall.payload
                (secondaryArg as CallResultHandler).onCallResult(code, payload, tertiaryArg as Exception?)
            }
            1 -> {
                val listener = primaryArg as InAppActionListener
                val data = secondaryArg as ActionData
                val callback = tertiaryArg as app.inapp.action.ApiCallback
                // The app-supplied listener may throw anything; catching Throwable keeps that
                // failure on the callback's SdkInstance logger instead of letting it escape to the
                // executor thread.
                try {
                    listener.onAction(data)
                } catch (e: Throwable) {
                    Logger2.log(callback.sdkInstance.logger, 1, e, null, ApiCallbackLog(callback, 3), 4)
                }
            }
            2 -> {
                val activity = primaryArg as Activity
                val sdkInstance = secondaryArg as SdkInstance
                val inAppConfigMeta = tertiaryArg as InAppConfigMeta
                // Creates the CallbackDispatcher singleton lazily. The first read skips the lock
                // when an instance exists, and the second read inside the class lock stops two
                // racing threads from each installing their own dispatcher.
                val dispatcher = CallbackDispatcher.instance ?: synchronized(CallbackDispatcher::class.java) {
                    val created = CallbackDispatcher.instance ?: CallbackDispatcher(0)
                    CallbackDispatcher.instance = created
                    created
                }
                Logger2.log(sdkInstance.logger, 0, null, null, ConfigChangeLog(dispatcher, 5), 7)
                try {
                    // The activity class name and campaign id are recorded with the view handler
                    // before any show or dismiss decision, so tracking is updated even when the
                    // campaign is then dismissed.
                    InAppSdkHelper.getController(sdkInstance).viewHandler
                        .updateActivityTracking(activity.javaClass.name, inAppConfigMeta.campaignId)
                    // When the dispatcher's current activity state does not satisfy the campaign's
                    // required state, nudge and native configs go back to dispatcher.showCampaign.
                    // Every other config type clears the showing flag and is dismissed.
                    if (!ModuleUtils.isOrientationSupported(
                            (dispatcher.activityState as ActivityState).orientation,
                            inAppConfigMeta.supportedOrientations
                        )
                    ) {
                        Logger2.log(sdkInstance.logger, 0, null, null, ConfigChangeDetailLog(dispatcher, inAppConfigMeta, 2), 7)
                        if (inAppConfigMeta is NudgeInAppConfigMeta || inAppConfigMeta is NativeInAppConfigMeta) {
                            dispatcher.showCampaign(inAppConfigMeta)
                        } else {
                            ActivityTracker.setShowingInApp(false)
                            dispatcher.dismiss()
                        }
                    } else if (inAppConfigMeta is HtmlInAppConfigMeta) {
                        val viewHandler = InAppSdkHelper.getController(sdkInstance).viewHandler
                        val payload = inAppConfigMeta.getPayload()
                        val applicationContext = activity.applicationContext
                        // The view is built with the application context. It is attached to the
                        // activity only afterwards.
                        val view = viewHandler.createView(payload, ModuleUtils.getViewCreationMeta(applicationContext))
                        if (view != null) {
                            val name = activity.javaClass.name
                            // The check compares activity class names, so a newer instance of the
                            // same activity class still passes. A different foreground activity,
                            // or a null view, falls through to the fallback below.
                            if (name == ActivityTracker.getActivityName()) {
                                InAppSdkHelper.getController(sdkInstance).viewHandler
                                    .attachView(activity, view, inAppConfigMeta.getPayload(), true)
                                // Returning here skips the fallback show or dismiss, because the
                                // view is already attached.
                                return
                            }
                        }
                        if (inAppConfigMeta is NudgeInAppConfigMeta) {
                            dispatcher.showCampaign(inAppConfigMeta)
                        } else {
                            ActivityTracker.setShowingInApp(false)
                            dispatcher.dismiss()
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including one from view creation or attachment, is logged only.
                    // No dismiss is sent on this path.
                    Logger2.log(sdkInstance.logger, 1, e, null, ConfigChangeLog(dispatcher, 6), 4)
                }
            }
            // Fetches a test campaign by id and shows it. It runs only when
            // ModuleUtils.isNortaVanAllowed agrees, and otherwise does nothing beyond the first
            // log.
            3 -> {
                val context = primaryArg as Context
                val sdkInstance = secondaryArg as SdkInstance
                val campaignId = tertiaryArg as String
                val sdkHandler = SdkHandler(context, sdkInstance, campaignId, 26)
                try {
                    val inAppRepository = InAppSdkHelper.getCampaignState(context, sdkInstance)
                    Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(sdkHandler, 5), 7)
                    if (ModuleUtils.isNortaVanAllowed(context, sdkInstance)) {
                        // Blank means empty or whitespace only, so an id such as "  " is logged
                        // and skipped without a fetch.
                        if (campaignId.isBlank()) {
                            Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(sdkHandler, 6), 7)
                        } else {
                            I0_2(context, sdkInstance).i(setOf(campaignId))
                            // The repository returns one of three results: null, a
                            // StringValueWrapper holding an error text, or an ObjectValueWrapper
                            // holding the campaign.
                            val dataOrError = inAppRepository.fetchTestCampaign(
                                campaignId,
                                getDeviceType(context),
                                buildDevicePayload(context, sdkInstance)
                            )
                            if (dataOrError == null) {
                                // A null result shows a generic error dialog that includes the
                                // requested id, so the person testing can see which draft failed.
                                SdkHandler.showErrorDialog(
                                    "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support. Draft-id: $campaignId"
                                )
                            } else {
                                // A string result shows the returned message with the id appended.
                                // An object result is cast to InAppCampaign and shown. A wrapper
                                // of any other type produces neither a dialog nor a show.
                                if (dataOrError is StringValueWrapper) {
                                    SdkHandler.showErrorDialog((dataOrError.value as String) + " Draft-Id: " + campaignId)
                                } else if (dataOrError is ObjectValueWrapper) {
                                    sdkHandler.showInApp(dataOrError.value as InAppCampaign)
                                }
                                // This completion log runs for every non-null result, including
                                // the error-message case.
                                Logger2.log(sdkInstance.logger, 0, null, null, ShowNortaVanLogSupplier(sdkHandler, 7), 7)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, e, null, ShowNortaVanLogSupplier(sdkHandler, 8), 4)
                }
            }
            // Ends an SDK session. The helper's own sdkInstance, not primaryArg, is used for every
            // later controller and repository lookup.
            4 -> {
                val sdkInstance = primaryArg as SdkInstance
                val context = secondaryArg as Context
                val sessionTerminationMeta = tertiaryArg as SessionTerminationMeta
                val syncHelper = InAppSdkHelper.getSessionHelper(sdkInstance)
                val instance = syncHelper.sdkInstance
                try {
                    Logger2.log(instance.logger, 0, null, null, NortaVanHelperMessage(syncHelper, 7), 7)
                    PushTracker2.trackSessionTermination(instance, sessionTerminationMeta.source)
                    // The terminating flag is raised before events are flushed and the session is
                    // reset. The finally block always lowers it and reports completion, even when
                    // any step throws, so the flag cannot stay set after a failed termination.
                    InAppSdkHelper.getController(instance).setTerminating(true)
                    syncHelper.sync(context)
                    syncHelper.resetSession(context)
                    val inAppRepository = InAppSdkHelper.getCampaignState(context, instance)
                    val inAppManager = InAppSdkHelper.getController(instance)
                    // The controller is told about the ending before the test in-app session is
                    // read and campaigns are refreshed.
                    inAppManager.onSessionTerminated()
                    val campaignDetails = inAppRepository.campaignDetails
                    Logger2.log(instance.logger, 0, null, null, LogMessageSwitch(14, syncHelper, campaignDetails), 7)
                    // Campaigns are refreshed only after termination has been processed. If an
                    // earlier step throws, the refresh is skipped, but the finally block still
                    // runs.
                    inAppManager.refreshCampaigns(context)
                } catch (e: Throwable) {
                    Logger2.log(instance.logger, 1, e, null, NortaVanHelperMessage(syncHelper, 8), 4)
                } finally {
                    val inAppManager = InAppSdkHelper.getController(instance)
                    inAppManager.setTerminating(false)
                    inAppManager.onSessionTerminationComplete(context, sessionTerminationMeta)
                }
            }
            // Finds one self-handled nudge for the listener. Every path without a usable campaign
            // still calls notifySelfHandledNudge with a null payload, so the listener gets an
            // answer. The exception is a thrown failure, which the catch block only logs.
            5 -> {
                val context = primaryArg as Context
                val sdkInstance = secondaryArg as SdkInstance
                val listener = tertiaryArg as SelfHandledNudgeListener
                val inAppModuleController = InAppController(context, sdkInstance, 5)
                try {
                    Logger2.log(sdkInstance.logger, 0, null, null, ControllerLogMessage(inAppModuleController, 0), 7)
                    if (!ModuleUtils.canShowInApp(context, sdkInstance)) {
                        ModuleUtils.notifySelfHandledNudge(sdkInstance, null, null, listener)
                    } else {
                        // Cached campaigns may be refreshed before the trigger event is tracked
                        // and a campaign is chosen from the self-handled cache.
                        ModuleUtils.refreshCampaignsIfNeeded(context, sdkInstance)
                        val eventInfo = TestInAppEvent(
                            "SHOW_SELF_HANDLED_TRIGGERED",
                            ModuleUtils.getEventPayload(sdkInstance)
                        )
                        Logger2.log(sdkInstance.logger, 0, null, null, SwitchLambda(eventInfo, 9), 7)
                        // The synthetic event is tracked before selection, so it is recorded even
                        // when no campaign is then found.
                        InAppSdkHelper.getNortaVanEventProcessor(sdkInstance).trackEvent(eventInfo)
                        val session = inAppModuleController.selectCampaign(InAppSdkHelper.getCache(sdkInstance).selfHandledCampaigns)
                        if (session == null) {
                            ModuleUtils.notifySelfHandledNudge(sdkInstance, null, null, listener)
                        } else {
                            Logger2.log(sdkInstance.logger, 0, null, null, InAppControllerLog(10, inAppModuleController, session), 7)
                            val campaign = inAppModuleController.loadCampaignPayload(session, null)
                            // A session whose payload cannot be loaded is still passed to the
                            // listener, but with a null payload.
                            if (campaign == null) {
                                Logger2.log(sdkInstance.logger, 1, null, null, ControllerLogMessage(inAppModuleController, 1), 6)
                                ModuleUtils.notifySelfHandledNudge(sdkInstance, null, session, listener)
                            } else if (ModuleUtils.isNotSelfHandled(session)) {
                                Logger2.log(sdkInstance.logger, 0, null, null, ControllerLogMessage(inAppModuleController, 2), 7)
                                InAppSdkHelper.getController(sdkInstance).processNudge(context, session, campaign, listener)
                            } else {
                                ModuleUtils.notifySelfHandledNudge(sdkInstance, campaign as SelfHandledCampaignPayload, session, listener)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, e, null, ControllerLogMessage(inAppModuleController, 3), 4)
                }
            }
            // Shows one nudge for a screen position. Eligibility checks, selection and slot
            // marking happen under a lock, and payload loading and display happen after it is
            // released.
            6 -> {
                val context = primaryArg as Context
                val sdkInstance = secondaryArg as SdkInstance
                val inAppPosition = tertiaryArg as NudgePosition
                val inAppModuleController = InAppController(context, sdkInstance, 5)
                // These two variables are declared outside the try so the catch block can tell
                // whether a slot was already claimed when a failure happened.
                var position: NudgePosition? = null
                var campaignId: String? = null
                try {
                    Logger2.log(sdkInstance.logger, 0, null, null, ControllerLogMessage(inAppModuleController, 13), 7)
                    if (ModuleUtils.canShowInApp(context, sdkInstance)) {
                        ModuleUtils.refreshCampaignsIfNeeded(context, sdkInstance)
                        val cacheManager = InAppSdkHelper.getCache(sdkInstance)
                        // A specific position looks up its own list, and a missing key gives null.
                        // ANY merges every non-empty list in map order: for example, {TOP=[a,b],
                        // BOTTOM=[c], CENTER=[]} gives [a,b,c].
                        val campaigns: List<CampaignSession>? = if (inAppPosition != NudgePosition.ANY) {
                            cacheManager.campaignsByPosition[inAppPosition]
                        } else {
                            cacheManager.campaignsByPosition.filterValues { it.isNotEmpty() }.values.flatten()
                        }
                        if (!campaigns.isNullOrEmpty()) {
                            // the selected session is shared with the log supplier below
                            val campaignResult = Ref.ObjectRef<CampaignSession>()
                            // The screen key is read once, before the lock is taken, and the same
                            // value is used for both eligibility checks and marking.
                            val screenKey = ActivityTracker.getCurrentScreenKey()
                            // Filtering, selection, recording the visible id and marking the
                            // position all happen inside one hold of ActivityTracker.lock. Other
                            // code that takes the same lock sees either none or all of these
                            // changes.
                            synchronized(ActivityTracker.lock) {
                                Logger2.log(
                                    inAppModuleController.sdkInstance.logger, 0, null, null,
                                    ControllerLogMessage(inAppModuleController, 15), 7
                                )
                                val filteredCampaigns = campaigns.filter {
                                    inAppModuleController.isEligible(it, cacheManager, screenKey)
                                }
                                if (filteredCampaigns.isEmpty()) {
                                    Logger2.log(
                                        inAppModuleController.sdkInstance.logger, 0, null, null,
                                        ControllerLogMessage(inAppModuleController, 16), 7
                                    )
                                    // Returning inside synchronized releases the lock and ends
                                    // run. No listener is involved in this branch, so nobody is
                                    // notified that nothing was shown.
                                    return
                                }
                                // A null selection, or a selected campaign with no position, also
                                // exits quietly. The position case exits before anything is
                                // recorded as visible.
                                val selected = inAppModuleController.selectCampaign(filteredCampaigns) ?: return
                                campaignResult.element = selected
                                val campaignMeta = selected.campaignMeta
                                val selectedPosition = campaignMeta.position ?: return
                                position = selectedPosition
                                campaignId = campaignMeta.id
                                // The campaign id is marked visible before its payload is loaded.
                                // The null-payload path below removes it again, so a failed load
                                // does not leave the id marked.
                                cacheManager.visibleNudgeIds.add(campaignId)
                                ActivityTracker.markPositionShown(campaignResult.element.campaignMeta.position, screenKey)
                                Logger2.log(
                                    inAppModuleController.sdkInstance.logger, 0, null, null,
                                    ControllerLogMessage(inAppModuleController, 17), 7
                                )
                            }
                            Logger2.log(
                                inAppModuleController.sdkInstance.logger, 0, null, null,
                                InAppControllerLog(10, inAppModuleController, campaignResult), 7
                            )
                            // Loading happens outside the lock, so a slow payload load does not
                            // block other holders of ActivityTracker.lock.
                            val campaign = inAppModuleController.loadCampaignPayload(campaignResult.element, null)
                            if (campaign == null) {
                                cacheManager.visibleNudgeIds.remove(campaignResult.element.campaignMeta.id)
                                ModuleUtils.clearPendingNudge(inAppModuleController.sdkInstance, position!!, campaignId!!)
                            } else {
                                // The controller is told a campaign is ready before it is
                                // displayed. Campaigns that are not self-handled go through
                                // processNudge with no listener. Self-handled ones are passed
                                // straight to the manager's view handler.
                                InAppSdkHelper.getController(inAppModuleController.sdkInstance)
                                    .onCampaignReady(inAppModuleController.context)
                                if (ModuleUtils.isNotSelfHandled(campaignResult.element)) {
                                    InAppSdkHelper.getController(inAppModuleController.sdkInstance).processNudge(
                                        inAppModuleController.context,
                                        campaignResult.element,
                                        campaign,
                                        null
                                    )
                                } else {
                                    (inAppModuleController.inAppManager as InAppManager).viewHandler.showCampaign(
                                        inAppModuleController.context,
                                        campaignResult.element,
                                        campaign
                                    )
                                }
                            }
                        } else {
                            Logger2.log(
                                inAppModuleController.sdkInstance.logger, 0, null, null,
                                ControllerLogMessage(inAppModuleController, 14), 7
                            )
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.log(
                        inAppModuleController.sdkInstance.logger, 1, e, null,
                        ControllerLogMessage(inAppModuleController, 18), 4
                    )
                    // Both values are set only after a campaign with a position has been chosen. A
                    // failure before that point has no pending nudge to clear, and a failure after
                    // it clears that position and id.
                    if (position != null && campaignId != null) {
                        ModuleUtils.clearPendingNudge(inAppModuleController.sdkInstance, position!!, campaignId!!)
                    }
                }
            }
            // Returns every eligible self-handled campaign to the listener. When the module cannot
            // show in-apps, or no campaign is eligible, it reports an empty list with null
            // sessions instead of staying silent.
            7 -> {
                val context = primaryArg as Context
                val sdkInstance = secondaryArg as SdkInstance
                val listener = tertiaryArg as SelfHandledCampaignsListener
                val inAppModuleController = InAppController(context, sdkInstance, 5)
                try {
                    Logger2.log(sdkInstance.logger, 0, null, null, ControllerLogMessage(inAppModuleController, 4), 7)
                    if (!ModuleUtils.canShowInApp(context, sdkInstance)) {
                        ModuleUtils.notifySelfHandledCampaigns(sdkInstance, emptyList(), null, listener)
                        return
                    }
                    ModuleUtils.refreshCampaignsIfNeeded(context, sdkInstance)
                    val campaigns = inAppModuleController.getEligibleCampaigns(InAppSdkHelper.getCache(sdkInstance).selfHandledCampaigns)
                    if (campaigns.isEmpty()) {
                        ModuleUtils.notifySelfHandledCampaigns(sdkInstance, emptyList(), null, listener)
                        return
                    }
                    Logger2.log(sdkInstance.logger, 0, null, null, InAppControllerLog(9, inAppModuleController, campaigns), 7)
                    // Two lists are passed together: the campaign data built from the sessions and
                    // the sessions themselves, in the same call.
                    ModuleUtils.notifySelfHandledCampaigns(
                        sdkInstance,
                        inAppModuleController.getSelfHandledCampaignsData(campaigns).campaigns,
                        campaigns,
                        listener
                    )
                } catch (e: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, e, null, ControllerLogMessage(inAppModuleController, 5), 4)
                }
            }
            8 -> {
                getSelfHandledCampaignsWhenSynced()
            }
            // The argument order differs from the neighbouring branches: the manager comes first,
            // the Context second and the position third.
            9 -> {
                val inAppManager = primaryArg as InAppManager
                val inAppPosition = tertiaryArg as NudgePosition
                val context = secondaryArg as Context
                inAppManager.showNudge(context, inAppPosition)
            }
            // Turns a test campaign trigger into a queued taskType 3 run. The campaign is then
            // fetched and shown on the SDK task handler instead of on the current thread. Only the
            // campaign id is carried over from the test data.
            10 -> {
                val context = primaryArg as Context
                val evaluator = secondaryArg as Evaluator
                val nortaVanCampaignData = tertiaryArg as TestInAppCampaignData
                val sdkInstance = evaluator.sdkInstance
                val campaignId = nortaVanCampaignData.campaignId
                val task = SyncJob("INAPP_SHOW_TEST_INAPP_TASK", true, TaskRunnable(context, sdkInstance, campaignId, 3))
                sdkInstance.taskHandler.execute(task)
            }
            11 -> {
                handleCampaignFailure()
            }
            // Passes a push Bundle to the notification handler for this SdkInstance. There is no try here,
            // so any exception leaves run.
            12 -> {
                val sdkInstance = primaryArg as SdkInstance
                val context = secondaryArg as Context
                val bundle = tertiaryArg as Bundle
                PushHandlerRegistry.getNotificationHandler(sdkInstance).showNotification(context, bundle)
            }
            13 -> {
                processPushIntent()
            }
            14 -> {
                notifyTokenListeners()
            }
            15 -> {
                onActivityStarted()
            }
            16 -> {
                addHtmlWebView()
            }
            // Both casts allow null, and fillForm receives the fragment, binding and person
            // exactly as passed, nulls included.
            17 -> {
                val binding = secondaryArg as FragmentOcrInfoBinding?
                val person = tertiaryArg as Person?
                OcrInfoFragment.fillForm(primaryArg as OcrInfoFragment?, binding, person)
            }
            18 -> {
                initRemoteLogging()
            }
            19 -> {
                registerTrack()
            }
            20 -> {
                writeBytes()
            }
            21 -> {
                querySubscriptionHistory()
            }
            22 -> {
                queryPurchaseHistory()
            }
            23 -> {
                queryPurchaseHistoryWithParams()
            }
            24 -> {
                addCaptureCallback()
            }
            else -> {
                // Any taskType without its own case, including negative values or values above 24,
                // runs this screen-flash path. The arguments must then be a ScreenFlashTask, an
                // AtomicReference and the tertiary object, or the casts throw.
                val screenFlashTask = primaryArg as ScreenFlashTask
                CameraLogger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")
                val currentTimeMillis = System.currentTimeMillis()
                // The flash expires three seconds after this moment. For example, a start time of
                // 1_000_000 ms gives 1_003_000 ms.
                val expirationTimeMillis = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
                // The listener is read from the AtomicReference when the task runs, not when it is
                // created, and it may be null.
                val listener = (secondaryArg as AtomicReference<*>).get() as ScreenFlashListener?
                screenFlashTask.screenFlash.applyFlash(expirationTimeMillis, listener)
                (tertiaryArg as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }
        }
    }

    /**
     * Answers a self-handled campaigns request based on the module state and the manager's
     * syncState flags a and b. The listener always gets an empty reply on every path that cannot
     * answer now, including thrown failures. The exception is the deferred path, which keeps the
     * listener for later.
     */
    private fun getSelfHandledCampaignsWhenSynced() {
        val context = primaryArg as Context
        val inAppManager = secondaryArg as InAppManager
        val syncState = inAppManager.campaignSyncer
        val sdkInstance = inAppManager.sdkInstance
        val listener = tertiaryArg as SelfHandledCampaignsListener
        try {
            // A disabled module replies with an empty list at once and does not look at the sync
            // flags.
            if (!InAppSdkHelper.getCampaignState(context, sdkInstance).isModuleEnabled()) {
                Logger2.log(sdkInstance.logger, 0, null, null, InAppManagerLog(inAppManager, 12), 7)
                ModuleUtils.notifySelfHandledCampaigns(sdkInstance, emptyList(), null, listener)
            } else {
                val isSyncing = syncState.a
                // When a is true and b is false, the request is answered with an empty list right
                // away.
                if (isSyncing && !syncState.b) {
                    Logger2.log(sdkInstance.logger, 0, null, null, InAppManagerLog(inAppManager, 13), 7)
                    ModuleUtils.notifySelfHandledCampaigns(sdkInstance, emptyList(), null, listener)
                } else if (!isSyncing) {
                    Logger2.log(sdkInstance.logger, 0, null, null, InAppManagerLog(inAppManager, 14), 7)
                    val pendingListener =
                        InAppSdkHelper.getCache(sdkInstance).pendingSelfHandledListener.get() as SelfHandledCampaignsListener?
                    if (pendingListener != null) {
                        ModuleUtils.notifySelfHandledCampaigns(sdkInstance, emptyList(), null, pendingListener)
                    }
                    inAppManager.isSelfHandledPending = true
                    // The waiting listener is held only through a WeakReference. If the caller
                    // keeps no other reference, it can be garbage-collected, and a later get()
                    // then returns null instead of the listener.
                    InAppSdkHelper.getCache(sdkInstance).pendingSelfHandledListener = WeakReference(listener)
                    Logger2.log(sdkInstance.logger, 0, null, null, InAppManagerLog(inAppManager, 15), 7)
                } else {
                    // When both a and b are true, the real lookup is queued as a taskType 7 run.
                    // That task receives the context from getApplicationContextOrSelf instead of
                    // the caller's context.
                    val taskHandler = sdkInstance.taskHandler
                    val applicationContext = getApplicationContextOrSelf(context)
                    taskHandler.execute(
                        SyncJob(
                            "INAPP_GET_SELF_HANDLED_CAMPAIGNS_TASK",
                            true,
                            TaskRunnable(applicationContext, sdkInstance, listener, 7)
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            // Any failure still sends an empty list, so the caller is never left waiting after an
            // exception.
            Logger2.log(sdkInstance.logger, 0, null, null, InAppManagerLog(inAppManager, 16), 7)
            ModuleUtils.notifySelfHandledCampaigns(sdkInstance, emptyList(), null, listener)
        }
    }

    /**
     * Only an expired secondary path causes tracking work. The given campaign ids are logged as
     * stats failures, and then the pending stats are sent. Every other reason is
     * only logged.
     */
    private fun handleCampaignFailure() {
        val failureReason = primaryArg as FailureReason
        val triggeredInAppHandler = secondaryArg as TriggeredInAppHandler
        val sdkInstance = triggeredInAppHandler.sdkInstance
        // Generic types are erased at run time, so this cast checks only that the argument is a
        // Set. Non-String elements would fail later, when they are used.
        val campaignIds = tertiaryArg as Set<String>
        try {
            when (failureReason) {
                FailureReason.SECONDARY_PATH_TIME_EXPIRED -> {
                    InAppInstanceProvider.getStatsTracker(sdkInstance).logFailure(
                        triggeredInAppHandler.getTriggerCampaignsForCampaignIds(campaignIds),
                        DeliveryFailureReason.TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED
                    )
                    InAppInstanceProvider.getStatsTracker(sdkInstance).sendPendingStats(triggeredInAppHandler.context)
                }
                else -> {
                    Logger2.log(sdkInstance.logger, 0, null, null, TriggeredInAppLogger(triggeredInAppHandler, 4), 7)
                }
            }
        } catch (e: Throwable) {
            Logger2.log(sdkInstance.logger, 1, e, null, TriggeredInAppLogger(triggeredInAppHandler, 5), 4)
        }
    }

    /**
     * Processes a notification click carried in an Intent. When push storage is disabled it only
     * logs. An Intent without extras is skipped silently.
     */
    private fun processPushIntent() {
        val sdkInstance = primaryArg as SdkInstance
        val context = secondaryArg as Context
        val intent = tertiaryArg as Intent
        val pushClickProcessor = PushClickProcessor(sdkInstance, 3)
        try {
            if (!PushHandlerRegistry.getStorageHandler(context, sdkInstance).isStorageEnabled()) {
                Logger2.log(sdkInstance.logger, 0, null, null, PushProcessorLog(pushClickProcessor, 0), 7)
            } else {
                val extras = intent.extras
                if (extras != null) {
                    pushClickProcessor.process(context, extras)
                    // The five keys are removed only after process returns normally. If process
                    // throws, the catch block runs and the extras stay on the intent.
                    intent.removeExtra("moe_template_meta")
                    intent.removeExtra("shownOffline")
                    intent.removeExtra("moe_push_source")
                    intent.removeExtra("from_appOpen")
                    intent.removeExtra("moe_cid_attr")
                }
            }
        } catch (e: Throwable) {
            Logger2.log(sdkInstance.logger, 1, e, null, PushProcessorLog(pushClickProcessor, 1), 4)
        }
    }

    /**
     * Gives the new token to every registered listener, each with its own fresh ApiCallback.
     */
    private fun notifyTokenListeners() {
        val listeners = primaryArg as Set<TokenAvailableListener>
        val token = secondaryArg as String
        val pushService = tertiaryArg as PushService
        try {
            for (listener in listeners) {
                // The inner try isolates each listener, so one failing listener does not stop the
                // rest. The outer try covers failures from iterating the set itself.
                try {
                    listener.a(ApiCallback(15, token, pushService))
                } catch (e: Throwable) {
                    LogDispatcher.print(1, e, null, TokenListenerLog.listenerFailure, 4)
                }
            }
        } catch (e: Throwable) {
            LogDispatcher.print(1, e, null, TokenListenerLog.notifyFailure, 4)
        }
    }

    /**
     * Reports an activity start to the SDK component, then starts an APP_OPEN data sync at most
     * once per handler instance.
     */
    private fun onActivityStarted() {
        val lifecycleHandler = primaryArg as ActivityLifecycleHandler
        val activityMeta = tertiaryArg as ActivityMeta
        val context = secondaryArg as Context
        val sdkInstance = lifecycleHandler.sdkInstance as SdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, LifecycleLog(lifecycleHandler, 5), 7)
            SdkComponentProvider.getCacheController(context, sdkInstance).onStart(activityMeta)
            // The flag is set before the sync starts. A sync that throws is therefore not retried
            // on the next activity start.
            if (!lifecycleHandler.appOpenProcessed) {
                lifecycleHandler.appOpenProcessed = true
                DataSyncManager.syncData(context, sdkInstance, SyncType.APP_OPEN)
            }
        } catch (e: Throwable) {
            Logger2.log(sdkInstance.logger, 1, e, null, LifecycleLog(lifecycleHandler, 6), 4)
        }
    }

    /**
     * Builds a full-size web view for an HTML campaign and adds it to the container. Any failure
     * is logged, reported with the payload, and recorded as htmlLoadFailed in the SDK cache.
     */
    private fun addHtmlWebView() {
        val viewCreator = primaryArg as HtmlViewCreator
        val assetsPath = secondaryArg as String
        val containerLayout = tertiaryArg as ViewGroup
        val payload = viewCreator.payload
        val sdkInstance = viewCreator.sdkInstance
        try {
            Logger2.log(sdkInstance.logger, 0, null, null, HtmlViewLog(viewCreator, 4), 7)
            val activity = ActivityTracker.getActivity()
            // The web view is created with the activity from ActivityTracker, not with the
            // container's own context.
            val webView = InAppWebView(activity)
            webView.id = View.generateViewId()
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.displayZoomControls = false
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the container in both
            // directions.
            val params = RelativeLayout.LayoutParams(-1, -1)
            webView.webViewClient = InAppWebViewClient(payload)
            val bridgeActivity = ActivityTracker.getActivity()
            val parentView = viewCreator.parentView
            // Page scripts reach the native side through this object under a fixed interface name.
            // The object receives the current activity, the payload, the creator's parent view and
            // the SdkInstance.
            webView.addJavascriptInterface(
                HtmlJavascriptInterface(bridgeActivity, payload, parentView, sdkInstance),
                "moengageInternal"
            )
            webView.loadDataWithBaseURL("file://$assetsPath/", payload.payload, "text/html", "utf-8", null)
            webView.layoutParams = params
            // Color value 0 is fully transparent, so the container shows through wherever the page
            // has no background.
            webView.setBackgroundColor(0)
            containerLayout.addView(webView)
        } catch (e: Throwable) {
            LogDispatcher.print(1, e, null, HtmlViewLog(viewCreator, 5), 4)
            HtmlErrorTracker.trackError(e, payload, sdkInstance)
            InAppSdkHelper.getCache(sdkInstance).htmlLoadFailed = true
        }
    }

    /**
     * Starts remote logging for the given source while holding RemoteLogManager.lock, so two
     * starts cannot overlap. Sources other than the two listed are logged and then ignored.
     */
    private fun initRemoteLogging() {
        val sdkInstance = primaryArg as SdkInstance
        val remoteLogSource = secondaryArg as RemoteLogSource
        val context = tertiaryArg as Context
        try {
            synchronized(RemoteLogManager.lock) {
                Logger2.log(sdkInstance.logger, 0, null, null, RemoteLogMessage(remoteLogSource, 16), 7)
                when (remoteLogSource) {
                    RemoteLogSource.SDK_DEBUGGER -> RemoteLogManager.handler.initForDebugger(context, sdkInstance)
                    RemoteLogSource.REMOTE_CONFIG -> RemoteLogManager.handler.initForRemoteConfig(context, sdkInstance)
                    else -> {}
                }
            }
        } catch (e: Throwable) {
            Logger2.log(sdkInstance.logger, 1, e, null, RemoteLogMessages.failure, 4)
        }
    }

    /**
     * Records a stream track on the connection's state. The stream id is stored first and may be
     * null.
     */
    private fun registerTrack() {
        val streamState = (primaryArg as StreamRequest).connection.state as StreamState
        streamState.streamId = secondaryArg as String?
        val track = tertiaryArg as StreamTrack
        val format = track.getFormat()
        val session = streamState.session
        // Only a track with a known format is registered. Registering puts the format under the
        // track index, replacing any earlier format for that index, and flags the session as
        // having a pending track.
        if (format != null) {
            val manager = session.manager
            val index = track.getIndex()
            val registry = manager.registry
            registry.tracks.put(index, format)
            session.hasPendingTrack = true
        }
        // The refresh runs whether or not a format was registered.
        session.refresh()
    }

    private fun writeBytes() {
        val writer = primaryArg as StreamWriter
        val bytes = secondaryArg as ByteArray
        try {
            // The whole array is written in one call. Exceptions are handled here and never leave
            // run.
            writer.outputStream.write(bytes)
        } catch (e: Exception) {
            val registry = writer.owner as StreamRegistry
            if (!registry.closed) {
                // only dereferences the listener; fails if none is attached
                registry.listener!!
            }
        }
    }

    /**
     * Queries subscription purchase history, unless CrashShieldHandler already reports PurchaseLogger as
     * crashing. Any failure is handed to CrashShieldHandler under that class.
     */
    private fun querySubscriptionHistory() {
        val billingClientWrapper = primaryArg as Ref.ObjectRef<*>
        val billingClientVersion = secondaryArg as BillingClientVersion
        val context = tertiaryArg as Context
        if (!CrashShieldHandler.isObjectCrashing(PurchaseLogger::class.java)) {
            try {
                (billingClientWrapper.element as BillingClientWrapper).queryPurchaseHistory(
                    ProductType.SUBS,
                    PurchaseHistoryTask(billingClientVersion, context, 1)
                )
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, PurchaseLogger::class.java)
            }
        }
    }

    /**
     * Queries purchase history through reflection. A dynamic proxy implements the billing listener
     * interface, and its calls go to PurchaseHistoryProxyHandler together with the product type
     * and the completion Runnable.
     */
    private fun queryPurchaseHistory() {
        val wrapper = primaryArg as LegacyBillingClientWrapper
        val productType = secondaryArg as ProductType
        val completionHandler = tertiaryArg as Runnable
        if (!CrashShieldHandler.isObjectCrashing(LegacyBillingClientWrapper::class.java)) {
            try {
                val listenerClass = wrapper.listenerClass
                // The proxy uses the listener interface's own class loader so the reflected query
                // method accepts it as that interface.
                val listenerProxy = Proxy.newProxyInstance(
                    listenerClass.classLoader,
                    arrayOf<Class<*>>(listenerClass),
                    PurchaseHistoryProxyHandler(wrapper, productType, completionHandler)
                )
                val clientClass = wrapper.clientClass
                val queryMethod = wrapper.queryMethod
                var billingClient: Any? = null
                // When the wrapper is flagged as crashing, or reading its client throws,
                // billingClient stays null and that null receiver is still passed to invokeMethod
                // below.
                if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                    try {
                        billingClient = wrapper.billingClient
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, wrapper)
                    }
                }
                ReflectionUtils.invokeMethod(clientClass, billingClient, queryMethod, productType.type, listenerProxy)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, LegacyBillingClientWrapper::class.java)
            }
        }
    }

    /**
     * Same as the query above, but for a billing API that takes a parameters object. The product
     * type and completion Runnable reach the proxy's MethodProxyHandler as an argument array.
     */
    private fun queryPurchaseHistoryWithParams() {
        val wrapper = primaryArg as ParamsBillingClientWrapper
        val productType = secondaryArg as ProductType
        val completionHandler = tertiaryArg as Runnable
        if (!CrashShieldHandler.isObjectCrashing(ParamsBillingClientWrapper::class.java)) {
            try {
                val listenerClass = wrapper.listenerClass
                val listenerProxy = Proxy.newProxyInstance(
                    listenerClass.classLoader,
                    arrayOf<Class<*>>(listenerClass),
                    MethodProxyHandler(wrapper, arrayOf<Any?>(productType, completionHandler), 2)
                )
                val clientClass = wrapper.clientClass
                val queryMethod = wrapper.queryMethod
                // The billing client ends up null in two cases: when CrashGuard already flags the
                // wrapper, or when reading the client throws.
                var billingClient: Any?
                if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                    try {
                        billingClient = wrapper.billingClient
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, wrapper)
                        billingClient = null
                    }
                } else {
                    billingClient = null
                }
                val builderClass = wrapper.builderClass
                var queryParams: Any? = null
                // If the wrapper is flagged as crashing, or any builder step throws, queryParams
                // stays null and the query is still invoked with it.
                if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                    try {
                        // newBuilder() -> setProductType(type) -> build()
                        queryParams = ReflectionUtils.invokeMethod(
                            builderClass,
                            ReflectionUtils.invokeMethod(
                                builderClass,
                                ReflectionUtils.invokeMethod(wrapper.paramsClass, null, wrapper.newBuilderMethod),
                                wrapper.setProductTypeMethod,
                                productType.type
                            ),
                            wrapper.buildMethod
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, wrapper)
                    }
                }
                ReflectionUtils.invokeMethod(clientClass, billingClient, queryMethod, queryParams, listenerProxy)
            } catch (e: Throwable) {
                // Failures from the query itself, or from building the proxy, are recorded against
                // the wrapper class. Later runs are skipped while CrashGuard reports that class as
                // crashing.
                CrashShieldHandler.handleThrowable(e, ParamsBillingClientWrapper::class.java)
            }
        }
    }

    /**
     * Registers a capture callback with its executor on the camera control. The callback is added
     * to the set and its executor is stored in the map under the callback. Adding the same
     * callback twice leaves the set unchanged but replaces its executor, and null is accepted for
     * both.
     */
    private fun addCaptureCallback() {
        val callbackSet = (primaryArg as CameraControl).captureCallbacks
        val callbacks = callbackSet.callbacks as HashSet<Any?>
        val callback = tertiaryArg as CameraCaptureCallback?
        callbacks.add(callback)
        (callbackSet.executors as ArrayMap<Any?, Executor?>).put(callback, secondaryArg as Executor?)
    }
}
