/*
 * Gson-mapped KYC status, where the JSON key "profile" fills kycUpdateProfileModel, which stays
 * null when that key is absent.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class KycStatusModel {
    @SerializedName("status")
    var status: String = ""

    @SerializedName("profile")
    var kycUpdateProfileModel: KycUpdateProfileModel? = null
}
