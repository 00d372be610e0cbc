// J11 HyperKYC web workflow: the host's hyperkyc_flutter channel -> the plugin -> WorkflowLoadingActivity loads the
// workflow and ends; its result is the channel's reply. A workflow that can't be loaded shows the retry with its error.
package co.belrabex.hyperkyc.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.lantavel.MainActivity
import host.EngineHost
import host.Reply
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HyperKycWorkflowTest {
    @Test
    fun theChannelStartsTheWorkflowWhichLoadsAndAnswersWithItsResult() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reply = EngineHost.invoke(host, "hyperkyc_flutter", "launch",
            """{"transactionId":"T-1","workflowConfig":{"workflowId":"vn_ekyc","modules":["id_card","selfie"]}}""")
        assertEquals(Reply.Kind.NONE, reply.kind)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(WorkflowLoadingActivity::class.java.name, started.intent.component?.className)
        val loading = Robolectric.buildActivity(WorkflowLoadingActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(loading).resultCode)
        shadowOf(host).receiveResult(started.intent, shadowOf(loading).resultCode, shadowOf(loading).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Reply.Kind.SUCCESS, reply.kind)
        val answer = reply.value as Map<*, *>
        assertEquals("workflowLoaded", answer["status"])
        val loaded = JSONObject(answer["data"] as String)
        assertEquals("vn_ekyc", loaded.getString("workflowId"))
        assertEquals(2, loaded.getJSONArray("modules").length())

        // A workflow that can't be read stays on the screen with the retry and its error.
        val broken = Robolectric.buildActivity(WorkflowLoadingActivity::class.java,
            started.intent.clone().let { (it as android.content.Intent).putExtra("workflowConfig", "not json {") }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(broken.isFinishing)
        assertEquals(View.VISIBLE, broken.binding.btnRetry.visibility)
        assertEquals(broken.getString(co.belrabex.hyperkyc.R.string.hk_workflow_config_load_error), broken.binding.tvError.text.toString())
    }
}
