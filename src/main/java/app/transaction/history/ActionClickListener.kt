/*
 * Handles clicks on the history screen. Case 0 hides the keyboard and finishes the hosting
 * activity, and every other case calls toggleEmptyState(false) and empties the search field.
 */
package app.transaction.history

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ActionClickListener(val owner: TransactionHistoryFragment, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                owner.requireContext().apply {
                    val act = owner.requireActivity()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only when a view holds focus, because hiding it needs
                    // that view's window token.
                    if (act.currentFocus != null) {
                        imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                        imm.hideSoftInputFromInputMethod(act.currentFocus!!.windowToken, 0)
                    }

                    owner.activity?.finish()
                }
            }
            else -> {
                owner.toggleEmptyState(false)
                owner.binding!!.toolbar.inputEdit.setText("")
            }
        }
    }
}
