/*
 * View binding of trueid_camera_ui_qr_container, the chip-ID QR scan overlay (QrScanFragment
 * builds it from the inflated layout; the root fills the first and fourth slots).
 */
package vng.com.vn.trueid

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import vng.com.vn.trueid.views.CardQRMaskView

class LivenessState(
    val rootView: RelativeLayout,
    val btnBack: ImageView,
    val btnSkip: AppCompatButton,
    val container: RelativeLayout,
    val capturedImageView: ImageView,
    val cardMaskView: CardQRMaskView,
    val icoWatermark: AppCompatImageView,
    val logoQR: AppCompatImageView,
    val messageTop: AppCompatTextView,
    val progressBarLayout: LinearLayout,
    val titleTop: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
