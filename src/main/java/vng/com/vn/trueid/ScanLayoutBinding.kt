/*
 * View binding of trueid_camera_ui_container, the capture overlay laid over the camera preview by
 * the card and MRZ screens. The screens reach some views under a second name (cardMask, frameView
 * and cardFrame are the one card mask; closeButton is btnClose; btnUpload is btnUseThisPhoto;
 * capturedImage and previewImage are the captured image view).
 */
package vng.com.vn.trueid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay
import vng.com.vn.trueid.views.CardMaskView

/**
 * Every required view is looked up once, in the constructor, from the given root.
 * View.requireViewById throws when an id is absent, so building this binding on a view tree that
 * lacks any of these ids fails at construction, not at first use.
 */
class ScanLayoutBinding(private val rootView: View) : ViewBinding {
    val btnClose: ImageView = rootView.requireViewById(R.id.btnClose)
    val btnTakePhoto: AppCompatButton = rootView.requireViewById(R.id.btnTakePhoto)
    val btnRetakePhoto: AppCompatButton = rootView.requireViewById(R.id.btnRetakePhoto)
    val btnUseThisPhoto: AppCompatButton = rootView.requireViewById(R.id.btnUseThisPhoto)
    val capturedImageView: ImageView = rootView.requireViewById(R.id.capturedImageView)
    val capturedImageViewTest: ImageView = rootView.requireViewById(R.id.capturedImageViewTest)
    val cardMaskView: CardMaskView = rootView.requireViewById(R.id.cardMaskView)
    val errorView: LinearLayout = rootView.requireViewById(R.id.errorView)
    val errorMessage: TextView = rootView.requireViewById(R.id.errorMessage)
    val graphicOverlay: GraphicOverlay = rootView.requireViewById(R.id.graphicOverlay)
    val icoWatermark: ImageView = rootView.requireViewById(R.id.icoWatermark)
    val messageTop: TextView = rootView.requireViewById(R.id.messageTop)
    val titleTop: TextView = rootView.requireViewById(R.id.titleTop)
    val progressBarLayout: LinearLayout = rootView.requireViewById(R.id.progressBarLayout)
    /**
     * viewProgressStatus and progressBar read the same id, trueProgressViewBar. The first is
     * required, so once construction succeeds progressBar is never null, even though its type
     * allows null.
     */
    val viewProgressStatus: View = rootView.requireViewById(R.id.trueProgressViewBar)
    val viewAction: LinearLayout = rootView.requireViewById(R.id.viewAction)
    val progressBar: View? = rootView.findViewById(R.id.trueProgressViewBar)
    /**
     * statusIcon uses findViewById, so it is null when the tree holds no trueSuccess view, and
     * callers must check for null.
     */
    val statusIcon: ImageView? = rootView.findViewById(R.id.trueSuccess)
    /**
     * These aliases are getters over the stored views, so each returns the same object as its
     * source property: frameView, cardMask and cardFrame are all cardMaskView.
     */
    val closeButton: ImageView get() = btnClose
    val btnUpload: AppCompatButton get() = btnUseThisPhoto
    val capturedImage: ImageView get() = capturedImageView
    /**
     * previewImage is typed nullable but always returns capturedImageView, which is non-null.
     */
    val previewImage: ImageView? get() = capturedImageView
    val cardMask: CardMaskView get() = cardMaskView
    val frameView: CardMaskView get() = cardMaskView
    val cardFrame: CardMaskView get() = cardMaskView

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScanLayoutBinding {
            // Inflating with attachToParent false makes the inflater return the layout's own root
            // instead of the parent, while the parent can still supply the root's layout params.
            // The root is added to the parent afterwards only when the caller asks for it.
            val root = inflater.inflate(R.layout.trueid_camera_ui_container, parent, false)
            // With attachToParent true but a null parent, nothing is added, and the binding is
            // still returned around the unattached root.
            if (attachToParent) parent?.addView(root)
            return ScanLayoutBinding(root)
        }
    }
}
