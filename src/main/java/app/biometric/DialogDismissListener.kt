/*
 * Routes a dialog's dismissal back to the fragment: flag 0 finishes with a failed, non-forgot-pass
 * result, and any other flag just pops the back stack.
 */
package app.biometric

import android.content.DialogInterface

internal class DialogDismissListener(
    private val f: PassCodeFragment,
    private val flag: Int // 0 = finish with a failed result, else = pop the back stack
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (flag) {
            0 -> f.finishWithResult(false, false)
            1 -> f.popBackStack()
            else -> f.popBackStack()
        }
    }
}
