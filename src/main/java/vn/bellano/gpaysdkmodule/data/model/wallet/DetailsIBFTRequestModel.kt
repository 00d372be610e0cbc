/*
 * Serializable request that carries only a bank short name.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DetailsIBFTRequestModel(
    var bankShortName: String = "",
): Serializable
