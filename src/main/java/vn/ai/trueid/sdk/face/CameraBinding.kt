/*
 * View binding of facesdk_fragment_camerax, the liveness camera screen; CameraXFragment looks the
 * views up and passes them in layout order (the root also serves as cameraLayout). The status
 * layout doubles as the progress view the view model shows while a step runs.
 */
package vn.ai.trueid.sdk.face

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay
import vn.ai.trueid.sdk.face.present.presentation.widgets.OverlayView

class CameraBinding(
    private val rootView: RelativeLayout,
    val btnAccept: Button,
    val btnBack: ImageView,
    val btnTryAgain: Button,
    val cameraLayout: RelativeLayout,
    val graphicOverlay: GraphicOverlay,
    val imgSuccess: ImageView,
    val layoutStatus: LinearLayout,
    val layoutSuccess: RelativeLayout,
    val overlayView: OverlayView,
    val toolbarText: TextView,
    val tvFailedText: TextView,
    val tvStatusText: TextView,
    val tvSuccessText: TextView,
    val viewFinder: PreviewView
) : ViewBinding {
    val progressView: View get() = layoutStatus

    override fun getRoot(): RelativeLayout = rootView
}
