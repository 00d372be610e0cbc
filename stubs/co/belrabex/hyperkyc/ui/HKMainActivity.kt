/*
 * Stands in for the eKYC SDK's main screen (HyperKYC, not served): it shows the workflow's page
 * ("pageUrl") in the SDK's web view step (WebViewFragment), handing it the workflow ("workflowConfig",
 * "transactionId") as its init data, and ends with what the page sends at its end: "status" (the
 * page's own, "error" when it sends no JSON) and "data" (the page's text), RESULT_OK. It holds its
 * binding, and m is the click of its bar's action, which runs the action the screen gave the button.
 */
package co.belrabex.hyperkyc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import co.belrabex.hyperkyc.databinding.HkActivityMainBinding
import org.json.JSONObject

class HKMainActivity : BaseActivity() {
    lateinit var binding: HkActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HkActivityMainBinding(FrameLayout(this).apply { id = View.generateViewId() })
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val initData = JSONObject(intent.getStringExtra("workflowConfig") ?: "{}").put("transactionId", intent.getStringExtra("transactionId"))
            val step = WebViewFragment().apply {
                arguments = Bundle().apply { putString("url", intent.getStringExtra("pageUrl")); putString("initData", initData.toString()) }
            }
            supportFragmentManager.beginTransaction().add(binding.root.id, step).commitNow()
        }
    }

    /** The page's end: its data becomes the workflow's result. */
    fun finishWithPageData(data: String) {
        val status = runCatching { JSONObject(data).getString("status") }.getOrDefault("error")
        setResult(Activity.RESULT_OK, Intent().putExtra("status", status).putExtra("data", data))
        finish()
    }

    companion object {
        @JvmStatic
        fun m(binding: HkActivityMainBinding, activity: HKMainActivity, action: () -> Unit, view: View?) = action()
    }
}
