/*
 * Stands in for the camera library's surface and capture processing (outside code, not served): the
 * default surface processor with its GL renderer, the capture pipeline reference and node input, and
 * the holders that complete a caller's completer. Written from the callers CallbackDispatcher and
 * MultiCallbackHandler.
 */
package processing

import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import gl.InputFormat
import java.util.function.Consumer

/** The renderer state the processor changes on its GL thread. */
class GlRenderer(@JvmField val glThread: Thread = Thread.currentThread()) {
    @JvmField var initialized = true
    @JvmField var inputFormat = InputFormat.DEFAULT
    @JvmField var externalTextureId = -1
    /** The shader bound to the external texture, chosen by the input format. */
    var shaderFormat: InputFormat? = null
        private set
    fun useExternalShader(textureId: Int) { externalTextureId = textureId; shaderFormat = inputFormat }
}

class DefaultProcessor(@JvmField val renderer: GlRenderer = GlRenderer())

/** The capture pipeline a capture processor is attached to, if any. */
class PipelineRef(@JvmField var pipeline: Any? = null)

/** Takes a processing request's JPEG quality and rotation, and gives the processed result. */
fun interface NodeInput { fun process(jpegQuality: Int, rotationDegrees: Int): ListenableFuture<*> }

/** Completes [completer] with null once the surface it was handed for is released. */
class CompletionCallback(private val completer: CallbackToFutureAdapter.Completer<Any>?, private val kind: Int) : Consumer<Surface> {
    override fun accept(surface: Surface) { completer?.set(null) }
}

/** Holds the completer of a future until the work it stands for is done. */
class CompleterHolder { @JvmField var completer: CallbackToFutureAdapter.Completer<Any>? = null }
