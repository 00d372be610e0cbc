/*
 * A Serializable bundle of a bank list with version and phone strings, kept locally.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BankDataLocalModel : Serializable {
    var version: String = ""
    var phone: String = ""
    var listBank: ArrayList<BankModel> = arrayListOf()
}
