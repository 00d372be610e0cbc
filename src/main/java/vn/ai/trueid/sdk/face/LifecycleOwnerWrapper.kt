/*
 * The lifecycle the liveness camera is bound to: the camera screen's own.
 */
package vn.ai.trueid.sdk.face

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class LifecycleOwnerWrapper(fragment: Fragment) {
    val lifecycleOwner: LifecycleOwner = fragment
}
