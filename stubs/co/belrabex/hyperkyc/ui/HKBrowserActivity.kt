/*
 * Stands in for the eKYC SDK's in-app browser (HyperKYC, not served by any registry): shows the
 * intent's URL in a WebView with JavaScript on, and loads a new URL that reaches it through
 * onNewIntent (HKRedirectionActivity starts it SINGLE_TOP).
 */
package co.belrabex.hyperkyc.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

class HKBrowserActivity : BaseActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        load(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        load(intent)
    }

    private fun load(intent: Intent?) {
        intent?.data?.let { webView.loadUrl(it.toString()) }
    }
}
