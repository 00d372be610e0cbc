/*
 * Groups bill providers under one service name, starting with an empty service and an empty
 * provider list.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ServicePrefMode(
    var service: String = "",
    var listProvider: ArrayList<DetailProviderBillModel> = arrayListOf()
)
