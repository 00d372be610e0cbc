/*
 * Function object that closes the given ImageProxy resource each time it is invoked.
 */
package vn.ai.trueid.sdk.face

import androidx.camera.core.ImageProxy

class ResourceCloser(val resource: ImageProxy) : () -> Unit {
    override fun invoke() {
        resource.close()
    }
}
