/*
 * Describes one top-up service entry that Gson reads from JSON. Its data list holds entries of the
 * same type, which forms a tree.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class TopupServiceModel : Serializable {
    @SerializedName("amount")
    var amount = 0

    @SerializedName("code")
    var code = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("pack")
    var pack = ""

    /**
     * Defaults to an empty list, never null, for entries with no children.
     */
    @SerializedName("data")
    var data: ArrayList<TopupServiceModel> = arrayListOf()

    @SerializedName("active")
    var active = true

    var namePackage: String = ""
}
