/*
 * Gson-mapped transaction detail whose string fields start empty, so JSON keys that are absent
 * leave empty strings.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DetailTransactionModel {
    /**
     * Each SerializedName pins the JSON key, so renaming a property keeps the wire format.
     */
    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("cardNumber")
    var cardNumber: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("note")
    var note: String = ""
}
