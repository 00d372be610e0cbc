/*
 * Holds the event (view) that shows loading and errors for the wallet screens, the wallet top-up
 * and card-manager APIs they call, and sends the transaction and KYC-status queries whose results
 * the network callbacks post to a LiveData.
 */
package repository

import api.CardManagerApi
import api.TransactionHistoryApi
import api.WalletTopupApi
import app.http.logging.ServiceLocator
import app.network.callback.CardLinkedCallback
import app.network.callback.TransactionResultCallback
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback

class WalletRepository(@JvmField val event: Any?, @JvmField val kind: Int) {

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

    @Suppress("UNCHECKED_CAST")
    private fun live(liveData: MutableLiveData<*>): MutableLiveData<Any?> = liveData as MutableLiveData<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun send(call: Call<*>, callback: Callback<*>) {
        (call as Call<Any>).enqueue(callback as Callback<Any>)
    }
}
