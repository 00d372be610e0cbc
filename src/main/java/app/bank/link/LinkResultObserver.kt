/*
 * Observes LinkBankNapasFragment's results and does nothing once the fragment's binding is null. Type
 * 0 takes a LinkDomesticModel: non-blank HTML opens WebviewActivity through resultLauncher, and
 * blank HTML goes to the result screen with the trace number. Any other type expects a Boolean and
 * shows a toast only for true.
 */
package app.bank.link

import android.content.Intent
import androidx.lifecycle.Observer
import app.inapp2.InAppParser
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import java.util.Locale
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkDomesticModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import vn.bellano.gpaysdkmodule.R

internal class LinkResultObserver(
    private val fragment: LinkBankNapasFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val response = value as LinkDomesticModel
                if (fragment.binding != null) {
                    // The value is trimmed first, so HTML made only of whitespace counts as empty
                    // and goes to the result screen.
                    val html = response.htmlForm.trim()
                    if (html.isNotEmpty()) {
                        // The trace number and bank id are stored on the fragment before the web
                        // view launches.
                        fragment.cardNumber = response.traceNumber
                        fragment.bankId = response.bankId
                        val intent = Intent(fragment.requireActivity(), WebviewActivity::class.java).apply {
                            putExtra("htmlForm", response.htmlForm.trim())
                            putExtra("redirectUrl", response.redirectUrl)
                            putExtra("typeTransaction", "linkBank")
                            val bankId = response.bankId
                            // first letter upper case, the rest lower case
                            val capitalizedBankId = if (bankId.length > 0) {
                                val first = bankId.substring(0, 1).uppercase(Locale.ROOT)
                                first + bankId.substring(1).lowercase(Locale.ROOT)
                            } else {
                                ""
                            }
                            putExtra("bankId", capitalizedBankId)
                            putExtra(
                                "bankShortName",
                                fragment.bankShortName.takeIf { l -> !l.isNullOrEmpty() } ?: fragment.bankId
                            )
                            WebviewVerification.putExtras(this, response)
                        }
                        fragment.activityResultLauncher.launch(intent)
                    } else {
                        fragment.log("data request link bank html is empty")
                        fragment.showResultScreen(response.traceNumber)
                    }
                }
            }

            else -> {
                if (fragment.binding != null) {
                    // A false value is ignored and only true shows the success toast.
                    if (value as Boolean) {
                        fragment.log("show dialog create passcode success")
                        val inAppParser = InAppParser(9)
                        val context = fragment.requireContext()
                        val message = fragment.getString(R.string.register_passcode_success)
                        inAppParser.showToast(context, message)
                    }
                }
            }
        }
    }
}
