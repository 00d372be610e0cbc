package app.core

import android.os.Looper
import app.attribute.AttributeTrackingTask
import app.core.logging.LifecycleSyncTask
import app.core.storage.RepositoryProvider
import checks.CoreHelper
import compliance.SdkComponentProvider
import compliance.controller
import compliance.SdkInstanceManager
import core.model.UserAttribute
import events.EventProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.MarketingBackend

// Job: user attributes and events. The unique id set to 1001 then 2002 is taken as a user change (the new
// id stored), and a flush sends the queued events and attributes as one batch that the backend received.
@RunWith(RobolectricTestRunner::class)
class UserAttributesTest {
    @Test
    fun aChangedUniqueIdIsStoredAndAFlushSendsTheQueueAsOneBatch() {
        MarketingBackend().use { backend ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(Looper.getMainLooper()).idle()
            val sdk = SdkInstanceManager.defaultInstance!!
            val appId = sdk.instanceMeta.appId
            val owner = SdkComponentProvider.getInstanceHolder(sdk).controller
            AttributeTrackingTask(owner, app, UserAttribute("USER_ATTRIBUTE_UNIQUE_ID", 1001), 1).run()
            AttributeTrackingTask(owner, app, UserAttribute("USER_ATTRIBUTE_UNIQUE_ID", 2002), 1).run()
            assertEquals("2002", RepositoryProvider.getRepository(app, sdk).localStore.getUserUniqueId())

            CoreHelper.trackEvent(app, sdk, "bill_paid", EventProperties(5, 0.toByte()).addAttribute(250000, "amount"))
            LifecycleSyncTask(app, sdk, 1).run()
            val batch = backend.server.batches().single { it.appId == appId }.body.getAsJsonArray("viewsInfo").map { it.asJsonObject }
            assertTrue(batch.any { it["EVENT_ACTION"].asString == "EVENT_ACTION_USER_ATTRIBUTE" &&
                it["EVENT_ATTRS"].asJsonObject["USER_ATTRIBUTE_UNIQUE_ID"].asString == "1001" })
            assertTrue(batch.any { it["EVENT_ACTION"].asString == "bill_paid" && it["EVENT_ATTRS"].asJsonObject["amount"].asInt == 250000 })
            assertTrue(CoreHelper.pendingEvents.none { it.first == appId })
        }
    }
}
