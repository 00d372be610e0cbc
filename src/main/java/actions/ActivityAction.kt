/*
 * A one-shot action run on an activity, chosen by an int kind. Kind 9 is the one the code uses (TaggedDispatcher
 * kind 26, when the payment-method screen's loading state changes): it hides the soft keyboard of the focused view,
 * as the screens do before a loading state; nothing happens when no view has focus.
 */
package actions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class ActivityAction(val kind: Int) {
    fun perform(activity: Activity) {
        if (kind != 9) return
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
