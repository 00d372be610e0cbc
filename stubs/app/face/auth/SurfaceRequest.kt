/*
 * Stands in for CameraX's surface request parts (androidx.camera:camera-core, not served on Maven
 * Central) under the names its caller uses: a request for a surface of a resolution (primary or
 * secondary stream), its info listeners and the surface provided with its result listener; the
 * event a surface output sends; and the camera log. Written from the caller DispatchTask.
 */
package app.face.auth

import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

class LogBuilder(@JvmField val resolution: Size, @JvmField val primary: Boolean) {
    @JvmField val infoListeners = ArrayList<Pair<Executor, Consumer<Any?>>>()
    @JvmField var surface: Surface? = null
    @JvmField var resultListener: Consumer<Any?>? = null

    fun addInfoListener(executor: Executor, listener: Consumer<Any?>) { infoListeners.add(executor to listener) }

    fun provideSurface(surface: Surface, executor: Executor, resultListener: Consumer<Any?>) {
        this.surface = surface
        this.resultListener = resultListener
    }
}

class SurfaceEvent(@JvmField val output: Any)

object CameraLog {
    @JvmStatic fun log(tag: String, message: String) { Log.e(tag, message) }
}
