package app.core

import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.attribute.AttributeTrackingTask
import app.core.storage.RepositoryProvider
import checks.CoreHelper
import com.lantavel.MainActivity
import compliance.SdkComponentProvider
import compliance.controller
import compliance.SdkInstanceManager
import core.model.UserAttribute
import events.EventProperties
import app.dispatch.DispatchTask
import app.push.PushHandlerRegistry
import app.push.PushHelper
import firebase.bridge.TaskCompleteHandler
import io.flutter.plugin.common.MethodChannel
import jobs.SyncJob
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.MarketingBackend
import testing.awaitMainLooper
import java.time.Duration

// Job: user attributes and events. The app-open sync sends the queued screen view; the unique id set to 1001
// then 2002 is taken as a user change (the new id stored and queued), and going to the background sends the
// queued events and attributes as one batch that the backend received. A user deletion posted as the engine
// plugin posts it removes the user on the backend and answers the plugin's reply with success, and keeps the
// push settings the user made (the notification permission asked once).
// Runs in a JVM of its own (pom.xml), as InAppDisplayTest does.
@RunWith(RobolectricTestRunner::class)
class UserAttributesTest {
    @Test
    fun aChangedUniqueIdIsStoredAndGoingToTheBackgroundSendsTheQueueAsOneBatch() {
        MarketingBackend().use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // The app's process lifecycle provider, as the system installs it on a device (Robolectric installs none).
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val sdk = SdkInstanceManager.defaultInstance!!
            val appId = sdk.instanceMeta.appId
            fun sent() = backend.server.batches().filter { it.appId == appId }.map { batch -> batch.body.getAsJsonArray("viewsInfo").map { it.asJsonObject } }
            awaitMainLooper { sent().any { batch -> batch.any { it["EVENT_ACTION"].asString == "EVENT_ACTION_ACTIVITY_START" } } }
            val atOpen = sent().size

            val owner = SdkComponentProvider.getInstanceHolder(sdk).controller
            AttributeTrackingTask(owner, app, UserAttribute("USER_ATTRIBUTE_UNIQUE_ID", 1001), 1).run()
            AttributeTrackingTask(owner, app, UserAttribute("USER_ATTRIBUTE_UNIQUE_ID", 2002), 1).run()
            assertEquals("2002", RepositoryProvider.getRepository(app, sdk).localStore.getUserUniqueId())
            CoreHelper.trackEvent(app, sdk, "bill_paid", EventProperties(5, 0.toByte()).addAttribute(250000, "amount"))

            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            awaitMainLooper { sent().size > atOpen }
            val batch = sent().drop(atOpen).single()
            fun uniqueIds() = batch.filter { it["EVENT_ACTION"].asString == "EVENT_ACTION_USER_ATTRIBUTE" }.map { it["EVENT_ATTRS"].asJsonObject["USER_ATTRIBUTE_UNIQUE_ID"].asString }
            assertEquals(listOf("1001", "2002"), uniqueIds())
            assertTrue(batch.any { it["EVENT_ACTION"].asString == "bill_paid" && it["EVENT_ATTRS"].asJsonObject["amount"].asInt == 250000 })
            awaitMainLooper { CoreHelper.pendingEvents.none { it.first == appId } }
            assertTrue(CoreHelper.pendingEvents.none { it.first == appId })

            // The app asks once for the notification permission (its permission screen opens).
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            PushHelper(0).requestNotificationPermission(app, false, mapOf("source" to "settings"))
            assertEquals(1, PushHandlerRegistry.getStorageHandler(app, sdk).getPermissionRequestCount())

            // The user asks for their data to be deleted: the plugin posts the deletion with its reply as the listener.
            val user = backend.server.batches().last { it.appId == appId }.body["query_params"].asJsonObject["unique_id"].asString
            assertTrue(backend.server.hasUser(appId, user))
            var reply: Any? = null
            val listener = TaskCompleteHandler(0, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
                override fun notImplemented() {}
            })
            sdk.taskHandler.submit(SyncJob("DELETE_USER", false, DispatchTask(SdkComponentProvider.getInstanceHolder(sdk), app, listener, 28)))
            awaitMainLooper { reply != null }
            assertEquals(true, JSONObject(reply as String).getJSONObject("data").getBoolean("isUserDeletionSuccess"))
            assertFalse(backend.server.hasUser(appId, user))
            assertEquals(1, PushHandlerRegistry.getStorageHandler(app, sdk).getPermissionRequestCount())
        }
    }
}
