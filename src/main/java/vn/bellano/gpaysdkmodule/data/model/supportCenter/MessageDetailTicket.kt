/*
 * One message in a ticket's thread, with type, text and creation time kept as raw strings that
 * stay empty when absent.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class MessageDetailTicket(
    @SerializedName("type")
    var type: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("createdAt")
    var createdAt: String = ""
) : Serializable
