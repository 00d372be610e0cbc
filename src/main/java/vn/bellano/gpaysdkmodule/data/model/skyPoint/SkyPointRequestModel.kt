/*
 * Request carrying one point amount, which defaults to zero when omitted.
 */
package vn.bellano.gpaysdkmodule.data.model.skyPoint

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class SkyPointRequestModel(
    var amount: Int = 0
): Serializable
