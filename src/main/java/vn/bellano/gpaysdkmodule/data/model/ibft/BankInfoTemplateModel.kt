/*
 * Reads only the JSON keys "BIDV", "HDB" and "napas", each into a bank content template; Gson
 * skips any other bank key in the same object.
 */
package vn.bellano.gpaysdkmodule.data.model.ibft

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BankInfoTemplateModel {
    @SerializedName("BIDV")
    var bidv: BankContentTemplateModel = BankContentTemplateModel()

    @SerializedName("HDB")
    var hdb: BankContentTemplateModel = BankContentTemplateModel()

    @SerializedName("napas")
    var napas: BankContentTemplateModel = BankContentTemplateModel()
}
