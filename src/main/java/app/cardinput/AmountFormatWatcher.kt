/*
 * Reformats an amount field on each edit through the i_2 helpers, writes the result back and
 * restores the cursor, while afterTextChanged passes every resulting text to the optional
 * listener. previousText stores the last formatted value so the watcher skips its own rewrite.
 */
package app.cardinput

import android.text.Editable
import android.text.TextWatcher
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext

class AmountFormatWatcher(
    private val editText: CustomEdittext,
    private val listener: ErrorListener?,
) : TextWatcher {
    private var previousText: String = ""

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, i2: Int, before: Int) {
        val et = editText
        try {
            val inputText = charSequence.toString()
            // Input longer than 11 characters is left as typed, and empty input returns before
            // previousText changes, so previousText keeps the last formatted value.
            if (inputText == previousText || inputText.isEmpty() || inputText.length > 11) {
                return
            }

            // parse user input into a double and format it into the desired format
            val formatted = i_2.C(false, i_2.n(inputText))

            // determine the new cursor position based on the length difference
            val lengthDelta = formatted.length - previousText.length
            // selectionStart is read before setText, so it is the cursor in the raw edit; for
            // example, a previous length of 5 and a formatted length of 7 move it forward by one.
            var newCursorPosition = (et.selectionStart) + ((if (lengthDelta == 2) 1 else 0))

            // update the EditText with the formatted text
            previousText = formatted
            et.setText(formatted)

            // keep the cursor within the text bounds
            newCursorPosition =
                if (newCursorPosition > previousText.length) previousText.length else newCursorPosition
            val safeCursor = if (newCursorPosition < 0) 0 else newCursorPosition

            et.setSelection(safeCursor)
        } catch (e: Exception) {
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        listener?.onSuccess(p0.toString())
    }


}
