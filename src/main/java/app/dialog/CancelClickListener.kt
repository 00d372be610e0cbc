/*
 * Handles clicks in an ActionDialog about a linked bank card. Modes 0 and 1 only log the close on
 * the CardDetailFragment held as the presenter's primary. Any other mode asks the presenter, taken
 * as a TaskDispatcher, to cancel the linked bank. Every branch dismisses the dialog, even when the
 * presenter is null.
 */
package app.dialog

import android.view.View
import app.bank.link.CardDetailFragment
import app.dispatch5.TaskDispatcher

class CancelClickListener(
    private val owner: ActionDialog,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The primary cast assumes a CardDetailFragment; any other type throws.
                val dispatcher =
                    owner.presenter as TaskDispatcher?
                dispatcher?.let {
                    (it.primary as CardDetailFragment).log(
                        "close dialog cancel linked bank",
                    )
                }
                owner.dismiss()
            }
            1 -> {
                val dispatcher =
                    owner.presenter as TaskDispatcher?
                dispatcher?.let {
                    (it.primary as CardDetailFragment).log(
                        "close dialog cancel linked bank",
                    )
                }
                owner.dismiss()
            }
            else -> {
                val dispatcher =
                    owner.presenter as TaskDispatcher?
                dispatcher?.cancelLinkedBank()
                owner.dismiss()
            }
        }
    }
}
