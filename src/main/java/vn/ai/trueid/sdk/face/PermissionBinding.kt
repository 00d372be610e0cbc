/*
 * View binding of facesdk_fragment_permission, the camera permission request screen.
 */
package vn.ai.trueid.sdk.face

import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Holds views that were already found in the inflated layout and finds none itself, so the caller
 * passes each one; the root stays private and is reached only through getRoot.
 */
class PermissionBinding(
    private val rootView: RelativeLayout,
    val permissionLayout: RelativeLayout,
    val btnAccept: Button,
    val btnBack: ImageView,
    val toolbarText: TextView,
    val txtRequestAccess: TextView,
    val txtSub: TextView
) : ViewBinding {
    /**
     * Narrows the return type to RelativeLayout, so callers get the root layout without a cast.
     */
    override fun getRoot(): RelativeLayout = rootView
}
