/*
 * Wraps a bank-list result with a success flag, an error message and Bank entries.
 */
package vn.bellano.gpaysdkmodule.data.model.appInApp

import androidx.annotation.Keep

@Keep
data class BankData(var isSuccess: Boolean = false,
                    var errMessage: String = "",
                    var data: ArrayList<Bank> = ArrayList())
