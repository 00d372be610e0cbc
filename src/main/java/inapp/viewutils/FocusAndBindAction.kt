/*
 * Makes the target view focusable in key and touch modes and requests focus. It then passes the
 * view, anchor, listener and config to FocusHelper.bind.
 */
package inapp.viewutils

import android.content.Context
import android.view.View
import android.view.View.OnFocusChangeListener
import styles.FocusNavigation
import viewfocus.FocusHelper

class FocusAndBindAction(
    val context: Context,
    val targetView: View,
    val anchorView: View,
    val listener: OnFocusChangeListener,
    val config: FocusNavigation,
) : Function0<Unit> {
    override fun invoke() {
        targetView.isFocusable = true
        targetView.isFocusableInTouchMode = true
        targetView.requestFocus()

        FocusHelper.bind(context, targetView, anchorView, listener, config)
    }
}
