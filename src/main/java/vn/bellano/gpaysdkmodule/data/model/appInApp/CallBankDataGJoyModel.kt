/*
 * Holds four mutable flags plus a transaction status, with the flags defaulting to false and the
 * status to 2.
 */
package vn.bellano.gpaysdkmodule.data.model.appInApp

import androidx.annotation.Keep

@Keep
data class CallBankDataGJoyModel(
    var isInValidData: Boolean = false,
    var transactionStatus: Int = 2,
    var isBackFromHomePage : Boolean = false,
    var isFlowComplete : Boolean = false
)
