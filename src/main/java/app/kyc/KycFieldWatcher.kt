/*
 * Keeps the KYC profile form in step with its text fields. Each instance watches one field, chosen
 * by kind, copies the finished text into owner.kycUpdateProfileModel and then calls
 * owner.validateInput, so validation always sees the updated model. Kinds 0 and 1 also show or
 * hide an extra selector (selectItem1 or selectItem2) and scroll to it. Only afterTextChanged does
 * any work.
 */
package app.kyc

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.util.Locale

class KycFieldWatcher(
    private val owner: KycUpdateProfileFragment,
    private val kind: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> { // ID Issue Place
                owner.kycUpdateProfileModel.idIssuePlace = editable.toString()
                // The comparison ignores case through Locale.ROOT, so both "c" and "C" reveal
                // selectItem1. Any other text, including an empty field, hides it.
                val issuePlace = editable.toString().uppercase(Locale.ROOT)
                if (issuePlace == "C") {
                    owner.binding!!.selectItem1.visibility = View.VISIBLE
                    // Scrolls down to the revealed item's bottom edge, so it is in view right
                    // after it appears.
                    val binding = owner.binding!!
                    binding.scrollView.post { binding.scrollView.scrollTo(0, binding.selectItem1.bottom) }
                } else {
                    owner.binding!!.selectItem1.visibility = View.GONE
                }
                owner.validateInput()
            }

            1 -> {
                // Unlike the other kinds, this one stores nothing in the model. It only shows
                // selectItem2 for "V" or "v" and hides it otherwise.
                val selectedText = editable.toString()
                val isVisible = selectedText.uppercase(Locale.ROOT) == "V"
                if (isVisible) {
                    owner.binding!!.selectItem2.visibility = View.VISIBLE
                    val binding = owner.binding!!
                    binding.scrollView.post { binding.scrollView.scrollTo(0, binding.selectItem2.bottom) }
                } else {
                    owner.binding!!.selectItem2.visibility = View.GONE
                }
                owner.validateInput()
            }

            2 -> { // Full Name
                owner.kycUpdateProfileModel.fullName = editable.toString()
                owner.validateInput()
            }

            3 -> { // ID Number / Passport Number
                owner.kycUpdateProfileModel.idNumber = editable.toString()
                owner.validateInput()
            }

            else -> {
                // Every kind above 3, and any negative kind, lands here and writes the address.
                owner.kycUpdateProfileModel.address = editable.toString()
                owner.validateInput()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }
}
