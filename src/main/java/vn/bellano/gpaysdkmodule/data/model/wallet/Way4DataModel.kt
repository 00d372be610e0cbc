/*
 * Holds an authCode and action pair mapped to JSON.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Way4DataModel {
    /**
     * Starts empty, so when Gson builds the object through its no-argument constructor, a missing
     * key leaves an empty string rather than null.
     */
    @SerializedName("authCode")
    var authCode: String = ""

    @SerializedName("action")
    var action: String = ""
}
