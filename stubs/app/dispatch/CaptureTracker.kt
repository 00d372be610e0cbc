/*
 * Stands in for CameraX's capture-result tracker (not served): the listeners waiting for capture
 * results; each one that is done is removed.
 */
package app.dispatch

import app.camera.CaptureResultListener

class CaptureTracker {
    val listeners = HashSet<CaptureResultListener>()
}
