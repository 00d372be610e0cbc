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
                if (isBidv && owner.bank.bankId == "BIDV" && owner.binding!!.txtAmount.visibility == View.GONE &&
                        owner.binding!!.txtAmount.text!!.toString().length >= 16)
                    owner.binding!!.layoutMiddle.visibility = View.VISIBLE
                else
                    owner.binding!!.layoutMiddle.visibility = View.GONE

                LinkBankFragment.validateInput(owner)

            }
            else -> {
                LinkBankFragment.validateInput(owner)
            }
        }

    }

    override fun onError(value: String) {
        if (value.isEmpty()) {
            owner.binding!!.txtAmount.visibility = View.GONE
        } else {
            owner.binding!!.txtAmount.text = value
            owner.binding!!.txtAmount.visibility = View.VISIBLE
        }
    }

    /** The card input's result under PaymentCallback's name: handled as a success. */
    override fun onSuccess2(responseJson: String) = onSuccess(responseJson)
}
