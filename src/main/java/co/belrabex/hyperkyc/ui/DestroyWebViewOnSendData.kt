/*
 * An extension that tears down the web view by calling destroyWebView.
 */
package co.belrabex.hyperkyc.ui

private fun WebViewFragment.destroyWebViewOnSendData() {
    destroyWebView()
}
