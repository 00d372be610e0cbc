/*
 * Stands in for CameraX's dual surface processor (androidx.camera:camera-core, not served on Maven
 * Central): two camera streams into two textures, and the listener that releases one input once its
 * request ends. Written from the caller DispatchTask.
 */
package dual

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.core.util.Consumer
import app.dispatch2.ActionRunner
import java.util.concurrent.Executor

class ViewStateRunner(executor: Executor, handler: Handler) : ActionRunner(executor, handler) {
    @JvmField var primaryTexture: SurfaceTexture? = null
    @JvmField var secondaryTexture: SurfaceTexture? = null
}

class SurfaceCleanup(private val runner: ViewStateRunner, private val texture: SurfaceTexture, private val surface: Surface) : Consumer<Any?> {
    override fun accept(result: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        runner.inputCount--
    }
}
