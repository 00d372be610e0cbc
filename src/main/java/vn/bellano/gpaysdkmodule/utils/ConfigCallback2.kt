/*
 * Second step of a chained bank lookup. When the config step answers, it builds a payment-service
 * call from the stored endpoint and request type. The call's result goes to a BankDataCallback,
 * which receives the shared result holder, the bank list, the fallback BankData and the caller's
 * final callback unchanged.
 */
package vn.bellano.gpaysdkmodule.utils

import app.http.logging.ServiceLocator
import kotlin.jvm.internal.Ref
import network.RequestHelper
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

internal class ConfigCallback2(
    private val endpoint: String,
    private val limit: Int,
    private val resultRef: Ref.ObjectRef<ArrayList<Bank>>,
    private val bankList: ArrayList<BankModel>,
    private val bankData: BankData,
    private val callback: GPayEvent<BankData>
) : GPayEvent<ConfigModel> {

    override fun callBack(value: ConfigModel?) {
        // The cast throws if the config step delivers null or a value that is not a ConfigModel.
        val configModel = value as ConfigModel

        val call = RequestHelper.createCall(
            ServiceLocator.getPaymentService(),
            null,
            null,
            endpoint,
            limit,
            3
        )

        // limit goes into the request and also becomes the BankDataCallback's order, so both see
        // the same value.
        call.enqueue(
            BankDataCallback(
                listRef = resultRef,
                listBankInfo = bankList,
                paymentType = limit,
                bankData = bankData,
                callback = callback
            )
        )
    }
}
