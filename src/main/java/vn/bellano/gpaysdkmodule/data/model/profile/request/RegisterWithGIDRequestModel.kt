/*
 * Request body for GID registration; its only field, tenantId, defaults to a fixed tenant string.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterWithGIDRequestModel(
  @SerializedName("tenantId")
  val tenantId: String = "BELLANO"
)
