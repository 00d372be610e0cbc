/*
 * Stands in for CameraX's surface-request info listener (androidx.camera:camera-core, not served on
 * Maven Central): keeps the latest transformation info of a request for the processor. Written
 * from the caller DispatchTask.
 */
package requests

import androidx.core.util.Consumer

class RequestCallback(private val kind: Int, private val runner: Any, private val request: Any) : Consumer<Any?> {
    @Volatile @JvmField var info: Any? = null

    override fun accept(info: Any?) { this.info = info }
}
