/*
 * Stands in for the eKYC SDK's workflow loading screen (HyperKYC, not served). Through the SDK's
 * InitViewsScopeBlock it starts the transaction of its intent ("transactionId") and loads the workflow
 * named by "workflowConfig" (JSON with a "workflowId") from the workflow backend (the setting
 * hyperkyc.server.url, default http://127.0.0.1:8091), and shows each state through the SDK's
 * collectors (WorkflowConfigCollector, StartTransactionCollector): a loader, a retry state with an
 * error. Once both are done it hands on to the main screen (HKMainActivity), which answers the caller
 * in its place; otherwise it finishes with the result: "status", "data", "errorCode" and
 * "errorMessage" extras (RESULT_CANCELED).
 */
package co.belrabex.hyperkyc.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ce.m
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkflowLoadingActivity : BaseActivity() {
    lateinit var binding: HkActivityWorkflowLoadingBinding
    val transactionState = MutableStateFlow<NetworkUIState<m>>(NetworkUIState.Loading)
    val configState = MutableStateFlow<NetworkUIState<WorkflowConfig>>(NetworkUIState.Loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HkActivityWorkflowLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener { finishWithResult("cancelled", null, null, null, true) }
        // The SDK's own collectors show each state on this screen.
        lifecycleScope.launch { configState.collect(WorkflowConfigCollector(this@WorkflowLoadingActivity, binding)) }
        lifecycleScope.launch { transactionState.collect(StartTransactionCollector(this@WorkflowLoadingActivity, binding)) }
        lifecycleScope.launch { with(InitViewsScopeBlock(this@WorkflowLoadingActivity)) { this@launch.invoke() } }
    }

    suspend fun performStartTransaction() {
        val body = JsonObject().apply {
            addProperty("transactionId", intent.getStringExtra("transactionId") ?: "")
            addProperty("workflowId", workflowId())
        }
        transactionState.value = call("POST", "/v1/transaction/start", body.toString()) { m(it.get("transactionId").asString) }
    }

    suspend fun loadWorkflowConfig() {
        configState.value = NetworkUIState.Loading
        configState.value = call("GET", "/v1/workflow/" + URLEncoder.encode(workflowId(), "UTF-8"), null) {
            Gson().fromJson(it, WorkflowConfig::class.java)
        }
    }

    private fun workflowId(): String =
        runCatching { Gson().fromJson(intent.getStringExtra("workflowConfig"), JsonObject::class.java).get("workflowId").asString }.getOrDefault("")

    /** One call to the workflow backend: its answer read by [read], a failure with the backend's error, or no network. */
    private suspend fun <T> call(method: String, path: String, body: String?, read: (JsonObject) -> T): NetworkUIState<T> = withContext(Dispatchers.IO) {
        try {
            val connection = URL(serverUrl() + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val ok = connection.responseCode in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
            val answer = Gson().fromJson(text, JsonObject::class.java)
            if (ok) NetworkUIState.Success(read(answer)) else NetworkUIState.Failed(answer.get("error")?.asString ?: "HTTP ${connection.responseCode}")
        } catch (e: IOException) {
            NetworkUIState.NetworkFailure
        }
    }

    fun showRetry(show: Boolean, errorCode: Int? = null, retryError: String? = null) {
        listOf(binding.btnRetry, binding.tvError).forEach(ShowRetryVisibility(show))
        binding.tvError.text = retryError ?: ""
        if (show) binding.btnRetry.setOnClickListener { j(this, errorCode, retryError, it) }
    }

    /** Goes on to the main screen once the transaction has started; it answers the caller (the result is forwarded). */
    fun proceedToMainActivity(config: WorkflowConfig) {
        lifecycleScope.launch {
            val transaction = transactionState.first { it !is NetworkUIState.Loading }
            if (transaction !is NetworkUIState.Success) return@launch
            startActivity(Intent(this@WorkflowLoadingActivity, HKMainActivity::class.java)
                .putExtra("transactionId", transaction.data.transactionId)
                .putExtra("workflowConfig", Gson().toJson(config))
                .putExtra("pageUrl", serverUrl() + "/v1/workflow/" + URLEncoder.encode(config.workflowId, "UTF-8")
                    + "/page?transactionId=" + URLEncoder.encode(transaction.data.transactionId, "UTF-8"))
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            finish()
        }
    }

    /** Ends the screen with the result (whether it is the workflow's final one changes nothing here). */
    fun finishWithResult(status: String, data: String?, errorCode: Int?, errorMessage: String?, isFinal: Boolean) {
        val result = Intent().putExtra("status", status).putExtra("data", data).putExtra("errorMessage", errorMessage)
        errorCode?.let { result.putExtra("errorCode", it) }
        setResult(Activity.RESULT_CANCELED, result)
        finish()
    }

    companion object {
        /** The workflow backend's base URL: the setting hyperkyc.server.url. */
        fun serverUrl(): String = System.getProperty("hyperkyc.server.url") ?: "http://127.0.0.1:8091"

        /** The retry button: hides the error and loads the workflow again. */
        @JvmStatic
        fun j(activity: WorkflowLoadingActivity, errorCode: Int?, retryError: String?, view: View?) {
            activity.showRetry(false)
            activity.lifecycleScope.launch { activity.loadWorkflowConfig() }
        }
    }
}
