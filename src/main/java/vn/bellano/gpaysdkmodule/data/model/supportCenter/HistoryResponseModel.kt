/*
 * Paging totals and the ticket list for one page of support-ticket history, read by Gson.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults leave zero counts and an empty list when keys are absent.
 */
@Keep
data class HistoryResponseModel(
    @SerializedName("totalElements")
    var totalElements: Int = 0,
    @SerializedName("totalPages")
    var totalPages: Int = 0,
    @SerializedName("supportTicketList")
    var supportTicketList: ArrayList<SupportTicketHistoryModel> = arrayListOf()
) : Serializable
