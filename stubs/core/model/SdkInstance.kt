/*
 * Stands in for the marketing SDK's per-app-id instance (not served): its meta (app id, default or
 * not), the config it was initialised with, the consent given at initialisation, its logger, and
 * whether the follow-up initialisation task has run for it.
 */
package core.model

import consent.ConsentStatus
import logging.Logger2
import settings.SdkConfig

class SdkInstance(val instanceMeta: InstanceInfo, val initConfig: SdkConfig, val consentStatus: ConsentStatus) {
    val logger = Logger2(instanceMeta.appId)

    @Volatile
    var isInitialised: Boolean = false

    /** Runs this instance's background jobs. */
    val taskHandler = jobs.TaskHandler()

    /** The settings the SDK's backend sent for this instance. */
    val remoteConfig = RemoteConfig()

    /** The task handler, as the in-app controller calls it. */
    val executor: jobs.TaskHandler get() = taskHandler
    /** Writes this instance's log lines, as the in-app test session code calls it. */
    val logConfig = InstanceLog(logger)

    /** The in-app settings for this instance: the screens in-apps are not shown on. */
    val inAppConfig = InAppConfig()
}

class InAppConfig {
    val messageBlockScreens = BlockedScreens()
}

class BlockedScreens {
    @Volatile var screenNames: Set<String> = emptySet()
}

class RemoteConfig {
    val trackingConfig = TrackingConfig()

    /** The payload keys the backend wants copied into a push click's analytics. */
    val pushConfig = RemotePushConfig()
    val moduleStatus = ModuleStatus()
    /** The SDK is switched on for this app by the backend. */
    @Volatile var isAppEnabled: Boolean = true

    /** The backend's limits for sending the report batches. */
    val syncConfig = RemoteSyncConfig()
}

/** How often a report batch is sent again after a failed send. */
class RemoteSyncConfig {
    @Volatile var maxReportAddBatchRetry: Int = 3
}

class RemotePushConfig {
    @Volatile var analyticsKeys: Set<String> = emptySet()
}

class ModuleStatus {
    @Volatile var isInAppEnabled: Boolean = true
}

/** The unique ids the backend blocks from being tracked. */
class TrackingConfig {
    @Volatile var blockedUniqueIds: Set<String> = emptySet()
}

/** Writes a log line through an instance's logger. */
class InstanceLog(private val logger: logging.Logger2) {
    fun log(level: Int = 0, throwable: Throwable? = null, logger2: () -> Any?) = logger.log(level, throwable, null, logger2)
}
