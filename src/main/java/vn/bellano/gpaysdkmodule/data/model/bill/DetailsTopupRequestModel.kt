/*
 * Holds the chosen top-up package, amount and provider name, all strings defaulting to empty.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DetailsTopupRequestModel(
    var topupPackage: String = "",
    var topupAmount: String = "",
    var topupProviderName: String = ""
) : Serializable
