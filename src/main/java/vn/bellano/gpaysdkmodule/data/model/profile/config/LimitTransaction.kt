/*
 * Carries a transaction's min and max bounds as integers, each 0 unless the JSON supplies a value.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LimitTransaction(
  @SerializedName("max")
  val max: Int = 0,
  @SerializedName("min")
  val min: Int = 0
)
