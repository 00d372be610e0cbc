/*
 * Stands in for the camera library's still-capture pipeline (outside code, not served): the processor
 * and its pipeline, whose processing node takes requests, and the listener that completes when a
 * request is done. Written from the callers CallbackDispatcher and MultiCallbackHandler.
 */
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter
import processing.NodeInput
import processing.PipelineRef

class ProcessingNode(@JvmField val input: NodeInput)

class CapturePipeline(@JvmField val processingNode: ProcessingNode?)

class CaptureProcessor(@JvmField val pipelineRef: PipelineRef = PipelineRef())

class RequestCompleteListener {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any>? = null
    fun onRequestComplete(result: Any?) { completer?.set(result) }
}
