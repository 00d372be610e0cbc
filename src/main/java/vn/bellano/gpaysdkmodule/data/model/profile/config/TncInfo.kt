/*
 * Holds three string option lists, occupation, position and resident, plus the tncUrl string.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to empty, so an instance built with no arguments needs no null checks.
 */
@Keep
data class TncInfo(
  @SerializedName("occupation") val occupation: List<String> = arrayListOf(),
  @SerializedName("position") val position: List<String> = arrayListOf(),
  @SerializedName("resident") val resident: List<String> = arrayListOf(),
  @SerializedName("tncUrl") val tncUrl: String = "",
)
