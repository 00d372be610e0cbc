/*
 * Wraps a balance that Gson reads from the "balance" key and turns it into display text. The
 * default of -1 marks a balance with no known value.
 */
package vn.bellano.gpaysdkmodule.data.model.balance

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BalanceModel(
    @SerializedName("balance")
    var balance: Int = -1
) {
    val balanceStr: String get() {
        // A balance of -1 or below is shown as a masked amount, not as digits.
        return if (balance <= -1) {
            "***đ"
        } else {
            // With a locale that groups by commas, 1234567 formats as 1,234,567. The commas then
            // become dots, giving đ1.234.567.
            val format = java.text.DecimalFormat("#,###")
            val money = this.balance
            var balanceStr = format.format(money)
            // Use dots as the thousands separator
            balanceStr = balanceStr.replace(",", ".")
            "đ${balanceStr}"
        }
    }
}
