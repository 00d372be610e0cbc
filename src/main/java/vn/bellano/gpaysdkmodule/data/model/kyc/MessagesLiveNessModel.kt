/*
 * Gson-mapped liveness message holding only a code string, which is empty by default.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MessagesLiveNessModel {
    @SerializedName("code")
    var code: String = ""
}
