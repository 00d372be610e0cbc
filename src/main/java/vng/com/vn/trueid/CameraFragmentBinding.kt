/*
 * View binding of trueid_fragment_camera: the camera screens' root, the container their overlays
 * are added to (the root itself) and the preview view (also read as previewView).
 */
package vng.com.vn.trueid

import android.widget.RelativeLayout
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding

class CameraFragmentBinding(
    private val rootView: RelativeLayout,
    val container: RelativeLayout,
    val viewFinder: PreviewView
) : ViewBinding {
    val previewView: PreviewView get() = viewFinder

    override fun getRoot(): RelativeLayout = rootView
}
