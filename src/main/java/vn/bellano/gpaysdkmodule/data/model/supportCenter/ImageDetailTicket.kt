/*
 * One image attached to a ticket, referenced by URL rather than inline data, with its name and
 * extra text.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ImageDetailTicket(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("extra")
    var extra: String = "",
    @SerializedName("name")
    var name: String = ""
) : Serializable
