/*
 * Runnable for LinkBankNapasFragment that picks its work by action. 0 asks the input method to show
 * the keyboard for edCard, 1 posts a new runnable with action 2 onto scrollView, and any other
 * value scrolls that view to the bottom. Posting delays the scroll until the view's queue reaches
 * it, after layout already pending there.
 */
package app.bank.link

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class ScrollAndFocusRunnable(
    private val fragment: LinkBankNapasFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val context = fragment.requireContext()
                val edCard = fragment.binding!!.noteEdit
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(edCard, InputMethodManager.SHOW_IMPLICIT)
            }

            1 -> fragment.binding!!.scrollView.post(ScrollAndFocusRunnable(fragment, 2))
            else -> fragment.binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
