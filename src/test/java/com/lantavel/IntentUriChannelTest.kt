/*
 * Drives the channel's launchIntentParseUri method through EngineHost against a freshly set-up
 * MainActivity and inspects the intent it starts through the Robolectric shadow. A parsed url
 * shows up as the shadow's next started activity, while a rejected call leaves that queue empty.
 */
package com.lantavel

import android.content.Intent
import host.EngineHost
import host.Reply
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The loyalty.skyjoy.vn channel opens a deep link as a browsable intent with no explicit target or URI grants.
@RunWith(RobolectricTestRunner::class)
class IntentUriChannelTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and an empty
     * started-activity queue.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun launch(args: String) = EngineHost.invoke(activity, "loyalty.skyjoy.vn", "launchIntentParseUri", args)

    @Test
    fun deepLinkStartsBrowsableIntentWithoutComponentOrGrants() {
        val url = "intent://pay?id=7#Intent;scheme=bankapp;component=vn.bank.app/.PayActivity;launchFlags=0x10000001;end"
        val reply = launch(JSONObject().put("url", url).toString())
        assertEquals(Reply.Kind.NONE, reply.kind)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("bankapp://pay?id=7", started.dataString)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertNull(started.component)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }

    @Test
    fun missingUrlIsInvalidArgument() {
        assertEquals("INVALID_ARGUMENT", launch("{}").errorCode)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
