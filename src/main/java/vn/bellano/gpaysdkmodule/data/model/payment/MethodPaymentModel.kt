/*
 * Combines an optional bank detail, an optional point detail and a sub-account flag into one
 * serializable payment method.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MethodPaymentModel(val bank: DetailMethodPaymentModel? = null, var subAccount: Boolean = false, val point: PointMethodPayModel? = null) : Serializable
