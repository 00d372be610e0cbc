/*
 * Routes text-change events from several input fields through one TextWatcher and picks the
 * behaviour from the env code given at construction. Codes 0 and 2 strip newlines from a text
 * field in afterTextChanged and enable that screen's button. Code 1 reformats an amount field on
 * every keystroke in onTextChanged. Code 3, and any other value, checks an email address and then
 * reports the result to a StatusCallback. The mutable state field holds the last text this watcher
 * accepted, so each handler can tell its own setText calls apart from user edits.
 */
package app.password

import android.text.Editable
import android.text.TextWatcher
import app.cardinput.StatusCallback
import app.payment.confirm.QrInfoFragment
import app.support.CreateTicketFragment
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import java.util.regex.Pattern
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEmailEdittext

class InputWatcher : TextWatcher {

    // Selects the input this watcher serves; 3 validates an email field.
    private val env: Int
    /**
     * For codes 0 to 2 this is the last accepted text, starting empty; for code 3 it is the
     * CustomEmailEdittext being checked, so every cast below depends on which constructor ran.
     */
    private var state: Any?
    private val owner: Any?

    constructor(fragment: BaseBellaNoFragment, instate: Int) {
        env = instate
        owner = fragment
        this.state = ""
    }

    constructor(state: CustomEmailEdittext, callback: StatusCallback?) {
        env = 3
        this.state = state
        owner = callback
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (env) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (env) {
            0 -> {

            }
            1 -> {
                val length = s.toString().length
                val cloneFragment = owner as QrInfoFragment
                if (length > 0) {
                    // The watcher skips text that matches the stored value, so the change event
                    // raised by its own setText below does nothing.
                    if ((state as String) != s.toString()) {
                        val amountNotSpace =
                            i_2.n(s.toString().replace("đ", ""))
                        cloneFragment.amount = amountNotSpace
                        val text = i_2.C(false, amountNotSpace)
                        i_2.F0("edittext start", start.toString(), null)
                        // Move the caret by the change in formatted length
                        val delta = text.length - (state as String).length
                        // Growth moves the caret forward by delta, a one-character shrink leaves
                        // it at start, and no change moves it one forward. Example: stored length
                        // 5, new length 7, start 3 gives caret 5, while delta -1 gives caret 3.
                        // The result is then clamped to 0..text.length, the range setSelection
                        // accepts.
                        var startpos = start + (if (delta <= 0) delta + 1 else delta)
                        if (startpos < 0) startpos = 0
                        if (startpos > text.length) startpos = text.length
                        // State is stored before setText, so the re-entrant call sees matching
                        // text and returns at once.
                        this.state = text
                        cloneFragment.binding!!.paymentInput.amountField.setText(text)
                        cloneFragment.binding!!.paymentInput.amountField.setSelection(startpos)
                        cloneFragment.updateConfirmButton()
                    }
                } else {
                    cloneFragment.amount = 0.0
                    this.state = ""
                    cloneFragment.updateConfirmButton()
                }
            }
            2 -> {

            }
            else -> {
                val text = s.toString()
                val editText = state as CustomEmailEdittext
                // The pattern accepts a 6 to 64 character local part that starts and ends with a
                // letter or digit, then dot-separated domain labels. The lookahead rejects two of
                // . _ - in a row anywhere after the first character, including in the domain. Text
                // over 255 characters is marked invalid without running the pattern.
                val pattern = Pattern.compile("^[a-zA-Z0-9](?!.*?[._-]{2})[a-zA-Z0-9._-]{4,62}[a-zA-Z0-9]@[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?)+$")
                editText.isInvalid = !(if (text.length > 255) false else pattern.matcher(text).matches())
                editText.setBackgroundError(editText.isInvalid)
            }
        }
    }

    private fun onEditableChanged(editable: Editable?) {

    }

    private fun onTextDeltaB(start: Int, before: Int, count: Int, s: CharSequence?) {

    }

    private fun onTextDeltaC(start: Int, before: Int, count: Int, s: CharSequence?) {

    }

    private fun onTextDeltaD(start: Int, before: Int, count: Int, s: CharSequence?) {

    }

    private fun onTextDeltaE(start: Int, before: Int, count: Int, s: CharSequence?) {

    }

    private fun onTextDeltaF(start: Int, before: Int, count: Int, s: CharSequence?) {

    }

    private fun onTextDeltaG(start: Int, before: Int, count: Int, s: CharSequence?) {

    }

    override fun afterTextChanged(editable: Editable?) {
        when (env) {
            0 -> {
                // The code removes newlines and puts the caret where the first one was, so Enter
                // never breaks the line. Writing the cleaned text back re-enters this method, and
                // that second pass finds no newline.
                var vlaue = editable.toString()
                val fragment = owner as CloseAccountFragment
                if ((state as String) != vlaue) {
                    val index = vlaue.indexOf("\n")
                    if (index >= 0) {
                        vlaue = vlaue.replace("\n", "")
                        fragment.binding?.userWritesView?.setText(vlaue)
                        fragment.binding?.userWritesView?.setSelection(index)
                    }
                    this.state = vlaue
                }

                // This runs on every change, so the button follows whether the field is empty.
                fragment.binding?.skipButton?.isEnabled = vlaue.isNotEmpty()
            }
            1 -> {

            }
            2 -> {
                var vlaue = editable.toString()
                val fragment = owner as CreateTicketFragment
                if ((state as String) != vlaue) {
                    val index = vlaue.indexOf("\n")
                    if (index >= 0) {
                        vlaue = vlaue.replace("\n", "")
                        fragment.binding!!.edDescriptionProblem.setText(vlaue)
                        fragment.binding!!.edDescriptionProblem.setSelection(index)
                    }
                    this.state = vlaue
                    // For example, 12 cleaned characters show "12/500".
                    val valueLength = "${vlaue.length}/500"
                    fragment.binding!!.subtitleText.text = valueLength
                }
                fragment.binding!!.actionButton.isEnabled = vlaue.isNotEmpty()
            }
            else -> {
                // onTextChanged has already set isInvalid for this text, so the callback receives
                // its current validity.
                val statusCallback = owner as StatusCallback?
                statusCallback?.onStatusChanged(
                    editable.toString(),
                    (state as CustomEmailEdittext).isInvalid
                )
            }
        }
    }

}
