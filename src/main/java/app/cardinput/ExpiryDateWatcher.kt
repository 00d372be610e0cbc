/*
 * Reformats a card expiry field as the user types: it keeps digits, puts a slash after the first
 * two, rewrites the field and moves the cursor. previousText holds the last text written, so the
 * rewrite this triggers in a watched field matches it and returns early. Each change then reports
 * through the callback: a tracking call for a complete valid date, onError otherwise, and
 * onSuccess2 with the new text.
 */
package app.cardinput

import android.text.Editable
import android.text.TextWatcher
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext

class ExpiryDateWatcher(
    private val editText: CustomEdittext,
    private val bankModel: BankModel,
    private val callback: PaymentCallback
) : TextWatcher {

    private var previousText: String = ""


    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val et = editText
        try {
            val editable = charSequence.toString()
            if (editable == previousText) {
                return
            }
            // Any slash already present is stripped here and put back below, so "12/3" becomes
            // "123" and then "12/3" again, while exactly two characters such as "12" become "12/".
            var formatted = editable.replace("[^0-9 ]".toRegex(), "")
            if (formatted.length == 2) {
                formatted = "${formatted.substring(0, 2)}/"
            } else if (formatted.length > 2) {
                formatted =
                    "${formatted.substring(0, 2)}/${formatted.substring(2, formatted.length)}"
            }
            // move the cursor forward by the number of characters that were added
            val offset = formatted.length - previousText.length
            // Typing "4" at start 4 after "12/3" gives "12/34", an offset of 1 and cursor 5, while
            // deletions keep the cursor at the start of the change.
            val cursorPos = maxOf(0, i + if (offset <= 0) 0 else offset)
            previousText = formatted
            val safeCursor =
                if (cursorPos > previousText.length) previousText.length else cursorPos

            val isComplete = charSequence.toString().length == 5

            if (isComplete &&
                formatted.indexOf("/") >= 0 &&
                et.isValidExpiryDate(
                        formatted,
                        bankModel
                    )
            ) {
                callback.onSuccess2(formatted)
            } else {
                callback.onError("error")
            }

            et.setText(formatted)
            et.setSelection(safeCursor)
            callback.onSuccess2(previousText)
        } catch (_: Exception) {

        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }


}
