/*
 * Holds one bank's data as Gson reads it from JSON under the @SerializedName keys, and is
 * Serializable so it can be passed as a whole object. Derived getters work from these raw fields.
 * The display name follows SdkState.language. BIN codes and card lengths are kept as
 * ampersand-joined strings and split when read. The search key is built from the name fields on
 * first request and cached in keySearch. The limit fields have private setters, so outside code
 * can only read them.
 */
package vn.bellano.gpaysdkmodule.data.model.cardManager

import android.util.Log
import androidx.annotation.Keep
import app.cache.SdkState
import com.google.gson.annotations.SerializedName
import io.sentry.hints.i_2
import java.io.Serializable
import java.util.ArrayList
import enums.Language

@Keep
class BankModel : Serializable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("bankId")
    var bankId: String = ""

    @SerializedName("bankName")
    var bankName: String = ""

    @SerializedName("bankNameEn")
    var bankNameEn: String = ""

    @SerializedName("bankShortName")
    var bankShortName: String = ""

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("bg")
    var bg: String = ""

    @SerializedName("bgDetail")
    var bgDetail: String = ""

    /**
     * The private setter means only this class or Gson's reflective field writes can change it,
     * and every limit getter below reads the cash-in pair.
     */
    @SerializedName("cashinMin")
    var cashinMin: Int = 0
        private set

    @SerializedName("cashinMax")
    var cashinMax: Int = 0
        private set

    @SerializedName("cashoutMin")
    var cashoutMin: Int = 0
        private set

    @SerializedName("cashoutMax")
    var cashoutMax: Int = 0
        private set

    @SerializedName("status")
    var status: String = ""

    @SerializedName("connectType")
    var connectType: String = ""

    @SerializedName("binCode")
    var binCode: String = ""

    @SerializedName("binCodeBlacklist")
    var binCodeBlacklist: String = ""

    @SerializedName("length")
    var length: String = ""

    @SerializedName("accFormat")
    val accFormat: String = ""

    @SerializedName("accMinLength")
    var accMinLength: Int = 0
        private set

    @SerializedName("accMaxLength")
    var accMaxLength: Int = 0
        private set

    @SerializedName("isExpireDate")
    var isExpireDate: Boolean = false

    /**
     * This is an exact, case-sensitive match, so any other status, including empty, counts as
     * inactive.
     */
    val isActive: Boolean get() = status == "ACTIVE"

    @SerializedName("type")
    var type: String = ""

    /**
     * This is the cache for getKeySearch, and an empty value means it has not been built yet.
     */
    var keySearch: String = ""

    val getBankName: String
        get() {
            // Only an exact match to Language.Vi's value gives the Vietnamese name. Any other
            // language, including an unset one, falls back to bankNameEn.
            if (SdkState.language == Language.Vi.value) {
                return this.bankName
            }
            return this.bankNameEn
        }

    val getBankShortName: String
        get() {
            val bankShortName = this.bankShortName
            // Falls back to bankId when no short name is given, so the result is empty only if
            // both are empty.
            if (bankShortName.isEmpty()) {
                return this.bankId
            }
            return bankShortName
        }

    val listBinCode: ArrayList<String>
        get() {
            // Splits only when an ampersand appears after the first character, so "970436&970437"
            // gives two entries. Otherwise the whole string, even an empty one, is the single
            // entry.
            return if (this.binCode.indexOf("&") > 0) {
                this.binCode.split("&") as ArrayList<String>
            } else {
                ArrayList<String>().also {
                    it.add(this.binCode)
                }
            }
        }

    val isLength19: Boolean
        get() {
            // Uses the same ampersand rule as listBinCode. "16&19" yields true, a lone value is
            // compared directly, and "119" or "" yields false.
            if (this.length.indexOf("&") > 0) {
                val arrLength = this.length.split("&")
                var isCheck = false
                try {
                    for (i in arrLength.indices) {
                        if (arrLength[i] == "19") {
                            isCheck = true
                        }
                    }
                } catch (e: Exception) {
                    // keep whatever was found before the failure
                }
                return isCheck
            }
            return this.length == "19"
        }

    val getKeySearch: String
        get() {
            // Built once, so later calls return the cached key even if the language or name fields
            // change afterwards.
            if (keySearch.isEmpty()){
                val nameBank = this.getBankName

                // Search key: name, initials of its words, id and short name, lower-cased
                var nameShort = ""
                if (nameBank.isNotEmpty()) {
                    // Takes the first letter of each space-separated word, so "Ngan Hang A" gives
                    // "NHA". Empty pieces from repeated spaces are skipped.
                    val aryName = nameBank.split(" ")
                    if (aryName.isNotEmpty()) {
                        aryName.map { str ->
                            if (str.isNotEmpty())
                                nameShort += str.substring(0, 1)
                        }
                    }
                }
                // Joins name, initials, bankId and the raw bankShortName, not the bankId fallback,
                // then passes the result through i_2.u and lower-cases it.
                val sBankSearch =
                    "$nameBank $nameShort $bankId $bankShortName"
                keySearch = i_2.u(sBankSearch).lowercase()
            }
            Log.e("BankModel", "keySearch: $keySearch")
            return keySearch
        }

    val isBIDVBank: Boolean
        get() {
            return this.bankId == "BIDV"
        }

    val isHdBank: Boolean
        get() {
            return this.bankId == "HDB"
        }

    val isDirectBank: Boolean
        get() {
            // Exact match, so any other connectType value, including empty, is not direct.
            return this.connectType == "DIRECT"
        }

    /**
     * All three min/max pairs read cashinMin and cashinMax, and none of them reads the cashout
     * fields.
     */
    val getMinLimitTransfer: Int
        get() = this.cashinMin

    val getMaxLimitTransfer: Int
        get() = this.cashinMax

    val getMinLimitPayment: Int
        get() = this.cashinMin

    val getMaxLimitPayment: Int
        get() = this.cashinMax

    val getMinLimitTransferIBFT: Int
        get() = this.cashinMin

    val getMaxLimitTransferIBFT: Int
        get() = this.cashinMax
}
