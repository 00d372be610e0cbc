/*
 * Gson-mapped holder for a liveness selfie image and its status, both defaulting to empty strings.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class KycLiveNessModel {
    @SerializedName("selfieImage")
    var selfieImage: String = ""

    @SerializedName("selfieStatus")
    var selfieStatus: String = ""
}
