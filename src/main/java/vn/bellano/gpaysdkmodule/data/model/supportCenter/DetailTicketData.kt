/*
 * Describes the transaction a ticket concerns, with the amount kept as a string, and only the bank
 * name and message nullable. An eKYC ticket carries the KYC screen type in kycStatus.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DetailTicketData(
    var traceNumber: String = "",
    var transDate: String = "",
    var bankShortName: String? = null,
    var transMessage: String? = null,
    var title: String = "",
    var serviceCode: String = "",
    var amount: String = "",
    var kycStatus: String = "",
) : Serializable
