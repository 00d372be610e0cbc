/*
 * The view model of the amount screens (top-up kind 0, transfer 1, withdraw 2): the wallet balance,
 * answered on resultLiveData as LOADING then SUCCESS or ERROR, and the fee of an amount for a
 * transaction code (CASHIN, TRANSFER_MONEY, ...), whose FeeModel arrives on the LiveData given.
 */
package viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.BaseResponse
import app.home.HomeRepository
import app.http.logging.ServiceLocator
import app.network.callback.ResultCallback
import auth.AuthOperation
import event.BaseEvent
import vn.bellano.gpaysdkmodule.utils.AppConstants

class TopupViewModel(val view: BaseEvent, val fragment: FragmentActivity, val kind: Int) : ViewModel() {
    val context: Context get() = fragment
    val repository = HomeRepository(ServiceLocator.getAccountService())
    val walletUseCase: TopupViewModel get() = this
    var dataLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<BaseResponse>()

    fun getFee(amount: String, transactionCode: String, liveData: MutableLiveData<Any?>) {
        view.setLoading(true)
        ServiceLocator.topupService.calculateTransactionFee(AppConstants.groupUserCode, transactionCode, amount)
            .enqueueAny(ResultCallback(AuthOperation(view, kind), liveData, 0))
    }
}
