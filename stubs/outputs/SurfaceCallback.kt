/*
 * Stands in for CameraX's surface-output close listener (androidx.camera:camera-core, not served on
 * Maven Central): when an output asks to close, the processor stops drawing to it. Written from the
 * caller DispatchTask.
 */
package outputs

import androidx.core.util.Consumer
import app.dispatch2.ActionRunner
import app.dispatch2.ChildHandle

class SurfaceCallback(private val kind: Int, private val runner: ActionRunner, private val output: ChildHandle) : Consumer<Any?> {
    override fun accept(event: Any?) {
        runner.outputSurfaces.remove(output)?.let { runner.renderer.unregisterSurface(it) }
    }
}
