/*
 * Stands in for the camera library's merged release callback (outside code, not served), switching
 * on its kind: kind 0 releases the surface and the texture it draws into once the camera is done
 * with them. Written from its caller SwitchDispatcher.
 */
package surface

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.function.Consumer

class ReleaseCallback(private val kind: Int, private val surface: Surface, private val texture: SurfaceTexture) : Consumer<Surface> {
    override fun accept(result: Surface) {
        check(kind == 0) { "no release callback of kind $kind" }
        surface.release()
        texture.release()
    }
}
