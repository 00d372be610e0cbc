/*
 * Holds the event (view) that shows loading and errors for the wallet screens, the wallet top-up
 * and card-manager APIs they call, and sends the transaction and KYC-status queries whose results
 * the network callbacks post to a LiveData.
 * Built as WalletRepository(holder, data, activity, 6) it is the bill/top-up provider-list
 * callback of AppDataCache.fetchProviders: the list of the requested service is kept in
 * AppDataCache.providerPref for the current user (the entry loadProviders serves) and posted to
 * data; loading is turned off on the holder's event first and a failure is shown through it.
 */
package repository

import api.CardManagerApi
import api.TransactionHistoryApi
import api.WalletTopupApi
import app.http.logging.ServiceLocator
import app.network.callback.CardLinkedCallback
import app.network.callback.TransactionResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentActivity
import app.cache.AppDataCache
import app.cache.SdkState
import app.core2.ActionHolder
import event.GenericError
import event.BaseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.ServicePrefMode
import vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class WalletRepository private constructor(
    private val source: Any?,
    @JvmField val kind: Int,
    private val holder: Any?,
    private val data: MutableLiveData<Any?>?
) : Callback<BaseResponseModel<ArrayList<DetailProviderBillModel>>> {

    constructor(event: Any?, kind: Int) : this(event, kind, null, null)

    @Suppress("UNCHECKED_CAST")
    constructor(holder: Any, data: MutableLiveData<*>, activity: FragmentActivity, kind: Int) :
        this(null, kind, holder, data as MutableLiveData<Any?>)

    @JvmField val event: Any? = if (holder == null) source else ActionHolder.eventOf(holder)

    /** The same event under the names the screens and callbacks read it by. */
    val value: Any? get() = event
    val view: Any? get() = event
    val baseEvent: Any? get() = event
    val eventHandler: Any? get() = event

    val walletService: WalletTopupApi get() = ServiceLocator.topupService
    val cardManagerApi: CardManagerApi get() = ServiceLocator.getLinkBankService()
    val api: Any get() = cardManagerApi

    /** One transaction by its trace id; a transaction still being processed comes back pending. */
    fun getTransaction(liveData: MutableLiveData<*>, transactionId: String) {
        send(ServiceLocator.create(TransactionHistoryApi::class.java).getTransactionDetail(transactionId),
            TransactionResultCallback(this, live(liveData), 1))
    }

    /** The user's KYC status. */
    fun loadKycStatus(liveData: MutableLiveData<*>) {
        send(ServiceLocator.getKycService().getKycStatus(true), CardLinkedCallback(this, live(liveData), 0))
    }

    override fun onFailure(call: Call<BaseResponseModel<ArrayList<DetailProviderBillModel>>>, t: Throwable) {
        (event as BaseEvent).setLoading(false)
        GenericError.show(event)
    }

    override fun onResponse(
        call: Call<BaseResponseModel<ArrayList<DetailProviderBillModel>>>,
        response: Response<BaseResponseModel<ArrayList<DetailProviderBillModel>>>
    ) {
        val event = event as BaseEvent
        event.setLoading(false)
        val body = response.body()
        if (body == null) {
            GenericError.show(event)
            return
        }
        if (!body.isSuccess) {
            event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
            return
        }
        val list = body.resData ?: ArrayList()
        val service = call.request().url.queryParameter("service").orEmpty()
        val pref = AppDataCache.providerPref
        if (pref.phone != SdkState.getUserIdOrPhone()) {
            pref.phone = SdkState.getUserIdOrPhone()
            pref.listService.clear()
        }
        pref.listService.removeAll { it.service == service }
        pref.listService.add(ServicePrefMode(service, list))
        data?.value = list
    }

    @Suppress("UNCHECKED_CAST")
    private fun live(liveData: MutableLiveData<*>): MutableLiveData<Any?> = liveData as MutableLiveData<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun send(call: Call<*>, callback: Callback<*>) {
        (call as Call<Any>).enqueue(callback as Callback<Any>)
    }

    /** The user's linked cards (an ArrayList of SourceResponseModel), posted to liveData; the bank list to link leaves their banks out. */
    fun getBankList(liveData: MutableLiveData<*>) {
        val view = event as BaseEvent
        view.setLoading(true)
        network.ObservableFactory.getLinkedBanks(cardManagerApi).enqueue(object : Callback<BaseResponseModel<CardLinkedResponseModel>> {
            override fun onResponse(call: Call<BaseResponseModel<CardLinkedResponseModel>>, response: Response<BaseResponseModel<CardLinkedResponseModel>>) {
                view.setLoading(false)
                val body = response.body() ?: return GenericError.show(view)
                if (body.isSuccess) live(liveData).value = body.resData?.cardList ?: ArrayList<SourceResponseModel>()
                else view.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
            }

            override fun onFailure(call: Call<BaseResponseModel<CardLinkedResponseModel>>, t: Throwable) {
                view.setLoading(false)
                GenericError.show(view)
            }
        })
    }
}
