/*
 * Pairs an authCode with newPassword, both defaulting to empty, and is Serializable for Java
 * serialization.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestChangePassword(

    var authCode : String = "",

    var newPassword : String = ""

): Serializable
