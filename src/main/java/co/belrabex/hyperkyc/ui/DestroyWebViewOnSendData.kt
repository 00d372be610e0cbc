/*
 * An extension that tears down the web view by calling destroyWebView.
 */
package co.belrabex.hyperkyc.ui

internal fun WebViewFragment.destroyWebViewOnSendData() {
    destroyWebView()
}
