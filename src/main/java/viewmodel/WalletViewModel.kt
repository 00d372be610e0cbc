/*
 * Starts wallet, Napas top-up, withdrawal, confirmation, transaction lookup and authentication
 * requests, and publishes their results through LiveData. Every public method first checks i_2.w0
 * on the activity and does nothing if it returns false. For BIOMETRIC requests, the submit methods
 * fill in authValue before doing anything else. They then turn on loading through the use case's
 * BaseEvent and enqueue an asynchronous call whose callback receives the use case and a LiveData.
 * Four submit flows share topupLiveData, so observers cannot tell from the stream alone which
 * request produced a result.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.WalletTopupApi
import api.WithdrawApi
import app.cache.DispatchHolder
import app.core2.ActionHolder
import app.network.callback.AuthResponseCallback
import app.network.callback.PassCodeCallback
import app.network.callback.TransactionResultCallback
import event.BaseEvent
import io.sentry.hints.i_2
import auth.AuthOperation
import repository.WalletRepository
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasFastRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.WalletRequestModel
import viewmodel.anyData

class WalletViewModel : ViewModel {

    val walletUseCase: WalletRepository
    val topupUseCase: ActionHolder
    /**
     * This is written by submitWalletRequest, both Napas methods and submitWalletTopup;
     * fetchWallet uses walletLiveData instead.
     */
    var topupLiveData = MutableLiveData<Any>()

    val fragment: FragmentActivity
    val balanceLiveData: MutableLiveData<Any> = MutableLiveData()
    val authLiveData: MutableLiveData<Any> = MutableLiveData()

    val walletLiveData: MutableLiveData<Any> = MutableLiveData()

    var transactionLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Both use cases keep baseEvent, which the submit methods cast back to BaseEvent to show
     * loading.
     */
    constructor(baseEvent: BaseEvent, fragment: FragmentActivity) : super() {
        this.fragment = fragment
        this.walletUseCase = WalletRepository(baseEvent, 9)
        this.topupUseCase = ActionHolder(baseEvent, 20)
    }

    fun submitWalletRequest(walletRequestModel: WalletRequestModel) {
        if (i_2.w0(fragment, 6)) {
            // Only BIOMETRIC requests have authValue overwritten; other auth modes keep the
            // caller's value.
            if (walletRequestModel.authMode == "BIOMETRIC") {
                walletRequestModel.authValue = i_2.F(fragment)
            }
            // The three top-up methods differ only in endpoint and callback class:
            // AuthResponseCallback here, PassCodeCallback for Napas and TransactionResultCallback
            // for fast Napas.
            val call = (walletUseCase.walletService as WalletTopupApi).loadCash(walletRequestModel)
            (walletUseCase.baseEvent as BaseEvent).showLoading(true)
            call.enqueueAny(AuthResponseCallback(walletUseCase, topupLiveData.anyData(), 0))
        }
    }

    fun submitNapasTopup(walletRequestModel: TopupNapasRequestModel) {
        if (i_2.w0(fragment, 6)) {
            if (walletRequestModel.authMode == "BIOMETRIC") {
                walletRequestModel.authValue = i_2.F(fragment)
            }
            val call = (walletUseCase.walletService as WalletTopupApi).requestNapasLoadCash(walletRequestModel)
            (walletUseCase.baseEvent as BaseEvent).showLoading(true)
            call.enqueueAny(PassCodeCallback(walletUseCase, topupLiveData.anyData(), 0))
        }
    }

    fun submitNapasFastTopup(walletRequestModel: TopupNapasFastRequestModel) {
        if (i_2.w0(fragment, 6)) {
            if (walletRequestModel.authMode == "BIOMETRIC") {
                walletRequestModel.authValue = i_2.F(fragment)
            }
            val call = (walletUseCase.walletService as WalletTopupApi).requestNapasFastLoadCash(walletRequestModel)
            (walletUseCase.baseEvent as BaseEvent).showLoading(true)
            call.enqueueAny(TransactionResultCallback(walletUseCase, topupLiveData.anyData(), 0))
        }
    }

    /**
     * This builds a fresh WalletRepository from the caller's baseEvent, which may be null, instead
     * of using walletUseCase. No loading is shown here, and the result goes to
     * transactionLiveData.
     */
    fun queryTransaction(transactionId: String, baseEvent: BaseEvent?) {
        if (i_2.w0(fragment, 6)) {
            WalletRepository(baseEvent, 9).getTransaction(transactionLiveData, transactionId)
        }
    }

    /**
     * The request goes to WithdrawApi.withdraw on topupUseCase's service, and DispatchHolder
     * writes the result to topupLiveData.
     */
    fun submitWalletTopup(walletRequestModel: WalletRequestModel) {
        if (i_2.w0(fragment, 6)) {
            if (walletRequestModel.authMode == "BIOMETRIC") {
                walletRequestModel.authValue = i_2.F(fragment)
            }
            (topupUseCase.baseEvent as BaseEvent).showLoading(true)
            (topupUseCase.service as WithdrawApi).withdraw(walletRequestModel)
                .enqueueAny(DispatchHolder(22, topupUseCase, topupLiveData))
        }
    }

    /**
     * Like queryTransaction, this builds its own AuthOperation from the given baseEvent and does
     * no BIOMETRIC fill-in. The result goes to authLiveData.
     */
    fun authenticate(authenticationRequestModel: AuthenticationRequestModel, baseEvent: BaseEvent?) {
        if (i_2.w0(fragment, 6)) {
            AuthOperation(baseEvent, 17).authenticate(authenticationRequestModel, authLiveData)
        }
    }

    /**
     * Unlike the submit methods, this leaves authValue untouched and posts to walletLiveData with
     * callback mode 1 instead of 0.
     */
    fun fetchWallet(walletRequestModel: WalletRequestModel) {
        if (!i_2.w0(fragment, 6)) {
            return
        }
        val call = (walletUseCase.walletService as WalletTopupApi).confirmLoadCash(walletRequestModel)
        (walletUseCase.baseEvent as BaseEvent).showLoading(true)
        call.enqueueAny(TransactionResultCallback(walletUseCase, walletLiveData.anyData(), 1))
    }


}
