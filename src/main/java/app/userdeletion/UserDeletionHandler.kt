/*
 * Carries out the local and remote steps of deleting a user for one SdkInstance, reaching each
 * store through SdkComponentProvider. callDeleteUserApi builds a request from the stored session
 * and returns the server's data together with a request config. clearData wipes the repository
 * store, the user file directory, local data, and push and push-amp state, then flushes queued
 * events. flushAndResetData schedules a DELETE_USER background sync and resets local data instead
 * of clearing it. Both clearing methods catch every Throwable, so a failed step is only logged and
 * the steps after it are skipped.
 */
package app.userdeletion

import android.content.Context
import app.core.logging.BackgroundSyncHelper
import app.core.logging.SyncType
import app.inapp2.createRequestConfig
import app.inapp2.generateUniqueId
import app.inapp2.getCurrentDateString
import app.inapp2.hashSha256
import app.inapp2.isSecurityHandlerAvailable
import app.serializers.RequestEnvelope
import app.serializers.RequestPayload
import compliance.SdkComponentProvider
import data.buildConfigPayload
import data.network
import data.readFrame
import com.moengage.core.internal.push.PushManager
import core.model.SdkInstance
import account.ResultState
import exceptions.SdkDisabledException
import flush.EventFlusher
import java.io.File
import localdata.LocalDataManager
import pushamp.PushAmpState
import storage.EntryProcessor

internal class UserDeletionHandler(val sdkInstance: SdkInstance) {

    /**
     * Holds the last value passed to setEnabled.
     */
    var enabled = false
        private set

    companion object {
        internal const val TAG = "Core_UserDeletionHandler"
    }

    fun setEnabled(enabled: Boolean) {
        sdkInstance.logger.log { "App Enabled / Disabled Status: $enabled" }
        this.enabled = enabled
    }

    fun clearData(context: Context) {
        val instance = sdkInstance
        try {
            instance.logger.log(message = DeletionLogMessage(this, 0))

            // The repository store is reset first, before user files and local data are removed.
            SdkComponentProvider.getRepositoryContainer(context, instance).clearCachedData()
            
            // Delete all User Files
            val entryProcessor = EntryProcessor(context, sdkInstance)
            val dir = File(entryProcessor.path)
            // Only an existing directory is deleted, so a missing path is skipped without error.
            if (dir.exists() && dir.isDirectory) {
                EntryProcessor.deleteDirectory(dir)
            }

            LocalDataManager.clearLocalData(context, instance)

            PushManager.a(context, instance)
            PushAmpState.clearData(context, instance)

            // The event queue is flushed last, after every store has been cleared.
            EventFlusher.flushQueue(instance)
        } catch (e: Throwable) {
            // Logged at level 1 with the exception, which does not propagate to the caller.
            instance.logger.log(1, e, message = DeletionLogMessage(this, 1))
        }
    }

    fun callDeleteUserApi(context: Context): ResultState {
        val instance = sdkInstance
        instance.logger.log(message = DeletionLogMessage(this, 6))

        val configStore = SdkComponentProvider.getRepositoryContainer(context, instance)
        val apiCredentials = configStore.sessionState

        // Unlike the clearing methods, this throws SdkDisabledException to its caller unless the
        // session is loaded and a security handler is available, so no request is built in that
        // case.
        if (!apiCredentials.isLoaded() || !isSecurityHandlerAvailable(configStore.sdkInstance)) {
            throw SdkDisabledException("Account/SDK disabled.")
        }

        val requestId = generateUniqueId()
        val requestTime = getCurrentDateString()

        // The payload pairs the session frame with a SHA-256 hash of the fresh request id, the
        // time and the session name, so each call carries a different hash.
        val requestPayload = RequestEnvelope(
            configStore.readFrame(),
            RequestPayload(
                apiCredentials.getName(),
                hashSha256("$requestId$requestTime${apiCredentials.getName()}"),
                configStore.buildConfigPayload(apiCredentials.getSettings(), apiCredentials.getMode(), configStore.sdkInstance)
            )
        )

        val response = configStore.network.sendRequest(requestPayload)

        configStore.sdkInstance.logger.log { "callDeleteUserApi(): $response" }
        
        // Only the response's data is kept in the returned ResultState, next to a request config
        // built for this SdkInstance.
        return ResultState(createRequestConfig(configStore.sdkInstance), response.data)
    }

    fun flushAndResetData(context: Context) {
        val instance = sdkInstance
        try {
            instance.logger.log(message = DeletionLogMessage(this, 7))

            // The DELETE_USER background sync is scheduled before the local data is reset.
            BackgroundSyncHelper.scheduleSync(context, instance, SyncType.DELETE_USER)
            LocalDataManager.resetLocalData(context, instance)
            PushManager.a(context, instance)
            PushAmpState.clearData(context, instance)
            SdkComponentProvider.getCacheController(context, instance).clearCache()
        } catch (e: Throwable) {
            // Message 8 is the bare flushAndResetData prefix, so the logged exception carries the
            // detail.
            instance.logger.log(1, e, message = DeletionLogMessage(this, 8))
        }
    }

    /** Whether a deletion of this instance's user is running; set and cleared around the delete call. */
    @Volatile var isDeletionInProgress = false
        private set

    fun markInProgress(inProgress: Boolean) { isDeletionInProgress = inProgress }

    /** Sends the instance's queued batches before the delete call, so nothing tracked is lost with the user. */
    fun prepareDeletion(context: Context) { BackgroundSyncHelper.syncer?.invoke(context.applicationContext ?: context, sdkInstance, SyncType.DELETE_USER) }

    /** The remote-config switch as InAppManager reads it (config.enabled). */
    val config: UserDeletionHandler get() = this
}
