/*
 * Pairs a numeric status code with a message that is empty by default.
 */
package vn.bellano.gpaysdkmodule.data.model.base

import androidx.annotation.Keep

@Keep
data class APIErrorModel(
    val statusCode: Int,
    val message: String = "",
)
