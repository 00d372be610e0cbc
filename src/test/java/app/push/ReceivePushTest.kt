/*
 * Drives the push SDK under Robolectric. Payloads reach it either straight through PushHelper or
 * as FCM MESSAGING_EVENT intents sent to the messaging service the manifest declares, and the test
 * polls the shadow NotificationManager for what the SDK's task thread posts. A click is replayed
 * by building PushTracker from a PendingIntent's saved intent. The events recorded for it are read
 * back from CoreHelper.pendingEvents, filtered by app id, event name and campaign. Each test first
 * idles the main looper so that work already queued there runs before any payload arrives.
 */
package app.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import checks.CoreHelper
import com.moengage.firebase.MoEFireBaseMessagingService
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.activity.PermissionActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitMainLooper

// The SDK is started by the manifest's application, com.lantavel.MainApplication, as on a device.
@RunWith(RobolectricTestRunner::class)
class ReceivePushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read from a string resource by its id. Pushes carry it as moe_app_id, and clicksTracked and
     * the permission test match recorded events on it.
     */
    private val appId = app.getString(2131952439)
    /**
     * Shadow of the system NotificationManager. shown() and the assertions read the posted
     * notifications from it, and the permission test switches notifications off through it.
     */
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun push(campaignId: String, title: String, vararg extra: Pair<String, String>, appId: String = this.appId) = mapOf(
        "push_from" to "moengage", "moe_app_id" to appId, "gcm_campaign_id" to campaignId,
        "gcm_title" to title, "gcm_message" to "$title today", "gcm_notificationType" to "normal notification", *extra
    )

    /** The shown notification of [title], waiting for the SDK's task thread to post it. */
    private fun shown(title: String): Notification {
        // The wait can take several loops because posting happens off the main thread. The
        // single() that follows fails if two notifications share the title.
        awaitMainLooper { manager.allNotifications.any { shadowOf(it).contentTitle == title } }
        return manager.allNotifications.single { shadowOf(it).contentTitle == title }
    }

    /** Opens the PushTracker screen that a click on a notification or one of its buttons starts. */
    private fun click(intent: android.app.PendingIntent): PushTracker {
        // savedIntent is the intent the PendingIntent would fire. Checking its component proves
        // that body and button clicks both route through PushTracker before it is started.
        val clicked = shadowOf(intent).savedIntent
        assertEquals(PushTracker::class.java.name, clicked.component!!.className)
        return Robolectric.buildActivity(PushTracker::class.java, clicked).setup().get()
    }

    /**
     * Events are triples of app id, event name and attributes. Filtering on the campaign keeps
     * only the clicks of one push.
     */
    private fun clicksTracked(campaignId: String) =
        CoreHelper.pendingEvents.filter { it.first == appId && it.second == "NOTIFICATION_CLICKED_MOE" && it.third.getString("gcm_campaign_id") == campaignId }

    @Test
    fun aPushOfTheAppsInstanceIsPostedOnTheDefaultChannel() {
        shadowOf(Looper.getMainLooper()).idle()
        PushHelper(0).handleMapPayload(app, push("campaign-1", "Top-up bonus"))
        // The payload is shown by a job on the SDK's task thread.
        val notification = shown("Top-up bonus")
        assertEquals("moe_default_channel", notification.channelId)
    }

    @Test
    fun pushesFromFcmAreShownAndTheirClicksRunTheirActionsAndAreTracked() {
        shadowOf(Looper.getMainLooper()).idle()
        // FCM delivers a message to the service the manifest declares for its MESSAGING_EVENT.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails unless exactly one service answers the action, so the manifest must
        // declare one.
        val service = app.packageManager.queryIntentServices(event, 0).single().serviceInfo
        assertEquals(MoEFireBaseMessagingService::class.java.name, service.name)
        fun deliver(data: Map<String, String>) {
            // The message id is derived from the campaign, for example "0:weekend-1", so each
            // delivery gets its own id.
            val message = Intent(event).putExtra("google.message_id", "0:${data["gcm_campaign_id"]}")
            data.forEach { (key, value) -> message.putExtra(key, value) }
            // create() then startCommand() hands the intent to the service the way the system
            // would.
            Robolectric.buildService(MoEFireBaseMessagingService::class.java, message).create().startCommand(0, 1)
        }
        deliver(push("other-app-1", "Not ours", appId = "OTHER_APP_ID"))
        val buttons = JSONArray()
            .put(JSONObject().put("title", "Call us").put("action_id", "call-1").put("action", JSONObject().put("name", "call").put("value", "19001234")))
            .put(JSONObject().put("title", "Offers").put("action_id", "offers-1")
                .put("action", JSONObject().put("name", "navigate").put("type", "deepLink").put("value", "lantavel://offers")))
        // gcm_webUrl is the link the body opens. gcm_actions holds the two buttons: "Call us" with
        // a call action and a number, and "Offers" with a deep-link action.
        deliver(push("weekend-1", "Weekend offer", "gcm_webUrl" to "lantavel://offers/weekend", "gcm_actions" to buttons.toString()))
        deliver(push("news-1", "Account news"))

        val offer = shown("Weekend offer")
        shown("Account news")
        assertTrue(manager.allNotifications.none { shadowOf(it).contentTitle == "Not ours" })
        assertEquals(listOf("Call us", "Offers"), offer.actions.map { it.title.toString() })

        // The body opens the push's deep link.
        val bodyClick = click(offer.contentIntent)
        val opened = shadowOf(bodyClick).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("lantavel://offers/weekend", opened.dataString)
        // PushTracker finishes itself once it has started the link.
        assertTrue(bodyClick.isFinishing)

        // A button runs its own action: "Call us" opens the dialer with its number.
        val buttonClick = click(offer.actions[0].actionIntent)
        val dial = shadowOf(buttonClick).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:19001234", dial.dataString)

        awaitMainLooper { clicksTracked("weekend-1").size == 2 }
        // Two clicks are tracked for weekend-1, the body first and then the button. Only the
        // button's event has gcm_action_id "call-1", which gives [false, true].
        assertEquals(listOf(false, true), clicksTracked("weekend-1").map { it.third.optString("gcm_action_id") == "call-1" })
    }

    @Test
    fun thePermissionScreenAsksForNotificationsRecordsTheAnswerAndCloses() {
        shadowOf(Looper.getMainLooper()).idle()
        // With notifications off, requestNotificationPermission is expected to start
        // PermissionActivity from the application. That start is read through shadowOf(app).
        manager.setNotificationsEnabled(false)
        PushHelper(0).requestNotificationPermission(app, false, mapOf("source" to "settings"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, started).setup().get()

        // Holds what the activity passed to requestPermissions. Its request code is reused for the
        // answer below.
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The user allows notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        val answer = CoreHelper.pendingEvents.last { it.first == appId && it.second == "MOE_NOTIFICATION_PERMISSION_RESULT" }.third
        assertEquals("granted", answer.getString("state"))
        assertEquals("settings", answer.getString("source"))
    }
}
