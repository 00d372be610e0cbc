/*
 * Carries the result of an eKYC check in mutable fields with defaults, and Serializable lets Java
 * serialization write whole instances.
 */
package vn.bellano.gpaysdkmodule.data.model.kyc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class EKycInfoModel : Serializable {
    var decision: String? = null
    var code = 2
    var errorMessage: String = ""
    var requestId: String = ""
    var isEIDTypeFlow: Boolean = false
}
