/*
 * Holds one service entry; only serviceImg is required, and the rest default to empty or false.
 */
package vn.bellano.gpaysdkmodule.data.model.home

import androidx.annotation.Keep

@Keep
data class OtherServiceModel(
    var serviceImg: String,
    var serviceDisplay: String = "",
    var active: Boolean = false,
    var service: String = "",
    var isMaintain: Boolean = false
)
