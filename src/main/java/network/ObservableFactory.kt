/*
 * Builds the bank-list calls of the link-bank service with the page and size the SDK always asks
 * for (first page, up to 100 entries).
 */
package network

import app.cache.SdkState
import api.PaymentApi
import api.CardManagerApi
import retrofit2.Call
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankInfoResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel

object ObservableFactory {
    /** Banks that can be linked. */
    @JvmStatic
    fun getBankInfo(service: CardManagerApi): Call<BaseResponseModel<BankInfoResponseModel>> =
        service.getBankInfo("0", "100")

    /** Banks reachable by IBFT transfer. */
    @JvmStatic
    fun wrap(service: CardManagerApi): Call<BaseResponseModel<BankInfoResponseModel>> =
        service.getIbftBankInfo("0", "100")

    /** The user's linked cards and accounts. */
    @JvmStatic
    fun getLinkedBanks(service: CardManagerApi): Call<BaseResponseModel<CardLinkedResponseModel>> =
        service.getLinkedCards("0", "100")

    /** The sources of funds the user can pay this merchant's service and amount with (first page). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getSof(service: PaymentApi, merchantId: String?, serviceCode: String?, tenant: String?, amount: Int): Call<BaseResponseModel<*>> =
        service.getSourceList("0", "100", merchantId.orEmpty(), serviceCode.orEmpty(), tenant ?: SdkState.clientName, amount) as Call<BaseResponseModel<*>>
}
