/*
 * Stands in for the code-scanner library's controller (not served): running while scanning is
 * wanted, surfaceReady while its preview surface is in use; start and pause switch the preview
 * (the flag says whether the surface was the cause).
 */
package app.scanner

class ScanController {
    var running = false
    var surfaceReady = false
    var previewing = false
        private set

    fun start(fromSurface: Boolean) {
        if (fromSurface) surfaceReady = true
        previewing = running && surfaceReady
    }

    fun pause(fromSurface: Boolean) {
        if (fromSurface) surfaceReady = false
        previewing = false
    }
}
