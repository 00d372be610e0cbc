/*
 * Drives the statement recording with a one-second timer that stops recording when time runs out
 * or the face stays out of frame too long. It also unlocks the secondary button once enough time
 * has passed and a face has been seen.
 */
package co.belrabex.hyperkyc.ui

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StatementCountDownTimer(
    private val duration: Long,
    private val fragment: VideoStatementV2Fragment,
    private val doneButtonEnableTimeout: Long
) : CountDownTimer(duration, 1000) {

    override fun onFinish() {
        fragment.stopRecording()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isFaceNotDetected) {
            // Counts out-of-frame ticks, so one unit here is one tick, roughly one second.
            fragment.timeOutOfFrameMs++
            if (fragment.mainVM.asBoolean(
                    fragment.vsConfigV2.statement?.checks?.faceDetection?.enable, false
                ) == true && fragment.vsConfigV2.statement?.checks?.faceDetection?.let {
                    // Ticks are turned into milliseconds and checked against the limit; for example, a
                    // maxOutOfFrameTime of 5000 trips on the fifth out-of-frame tick.
                    fragment.timeOutOfFrameMs * 1000 >= it.maxOutOfFrameTime
                } == true
            ) {
                fragment.isFaceDetectionCheckFailed = true
                fragment.stopRecording()
            }
        }
        // Elapsed time is the duration minus the time remaining; with 30000 and a 10000 timeout,
        // this passes once 20000 or less remains.
        if (duration - millisUntilFinished >= doneButtonEnableTimeout) {
            if (fragment.isFaceFoundOnce) {
                // Button changes must run on the main thread, so they are launched on
                // Dispatchers.Main from the fragment's lifecycle scope.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    with(fragment.binding) {
                        btnSecondary.apply {
                            isClickable = true
                            background.alpha = 255
                            setOnClickListener {
                                // Clears itself first, so a quick second tap does not call
                                // stopRecording again.
                                setOnClickListener(null)
                                fragment.stopRecording()
                            }
                        }
                    }
                }
            }
        }
    }
}
