/*
 * Stands in for CameraX's default surface processor parts (androidx.camera:camera-core, not served
 * on Maven Central) under the names their caller uses: a pending snapshot, an output surface, the
 * OpenGL renderer's state, the processor (its executor and handler, pending snapshots, input count
 * and output surfaces) and the listener that releases an input surface once its request ends.
 * Written from the caller DispatchTask.
 */
package app.dispatch2

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

class AppConstants(@JvmField val jpegQuality: Int, @JvmField val rotationDegrees: Int)

class ChildHandle(private val surface: Surface) {
    @JvmField var closeListener: Consumer<Any?>? = null

    fun getSurface(executor: Executor, listener: Consumer<Any?>): Surface { closeListener = listener; return surface }
}

class OpenGlRenderer {
    @JvmField var initialized = false
    @JvmField var glThread: Thread? = null
    @JvmField var textureId = 0
    @JvmField var primaryTextureId = 0
    @JvmField var secondaryTextureId = 0
    @JvmField val surfaces = ArrayList<Surface>()

    fun registerSurface(surface: Surface) { surfaces.add(surface) }
    fun unregisterSurface(surface: Surface) { surfaces.remove(surface) }
}

open class ActionRunner(@JvmField val executor: Executor, @JvmField val handler: Handler) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField val pending = ArrayList<AppConstants>()
    @JvmField val renderer = OpenGlRenderer()
    @JvmField val outputSurfaces = LinkedHashMap<ChildHandle, Surface>()
    @JvmField var inputCount = 0
    @JvmField var frames = 0L

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) { frames++ }

    /** False once the processor is released; work posted after that runs its fallback instead. */
    @Volatile var isEnabled = true
}

/** Releases the input texture and surface once their request has ended. */
class BalanceCallback(private val runner: ActionRunner, private val request: Any, private val texture: SurfaceTexture, private val surface: Surface) : Consumer<Any?> {
    override fun accept(result: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        runner.inputCount--
    }
}
