/*
 * Describes one support topic with its id and topic text, plus lists of related issue and service
 * strings.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches to JSON keys
 * reflectively.
 */
@Keep
data class TicketSupportCommonModel(
  @SerializedName("id")
  val id: String = "",

  @SerializedName("topic") val topic: String = "",

  @SerializedName("issues")
  val issues: ArrayList<String> = arrayListOf(),
  @SerializedName("services")
  val services: ArrayList<String> = arrayListOf(),
)
