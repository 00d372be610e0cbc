/*
 * Cleans a free-text field on each edit: the text goes through i_2.y with the uppercase flag and
 * loses everything but letters, digits and spaces. Its spaces are then removed or collapsed and it
 * is optionally uppercased before it replaces the field content. previousText lets the watcher
 * skip its own rewrite, and afterTextChanged forwards every text to the optional listener.
 */
package app.cardinput

import android.text.Editable
import android.text.TextWatcher
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext

class AlphaNumericWatcher(
    private val editText: CustomEdittext,
    private val uppercase: Boolean,
    private val removeSpaces: Boolean,
    private val collapseSpaces: Boolean,
    private val listener: ErrorListener?
) : TextWatcher {
    private var previousText: String = ""

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, i2: Int, before: Int) {
        val upper = uppercase
        val et = editText
        try {
            if (charSequence.toString() == previousText || charSequence.toString().isEmpty()) {
                return
            }
            var newCursorPosition = (et.selectionStart)
            val tempImeNum =
                i_2.y(
                    charSequence.toString(),
                    upper
                )
            var imeNumStr = tempImeNum.replace("[^A-Za-z0-9 ]".toRegex(), "")

            // removeSpaces takes precedence over collapseSpaces, and collapsing replaces each pair
            // of spaces once, so three spaces become two.
            if (removeSpaces) {
                imeNumStr = imeNumStr.replace(" ", "")
            } else if (collapseSpaces) {
                imeNumStr = imeNumStr.replace("  ", " ")
            }

            if (upper) {
                imeNumStr = imeNumStr.uppercase()
            }
            // A result equal to the previous one with a different raw length means the new
            // character was rejected, so the cursor steps back one.
            if (previousText == imeNumStr && charSequence.toString().length != imeNumStr.length) {
                newCursorPosition = (newCursorPosition) - 1
            }
            previousText = imeNumStr

            // previousText is set first, and the nested call that the clear triggers sees empty
            // text and returns early, leaving previousText intact.
            et.text?.clear()
            et.append(previousText)
            newCursorPosition =
                if (newCursorPosition > previousText.length) previousText.length else newCursorPosition
            et.setSelection(if (newCursorPosition < 0) 0 else newCursorPosition)
        } catch (e: Exception) {
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        listener?.onSuccess(p0.toString())
    }

}
