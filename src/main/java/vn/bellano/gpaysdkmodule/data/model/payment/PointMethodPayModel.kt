/*
 * Points payment data. It is Serializable so it can be passed as one object, and issuer has a
 * preset default.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PointMethodPayModel(
    val signedToken: String = "",
    val value: Int = 0,
    val issuer: String = "GALAXYJOY"
) : Serializable
