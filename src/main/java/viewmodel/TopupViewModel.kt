/*
 * Builds a wallet repository, an AuthOperation and two result LiveData, then keeps the activity.
 * Every mode ends with the same fields set the same way. The modes differ only in which
 * ServiceLocator getters are called along the way.
 */
package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.logging.ServiceLocator
import event.BaseEvent
import auth.AuthOperation
import repository.WalletRepository

class TopupViewModel : ViewModel {

    val walletUseCase: WalletRepository
    val paymentUseCase: AuthOperation
    var dataLiveData: MutableLiveData<Any>
    val resultLiveData: MutableLiveData<Any>

    val fragment: FragmentActivity

    constructor(baseEvent: BaseEvent, fragment: FragmentActivity, mode: Int) : super() {
        // Mode 2 calls no ServiceLocator getters, and mode 1 asks for the link-bank and
        // transaction services. Any other value asks for those two and the payment service as
        // well.
        when (mode) {
            1 -> {
                walletUseCase = WalletRepository(baseEvent, 9)
                // services are requested without keeping the results
                ServiceLocator.getLinkBankService()
                ServiceLocator.getTransactionService()
                paymentUseCase = AuthOperation(14)
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                dataLiveData = MutableLiveData()
                resultLiveData = MutableLiveData()
            }
            2 -> {
                walletUseCase = WalletRepository(baseEvent, 9)
                paymentUseCase = AuthOperation(14)
                dataLiveData = MutableLiveData()
                resultLiveData = MutableLiveData()
            }
            else -> {
                walletUseCase = WalletRepository(baseEvent, 9)
                // services are requested without keeping the results
                ServiceLocator.getLinkBankService()
                ServiceLocator.getTransactionService()
                paymentUseCase = AuthOperation(14)
                ServiceLocator.getPaymentService()
                MutableLiveData<Any>()
                dataLiveData = MutableLiveData()
                resultLiveData = MutableLiveData()
            }
        }
        // This is set once after the branch because it is the same for every mode.
        this.fragment = fragment
    }
}
