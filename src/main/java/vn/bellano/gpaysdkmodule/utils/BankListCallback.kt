/*
 * Middle step of the bank lookup chain. A non-empty bank list leads to a config request through
 * SdkWallet, which continues in ConfigCallback2. An empty list ends the chain and hands the
 * original BankData to the caller.
 */
package vn.bellano.gpaysdkmodule.utils

import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData

internal class BankListCallback(
    private val callback: GPayEvent,
    private val bankData: BankData,
    private val bankCode: String,
    private val requestType: Int,
    private val resultRef: Ref.ObjectRef<*>
) : GPayEvent {

    override fun callBack(value: Any?) {
        val bankList = value as ArrayList<*>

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
