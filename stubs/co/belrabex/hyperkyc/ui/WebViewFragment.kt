/*
 * Stands in for the eKYC SDK's web view step (HyperKYC, not served): a WebView with JavaScript, bound
 * through the SDK's WebViewBinder, that shows the "url" argument and, once the page has loaded, calls its
 * initData with the "initData" argument (the SDK's evaluateInitData). The page reaches the app through the
 * bridge "HyperKycBridge": requestPermission (the SDK's WebViewPermissionHandler asks for the camera or
 * microphone and answers the page) and sendData (the step's end: the SDK's destroyWebViewOnSendData
 * releases the view and the main screen ends with the data). A redirect that fails to load calls the
 * SDK's ReloadOnRedirectFailure, which reloads while reloadOnRedirectFailure is set (unless told otherwise).
 */
package co.belrabex.hyperkyc.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.belrabex.hyperkyc.databinding.HkFragmentWebviewBinding
import co.belrabex.hyperkyc.utils.WebViewPermissionHandler

class WebViewFragment : Fragment() {
    lateinit var binding: HkFragmentWebviewBinding
    val webView: WebView get() = binding.webView
    var reloadOnRedirectFailure = true
    private lateinit var permissionHandler: WebViewPermissionHandler

    /** What the page calls (from its own thread): each call runs on the main thread. */
    inner class Bridge {
        @JavascriptInterface
        fun requestPermission(permission: String, textConfigJson: String) {
            webView.post { permissionHandler.setAndRequestPermission(permission, textConfigJson) }
        }

        @JavascriptInterface
        fun sendData(data: String) {
            webView.post {
                destroyWebViewOnSendData()
                (requireActivity() as HKMainActivity).finishWithPageData(data)
            }
        }
    }

    // The view and the permission handler are made here, before the screen starts, as the handler's
    // activity-result registration requires.
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinder(FrameLayout(requireContext()).apply { addView(WebView(requireContext())) })
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), "HyperKycBridge")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                arguments?.getString("initData")?.let { evaluateInitData(it, "false") }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame && request.isRedirect) ReloadOnRedirectFailure(this@WebViewFragment)()
            }
        }
        permissionHandler = WebViewPermissionHandler(requireActivity() as AppCompatActivity, webView, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return binding.root
    }

    fun destroyWebView() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
