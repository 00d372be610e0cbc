/*
 * Holds one transaction record that Gson fills from the JSON keys named in the SerializedName
 * annotations, with defaults such as fee "0" and resCode "-9999" for absent keys. The raw status
 * string is mapped to a TransactionStatus, and that status picks a status icon. serviceCode picks
 * either a drawable or an icon string from the cached app config. The date helpers parse the
 * "date" text and return it unchanged when it can't be parsed, while keySearch caches a search key
 * built on first read.
 */
package vn.bellano.gpaysdkmodule.data.model.transaction

import android.text.format.DateFormat
import android.util.Log
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.cache.AppDataCache
import app.cache.SdkState
import app.enums.PaymentKind
import enums.TransactionStatus
import io.sentry.hints.i_2
import java.text.SimpleDateFormat
import java.util.Locale
import vn.bellano.gpaysdkmodule.R

/**
 * Keeps the class and its field names through code shrinking, so Gson's reflective lookup still
 * matches the serialized names.
 */
@Keep
data class TransactionModel(
    @SerializedName("traceId")
    var traceNumber: String = "",// so giao dich
    @SerializedName("serviceCode")
    val serviceCode: String = "",// ma dich vu
    @SerializedName("fee")
    val fee: String = "0",// phi thanh toan
    @SerializedName("amt")
    val amount: String = "", // so tien giao dich
    @SerializedName("date")
    val date: String = "", // ngay giao dich
    @SerializedName("errMessage")
    val errMessage: String = "", // loi tra ve
    @SerializedName("resCode")
    val resCode: String = "-9999",// ma ket qua
    @SerializedName("title")
    val titleTrans: String = "", // noi dung giao dich
    @SerializedName("source")
    var source: String = "", // phuong thuc thanh toan
    @SerializedName("lastBalance")
    val lastBalance: String = "", // so tien con lai
    @SerializedName("status")
    var status: String = "",
    @SerializedName("originalId")
    val originalId: String = "",
    @SerializedName("detail")
    val details: ArrayList<TransactionDetailsInfoModel> = ArrayList(),
    @SerializedName("bankData")
    val bankData: BankDataTransactionModel? = null
) {

    /**
     * Declared in the body, not the constructor, so it is left out of the data class equals,
     * hashCode, copy and toString.
     */
    var isShowTitleCategory = false

    var keySearch = "" // sử dụng  làm từ khóa tìm kiếm

    private fun getTransferTypeIcon(id: String, name: String): Int {
        // Compares the current user's id or phone with the given id; a match gives the
        // from-account icon, anything else the to-account icon.
        return if (SdkState.getUserIdOrPhone().contentEquals(id)) {
            R.drawable.ic_transfer_from_acc
        } else {
            R.drawable.ic_transfer_to_acc
        }
    }

    fun getFormatDate() = kotlin.run {
        //12:26-24/06/2019
        try {
            // Spaces are stripped first, so "12:26 - 24/06/2019" becomes "12:26-24/06/2019" and
            // then formats as "2019/06/24 - 12:26".
            val time = SimpleDateFormat("HH:mm-dd/MM/yyyy").parse(date.replace(" ", ""))
            DateFormat.format("yyyy/MM/dd - HH:mm", time) as String
        } catch (e: java.lang.Exception) {
            Log.e("getMonthFromDateString", e.toString())
            // Any parse failure, including an empty date, hands back the raw string.
            date
        }
    }

    val getErrorMessage: String
        get() {
            // errMessage is non-null, so only an empty message triggers the fallback text.
            return if (errMessage.isNullOrEmpty()) {
                "Lỗi xảy ra"
            } else {
                errMessage
            }
        }

    val getKeySearch: String
        get() {
            // The key is computed once and then reused; if titleTrans gives an empty result, it is
            // rebuilt on every read.
            if (keySearch.isEmpty()) {
                keySearch = i_2.u(titleTrans).uppercase(Locale.ROOT)
            }
            return keySearch
        }

    fun getTransIcon(): Int {
        return when (serviceCode) {
            PaymentKind.WITHDRAW.value -> R.drawable.ic_trans_withdraw
            PaymentKind.PAYMENT.value -> R.drawable.ic_trans_payment_v2
            PaymentKind.REFUND.value -> R.drawable.ic_trans_return
            // default transaction icon
            else -> R.drawable.ic_service_default
        }
    }

    fun getTransStatusIcon(): Int {
        return when (this.getTransactionStatus()) {
            // getTransactionStatus never returns OTHER, so in practice only PENDING reaches this
            // branch.
            TransactionStatus.PENDING, TransactionStatus.OTHER -> R.drawable.ic_trans_pending
            TransactionStatus.SUCCESS -> R.drawable.ic_trans_complete
            TransactionStatus.FAILED -> R.drawable.ic_trans_error
        }
    }

    fun getTransactionStatus() = kotlin.run {
        when {
            // Exact, case-sensitive match; every other status string, empty included, counts as
            // PENDING.
            this.status == TransactionStatus.SUCCESS.value -> {
                TransactionStatus.SUCCESS
            }
            this.status == TransactionStatus.FAILED.value -> {
                TransactionStatus.FAILED
            }
            else -> {
                TransactionStatus.PENDING
            }
        }
    }

    fun isLinkNapasSuccess(): Boolean {
        // True only when the status is success and bankData is absent or carries no resCode.
        return this.status == TransactionStatus.SUCCESS.value && (bankData?.resCode.isNullOrEmpty())
    }

    fun getTitleCategory(): String {
        //12:26-24/06/2019 -> 06/2019
        return try {
            // Uses the same parse as getFormatDate and the same raw-date fallback on failure.
            val time = SimpleDateFormat("HH:mm-dd/MM/yyyy").parse(date.replace(" ", ""))
            DateFormat.format("MM/yyyy", time) as String
        } catch (e: java.lang.Exception) {
            Log.e("getMonthFromDateString", e.toString())
            date
        }
    }

    fun setIconService(): String {
        var icon = ""
        run forEach@{
            if (AppDataCache.config?.service != null) {
                if (!serviceCode.isNullOrEmpty()) run exit@{
                    // The first config entry whose service equals serviceCode supplies the icon.
                    // With no config, no services, an empty code or no match, the result is "".
                    AppDataCache.config?.service?.forEachIndexed { index, model ->
                        if (serviceCode == model.service) {
                            icon = model.icon
                            return icon
                        }
                    }
                }
            }
        }
        return icon
    }


    /** The promotion applied to the transaction, as the history list gives it; the detail screen keeps it. */
    @SerializedName("promotionData")
    var promotionData: String? = null
}
