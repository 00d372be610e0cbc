package vn.bellano.gpaysdkmodule.data.model.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Model class for Invoice
 */
@Keep
data class InvoiceModel(
    /**
     * Trace number of the transaction
     */
    @SerializedName("traceId")
    var traceNumber: String = "",
    /**
     * Invoice image in HTML format
     */
    @SerializedName("htmlImage")
    val htmlImage: String = ""
)
