/*
 * Stands in for the eKYC SDK's web view step (HyperKYC, not served): a WebView with JavaScript
 * that shows the "url" argument; reloadOnRedirectFailure asks for a reload when a redirect fails,
 * and destroyWebView releases the view once the step has sent its data.
 */
package co.belrabex.hyperkyc.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import co.belrabex.hyperkyc.databinding.HkFragmentWebviewBinding

class WebViewFragment : Fragment() {
    lateinit var binding: HkFragmentWebviewBinding
    val webView: WebView get() = binding.webView
    var reloadOnRedirectFailure = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        binding = HkFragmentWebviewBinding.bind(view)
        webView.settings.javaScriptEnabled = true
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return view
    }

    fun destroyWebView() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
