/*
 * Receives card input results for the owner fragment: each success reruns its validation, and
 * action 0 also toggles the extra top field; errors show their text in titleLabel, or hide it when
 * the text is empty.
 */
package app.bank.link

import android.view.View
import app.cardinput.ErrorListener
import app.cardinput.PaymentCallback

class BankCardInputListener(
        val owner: LinkBankFragment, val action: Int
) : PaymentCallback, ErrorListener {

    override fun onSuccess(value: String) {
        when (action) {
            0 -> {
                // the extra field is shown only for BIDV cards starting with 9704
                val isBidv = value.length >= 4 && value.substring(0, 4) == "9704"
                // For example, input "97041234" with bankId "BIDV", titleLabel hidden and its text
                // at least 16 characters shows topLayout; failing any test, such as input "970",
                // hides it.
                if (isBidv && owner.bank.bankId == "BIDV" && owner.binding!!.titleLabel.visibility == View.GONE &&
                        owner.binding!!.titleLabel.text!!.toString().length >= 16)
                    owner.binding!!.topLayout.visibility = View.VISIBLE
                else
                    owner.binding!!.topLayout.visibility = View.GONE

                LinkBankFragment.validateInput(owner)

            }
            else -> {
                LinkBankFragment.validateInput(owner)
            }
        }

    }

    override fun onError(value: String) {
        if (value.isEmpty()) {
            owner.binding!!.titleLabel.visibility = View.GONE
        } else {
            owner.binding!!.titleLabel.text = value
            owner.binding!!.titleLabel.visibility = View.VISIBLE
        }
    }

}
