/*
 * Serializable holder for a list of phone numbers, empty by default.
 */
package vn.bellano.gpaysdkmodule.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhoneLoginModel(var listPhone: ArrayList<String> = ArrayList()) : Serializable
