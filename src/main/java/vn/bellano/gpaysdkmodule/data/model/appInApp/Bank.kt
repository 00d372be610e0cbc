/*
 * Describes one linked bank card, holding its full and last-four-digit card numbers, a bank token,
 * an active flag and a status error message.
 */
package vn.bellano.gpaysdkmodule.data.model.appInApp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Bank(var id: String = "", var bankId: String = "", var bankShortName: String = "",
                var channelId: String = "", var cardNumber: String = "", var cardNumber4lastDigit: String = "",
                var bankToken: String = "", var active: Boolean = false, var icon: String = "",
                var statusErrMess: String = "") : Serializable
