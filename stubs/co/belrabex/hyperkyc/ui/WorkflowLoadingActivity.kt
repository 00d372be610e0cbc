/*
 * Stands in for the eKYC SDK's workflow loading screen (HyperKYC, not served). It starts the
 * transaction and loads the workflow configuration given in its intent ("transactionId",
 * "workflowConfig" as JSON), shows each state through the SDK's collectors (WorkflowConfigCollector,
 * StartTransactionCollector): a loader, a retry state with an error, and finishes with the
 * result: "status", "data", "errorCode" and "errorMessage" extras (RESULT_OK for a loaded
 * workflow, RESULT_CANCELED otherwise).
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
        lifecycleScope.launch { transactionState.collect(StartTransactionCollector(binding)) }
        lifecycleScope.launch { performStartTransaction() }
        lifecycleScope.launch { loadWorkflowConfig() }
    }

    suspend fun performStartTransaction() {
        val id = intent.getStringExtra("transactionId")
        transactionState.value = if (id.isNullOrEmpty()) NetworkUIState.Failed("no transaction id") else NetworkUIState.Success(m(id))
    }

    suspend fun loadWorkflowConfig() {
        configState.value = NetworkUIState.Loading
        val json = intent.getStringExtra("workflowConfig")
        configState.value = runCatching { Gson().fromJson(json, WorkflowConfig::class.java) }.getOrNull()
            ?.let { NetworkUIState.Success(it) } ?: NetworkUIState.Failed("101")
    }

    fun showRetry(show: Boolean, errorCode: Int? = null, retryError: String? = null) {
        binding.btnRetry.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvError.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvError.text = retryError ?: ""
        if (show) binding.btnRetry.setOnClickListener { j(this, errorCode, retryError, it) }
    }

    fun proceedToMainActivity(config: WorkflowConfig) =
        finishWithResult("workflowLoaded", Gson().toJson(config), null, null, true)

    fun finishWithResult(status: String, data: String?, errorCode: Int?, errorMessage: String?, isFinal: Boolean) {
        val result = Intent().putExtra("status", status).putExtra("data", data).putExtra("errorMessage", errorMessage)
        errorCode?.let { result.putExtra("errorCode", it) }
        setResult(if (status == "workflowLoaded") Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
        if (isFinal) finish()
    }

    companion object {
        /** The retry button: hides the error and loads the workflow again. */
        @JvmStatic
        fun j(activity: WorkflowLoadingActivity, errorCode: Int?, retryError: String?, view: View?) {
            activity.showRetry(false)
            activity.lifecycleScope.launch { activity.loadWorkflowConfig() }
        }
    }
}
