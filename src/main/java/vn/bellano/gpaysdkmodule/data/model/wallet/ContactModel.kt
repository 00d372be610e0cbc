/*
 * Holds one contact's phone number, name and wallet id, and derives from them display names, a
 * masked phone and a search string. Where the name is empty, the display getters fall back to the
 * full phone or to its masked form.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class ContactModel: Serializable{

    var phoneNumber = ""

    var contactName = ""

    var walletId = ""

    fun getNameShow(): String{
        return contactName.ifEmpty { phoneNumber }
    }

    fun getNameShowOrShortPhone(): String{
        return contactName.ifEmpty { getShortPhone() }
    }

    fun getSearchKey(): String{
        // Each word's first letter is put in front of the letters collected so far
        var firstLetter = ""
        if(contactName.isNotEmpty()) contactName.trim().split(" ").map {
            // Double spaces leave empty pieces after the split, and this check skips them.
            if(it.trim().isNotEmpty()) {
                firstLetter = it.substring(0,1) + firstLetter
            }
        }
       // For the name "An Binh" and the phone "0901 234", the result is "AnBinh0901234BA".
       return contactName.replace(" ","") + phoneNumber.replace(" ","") + firstLetter
    }

    fun getShortPhone(): String{
        var short = ""
        if(phoneNumber.isNotEmpty()){
            // Keeps only the last four characters, so "0901234567" becomes "4567******". Four or
            // fewer characters are returned unmasked, and an empty phone gives "".
            short = if(phoneNumber.length > 4){
                phoneNumber.substring(phoneNumber.length - 4).plus("******")
            }else{
                phoneNumber
            }
        }

        return short
    }

    fun isHaveAccount(): Boolean {
        return walletId.isNotEmpty()
    }
}
