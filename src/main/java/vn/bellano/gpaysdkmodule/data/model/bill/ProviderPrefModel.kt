/*
 * Holds a phone string with the services kept for it, each service listing its providers.
 */
package vn.bellano.gpaysdkmodule.data.model.bill

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class ProviderPrefModel {
    var phone: String = ""
    var listService = ArrayList<ServicePrefMode>()
}
