/*
 * Shows web content in a WebView and checks what it loads. An htmlForm extra is rendered only when
 * a value built from the form's extras matches the sysCheck extra. A plain url extra is loaded
 * only when it starts with an allowed prefix, and payUPC mode loads a fixed page with a JavaScript
 * bridge. The prefix list is seeded in init from SdkState.sessionCache and may be replaced by
 * AppDataCache's config before the url check. A failed check shows a toast and finishes.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.app.Dialog
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFlowActivity
import app.base.JavascriptBridge
import app.base.UrlRedirectClient
import app.base.WebviewPageClient
import app.cache.AppDataCache
import app.cache.SdkState
import app.inapp2.InAppParser
import io.sentry.hints.i_2
import text.StringUtils
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView

class WebviewActivity : BaseFlowActivity() {

    /**
     * Assigned in initViews before any call to loadPage, which relies on it already being set.
     */
    lateinit var myWebView: WebView
    var isPayUpc: Boolean = false
    /**
     * Set in init and possibly replaced in initViews by the config's list; only read by the url
     * check.
     */
    var urlWhiteList: ArrayList<String>

    /**
     * Shared failure path for a checksum mismatch, a missing url and a url that matches no allowed
     * prefix.
     */
    fun showErrorAndFinish(){
        Toast.makeText(this, i_2.c0(this, R.string.t104, true), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Sets the title from the titleHeader extra or a default string, attaches WebviewPageClient
     * with a script, and loads the url. In payUPC mode the script calls onPayment with the quoted
     * ulrConfirmPayUPC extra and the Option extra inserted as it stands. Outside payUPC the client
     * gets an empty script.
     */
    fun loadPage(url: String) {
        if (intent.getStringExtra("titleHeader").isNullOrEmpty()) {
            findViewById<CustomTextView>(R.id.tvTitleHeader)!!.text =
                i_2.c0(this, R.string.text_transaction_details, true)
        } else {
            findViewById<CustomTextView>(R.id.tvTitleHeader)!!.text =
                intent.getStringExtra("titleHeader")
        }
        val option = intent.getStringExtra("Option") ?: ""
        var script = ""
        if (option.isNotEmpty()) {
            script = intent.getStringExtra("Option") ?: ""
        }
        var buildScript = ""
        if (isPayUpc) {
            val ulrConfirmPayUPC = intent.getStringExtra("ulrConfirmPayUPC") ?: ""
            buildScript = "javascript:onPayment('$ulrConfirmPayUPC', $script, true)"
        }
        if (isPayUpc) {
            // The bridge is registered before loadUrl so the loaded page can reach the UPCSDK
            // object.
            myWebView.addJavascriptInterface(JavascriptBridge(this), "UPCSDK")
        }
        myWebView.webViewClient = WebviewPageClient(this, buildScript)
        myWebView.loadUrl(url)
    }

    override fun getLayoutId() = R.layout.activity_webview

    /**
     * The base handler always runs. Afterwards, back in payUPC mode reports the key as not
     * handled, while every other key, and back outside payUPC, reports it as handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_BACK && isPayUpc) {
            return false
        }
        return true
    }

    override fun observeLiveData() {}

    override fun initViews() {
        val imBack = findViewById<ImageView>(R.id.img_back_action)!!
        val imClose = findViewById<ImageView>(R.id.img_close_action)!!
        imClose.visibility = View.INVISIBLE
        imBack.visibility = View.VISIBLE
        val titleHeader = intent.getStringExtra("titleHeader")
        if (titleHeader.isNullOrEmpty()) {
            findViewById<CustomTextView>(R.id.tvTitleHeader)!!.text = titleHeader
        }
        imBack.setOnClickListener {
            closeActivityByUser()
        }
        val htmlForm = intent.getStringExtra("htmlForm")

        isPayUpc = intent.getBooleanExtra("payUPC", false)
        if (isPayUpc) {
            // payUPC mode hides the whole clHeader block, title included.
            findViewById<ConstraintLayout>(R.id.clHeader)!!.visibility = View.GONE
        }
        myWebView = findViewById(R.id.webView)!!
        // JavaScript and DOM storage are on because the loaded pages and the payUPC script need
        // them; geolocation, content and file access are turned off.
        with(myWebView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
//            Bỏ quyền truy cập trái phép
            setGeolocationEnabled(false)
            allowContentAccess = false
            setAllowFileAccess(false)
            setAllowFileAccessFromFileURLs(false)
            allowUniversalAccessFromFileURLs = false
        }
        myWebView.isSoundEffectsEnabled = true
        if (htmlForm != null) {
            val userId = intent.getStringExtra("userId") ?: ""
            val auditNumber = intent.getStringExtra("auditNumber") ?: ""
            val bankId = intent.getStringExtra("bankId") ?: ""
            val channelId = intent.getStringExtra("channelId") ?: ""
            val htmlForm = intent.getStringExtra("htmlForm") ?: ""
            val isFastPay = intent.getStringExtra("isFastPay") ?: ""
            val redirectUrl = intent.getStringExtra("redirectUrl") ?: ""
            val traceNumber = intent.getStringExtra("traceNumber") ?: ""
            val transactionId = intent.getStringExtra("transactionId") ?: ""
            // Concatenates the extras in this fixed order without separators, with each missing
            // extra contributing an empty string. The result and userId are passed to i_2.T, and
            // only a return equal to sysCheck lets the form render.
            val localRawData = auditNumber + bankId + channelId + htmlForm + isFastPay +
                redirectUrl + traceNumber + transactionId
            val localChecksum = i_2.T(localRawData, userId)
            i_2.E0(
                "Webview check: localRawData: $localRawData - salt: $userId -> localcheckSum: $localChecksum"
            )
            val sysCheck = intent.getStringExtra("sysCheck") ?: ""
            i_2.E0(
                "Webview check: local check: $localChecksum - sysCheck: $sysCheck -> isSame: ${localChecksum == sysCheck}"
            )
            if (localChecksum == sysCheck) {
                // A missing titleHeader gives a default title followed by the bankShortName extra.
                if (titleHeader.isNullOrEmpty()){
                    findViewById<CustomTextView>(R.id.tvTitleHeader)!!.text =
                        i_2.c0(this, R.string.t76, true) + " ${intent.getStringExtra("bankShortName")}"
                } else {
                    findViewById<CustomTextView>(R.id.tvTitleHeader)!!.text =
                        intent.getStringExtra("titleHeader")
                }
                i_2.E0("${htmlForm}Html form: ")
                val redirectUrl = "${intent.getStringExtra("redirectUrl")}"
                myWebView.requestFocus()
                // The form HTML is loaded with a fixed base URL so its relative links and posts
                // resolve against that origin. UrlRedirectClient then handles navigation using the
                // redirectUrl extra.
                myWebView.loadDataWithBaseURL(
                    "https://wallet.example/",
                    htmlForm,
                    "text/html",
                    "utf-8",
                    ""
                )
                myWebView.webViewClient = UrlRedirectClient(redirectUrl, this)
            } else {
                showErrorAndFinish()
            }
        } else {
            // Without an htmlForm, payUPC mode ignores the url extra and loads a fixed checkout
            // page through loadPage.
            if (isPayUpc) {
                loadPage("https://uat-stc.wallet.example/checkout/airline/demo-mobile")
            }else {
                val url = intent.getStringExtra("url")
                // A loaded config replaces the default list entirely, so only its prefixes decide.
                AppDataCache.config?.let { urlWhiteList = it.urlWhiteList }
                url?.let {
                    // Any single matching prefix is enough. A missing url or a url with no match
                    // goes to showErrorAndFinish.
                    val isMatched = urlWhiteList.any { prefix ->
                        matchesAllowedPrefix(url, prefix)
                    }
                    if (isMatched) {
                        loadPage(it)
                    } else {
                        showErrorAndFinish()
                    }
                } ?: showErrorAndFinish()
            }
        }
        // Reached on every path through initViews, including after showErrorAndFinish. This class
        // never calls setLoadingVisible(false) itself.
        setLoadingVisible(true)
    }

    /**
     * The url must start with the prefix and end there or continue with a separator. Example:
     * prefix "abc" accepts "abc", "abc/x" and "abc?q" but rejects "abcd", since 'd' is not one of
     * / ? #. A prefix ending in "/" accepts any continuation, and an empty prefix accepts nothing.
     */
    private fun matchesAllowedPrefix(url: String, prefix: String): Boolean {
        if (prefix.isEmpty() || !url.startsWith(prefix)) return false
        if (url.length == prefix.length || prefix.endsWith("/")) return true
        return url[prefix.length] in "/?#"
    }

    /**
     * Showing opens an InAppParser loading dialog with a callback that finishes the activity.
     * Hiding dismisses the static InAppParser.loadingDialog and clears it, so hiding with no
     * dialog open does nothing.
     */
    fun setLoadingVisible(isShow: Boolean) {
        if (isShow) {
            InAppParser(9).showLoading(this) { finish() }
        } else {
            try {
                val loadingDialog: Dialog? = InAppParser.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                    InAppParser.loadingDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DialogUtils.hideLoading", "kotlin.Unit")
            }
        }
    }

    /**
     * Runs at construction, before initViews. If the session cache list is empty it is filled with
     * three default prefixes, so the url check always has a list even when no config is loaded.
     */
    init {
        val list = SdkState.sessionCache
        if (list.isEmpty()) {
            list.add("https://wallet.example")
            list.add("https://ipn.wallet.example")
            list.add("https://uat-ipn.wallet.example")
        }
        urlWhiteList = list
    }

    /** The user left the page with the back arrow: the flow gets a cancelled result. */
    fun closeActivityByUser() {
        setResult(RESULT_CANCELED)
        finish()
    }
}
