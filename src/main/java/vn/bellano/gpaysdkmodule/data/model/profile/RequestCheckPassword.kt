/*
 * Holds a single authMode field, which is "PASSWORD" unless a caller overrides it.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep

@Keep
data class RequestCheckPassword(

    var authMode: String = "PASSWORD"

)
