/*
 * View model of the transfer-to-bank form (TransferToBankFragment): the bank list, the account
 * lookup, the fee check of an IBFT transfer, the recent banks, the already-linked check, the limits
 * and the balance, each answer in its own LiveData. The requests go through AuthOperation of the
 * transfer API (22) with ResultCallback, the balance through the home page's HomeRepository.
 */
package app.transfer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.CardManagerApi
import api.TransferApi
import app.cache.BaseResponse
import app.home.HomeRepository
import app.http.logging.ServiceLocator
import app.network.callback.ResultCallback
import auth.AuthOperation
import event.BaseEvent
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.utils.AppConstants

class TransferToBankViewModel(val view: BaseEvent, val activity: FragmentActivity) : ViewModel() {
    val fragment: FragmentActivity get() = activity
    val bankApi: CardManagerApi get() = ServiceLocator.getLinkBankService()
    val service: TransferApi get() = ServiceLocator.getTransactionService()
    val transferRepository = AuthOperation(view, 22)
    val linkedRepository = AuthOperation(view, 22)
    val balanceRepository = HomeRepository(ServiceLocator.getAccountService())
    val transactionRepository: TransferToBankViewModel get() = this
    val repository: TransferToBankViewModel get() = this

    val transferLiveData = MutableLiveData<Any?>()
    val bankListData = MutableLiveData<Any>()
    val searchLiveData = MutableLiveData<Any?>()
    val bankIbftLiveData = MutableLiveData<Any?>()
    var recentLiveData = MutableLiveData<Any?>()
    val linkedLiveData = MutableLiveData<Any?>()
    val balanceLiveData = MutableLiveData<BaseResponse>()
    val limitsData = MutableLiveData<Any?>()

    /** The fee of a transfer of amount for the transaction code; the FeeModel arrives in liveData. */
    fun checkTransaction(amount: String, transactionCode: String, liveData: MutableLiveData<Any?>) {
        view.setBackgroundState(true)
        ServiceLocator.topupService.calculateTransactionFee(AppConstants.groupUserCode, transactionCode, amount)
            .enqueueAny(ResultCallback(transferRepository, liveData, 0))
    }

    /** The transfer limits, read from the bank info of the card-manager API. */
    fun getLimits(liveData: MutableLiveData<Any?>) {
        view.setBackgroundState(true)
        bankApi.getIbftBankInfo("0", "100").enqueueAny(ResultCallback(transferRepository, liveData, 0))
    }

    /** The bank-link list (with the banks' limits) that the transfer button of a direct bank refreshes first. */
    val bankInfoLiveData = MutableLiveData<Any>()
}
