/*
 * Stands in for the marketing SDK's HTML in-app web view parts (not served): the web view, its client
 * (links of the page open outside it) and the object the page's scripts call to close the in-app.
 */
package web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import core.model.SdkInstance
import models.HtmlCampaignPayload

class InAppWebView(context: Context?) : WebView(context!!)

class InAppWebViewClient(val payload: HtmlCampaignPayload) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url ?: Uri.EMPTY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}

class HtmlJavascriptInterface(val activity: Activity?, val payload: HtmlCampaignPayload, val parentView: View?, val sdkInstance: SdkInstance) {
    /** Takes the in-app's view off the screen. */
    @JavascriptInterface
    fun dismissMessage() {
        val view = parentView ?: return
        view.post { (view.parent as? ViewGroup)?.removeView(view) }
    }
}
