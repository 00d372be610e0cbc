/*
 * Normalises a card or account number field on every edit by choosing a numeric or an alphanumeric
 * path, passing the cleaned value to RouterUtils with the bank model and callback, and writing it
 * back with the cursor repositioned. previousText is the text last written and is shared with the
 * re-entrant calls that clear() and setText trigger, so the order of steps in each path matters.
 * The callback receives onSuccess2 with previousText after every change, except when processing
 * throws.
 */
package app.cardinput

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import app.cache.RouterUtils
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext

class CardNumberWatcher(
    private val editText: CustomEdittext,
    private val numericOnly: Boolean,
    private val bankModel: BankModel,
    private val callback: PaymentCallback,
    private val useSpacing: Boolean
) : TextWatcher {

    private var previousText: String = ""

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val et = editText
        val cb = callback
        var processedText = ""
        var sameText = false

        try {
            // Spaces are removed for processing, while the no-change test compares the raw text,
            // spaces included, with previousText.
            processedText = charSequence.toString().replace(" ", "")
            sameText = charSequence.toString() == previousText
        } catch (e1: Exception) { return }

        val noChange = sameText || charSequence.toString().isEmpty()

        if (!noChange) {
            try {
                val currentCursor = et.selectionStart
                val canSearchNapas = i_2.u0(processedText)

                val deltaLength: Int
                var cursorPos: Int

                // The numeric path runs when i_2.u0 accepts the spaceless text or numericOnly is
                // set; otherwise the alphanumeric path below runs.
                if (canSearchNapas || numericOnly) {
                    var digitsOnly = processedText
                        .replace("[^0-9 ]".toRegex(), "")
                    // Digits are capped at 19 when bankModel.isLength19 is set and at 16
                    // otherwise, so a 17th digit on a 16-digit card is dropped.
                    if (bankModel.isLength19 && digitsOnly.length > 19) {
                        digitsOnly = digitsOnly.substring(0, 19)
                    }
                    if (!bankModel.isLength19 && digitsOnly.length > 16) {
                        digitsOnly = digitsOnly.substring(0, 16)
                    }
                    val validContext = et.context

                    RouterUtils.checkCardNumber(
                        validContext,
                        digitsOnly,
                        bankModel,
                        cb
                    )

                    val formatted = i_2.P0(digitsOnly, useSpacing)

                    // This is measured before clearing, because clearing fires onTextChanged again
                    // with empty text in a watched field, and that call takes the no-change branch
                    // and sets previousText to empty.
                    deltaLength = formatted.length - previousText.length

                    val clearEditable = et.text
                    if (clearEditable != null && clearEditable.isNotEmpty()) {
                        clearEditable.clear()
                    }

                    // skip over a separator space that was just inserted before the cursor
                    cursorPos = if (deltaLength > 0) {
                        val idx = currentCursor - 1
                        val isSpace = idx in formatted.indices && formatted[idx].toString() == " "
                        currentCursor + (if (isSpace) 1 else 0)
                    } else if (deltaLength == 0) {
                        currentCursor - 1
                    } else {
                        currentCursor
                    }
                    if (cursorPos < 0) cursorPos = 0

                    // This is assigned after the clear, so it overwrites the nested call's empty
                    // value, and the following setText or append matches previousText and is
                    // skipped.
                    previousText = formatted
                    if (cursorPos > previousText.length) {
                        cursorPos = previousText.length
                    }

                    // These three cases replace the whole text; in every other case the value is
                    // appended to the editable that was just cleared.
                    if (bankModel.accFormat == "digits" || numericOnly || et.inputType == InputType.TYPE_CLASS_NUMBER) {
                        et.setText(previousText)
                    } else {
                        et.append(previousText)
                    }
                    et.setSelection(cursorPos)

                } else {
                    var alphaNum = processedText
                        .replace("[^A-Za-z0-9 ]".toRegex(), "")
                        .uppercase()

                    if (alphaNum.contains(" ")) {
                        alphaNum = alphaNum.replace(" ", "")
                    }

                    // The value is capped at 20 characters only when i_2.u0 rejects it.
                    if (!i_2.u0(alphaNum) && alphaNum.length > 20) {
                        alphaNum = alphaNum.substring(0, 20)
                    }

                    deltaLength = alphaNum.length - previousText.length

                    val clearAlpha = et.text
                    if (clearAlpha != null && clearAlpha.isNotEmpty()) {
                        clearAlpha.clear()
                    }

                    // An unchanged length means the typed character was filtered out, so the
                    // cursor moves back one.
                    cursorPos = if (deltaLength == 0) currentCursor - 1 else currentCursor
                    if (cursorPos > alphaNum.length) {
                        cursorPos = alphaNum.length
                    }
                    cursorPos = if (cursorPos < 0) 0 else cursorPos

                    val errorContext = et.context

                    RouterUtils.checkAccountNumber(
                        errorContext,
                        alphaNum,
                        bankModel,
                        cb
                    )

                    previousText = alphaNum
                    et.append(alphaNum)
                    et.setSelection(cursorPos)
                }
            } catch (_: Exception) {
                return
            }

        } else {
            previousText = charSequence.toString()
        }

        try {
            cb.onSuccess2(previousText)
        } catch (_: Exception) {
        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }
}
