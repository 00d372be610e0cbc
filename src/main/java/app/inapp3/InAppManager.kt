/*
 * Coordinates in-app campaign display for one SDK instance. It answers or delays self-handled,
 * stats, nudge and screen-triggered show requests, schedules and cancels delayed campaigns, and
 * runs a test in-app session. A request that arrives before `campaignSyncer` is ready sets one of
 * the pending flags on this object. It also parks its listener or position in the per-instance
 * cache from `InAppInstanceProvider`. `onActivityResumed` later reads those flags and replays the
 * requests, while `onAppOpened` answers parked listeners with empty results. Heavy work is posted
 * as `SyncJob`s to `sdkInstance.executor`, and listener callbacks go to the main thread.
 * `startNortaVan` persists a timestamped session, `restoreSession` reloads it for up to one hour,
 * and `startSessionMonitor` runs a periodic check every 20 seconds.
 */
package app.inapp3

import android.app.Activity
import android.content.Context
import androidx.core.app.C_2
import app.attribute.LogMessageSupplier
import app.cache.DataListener
import models.CampaignPayload
import app.campaign.ClosedCampaignPayload
import app.campaign.ErrorCampaignPayload
import app.campaign.ScreenData
import app.common.CampaignShownLog
import app.state.UserStateData
import app.config.DateMatcher
import app.core.logging.LifecycleSyncTask
import app.lifecycle.CampaignData as ApiManager
import types.InAppPosition as NudgePosition
import app.entity.CampaignEntity
import app.events.DeliveryStatus
import app.events.LifecycleType
import app.events.SessionEvent
import app.events.SessionEventType
import app.events.StateUpdateType
import app.handler.CampaignHandler
import app.inapp.CampaignDetails
import app.inapp.InAppInstanceProvider
import inapp.InAppManagerLog
import nortavan.NortaVanEvent
import app.lifecycle.InAppCampaignInfo
import app.lifecycle.InAppLifecycleData
import app.mapper.CampaignPayloadMapper
import app.mapper.NudgeLauncher
import app.inapp.NortaVanEventMessage
import app.inapp.model.InAppCampaign
import app.payload.SyncType
import sdkactions.SdkActionHandler
import app.scheduling.DelayedShowTask
import app.serializer.InAppEventSerializer
import app.state.CampaignRenderState
import app.state.SessionLog
import app.stats.StatsListener
import app.support.LogMessageLambdaIndex
import app.tasks2.TaskRunnable
import common.EmptyCampaigns
import common.EmptyStats
import common.InAppViewStore
import compliance.SdkComponentProvider
import core.executor.ChildHandleNode
import core.logging.defaultLog
import core.model.SdkInstance
import core.storage.CorePreferences
import jobs.SyncJob
import executors.MainThreadPoster
import core.utils.applicationContextOrSelf
import core.utils.getEncryptionKey
import core.utils.postToMainThread
import app.base.PostedTask
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Holds no campaign data itself: per-instance lists, weak listener references and scheduled
 * futures live in the cache returned by `InAppInstanceProvider.getCache`, so every method re-reads
 * them from there.
 */
class InAppManager(val sdkInstance: SdkInstance) {

    /**
     * Shared gate checked before anything is shown: `showInApp` reads its `a` and `b`,
     * `checkAndShowInApp` and `showNudge` call `c()`, and `startNortaVan` and `syncCampaigns`
     * call `f` with success and failure callbacks.
     */
    val campaignSyncer = C_2(0).apply {
        d = sdkInstance
        e = Any()
        f = EmptyCampaigns
        h = ArrayList()
    }
    val campaignHandler = CampaignHandler(sdkInstance)
    /**
     * Notified with `sdkInstance` on every `onActivityResumed`, after the pending requests have
     * been replayed.
     */
    val nudgeManager = SdkInstanceObservable()
    /**
     * Taken only by `cancelAllDelayedCampaigns`, so two bulk cancellations cannot interleave;
     * single cancellations do not take it.
     */
    val lock = Any()

    /**
     * Each pending flag marks a request that arrived too early. `onActivityResumed` clears a flag
     * before replaying its request, so a replay that has to wait again can set it anew.
     */
    var isSelfHandledPending = false
    var isStatsPending = false
    var isShowPending = false
    var sessionActive = false
    var isNudgePending = false

    /**
     * Read only by `onSessionEvent` and cleared at the end of `startNortaVan`; this is separate
     * from the cache's `testCampaign`, which `restoreSession` and `startNortaVan` fill.
     */
    var testCampaign: CampaignDetails? = null
    var inAppRepository: SdkActionHandler? = null
    var scheduledExecutor: ScheduledExecutorService? = null
    /**
     * Created lazily by `startSessionMonitor` when absent or shut down, and stopped by
     * `shutdownExecutor`.
     */
    var nudgeExecutor: ScheduledExecutorService? = null

    /**
     * Answers parked requests without showing anything: the self-handled listener gets nulls and
     * the stats listener gets `EmptyStats`. `onActivityResumed` replays the same requests instead.
     */
    fun onAppOpened(context: Context) {
        if (isSelfHandledPending) {
            sdkInstance.logger.log(message = InAppControllerLog(this, 29))
            isSelfHandledPending = false
            // The listener is held weakly; if it has been collected, `get()` is null and nothing
            // is notified, yet the flag above is already cleared.
            InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.get()?.let { listener ->
                ModuleUtils.notifyListener(sdkInstance, null, null, listener)
                InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.clear()
            }
        }
        if (isStatsPending) {
            sdkInstance.logger.log(message = InAppManagerLog(this, 0))
            isStatsPending = false
            InAppInstanceProvider.getCache(sdkInstance).statsListener.get()?.let { listener ->
                ModuleUtils.notifyStatsListener(sdkInstance, EmptyStats, null, listener)
                InAppInstanceProvider.getCache(sdkInstance).statsListener.clear()
            }
        }
        // `initialize` must run before `getPreferences`; the flag written afterwards marks the
        // first app open as over.
        CorePreferences.initialize()
        CorePreferences.getPreferences(context).putBoolean("core_is_first_app_open", false)
    }

    /**
     * Cancels one scheduled campaign by id and reports it to the delivery logger only if the
     * cancel took effect. An unknown id returns silently, and any failure is logged rather than
     * thrown. The map entry is left in place; `cancelAllDelayedCampaigns` clears the whole map
     * afterwards.
     */
    fun cancelDelayedCampaign(campaignId: String) {
        val sdk = sdkInstance

        try {
            val delayed =
                InAppInstanceProvider.getCache(sdk).scheduledCampaigns[campaignId] ?: return
            val task = delayed.future

            sdk.logger.log(message = CancelDelayedLog(this, delayed, 0))

            // `cancel(true)` interrupts the delayed task if it is already running, and has no
            // effect if the task has finished.
            task.cancel(true)

            // `isCancelled` is true only when the cancel succeeded before the task completed, so
            // campaigns that were already shown are not logged as `CANCELLED_BEFORE_DELAY`.
            if (task.isCancelled) {
                InAppInstanceProvider.getDeliveryLogger(sdk)
                    .cancelled(delayed.payload, DeliveryStatus.CANCELLED_BEFORE_DELAY)
                sdk.logger.log(message = CancelDelayedLog(this, delayed, 1))
            }

        } catch (e: Throwable) {
            sdk.logger.log(1, e, message = InAppControllerLog(this, 0))
        }
    }

    fun cancelAllDelayedCampaigns() {
        synchronized(lock) {
            try {
                sdkInstance.logger.log(message = InAppControllerLog(this, 1))
                // Each entry is cancelled through `cancelDelayedCampaign`, which reads the map but
                // does not change it, so iterating here stays consistent.
                for (entry in InAppInstanceProvider.getCache(sdkInstance).scheduledCampaigns) {
                    cancelDelayedCampaign(entry.key)
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e, message = InAppControllerLog(this, 2))
            } finally {
                // In `finally`, the map is emptied even when cancelling one entry throws part-way
                // through the loop.
                InAppInstanceProvider.getCache(sdkInstance).scheduledCampaigns.clear()
            }
        }
    }

    /**
     * Drops the cached test and dismissed campaigns, then clears the repository for this instance;
     * the in-memory `testCampaign` field is left untouched.
     */
    fun resetCampaignState(context: Context) {
        sdkInstance.logger.log(message = InAppControllerLog(this, 5))

        val cache = InAppInstanceProvider.getCache(sdkInstance)
        cache.testCampaign = null
        cache.dismissedCampaigns = null

        InAppInstanceProvider.getRepository(context, sdkInstance).clear()

        sdkInstance.logger.log(message = InAppControllerLog(this, 6))
    }

    /**
     * Hands self-handled campaigns to [dataListener], or keeps the listener until the campaign sync has started.
     */
    fun showInApp(
        context: Context,
        dataListener: DataListener
    ) {
        sdkInstance.logger.log(message = InAppControllerLog(this, 7))

        // When the repository reports itself disabled, the listener is answered at once with nulls
        // rather than kept waiting.
        if (!InAppInstanceProvider.getRepository(context, sdkInstance).isEnabled()) {
            ModuleUtils.notifyListener(sdkInstance, null, null, dataListener)
            return
        }

        // Three outcomes follow. If `syncStarted` is true and `b` is false, the listener gets
        // nulls. If `syncStarted` is false, the listener is parked. Otherwise a show task is
        // posted.
        val syncStarted = campaignSyncer.a
        if (syncStarted && !campaignSyncer.b) {
            sdkInstance.logger.log(message = InAppControllerLog(this, 8))
            ModuleUtils.notifyListener(sdkInstance, null, null, dataListener)
            return
        }

        // Sync has not started yet: the previous pending listener is answered and replaced.
        if (!syncStarted) {
            sdkInstance.logger.log(message = InAppControllerLog(this, 9))
            InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.get()?.let { listener ->
                ModuleUtils.notifyListener(sdkInstance, null, null, listener)
            }
            // Setting the flag makes `onAppOpened` or `onActivityResumed` pick up the listener
            // stored on the next line; the weak reference does not keep the caller alive.
            isSelfHandledPending = true
            InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns = WeakReference(dataListener)
            sdkInstance.logger.log(message = InAppControllerLog(this, 10))
            return
        }

        val task = SyncJob(
            "INAPP_SHOW_SELF_HANDLED_TASK",
            true,
            TaskRunnable(context.applicationContextOrSelf, sdkInstance, dataListener, 5)
        )
        // The listener is passed into the posted task, so it is answered from the executor rather
        // than from this call.
        sdkInstance.executor.post(task)
    }

    fun showStatsInApp(context: Context, listener: StatsListener) {
        sdkInstance.logger.log(message = InAppControllerLog(this, 11))

        // Runs the stats request through `MainThreadPoster`'s executor, so the caller never blocks
        // on it.
        MainThreadPoster.get()
            .execute(TaskRunnable(context, this, listener, 8))
    }

    /**
     * Restores the saved test in-app session, unless it is older than one hour.
     */
    @Synchronized
    fun restoreSession(context: Context) {
        sdkInstance.logger.log(message = InAppControllerLog(this, 17))
        val savedSession = InAppInstanceProvider.getRepository(context, sdkInstance).getSession()
        if (savedSession == null) {
            sdkInstance.logger.log(message = InAppControllerLog(this, 20))
            return
        }
        // One hour is 60 × 60 × 1000 = 3,600,000 ms. A session saved 61 minutes ago gives
        // 3,660,000 > 3,600,000 and times out; one saved exactly 60 minutes ago is still restored.
        // Because `startNortaVan` saves the current time, the hour counts from the session start.
        if (System.currentTimeMillis() - savedSession.time > 60 * 60 * 1000) {
            sdkInstance.logger.log(message = InAppControllerLog(this, 18))
            // `onSessionTimeout` re-reads the saved session itself and posts a `SESSION_TIMEOUT`
            // event for it.
            onSessionTimeout(context)
            return
        }
        InAppInstanceProvider.getCache(sdkInstance).testCampaign = savedSession
        // A restored session gets the same 20-second monitor as a freshly started one.
        startSessionMonitor(context)
        sdkInstance.logger.log(message = InAppControllerLog(this, 19))
    }

    /**
     * Passes the lifecycle event of a shown campaign to every registered listener on the main thread.
     */
    fun notifyCampaignShown(
        campaign: CampaignPayload,
        lifecycleType: LifecycleType
    ) {
        sdkInstance.logger.log(message = CampaignShownLog(this, campaign, lifecycleType, 27))
        // Without a current activity, no listener is told anything and the event is only logged.
        val currentActivity = ActivityTracker.currentActivity() ?: run {
            sdkInstance.logger.log(1, message = InAppControllerLog(this, 22))
            return
        }

        val pos = ApiManager(
            campaign.campaignContext,
            campaign.campaignId,
            campaign.campaignName
        )

        // Listeners receive the campaign's context, id and name together with the instance's
        // encryption key result, not the full `CampaignPayload`.
        val payload = InAppCampaignInfo(pos, sdkInstance.getEncryptionKey())

        val handler = InAppLifecycleData(currentActivity, payload)

        sdkInstance.logger.log(message = LogMessageSupplier(24, this, handler))

        // Each registered listener gets its own post to the main thread, so one slow listener does
        // not hold up the posting loop.
        for (listener in InAppInstanceProvider.getCache(sdkInstance).actionListeners) {
            postToMainThread(
                CampaignShownLog(
                    lifecycleType,
                    listener,
                    handler,
                    28
                )
            )
        }
    }

    /**
     * Records a campaign as shown. It first updates `CampaignRenderState` from the mapped payload,
     * then stores the view and marks the campaign shown. Next it enqueues a `SHOWN` state update
     * and finally notifies lifecycle listeners. A mapping failure in the `try` only resets the
     * render state; the remaining steps still run.
     */
    fun handlePayload(activity: Activity, payload: InAppCampaign) {
        sdkInstance.logger.log(message = PayloadLog(this, payload, 0))
        val context = activity.applicationContext
        // Double-checked lazy creation: the lock is taken only while `InAppController.instance` is
        // still null, and the second null check stops two threads from both creating one.
        val handler = InAppController.instance ?: synchronized(InAppController::class.java) {
            (InAppController.instance ?: InAppController(0)).also { InAppController.instance = it }
        }
        val sdk = sdkInstance
        try {
            sdk.logger.log(message = LogMessageSupplier(19, handler, payload))
            val resolved = CampaignPayloadMapper.map(sdk, payload)
            // Only a usable payload becomes the current campaign; error and closed results are
            // passed to `addCampaign` instead.
            if (resolved !is ErrorCampaignPayload && resolved !is ClosedCampaignPayload) {
                CampaignRenderState.currentCampaign = resolved
            } else {
                CampaignRenderState.addCampaign(resolved)
            }
        } catch (t: Throwable) {
            sdk.logger.log(1, t, message = ErrorLog(handler, 4))
            CampaignRenderState.currentCampaign = null
            // On failure, both the current campaign and the queue are emptied so no stale campaign
            // stays in the render state.
            CampaignRenderState.queuedCampaigns.clear()
        }

        InAppViewStore.storeView(
            context, sdkInstance, ApiManager(
                payload.campaignContext,
                payload.campaignId,
                payload.campaignName
            )
        )
        InAppEventSerializer.setShown(sdkInstance, payload.campaignId)
        sdkInstance.executor.enqueue(
            SyncJob(
                "INAPP_UPDATE_CAMPAIGN_STATE_TASK",
                false,
                UpdateCampaignStateTask(
                    context,
                    sdkInstance,
                    StateUpdateType.SHOWN,
                    payload.campaignId,
                    1
                )
            )
        )
        // The payload is mapped a second time for the lifecycle notification; this mapping sits
        // outside the `try`, so an exception from it reaches the caller.
        val campaignBundle = CampaignPayloadMapper.map(sdkInstance, payload)
        notifyCampaignShown(campaignBundle, LifecycleType.SHOWN)
    }

    /**
     * Replays, in a fixed order, the show, self-handled, stats and nudge requests that were
     * waiting for readiness. It then notifies observers, resets the test helper, and processes the
     * triggered events collected meanwhile. A deferred screen show is replayed through
     * `DateMatcher.update`, not through `checkAndShowInApp`.
     */
    fun onActivityResumed(context: Context) {
        sdkInstance.logger.log(message = InAppManagerLog(this, 1))
        if (isShowPending) {
            sdkInstance.logger.log(3, message = InAppManagerLog(this, 2))
            isShowPending = false
            // Same double-checked lazy creation as for `InAppController` in `handlePayload`.
            val matcher = DateMatcher.instance ?: synchronized(DateMatcher::class.java) {
                (DateMatcher.instance ?: DateMatcher(0)).also { DateMatcher.instance = it }
            }
            matcher.update(context, sdkInstance.instanceMeta.instanceId)
        }

        if (isSelfHandledPending) {
            sdkInstance.logger.log(3, message = InAppManagerLog(this, 3))
            isSelfHandledPending = false
            InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.get()?.let { listener ->
                // Cleared first, so a replay that must wait again parks the listener anew rather than answering it null.
                InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.clear()
                showInApp(context, listener)
            }
        }
        if (isStatsPending) {
            sdkInstance.logger.log(3, message = InAppManagerLog(this, 4))
            isStatsPending = false
            InAppInstanceProvider.getCache(sdkInstance).statsListener.get()?.let { listener ->
                showStatsInApp(context, listener)
                InAppInstanceProvider.getCache(sdkInstance).statsListener.clear()
            }
        }
        if (isNudgePending) {
            isNudgePending = false
            // `showNextNudge` takes only the head of the nudge queue, so one queued nudge is
            // replayed per resume.
            showNextNudge(context)
        }

        nudgeManager.notifyObservers(sdkInstance)
        InAppInstanceProvider.getNortaVanHelper(sdkInstance).reset()
        val logger = InAppInstanceProvider.getTriggeredInAppHandler(context, sdkInstance)
        val loggerSdk = logger.sdkInstance
        loggerSdk.logger.log(message = TriggeredLog(logger, 17))
        // Events are cleared only after `processEvents` returns; if it throws, they stay queued
        // for the next resume.
        val pendingEvents = logger.pendingEvents
        try {
            if (pendingEvents.isNotEmpty()) {
                loggerSdk.logger.log(message = TriggeredLog(logger, 18))
                logger.processEvents(pendingEvents)
                pendingEvents.clear()
            }
        } catch (t: Throwable) {
            loggerSdk.logger.log(1, t, message = TriggeredLog(logger, 19))
        }
        CorePreferences.initialize()
        // Same first-app-open reset as in `onAppOpened`, so whichever of the two runs first clears
        // it.
        CorePreferences.getPreferences(context).putBoolean("core_is_first_app_open", false)
    }

    fun onSessionTimeout(context: Context) {
        sdkInstance.logger.log(message = InAppManagerLog(this, 5))
        setSessionActive(true)
        // Without a saved session, only the flag above is changed and nothing is posted.
        val latest = InAppInstanceProvider.getRepository(context, sdkInstance).getSession() ?: return
        sdkInstance.logger.log(message = InAppManagerLog(this, 6))
        val launchTask = NudgeLauncher.launch(
            context,
            sdkInstance,
            SessionEvent(SessionEventType.SESSION_TIMEOUT, latest)
        )
        sdkInstance.executor.post(launchTask)
        sdkInstance.logger.log(message = InAppManagerLog(this, 7))
    }

    fun onSessionEvent(context: Context, event: SessionEvent) {
        sdkInstance.logger.log(message = LogMessageSupplier(25, this, event))
        // Uses the in-memory `testCampaign` field; once `startNortaVan` has nulled it, further
        // session events do nothing.
        val session = testCampaign ?: return
        startNortaVan(context, session)
    }

    fun showNextNudge(context: Context) {
        val sdk = sdkInstance

        try {
            sdk.logger.log(3, message = InAppManagerLog(this, 9))
            val repository = InAppInstanceProvider.getCache(sdk)
            val queue = repository.pendingNudgeCalls
            // An empty queue is normal, because the method is reached only through the nudge flag,
            // which may outlive the queue's contents.
            if (queue.isEmpty()) return

            // The head is removed before `showNudge` runs. If the show has to wait again,
            // `showNudge` appends the position at the tail, so it is not queued twice.
            queue[0].let { position ->
                queue.remove(position)
                sdk.logger.log(3, message = NudgeLog(this, position, 0))
                showNudge(context, position)
            }
        } catch (e: Throwable) {
            sdk.logger.log(1, e, message = InAppManagerLog(this, 10))
        }
    }

    fun scheduleDelayedCampaign(
        context: Context,
        campaign: CampaignEntity,
        payload: InAppCampaign,
        listener: DataListener?
    ) {
        val sdk = sdkInstance

        try {
            sdk.logger.log(message = CampaignShownLog(this, payload, campaign, 29))
            // The delay is in seconds. For example, a `displayControl.delay` of 5 runs
            // `DelayedShowTask` 5 seconds from now on the shared scheduler.
            val delay = campaign.campaignMeta.displayControl.delay
            val task = DelayedShowTask(this, context, campaign, payload, listener, 7)
            val future = InAppExecutors.scheduler.schedule(task, delay, TimeUnit.SECONDS)
            sdk.logger.log(message = PayloadLog(this, payload, 1))
            // The future is stored under the campaign id so `cancelDelayedCampaign` can find it; a
            // second schedule for the same id overwrites the map entry.
            InAppInstanceProvider.getCache(sdk).scheduledCampaigns[payload.campaignId] =
                DelayedInAppData(payload, future)
        } catch (e: Throwable) {
            sdk.logger.log(1, e, message = PayloadLog(this, payload, 2))
        }
    }

    fun startSessionMonitor(context: Context) {
        try {
            sdkInstance.logger.log(message = InAppManagerLog(this, 14))

            InAppManagerTask(this, context, 0).let { monitor ->
                defaultLog(message = InAppManagerLog(this, 15))
                val executor = nudgeExecutor
                // A single-thread scheduler is created on first use, or after `shutdownExecutor`
                // stopped the previous one.
                if (executor == null || executor.isShutdown) {
                    nudgeExecutor = Executors.newScheduledThreadPool(1)
                }

                // The first run comes 20 s after this call, and later runs 20 s after each
                // previous run ends. Every call adds one more periodic task to the same executor.
                nudgeExecutor?.scheduleWithFixedDelay(
                    monitor,
                    20L,
                    20L,
                    TimeUnit.SECONDS
                )
            }
        } catch (t: Throwable) {
            // Failures here go to `defaultLog` instead of the instance logger.
            defaultLog(1, t, message = InAppManagerLog(this, 16))
        }
    }

    /**
     * Shows a campaign for the current screen, running at most once per screen change. When remote
     * config is disabled, the check is handed to `executor.addCheck` instead. With no current
     * activity, it logs and stops. When the app is not in the foreground, it only logs.
     */
    fun checkAndShowInApp(context: Context) {
        val sdk = sdkInstance

        try {
            val ctx = context.applicationContextOrSelf
            sdk.logger.log(message = InAppManagerLog(this, 22))
            val isEnabled = SdkComponentProvider.getRemoteConfigHandler(sdk).config.enabled
            val repo = sdk.executor

            if (!isEnabled) {
                sdk.logger.log(3, message = InAppManagerLog(this, 23))
                // The whole check is passed on as an `InAppManagerTask` instead of being dropped.
                repo.addCheck(InAppManagerTask(this, ctx, 1))
            } else {
                val ref = ActivityTracker.currentActivity()
                if (ref == null) {
                    sdk.logger.log(1, message = InAppManagerLog(this, 28))
                    return
                }

                val last = InAppInstanceProvider.getCache(sdk).lastCampaign
                val name = ActivityTracker.currentScreenName()
                val id = ModuleUtils.activityId(ref)

                // Only runs when no screen was recorded or the screen has changed since the last one.
                if (
                    last == null ||
                    (last.id == -1 && last.name == null) ||
                    last.name != name ||
                    last.id != id
                ) {
                    val triggerMessage = NortaVanEventMessage.showInAppCalledEvent
                    sdk.logger.log(message = triggerMessage)
                    val event = NortaVanEvent(
                        eventName = "SHOW_INAPP_TRIGGERED",
                        payload = ModuleUtils.getEventPayload(sdk)
                    )
                    sdk.logger.log(message = LogMessageLambdaIndex(event, 9))
                    InAppInstanceProvider.getNortaVanHelper(sdk)
                        .record(event)
                    // The screen is recorded before the foreground and readiness checks, so a
                    // request that returns early below still counts as handled for this screen.
                    InAppInstanceProvider.getCache(sdk).lastCampaign = ScreenData(
                        ActivityTracker.currentScreenName(),
                        ModuleUtils.activityId(ref),
                        2
                    )

                    if (!ActivityTracker.isForeground) {
                        sdk.logger.log(message = InAppManagerLog(this, 25))
                    } else {
                        if (!InAppInstanceProvider.getRepository(ctx, sdk).isEnabled()) {
                            return
                        }

                        if (!campaignSyncer.c()) {
                            sdk.logger.log(message = InAppManagerLog(this, 26))
                            // The deferred show is later replayed by `onActivityResumed`.
                            isShowPending = true
                            return
                        }

                        repo.post(
                            SyncJob(
                                "INAPP_SHOW_TASK",
                                true,
                                LifecycleSyncTask(ctx, sdk, 4)
                            )
                        )

                    }
                } else {
                    sdk.logger.log(message = InAppManagerLog(this, 24))
                }
            }
        } catch (error: Throwable) {
            sdk.logger.log(1, error, message = InAppManagerLog(this, 27))
        }
    }

    /**
     * Shows the nudge at `position`, following the same steps as `checkAndShowInApp`. When config
     * is disabled, it hands a retry to `addCheck`. When the repository is disabled, it returns. If
     * the sync gate is not ready, the position is queued for `showNextNudge`; otherwise a show
     * task is posted.
     */
    fun showNudge(context: Context, position: NudgePosition) {
        val sdk = sdkInstance

        try {
            sdk.logger.log(message = NudgeLog(this, position, 1))
            val ctx = context.applicationContext
            val isEnabled =
                SdkComponentProvider.getRemoteConfigHandler(sdk).config.enabled
            val repo = sdk.executor
            if (!isEnabled) {
                sdk.logger.log(3, message = InAppManagerLog(this, 29))
                repo.addCheck(TaskRunnable(this, ctx, position, 9))
            } else {
                // The request is logged before the repository and readiness checks, so nudges that
                // are deferred or skipped are still recorded.
                InAppEventSerializer.logNudgeRequest(sdk, position)
                if (!InAppInstanceProvider.getRepository(ctx, sdk).isEnabled()) {
                    return
                }

                if (!campaignSyncer.c()) {
                    sdk.logger.log(message = TriggerLog(this, 0))
                    isNudgePending = true
                    // Positions queue in arrival order; `showNextNudge` later consumes them from
                    // the head.
                    InAppInstanceProvider.getCache(sdk).pendingNudgeCalls.add(position)
                    return
                }

                sdk.logger.log(message = TriggerLog(this, 1))
                repo.post(
                    SyncJob(
                        "INAPP_SHOW_NUDGE_TASK",
                        false,
                        TaskRunnable(ctx, sdk, position, 6)
                    )
                )
            }
        } catch (t: Throwable) {
            sdk.logger.log(1, t, message = TriggerLog(this, 2))
        }
    }

    fun showTriggerBasedInApp(context: Context, event: LinkedHashMap<*, *>) {
        val sdk = sdkInstance

        try {
            sdk.logger.log(message = LogMessageSupplier(29, this, event))
            val repo = sdk.executor
            repo.post(
                SyncJob(
                    "INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK",
                    false,
                    ChildHandleNode(
                        context.applicationContextOrSelf,
                        sdk,
                        event,
                        InAppInstanceProvider.getCache(sdk).dataListener,
                        27
                    )
                )
            )
        } catch (t: Throwable) {
            sdk.logger.log(1, t, message = TriggerLog(this, 3))
        }
    }

    fun shutdownExecutor() {
        val sdk = sdkInstance

        sdk.logger.log(message = TriggerLog(this, 4))

        val exec = nudgeExecutor
        if (exec != null && !exec.isShutdown) {
            val log = TriggerLog(this, 5)
            sdk.logger.log(message = log)
            // `shutdownNow` interrupts a running monitor task and drops the scheduled ones; the
            // next `startSessionMonitor` builds a new scheduler.
            nudgeExecutor?.shutdownNow()
        }
    }

    /**
     * Stores the test in-app session with the current time, reports its start and syncs campaigns immediately.
     */
    fun startNortaVan(context: Context, campaign: CampaignDetails) {
        val sdk = sdkInstance

        try {
            sdk.logger.log(message = TestLog(this, campaign, 0))
            // The stored copy carries the current time, which `restoreSession` measures against
            // its one-hour limit; the cache receives the caller's original object instead.
            val id = CampaignDetails(
                campaign.campaignId,
                campaign.campaignAttributes,
                System.currentTimeMillis(),
                campaign.nortaVanVersion
            )

            InAppInstanceProvider.getRepository(context, sdk).localRepository.store(
                InAppEventSerializer.toJson(id).toString()
            )

            InAppInstanceProvider.getCache(sdk).testCampaign = campaign

            InAppEventSerializer.track(
                sdk, NortaVanEvent(
                    eventName = "TEST_INAPP_SESSION_STARTED",
                    payload = ModuleUtils.getEventPayload(sdk)
                )
            )

            InAppEventSerializer.track(
                sdk, NortaVanEvent(
                    eventName = "TEST_INAPP_NOTIFICATION_CLICKED",
                    payload = ModuleUtils.getEventPayload(sdk)
                )
            )

            // The monitor and an immediate sync follow the stored state, so both see the new
            // session.
            startSessionMonitor(context)

            campaignSyncer.d()
            campaignSyncer.f(
                context,
                SyncType.IMMEDIATE,
                null,
                AuthCallback(this, 0),
                AuthCallback(this, 1)
            )

            InAppInstanceProvider.getNortaVanHelper(sdk).reset()
            // Clearing the field means a later `onSessionEvent` does not start this session again.
            testCampaign = null
            sdk.logger.log(message = TestLog(this, id, 1))
        } catch (error: Throwable) {
            sdk.logger.log(1, error, message = CallbackLog.startNortaVanFailed)
        }
    }

    fun syncCampaigns(context: Context, syncType: SyncType, userState: UserStateData?) {
        sdkInstance.logger.log(message = SyncLog(this, userState, 1))
        val success = AuthCallback(this, 2)
        val failure = AuthCallback(this, 3)
        // Delegates directly to `campaignSyncer.f`, passing the caller's sync type and user state;
        // unlike `startNortaVan`, it does not call `d()` first.
        campaignSyncer.f(
            context,
            syncType,
            userState,
            success,
            failure
        )
    }

    fun setAllowedCampaignIds(campaignIds: Set<String>?) {
        val sdkState = sdkInstance

        try {
            sdkState.logger.log(message = IdsLog(0, this, campaignIds))
            val current = InAppInstanceProvider.getCache(sdkState)
            // A null set is stored as given, replacing any earlier allowed ids, before the
            // follow-up task is queued through `addCheck`.
            current.allowedIds = campaignIds
            sdkState.executor.addCheck(PostedTask(this, 16))
        } catch (e: Throwable) {
            sdkState.logger.log(1, e, message = TriggerLog(this, 10))
        }
    }

    @JvmName("updateSessionActive")
    fun setSessionActive(state: Boolean) {
        sdkInstance.logger.log(message = SessionLog(this, state, 5))
        // Set to true by `onSessionTimeout`; nothing else in this class reads it.
        this.sessionActive = state
    }

    /** The view handler that builds, attaches and shows this instance's campaign views. */
    val viewHandler: K_2.ViewHandler get() = K_2.b(sdkInstance).b

    /** Raised while a test session is being terminated. */
    @Volatile var isTerminating = false
        private set

    fun setTerminating(state: Boolean) { isTerminating = state }

    /** The terminated test session's campaign leaves the cache and its monitor stops. */
    fun onSessionTerminated() {
        InAppInstanceProvider.getCache(sdkInstance).testCampaign = null
        shutdownExecutor()
    }

    /** Syncs the campaigns again, so the live ones follow a test session. */
    fun refreshCampaigns(context: Context) = syncCampaigns(context, SyncType.IMMEDIATE, null)

    /** After termination (successful or not) the stored test session is dropped. */
    fun onSessionTerminationComplete(context: Context, meta: meta.SessionTerminationMeta) {
        InAppInstanceProvider.getRepository(context, sdkInstance).clear()
    }

    /** Shows a loaded nudge that the app does not handle itself; a waiting listener is told that no self-handled nudge came. */
    fun processNudge(context: Context, session: campaign.CampaignSession, campaign: CampaignPayload, listener: nudge.SelfHandledNudgeListener?) {
        viewHandler.showCampaign(context, session, campaign)
        if (listener != null) ModuleUtils.notifySelfHandledNudge(sdkInstance, null, session, listener)
    }

    /** A nudge is ready to show: the next queued nudge position is served. */
    fun onCampaignReady(context: Context) = showNextNudge(context)

    /** True until the campaign sync has been started and has succeeded. */
    val isSyncing: Boolean get() = !campaignSyncer.c()

    /**
     * Shows [payload] on the activity in front, as a delayed show does, when that activity is the screen
     * named [screenName] (any screen when null).
     */
    fun process(payload: InAppCampaign, screenName: String?) {
        val activity = ActivityTracker.currentActivity() ?: return
        if (screenName == null || screenName == activity.javaClass.name) handlePayload(activity, payload)
    }

    /** Hands a loaded self-handled campaign to [listener], or to the app's waiting self-handled listener when null. */
    fun scheduleDelayedInApp(context: Context, session: campaign.CampaignSession, campaign: CampaignPayload, listener: DataListener?) {
        val target = listener ?: InAppInstanceProvider.getCache(sdkInstance).pendingCampaigns.get() ?: return
        ModuleUtils.notifyListener(sdkInstance, campaign, session, target)
    }

    /** On app close the queued nudge calls and the delayed campaigns are dropped. */
    fun onAppClosed(context: Context) {
        sdkInstance.logger.log(message = InAppControllerLog(this, 25))
        InAppInstanceProvider.getCache(sdkInstance).pendingNudgeCalls.clear()
        cancelAllDelayedCampaigns()
    }
}
