/*
 * Stands in for the eKYC SDK's video statement step (HyperKYC, not served): the user reads a
 * statement while the front camera records; the statement config (vsConfigV2) may ask that the
 * face stays in frame (maxOutOfFrameTime ms at most). It keeps the face-detection flags the
 * countdown reads, the secondary (done) button, and the recording and processing steps.
 */
package co.belrabex.hyperkyc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

class VideoStatementV2Fragment : Fragment() {
    class FaceDetection(val enable: Any? = null, val maxOutOfFrameTime: Int = 0)
    class Checks(val faceDetection: FaceDetection? = null)
    class Statement(val checks: Checks? = null)
    class VsConfigV2(val statement: Statement? = null)
    class Binding(val root: LinearLayout, val btnSecondary: Button)
    /** Reads the workflow's flexible values: a Boolean, or a "true"/"false" text. */
    class MainViewModel {
        fun asBoolean(value: Any?, default: Boolean): Boolean? = when (value) {
            null -> default
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: default
            else -> default
        }
    }
    /** The outcome of the checks made on the recording: passed, or failed with its reason. */
    class CheckResult(val passed: Boolean, val reason: String = "")

    lateinit var binding: Binding
    var vsConfigV2 = VsConfigV2()
    val mainVM = MainViewModel()
    var isFaceNotDetected = false
    var isFaceFoundOnce = false
    var isFaceDetectionCheckFailed = false
    var timeOutOfFrameMs = 0
    var isRecording = false
        private set
    var isProcessingStarted = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        binding = Binding(root, Button(requireContext()).apply { isClickable = false })
        root.addView(binding.btnSecondary)
        isRecording = true
        return root
    }

    fun stopRecording() {
        if (!isRecording) return
        isRecording = false
        startProcessing()
    }

    fun startProcessing() { isProcessingStarted = true }

    /** The recording's check: failed when the face left the frame too long; onStarted hears whether processing had begun. */
    fun failedCheck(onStarted: (Boolean) -> Unit): CheckResult {
        onStarted(isProcessingStarted)
        return if (isFaceDetectionCheckFailed) CheckResult(false, "face out of frame") else CheckResult(true)
    }

    companion object {
        /** A tap on the recorded video: its playback controls show, anchored to the video, or hide. */
        @JvmStatic
        fun I(controller: android.widget.MediaController, binding: co.belrabex.hyperkyc.databinding.HkFragmentVideoStatementV2Binding, fragment: VideoStatementV2Fragment, view: View?) {
            controller.setAnchorView(binding.videoView)
            if (controller.isShowing) controller.hide() else controller.show()
        }
    }
}

/** Shows the check's outcome on the statement screen: a failed check asks to record again. */
fun showCheckResult(check: VideoStatementV2Fragment.CheckResult, fragment: VideoStatementV2Fragment) {
    fragment.binding.btnSecondary.text = if (check.passed) "Done" else "Record again: ${check.reason}"
}
