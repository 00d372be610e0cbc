/*
 * Watches WebView navigation for one target URL and, when it is reached, closes WebviewActivity
 * with RESULT_OK and an empty intent; it also hides the loading indicator when any page finishes.
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

class UrlRedirectClient(
    private val targetUrl: String,
    private val activity: WebviewActivity
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", which matches only a target with that same text.
        val url = request?.url.toString()

        if (url == targetUrl) {
            val intent = Intent()
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        // The base method returns false, so the WebView still loads the URL even after a match has
        // called finish.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.setLoadingVisible(false)
    }
}
