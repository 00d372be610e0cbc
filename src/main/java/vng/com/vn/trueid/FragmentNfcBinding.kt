/*
 * View binding of trueid_fragment_nfc, the chip-reading screen: intro texts, the processing
 * message, and the start, try-again and skip buttons.
 */
package vng.com.vn.trueid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

/**
 * Wraps the inflated chip-reading screen and looks up each of its views by id once, at
 * construction, with requireViewById. A layout that lacks any of these ids therefore fails as soon
 * as the binding is built, not when that view is first used. inflate builds the view tree, adds it
 * to the parent if asked, and then wraps it.
 */
class FragmentNfcBinding private constructor(private val rootView: View) : ViewBinding {
    val btnBack: ImageView = rootView.requireViewById(R.id.btnBack)
    val btnSkip: AppCompatButton = rootView.requireViewById(R.id.btnSkip)
    val btnStart: AppCompatButton = rootView.requireViewById(R.id.btnStart)
    val btnTry: AppCompatButton = rootView.requireViewById(R.id.btnTry)
    val icoWatermark: ImageView = rootView.requireViewById(R.id.icoWatermark)
    val progressBarLayout: LinearLayout = rootView.requireViewById(R.id.progressBarLayout)
    val titleTop: TextView = rootView.requireViewById(R.id.titleTop)
    val tvNFCScanIntroTitleTop: TextView = rootView.requireViewById(R.id.tvNFCScanIntroTitleTop)
    val tvNFCScanIntroTitle1: TextView = rootView.requireViewById(R.id.tvNFCScanIntroTitle1)
    val tvNFCScanIntroTitle2: TextView = rootView.requireViewById(R.id.tvNFCScanIntroTitle2)
    val tvNFCScanIntroTitle3: TextView = rootView.requireViewById(R.id.tvNFCScanIntroTitle3)
    val tvNFCScanIntroMessage1: TextView = rootView.requireViewById(R.id.tvNFCScanIntroMessage1)
    val tvNFCScanIntroMessage2: TextView = rootView.requireViewById(R.id.tvNFCScanIntroMessage2)
    val tvNFCScanIntroMessage3: TextView = rootView.requireViewById(R.id.tvNFCScanIntroMessage3)
    val tvNFCScanProcessingMessage: TextView = rootView.requireViewById(R.id.tvNFCScanProcessingMessage)
    val viewNFCScanIntro: LinearLayout = rootView.requireViewById(R.id.viewNFCScanIntro)
    val viewNFCScanProcessing: LinearLayout = rootView.requireViewById(R.id.viewNFCScanProcessing)
    val viewScroll: ScrollView = rootView.requireViewById(R.id.viewScroll)

    /**
     * The root is the inflated layout itself, the same view that inflate may have added to the
     * parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNfcBinding {
            // Inflating with attachToParent false returns the layout's own root instead of the
            // parent, which the binding needs, while the parent still supplies its layout params.
            val root = inflater.inflate(R.layout.trueid_fragment_nfc, parent, false)
            // The root is added by hand when attaching is asked for; with a null parent, the flag
            // is ignored and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return FragmentNfcBinding(root)
        }
    }
}
