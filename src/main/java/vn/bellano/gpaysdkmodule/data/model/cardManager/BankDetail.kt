/*
 * Gson maps bankShortName into this Serializable holder, which defaults to an empty string.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class BankDetail : Serializable {
    @SerializedName("bankShortName")
    var bankShortName = ""
}
