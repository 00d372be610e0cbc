/*
 * Stands in for the engine embedding's surface view (not served): whether its surface exists,
 * whether it is paused, and the renderer it draws through (told the surface's new size, and to
 * stop rendering to it); reconnectSurface hands the current surface back to the renderer.
 */
package app.flutter

class Constants2 {
    interface SurfaceSink {
        fun onSurfaceChanged(width: Int, height: Int)
        fun onSurfaceCreated()
        fun onSurfaceDestroyed()
    }

    class Renderer(@JvmField val a: SurfaceSink) {
        var rendering = false
            private set
        fun g() { rendering = false; a.onSurfaceDestroyed() }
        fun start() { rendering = true; a.onSurfaceCreated() }
    }

    var surfaceAvailable = false
    var paused = false
    var flutterRenderer: Renderer? = null

    fun reconnectSurface() { flutterRenderer?.start() }
}
