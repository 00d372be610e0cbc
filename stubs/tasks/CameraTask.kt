/*
 * Stands in for the camera library's merged capture-pipeline runnable (outside code, not served):
 * kind 16 applies a session config update and completes its completer, kind 22 removes a result
 * waiter from its session, kind 23 starts the auto-exposure precapture and attaches the completer
 * to the metering control. Written from the caller MultiCallbackAdapter.
 */
package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import capture.AePrecaptureRunner
import capture.Capture3AResult
import capture.CaptureSession

class CameraTask(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            16 -> (argument as CallbackToFutureAdapter.Completer<Any>).set(target)
            22 -> (target as CaptureSession).removeCaptureResultListener(argument as Capture3AResult)
            else -> (target as AePrecaptureRunner).control.meteringControl.attach(argument as CallbackToFutureAdapter.Completer<Any>)
        }
    }
}
