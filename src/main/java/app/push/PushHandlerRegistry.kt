/*
 * Keeps one listener holder, one notification handler and one campaign storage delegate per SDK
 * instance id, creating each lazily. Each getter returns a cached entry straight away; otherwise
 * it rechecks and creates under a lock on the registry class, so concurrent first calls for the
 * same id end with a single stored object that every caller receives.
 */
package app.push

import android.content.Context
import com.moengage.pushbase.push.PushMessageListener
import inapp.campaign.InAppController
import core.model.SdkInstance
import pushbase.CampaignStorageDelegate
import pushbase.PushMessageListenerHolder
import java.util.LinkedHashMap

object PushHandlerRegistry {
    /**
     * All three maps are keyed by instanceMeta.instanceId, and no code here ever removes an entry.
     */
    val storageHandlers: LinkedHashMap<String, CampaignStorageDelegate> =
        LinkedHashMap()
    val pushListeners: LinkedHashMap<String, PushMessageListenerHolder> =
        LinkedHashMap()
    val notificationHandlers: LinkedHashMap<String, PushNotificationHandler> =
        LinkedHashMap()

    /**
     * Get the push message listener holder for the given SDK instance.
     *
     * @param sdkInstance The SDK instance
     * @return The push message listener holder
     */
    fun getPushListener(sdkInstance: SdkInstance): PushMessageListenerHolder {
        val instanceId = sdkInstance.instanceMeta.instanceId
        val cached = synchronized(PushHandlerRegistry::class.java) { pushListeners[instanceId] }
        if (cached != null) {
            return cached
        }
        synchronized(PushHandlerRegistry::class.java) {
            // A new holder is given a fresh PushMessageListener before it is stored.
            val listener = pushListeners[instanceId] ?: PushMessageListenerHolder().apply {
                messageListener = PushMessageListener()
            }
            pushListeners[instanceId] = listener
            return listener
        }
    }

    /**
     * Get the notification handler for the given SDK instance.
     *
     * @param sdkInstance The SDK instance
     * @return The notification handler
     */
    fun getNotificationHandler(sdkInstance: SdkInstance): PushNotificationHandler {
        val instanceId = sdkInstance.instanceMeta.instanceId
        val cached = synchronized(PushHandlerRegistry::class.java) { notificationHandlers[instanceId] }
        if (cached != null) {
            return cached
        }
        synchronized(PushHandlerRegistry::class.java) {
            // The handler's constructor itself calls getPushListener, which may take the same
            // class lock; Java monitors are reentrant, so this nested locking does not block.
            val handler = notificationHandlers[instanceId] ?: PushNotificationHandler(sdkInstance)
            notificationHandlers[instanceId] = handler
            return handler
        }
    }

    /**
     * Get the storage delegate for the given SDK instance.
     *
     * @param context The application context
     * @param sdkInstance The SDK instance
     * @return The storage delegate
     */
    fun getStorageHandler(context: Context, sdkInstance: SdkInstance): CampaignStorageDelegate {
        val instanceId = sdkInstance.instanceMeta.instanceId
        val cached = synchronized(PushHandlerRegistry::class.java) { storageHandlers[instanceId] }
        if (cached != null) {
            return cached
        }
        synchronized(PushHandlerRegistry::class.java) {
            // A new delegate wraps a controller built over the context's storage provider for this
            // instance.
            val delegate = storageHandlers[instanceId] ?: CampaignStorageDelegate(
                InAppController(context, sdkInstance, 10), sdkInstance
            )
            storageHandlers[instanceId] = delegate
            return delegate
        }
    }
}
