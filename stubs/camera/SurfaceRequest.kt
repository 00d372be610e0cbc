/*
 * Stands in for the camera library's surface request and the provider that answers one (outside
 * code, not served): the resolution the camera asks for, and the surface handed to it with the
 * executor and callback that run once the camera is done with that surface. Written from the
 * caller SwitchDispatcher.
 */
package camera

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

class SurfaceRequest(@JvmField val resolution: Size) {
    /** The surface handed over, null until one is. */
    var surface: Surface? = null
        private set
    private var executor: Executor? = null
    private var releaseCallback: Consumer<Surface>? = null

    fun provideSurface(surface: Surface, executor: Executor, releaseCallback: Consumer<Surface>) {
        check(this.surface == null) { "a surface was already provided" }
        this.surface = surface
        this.executor = executor
        this.releaseCallback = releaseCallback
    }

    /** The output the camera is asked for (CallbackDispatcher reads whether it is YUV capable). */
    @JvmField var outputSpec = OutputSpec()
}

interface SurfaceProvider {
    fun provideSurface(request: SurfaceRequest)
}
