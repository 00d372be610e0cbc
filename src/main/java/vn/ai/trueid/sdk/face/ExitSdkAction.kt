/*
 * Wraps fragment.exit() as a no-argument function, so it can be passed as a callback.
 */
package vn.ai.trueid.sdk.face

import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment

internal class ExitSdkAction(private val fragment: CameraXFragment) : () -> Unit {
    override fun invoke() {
        fragment.exit()
    }

}
