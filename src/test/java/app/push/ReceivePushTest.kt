package app.push

import android.app.NotificationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The SDK is started by the manifest's application, com.lantavel.MainApplication, as on a device.
@RunWith(RobolectricTestRunner::class)
class ReceivePushTest {
    @Test
    fun aPushOfTheAppsInstanceIsPostedOnTheDefaultChannel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        val payload = mapOf(
            "push_from" to "moengage", "moe_app_id" to app.getString(2131952439), "gcm_campaign_id" to "campaign-1",
            "gcm_title" to "Top-up bonus", "gcm_message" to "Top up today for a bonus", "gcm_notificationType" to "normal notification"
        )
        PushHelper(0).handleMapPayload(app, payload)
        // The payload is shown by a job on the SDK's task thread.
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        repeat(50) { if (manager.allNotifications.isEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val notification = manager.allNotifications.single()
        assertEquals("moe_default_channel", notification.channelId)
        assertEquals("Top-up bonus", shadowOf(notification).contentTitle.toString())
    }
}
