/*
 * The web view client of an HTML in-app campaign: a page that fails to load is logged with its
 * error and URL (MessageSupplier's web-view error line).
 */
package html

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.inapp3.MessageSupplier
import core.model.SdkInstance

class WebViewClientHelper(private val sdkInstance: SdkInstance) : WebViewClient() {
    val tag = "InApp_8.8.1_WebViewClientHelper"

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        sdkInstance.logger.log(1, message = MessageSupplier(this, error, request, 11))
        super.onReceivedError(view, request, error)
    }
}
