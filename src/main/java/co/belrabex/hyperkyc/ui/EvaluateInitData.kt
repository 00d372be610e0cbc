/*
 * Calls the page's initData function, with dataString inserted raw as JavaScript and the flag
 * passed in quotes.
 */
package co.belrabex.hyperkyc.ui

internal fun WebViewFragment.evaluateInitData(
    dataString: String,
    isActivityRecreatedOnIntentRedirection: String
) {
    webView.evaluateJavascript(
        "initData($dataString, '${isActivityRecreatedOnIntentRedirection}')", null
    )
}
