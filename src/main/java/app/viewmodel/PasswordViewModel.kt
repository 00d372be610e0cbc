/*
 * View model of several screens, told apart by kind: 0 the account password (PIN) steps, 2 the
 * linked-card list, 3 the Napas card form. Kind 0 starts an authentication (requestPassword for
 * the current password, requestOtp for an OTP), whose answer arrives in errorLiveData, verifies it
 * with submitAuth into successLiveData, and the password change's outcome arrives in
 * changePasswordResult, which the screen reads as loadingLiveData. Kind 3's card-link answer
 * arrives in requestLinkBankResult (also linkBankLiveData). Resetting gives fresh LiveData, so a
 * re-created view is not handed an answer it has already acted on.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthOperation
import event.BaseEvent
import io.sentry.hints.i_2
import repository.WalletRepository
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import event.GenericError
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class PasswordViewModel(val view: BaseEvent, val activity: FragmentActivity, val kind: Int) : ViewModel() {
    val context: FragmentActivity get() = activity
    val fragmentActivity: FragmentActivity get() = activity
    /** Kind 0 talks to the passcode API, the others to the card-manager API. */
    val repository: Any = if (kind == 0) AuthOperation(view, 17) else WalletRepository(view, kind)
    val walletRepository: Any get() = repository

    var errorLiveData = MutableLiveData<Any>()
    var successLiveData = MutableLiveData<Any>()
    var changePasswordResult = MutableLiveData<Any>()
    val loadingLiveData: MutableLiveData<Any> get() = changePasswordResult

    val bankList = MutableLiveData<Any>()
    val kycStatus = MutableLiveData<Any>()

    var requestLinkBankResult = MutableLiveData<Any>()
    val requestLinkNapasResult = MutableLiveData<Any>()
    val linkBankLiveData: MutableLiveData<Any> get() = requestLinkBankResult

    /** Starts an authentication of the given mode ("PASSWORD") for the password check. */
    fun requestPassword(authMode: String, retryListener: Any?) = requestOtp(authMode, retryListener)

    fun requestOtp(authMode: String, retryListener: Any?) {
        if (i_2.w0(activity, 6)) {
            view.setLoading(true)
            (repository as AuthOperation).requestOtp(errorLiveData, authMode)
        }
    }

    fun submitAuth(request: AuthenticationRequestModel, retryListener: Any?) {
        if (i_2.w0(activity, 6)) {
            view.setLoading(true)
            (repository as AuthOperation).authenticate(request, successLiveData)
        }
    }

    fun resetState() = clear()

    fun clearValue() = clear()

    fun clear() {
        errorLiveData = MutableLiveData()
        successLiveData = MutableLiveData()
        changePasswordResult = MutableLiveData()
    }

    /** The user's linked cards (an ArrayList of SourceResponseModel), which the card-manager screen lists. */
    val cardListLiveData = MutableLiveData<Any?>()

    /** Asks for the linked cards; the list goes to cardListLiveData, a refusal or failure to the view. */
    fun loadLinkedCards() {
        view.setLoading(true)
        network.ObservableFactory.getLinkedBanks(app.http.logging.ServiceLocator.getLinkBankService()).enqueue(object :
            retrofit2.Callback<BaseResponseModel<CardLinkedResponseModel>> {
            override fun onResponse(call: retrofit2.Call<BaseResponseModel<CardLinkedResponseModel>>, response: retrofit2.Response<BaseResponseModel<CardLinkedResponseModel>>) {
                view.setLoading(false)
                val body = response.body() ?: return GenericError.show(view)
                if (body.isSuccess) cardListLiveData.value = body.resData?.cardList ?: ArrayList<SourceResponseModel>()
                else view.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
            }

            override fun onFailure(call: retrofit2.Call<BaseResponseModel<CardLinkedResponseModel>>, t: Throwable) = GenericError.show(view)
        })
    }
}
