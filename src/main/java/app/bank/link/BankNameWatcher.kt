/*
 * Watches edits to one of two kinds of field, chosen by which constructor ran. For
 * LinkBankNapasFragment it rewrites the account name as it is typed. For a TextInputLayout it forwards
 * each change to the layout and tracks the edit text's line count. The shared fields change
 * meaning with the mode: in mode 0, text holds the last normalized name as a String and cursorPos
 * a caret position; in mode 1, text holds the EditText and cursorPos its last line count. Android
 * calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit, and the
 * setText calls made here re-enter this same watcher.
 */
package app.bank.link

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.sentry.hints.i_2
import java.util.Locale

/**
 * Mode 0 normalizes the account name typed in [LinkBankNapasFragment];
 * mode 1 keeps a [TextInputLayout] in sync with its edit text.
 */
class BankNameWatcher: TextWatcher {

    /**
     * Set only by the constructors, so the casts of owner and text below always match the objects
     * actually stored.
     */
    val mode: Int
    val owner: Any
    var text: Any = ""
    var cursorPos = 0
    /** The edit text's minimum height when the watcher was made, restored when lines are removed. */
    var originalMinHeight = 0

    constructor(owner: LinkBankNapasFragment)
    {
        mode = 0
        this.owner = owner
    }

    constructor(owner: TextInputLayout, editText: EditText)
    {
        mode = 1
        this.owner = owner
        text = editText
        // Starts from the current line count, so the first edit reacts only to a real change in
        // the number of lines.
        cursorPos = editText.lineCount
        originalMinHeight = editText.minimumHeight
    }

    private fun beforeEdit(start: Int, before: Int, count: Int, sequence: CharSequence)
    {}

    private fun afterEdit(start: Int, before: Int, count: Int, sequence: CharSequence)
    {}

    override fun afterTextChanged(editable: Editable?)
    {
        when (mode) {
            0 -> {
                val cardNo = editable.toString()
                // replace works on non-overlapping pairs, so three spaces become two. The setText
                // then fires this watcher again, which shrinks the run once more until no double
                // space is left, e.g. "A   B" becomes "A  B" and then "A B".
                if (cardNo.contains("  ")) {
                    val newCardNo = cardNo.replace("  ", " ")
                    (owner as LinkBankNapasFragment).binding!!.accountEdit.setText(newCardNo)
                    // setText resets the selection, so the caret is put back at the end of the
                    // shortened text.
                    owner.binding!!.accountEdit.setSelection(newCardNo.length)
                }
            }
            1 -> {
                val layout = owner as TextInputLayout
                layout.refreshDrawableState()
                if (layout.isCounterEnabled) {
                    layout.counterMaxLength = layout.counterMaxLength
                }
                if (layout.placeholderText != null) {
                    layout.placeholderText = layout.placeholderText
                }
                val et = text as EditText
                val lineCount = et.lineCount
                // Only a change in line count matters. When the text loses lines, the minimum
                // height is set back to the one it had when the watcher was made, and only when it differs. The new
                // count is then stored for the next comparison.
                if (lineCount != cursorPos) {
                    if (lineCount < cursorPos) {
                        if (et.minimumHeight != originalMinHeight) {
                            et.minimumHeight = originalMinHeight
                        }
                    }
                    cursorPos = lineCount
                }
            }

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
        when (mode) {
            0 -> {
                (owner as LinkBankNapasFragment).binding!!.accountEdit.apply {
                    cursorPos = selectionStart
                }

            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // Proceeds only when the incoming text differs from the last stored value, so a nested
            // call from setText stops here whenever the two match.
            0 -> if (s.toString() != text as String) {
                if (s.toString().length > (text  as String).length) {
                    cursorPos = (text  as String).length - s.toString().length
                    if (cursorPos > s.toString().length) {
                        cursorPos = s.toString().length
                    } else if (cursorPos < 0) {
                        cursorPos = 0
                    }
                }
                val owner = owner as LinkBankNapasFragment
                // The value is stored before setText, so the nested call from setText compares
                // against it. The field is shown upper-cased with Locale.ROOT, which keeps the
                // result independent of the device language.
                text = i_2.y(s.toString(), true)
                owner.binding!!.accountEdit.setText((text as String).uppercase(Locale.ROOT))
                owner.binding!!.accountEdit.setSelection(cursorPos)
                // a known full name requires at least two words in the typed name
                owner.accountNameValid = if (owner.cardNumber.isNotEmpty()) {
                    (text as String).uppercase(Locale.ROOT).trim().split(" ").size >= 2
                } else {
                    true
                }
                // The warning label is shown only for a non-empty name that failed the word check.
                // For example, "AN" with a stored full name shows it, while an empty field hides
                // it.
                owner.binding!!.titleLabel.visibility = if (owner.accountNameValid || (text as String).isEmpty())
                    View.GONE else View.VISIBLE
                // Recomputes the confirm button from the flag that was just set.
                owner.updateButtonState()
            }
            1 -> {}
        }
    }
}
