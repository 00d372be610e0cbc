/*
 * Gson target for a merchant validation reply; fields missing from the JSON keep their zero or
 * empty defaults.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MerchantValidateResponseModel {

    /**
     * As a plain Int, a zero here cannot be told apart from a missing key.
     */
    @SerializedName("expireTime")
    var expireTime: Int = 0

    @SerializedName("merchantId")
    var merchantId: String = ""

    @SerializedName("merchantName")
    var merchantName: String = ""

    @SerializedName("tenantId")
    var tenantId: String = ""
}
