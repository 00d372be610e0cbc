/*
 * Serializable pairing of a phone number with its list of recent transaction records.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
class RecentlyContactsModel : Serializable{
    var phoneNumber = ""
    var listTransactionRecently = ArrayList<TransactionRecentlyModel>()
}
