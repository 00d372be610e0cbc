/*
 * Reformats a date field as the user types. Kind 0 drives birthDayEdit and the model's birthDay,
 * and any other kind drives idIssueDateEdit and idIssueDate. onTextChanged passes the raw text,
 * the edit start and the last output to owner.formatDateInput. It writes the result back into the
 * field, puts the cursor at the reported selector, stores the text in the model and revalidates.
 * The before and after callbacks are empty.
 */
package app.kyc

import android.text.Editable
import android.text.TextWatcher

class DateInputWatcher(private val owner: KycUpdateProfileFragment, private val kind: Int) : TextWatcher {
    /**
     * Last text this watcher wrote into its field. It is kept per instance, so each date field
     * needs its own watcher.
     */
    private var formattedText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {

            }

            else -> {

            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // The setText call below fires onTextChanged again with s equal to formattedText.
                // This check ends that second pass instead of reformatting again.
                if (s.toString() != formattedText) {
                    val dataReturn = KycUpdateProfileFragment.formatDateInput(owner, s, start, formattedText)
                    formattedText = dataReturn["stringFormat"].asString
                    owner.binding!!.birthDayEdit.setText(formattedText)
                    // The cursor goes to the position formatDateInput reports rather than wherever
                    // setText left it.
                    owner.binding!!.birthDayEdit.setSelection(dataReturn["selector"].asInt)
                    owner.kycUpdateProfileModel.birthDay = formattedText
                    owner.validateInput()
                }
            }

            else -> {
                if (s.toString() != formattedText) {
                    val dataReturn = KycUpdateProfileFragment.formatDateInput(owner, s, start, formattedText)
                    formattedText = dataReturn["stringFormat"].asString
                    owner.binding!!.idIssueDateEdit.setText(formattedText)
                    owner.binding!!.idIssueDateEdit.setSelection(dataReturn["selector"].asInt)
                    owner.kycUpdateProfileModel.idIssueDate = formattedText
                    owner.validateInput()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> {

            }

            else -> {

            }
        }
    }
}
