// HyperKYC web workflow: the host's hyperkyc_flutter channel -> the plugin -> WorkflowLoadingActivity starts the
// transaction and loads the workflow from the stand-in backend -> the main screen shows the workflow's page, whose end
// is the channel's reply. A transaction that can't start answers an error.
package co.belrabex.hyperkyc.ui

import android.content.Intent
import com.lantavel.MainActivity
import host.EngineHost
import host.Reply
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.HyperKycServer
import testing.awaitMainLooper
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HyperKycWorkflowTest {
    private val backend = HyperKycServer(0).start().also { System.setProperty("hyperkyc.server.url", it.baseUrl()) }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("hyperkyc.server.url")
    }

    /** Launches the workflow from the host; returns the host, the channel's reply and the loading screen's start. */
    private fun launch(transactionId: String): Triple<MainActivity, Reply, Intent> {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reply = EngineHost.invoke(host, "hyperkyc_flutter", "launch",
            """{"transactionId":"$transactionId","workflowConfig":{"workflowId":"vn_ekyc"}}""")
        assertEquals(Reply.Kind.NONE, reply.kind)
        val started = shadowOf(host).nextStartedActivityForResult.intent
        // Robolectric logs each start in both of its app-wide queues: take it from the other too, so that what the
        // loading screen starts next is read there rather than this start.
        assertSame(started, shadowOf(host).nextStartedActivity)
        assertEquals(WorkflowLoadingActivity::class.java.name, started.component?.className)
        return Triple(host, reply, started)
    }

    @Test
    fun launchShowsTheWorkflowPageAndRepliesWithWhatItSends() {
        val (host, reply, started) = launch("T-1")
        val loading = Robolectric.buildActivity(WorkflowLoadingActivity::class.java, started).setup().get()
        var toMain: Intent? = null
        awaitMainLooper { shadowOf(loading).nextStartedActivity?.also { toMain = it } != null }
        assertEquals(HKMainActivity::class.java.name, toMain!!.component?.className)
        assertTrue(loading.isFinishing)
        val main = Robolectric.buildActivity(HKMainActivity::class.java, toMain).setup().get()
        val page = testing.awaitFragment<WebViewFragment>(main.supportFragmentManager).webView
        assertTrue(page.isShown)
        val url = shadowOf(page).lastLoadedUrl
        assertEquals(backend.baseUrl() + "/v1/workflow/vn_ekyc/page?transactionId=T-1", url)
        assertTrue(request("GET", url, null).contains("HyperKycBridge.sendData"))

        // What the page's script does: ask for the camera for each module, then post the answers and send the answer on.
        val bridge = shadowOf(page).getJavascriptInterface("HyperKycBridge")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        bridge.javaClass.getMethod("requestPermission", String::class.java, String::class.java).invoke(bridge, "Camera", "{}")
        awaitMainLooper { shadowOf(page).lastEvaluatedJavascript != null }
        assertEquals("window.nativePermissionResultCallback(true, \"\")", shadowOf(page).lastEvaluatedJavascript)
        val sent = request("POST", backend.baseUrl() + "/v1/transaction/T-1/finish", """{"id_card":"captured","selfie":"captured"}""")
        bridge.javaClass.getMethod("sendData", String::class.java).invoke(bridge, sent)
        awaitMainLooper { main.isFinishing }
        assertTrue(shadowOf(page).wasDestroyCalled())

        shadowOf(host).receiveResult(started, shadowOf(main).resultCode, shadowOf(main).resultIntent)
        awaitMainLooper { reply.kind != Reply.Kind.NONE }
        assertEquals(Reply.Kind.SUCCESS, reply.kind)
        val answer = reply.value as Map<*, *>
        assertEquals("auto_approved", answer["status"])
        assertEquals(sent, answer["data"])
        assertEquals("T-1", JSONObject(answer["data"] as String).getString("transactionId"))
        assertEquals("captured", backend.result("T-1").getAsJsonObject("details").get("selfie").asString)
    }

    @Test
    fun aTransactionThatCantStartRepliesAnError() {
        val (host, reply, started) = launch("")
        val loading = Robolectric.buildActivity(WorkflowLoadingActivity::class.java, started).setup().get()
        awaitMainLooper { loading.isFinishing }
        shadowOf(host).receiveResult(started, shadowOf(loading).resultCode, shadowOf(loading).resultIntent)
        awaitMainLooper { reply.kind != Reply.Kind.NONE }
        val answer = reply.value as Map<*, *>
        assertEquals("error", answer["status"])
        assertEquals("transactionId is required", answer["errorMessage"])
        assertTrue(generateSequence { shadowOf(loading).nextStartedActivity }.none { it.component?.className == HKMainActivity::class.java.name })
    }

    private fun request(method: String, url: String, body: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
