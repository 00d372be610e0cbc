/*
 * One support ticket as listed in history: its topic, issue, description and status, plus attached
 * images and the message thread.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Dates and status stay unparsed strings, and missing keys leave empty strings and empty image and
 * message lists.
 */
@Keep
data class SupportTicketHistoryModel(
    @SerializedName("ticketId")
    var ticketId: String = "",
    @SerializedName("topic")
    var topic: String = "",
    @SerializedName("issue")
    var issue: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("images")
    var images: ArrayList<ImageDetailTicket> = arrayListOf(),
    @SerializedName("messages")
    var messages: ArrayList<MessageDetailTicket> = arrayListOf(),
    @SerializedName("createdDate")
    var createdDate: String = ""
) : Serializable
