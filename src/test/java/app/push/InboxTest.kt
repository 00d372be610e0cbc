package app.push

import android.app.NotificationManager
import android.os.Looper
import app.bridge2.SdkBridge
import com.moengage.pushbase.activities.PushTracker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.awaitMainLooper

// A sandbox of its own (its instrumentation config differs from the other tests'), so the SDK's
// process-wide registries are built for this test's application alone, as in one process on a device.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["inbox"])
class InboxTest {
    @Test
    fun theInboxListsTheShownPushesAndCountsTheUnclickedOnes() {
        val app = RuntimeEnvironment.getApplication()
        val appId = app.getString(2131952439)
        shadowOf(Looper.getMainLooper()).idle()
        for ((campaignId, title) in listOf("inbox-1" to "Cashback", "inbox-2" to "New card")) {
            PushHelper(0).handleMapPayload(app, mapOf("push_from" to "moengage", "moe_app_id" to appId, "gcm_campaign_id" to campaignId,
                "gcm_title" to title, "gcm_message" to "$title today", "gcm_notificationType" to "normal notification"))
        }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val bridge = SdkBridge(0)
        val request = JSONObject().put("accountMeta", JSONObject().put("appId", appId))
        fun unclicked() = JSONObject(bridge.getUnclickedCount(app, JSONObject(request.toString()))!!).getJSONObject("data").getLong("unClickedCount")
        // Both are shown and stored by jobs on the SDK's task thread.
        awaitMainLooper { manager.allNotifications.size == 2 && bridge.fetchInbox(app, request)!!.messages.size == 2 }
        assertEquals(listOf("inbox-1" to false, "inbox-2" to false), bridge.fetchInbox(app, request)!!.messages.map { it.campaignId to it.isClicked })
        assertEquals(2L, unclicked())

        // A click on the "Cashback" notification marks its message clicked.
        val cashback = manager.allNotifications.single { shadowOf(it).contentTitle == "Cashback" }
        Robolectric.buildActivity(PushTracker::class.java, shadowOf(cashback.contentIntent).savedIntent).setup()
        awaitMainLooper { unclicked() == 1L }
        assertEquals(1L, unclicked())
        assertEquals(listOf(true, false), bridge.fetchInbox(app, request)!!.messages.map { it.isClicked })
    }
}
