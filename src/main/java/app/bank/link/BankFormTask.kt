/*
 * Runs one form step chosen by action: 0 opens the keyboard on the account number field, 1 queues
 * action 2 on the scroll view, and anything else scrolls to the bottom.
 */
package app.bank.link

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

class BankFormTask(val owner: LinkBankFragment, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            // show the keyboard for the account number field
            0 -> {
                val context = owner.requireContext()
                val edit = owner.binding!!.edNote
                val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
            }
            // scroll to the bottom on the next layout pass
            1 -> owner.binding!!.scrollView.post(BankFormTask(owner, 2))
            else -> {
                // Action 1 posts here, so scrolling waits for work already queued on the scroll
                // view.
                this.owner.binding!!.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }
    }

}
