/*
 * Stands in for the camera library's camera-characteristics compat (outside code, not served):
 * reads a characteristic, caching the keys read once.
 */
package compat

import android.hardware.camera2.CameraCharacteristics

class ChildHandle(private val characteristics: CameraCharacteristics) {
    private val cache = HashMap<CameraCharacteristics.Key<*>, Any?>()
    @Synchronized fun get(key: CameraCharacteristics.Key<*>): Any? = cache.getOrPut(key) { characteristics.get(key) }
}
