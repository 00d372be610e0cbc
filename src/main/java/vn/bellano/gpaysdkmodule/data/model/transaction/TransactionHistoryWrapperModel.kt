package vn.bellano.gpaysdkmodule.data.model.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Model class for Transaction History
 */
@Keep
data class TransactionHistoryWrapperModel(
    /**
     * Total number of elements, -1 if not provided
     */
    @SerializedName("totalElements")
    val totalElements: Int = -1,

    /**
     * Total number of pages, -1 if not provided
     */
    @SerializedName("totalPages")
    val totalPages: Int = -1,

    /**
     * List transaction
     */
    @SerializedName("detail")
    val transactionHistoryList: ArrayList<TransactionModel> = ArrayList()
)
