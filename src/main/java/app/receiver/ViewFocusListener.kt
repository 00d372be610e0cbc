/*
 * Reacts to focus changes on the transfer form, with the behaviour picked by the type given at
 * construction. Type 0 acts when nameInput loses focus: a changed, trimmed value is stored as the
 * owner's paymentNo and, if longer than three characters, passed with matchedBank and an
 * AccountCallback to RouterUtils.logHint.l; otherwise codeInput is cleared and row2 hidden. Any
 * other type hides the soft keyboard as soon as its field gains focus.
 */
package app.receiver

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.cache.RouterUtils

class ViewFocusListener(
    private val owner: TransferToBankFragment,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                if (!hasFocus) {
                    val binding = owner.binding!!
                    
                    // The trimmed text is compared with the stored paymentNo, so leaving the field
                    // without edits sends nothing new; e.g. "1234 " trims to "1234", and if that
                    // is already stored the else branch runs.
                    if (owner.paymentNo != binding.nameInput.text.toString().trim()) {
                        owner.paymentNo = binding.nameInput.text.toString().trim()
                        // Values of three characters or fewer, including an empty field, never
                        // reach the call and instead wipe the previous result shown in codeInput
                        // and row2.
                        if (owner.paymentNo.length > 3) {
                            RouterUtils.logHint.l(
                                owner.requireContext(),
                                owner.paymentNo,
                                owner.matchedBank,
                                AccountCallback(owner)
                            )
                        } else {
                            binding.codeInput.setText("")
                            binding.row2.visibility = View.GONE
                        }
                    }
                    else {
                        // With an unchanged number, row2 stays shown only while codeInput still
                        // holds text.
                        binding.row2.visibility =
                            if (binding.codeInput.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }

            else -> {
                if (hasFocus) {
                    val ctx = owner.requireContext()
                    val act = owner.requireActivity()
                    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // currentFocus is null when nothing in the window holds focus, so the window
                    // token is only read after this check.
                    if (act.currentFocus != null) {
                        imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                        imm.hideSoftInputFromInputMethod(act.currentFocus!!.windowToken, 0)
                    }
                }
            }
        }
    }
}
