/*
 * A binding factory that turns an inflated view into HkFragmentWebviewBinding through its bind
 * method.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import co.belrabex.hyperkyc.databinding.HkFragmentWebviewBinding

internal object WebViewBinder : (View) -> HkFragmentWebviewBinding {
    override operator fun invoke(view: View) = HkFragmentWebviewBinding.bind(view)
}
