/*
 * Gives page script two methods that both end the hosting activity with RESULT_OK and the page's
 * string under the "Data" extra.
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface

/** Called from the page's JavaScript; returns the given value to the caller and closes the activity. */
class JavascriptBridge(private val activity: Activity) {

    /**
     * The annotation makes this method callable from script once the object is added to a WebView;
     * such calls run on a WebView background thread.
     */
    @JavascriptInterface
    fun onClose(value: String) {
        val intent = Intent()
        intent.putExtra("Data", value)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    @JavascriptInterface
    fun onPaymentSuccess(value: String) {
        val intent = Intent()
        intent.putExtra("Data", value)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
