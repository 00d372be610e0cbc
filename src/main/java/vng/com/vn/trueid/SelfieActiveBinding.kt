/*
 * View binding of trueid_fragment_selife_active, the selfie step's screen around the face SDK.
 */
package vng.com.vn.trueid

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import vng.com.vn.trueid.views.CardMaskView

/**
 * The constructor is private, so bind is the only way to build this binding. Every view is found
 * with requireViewById during construction, so a root missing any of these ids throws right there.
 */
class SelfieActiveBinding private constructor(private val rootView: View) : ViewBinding {
    val btnBack: ImageView = rootView.requireViewById(R.id.btnBack)
    val btnRetakePhoto: AppCompatButton = rootView.requireViewById(R.id.btnRetakePhoto)
    val cardMaskView: CardMaskView = rootView.requireViewById(R.id.cardMaskView)
    val errorView: LinearLayout = rootView.requireViewById(R.id.errorView)
    val errorMessage: TextView = rootView.requireViewById(R.id.errorMessage)
    val icoWatermark: ImageView = rootView.requireViewById(R.id.icoWatermark)
    val titleTop: TextView = rootView.requireViewById(R.id.titleTop)
    val progressBarLayout: LinearLayout = rootView.requireViewById(R.id.progressBarLayout)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * bind does no inflating: the caller inflates the layout and passes its root, and the
         * binding returns that same view from getRoot.
         */
        fun bind(rootView: View): SelfieActiveBinding = SelfieActiveBinding(rootView)
    }
}
