/*
 * Pairs a display name and icon with the list of prefix strings that belong to that entry.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class MobileConfigModel(
    var name: String,
    var icon: String,
    var prefixList: ArrayList<String>
)
