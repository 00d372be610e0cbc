/*
 * Middle step of the bank lookup chain. A non-empty bank list leads to a config request through
 * SdkWallet, which continues in ConfigCallback2. An empty list ends the chain and hands the
 * original BankData to the caller.
 */
package vn.bellano.gpaysdkmodule.utils

import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

internal class BankListCallback(
    private val callback: GPayEvent<BankData>,
    private val bankData: BankData,
    private val bankCode: String,
    private val requestType: Int,
    private val resultRef: Ref.ObjectRef<ArrayList<Bank>>
) : GPayEvent<ArrayList<BankModel>> {

    override fun callBack(value: ArrayList<BankModel>?) {
        val bankList = value as ArrayList<BankModel>

        if (bankList.isNotEmpty()) {
            // bankCode becomes ConfigCallback2's endpoint and requestType its limit, so the later
            // request is built from the values given at the start of the chain.
            SdkWallet.callApiConfig(
                ConfigCallback2(
                    endpoint = bankCode,
                    limit = requestType,
                    resultRef = resultRef,
                    bankList = bankList,
                    bankData = bankData,
                    callback = callback
                )
            )
        } else {
            callback.callBack(bankData)
        }
    }
}
