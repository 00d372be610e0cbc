/*
 * WebView client for WebviewActivity that hides the loading indicator when a page finishes and, in
 * UPC payment mode, acts on each page load. When a page starts, it injects a window.webkit object
 * whose iosListener points at window.UPCSDK, so script written for an iOS message handler reaches
 * that object. When a page finishes, it loads the URL held in urlHolder.a.
 */
package app.base

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

class WebviewPageClient(
    private val activity: WebviewActivity,
    private val urlHolder: String
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (activity.isPayUpc) {
            activity.myWebView.evaluateJavascript(
                "window.webkit = { messageHandlers: { iosListener: window.UPCSDK} }",
                WebViewValueCallback()
            )
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.setLoadingVisible(false)
        if (activity.isPayUpc) {
            // Loading the script starts a new page, so
            // both callbacks run again for that page.
            activity.myWebView.loadUrl(urlHolder)
        }
    }

    companion object {
        const val INITIAL_CODE = 0
    }
}
