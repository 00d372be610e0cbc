/*
 * Backs a money-transfer screen. Each public method first checks i_2.w0(activity, 6) and, only
 * when that returns true, builds a fresh AuthOperation from the caller's BaseEvent to run one
 * request. transfer and transferDirect enqueue calls whose AuthCallback is given transferLiveData,
 * with tags 1 and 2 telling them apart. requestOtp hands otpLiveData to the operation, and
 * authenticate hands over actionHandler as a MutableLiveData. Which object actionHandler holds is
 * fixed once by the constructor's kind.
 */
package app.wallet

import api.TransferApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.logging.ServiceLocator
import app.network.callback.AuthCallback
import app.core2.ActionHolder
import auth.AuthOperation
import event.BaseEvent
import io.sentry.hints.i_2
import repository.WalletRepository
import viewmodel.anyData
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel

class TransferViewModel(
    baseEvent: BaseEvent,
    val activity: FragmentActivity,
    kind: Int
) : ViewModel() {
    /**
     * Declared as Any because the branches store different types: a repository, a request handler,
     * an operation or a LiveData.
     */
    val actionHandler: Any
    var transferLiveData: MutableLiveData<Any>
    var otpLiveData: MutableLiveData<Any>

    init {
        // The kind selects what backs actionHandler
        when (kind) {
            // Kinds 1, 2 and 3 and the default branch each build one operation object with its own
            // numeric tag and create fresh transfer and OTP holders.
            1 -> {
                actionHandler = WalletRepository(baseEvent, 8)
                transferLiveData = MutableLiveData()
                otpLiveData = MutableLiveData()
            }
            2 -> {
                actionHandler = ActionHolder(baseEvent, 19)
                transferLiveData = MutableLiveData()
                otpLiveData = MutableLiveData()
            }
            3 -> {
                actionHandler = AuthOperation(baseEvent, 20)
                transferLiveData = MutableLiveData()
                otpLiveData = MutableLiveData()
            }
            // Kind 4 touches four ServiceLocator services and builds extra LiveData holders that
            // are not kept; only transferLiveData, otpLiveData and actionHandler keep theirs.
            4 -> {
                ServiceLocator.topupService
                ServiceLocator.getTransactionService()
                ServiceLocator.getAccountService()
                ServiceLocator.getKycService()
                MutableLiveData<Any>()
                MutableLiveData<Any>()
                transferLiveData = MutableLiveData()
                otpLiveData = MutableLiveData()
                MutableLiveData<Any>()
                actionHandler = MutableLiveData<Any>()
            }
            else -> {
                actionHandler = ActionHolder(baseEvent, 17)
                transferLiveData = MutableLiveData()
                otpLiveData = MutableLiveData()
            }
        }
    }

    fun transfer(data: TransferRequestModel, baseEvent: BaseEvent) {
        // When the check returns false, the call does nothing and no LiveData receives a value.
        if (i_2.w0(activity, 6)) {
            val authOperation = AuthOperation(baseEvent, 22)
            // In biometric mode, authValue is overwritten with the value from i_2.F(activity)
            // before sending; other modes send authValue as given.
            if (data.authMode == "BIOMETRIC") {
                val signature = i_2.F(activity)
                data.authValue = signature
            }
            baseEvent.showLoading(true)
            // The call is enqueued, so the result arrives later through the AuthCallback given
            // transferLiveData and tag 1.
            (authOperation.api as TransferApi).transfer(data).enqueueAny(AuthCallback(authOperation, transferLiveData.anyData(), 1))
        }
    }

    fun transferDirect(data: TransferRequestModel, baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) {
            val authOperation = AuthOperation(baseEvent, 22)
            baseEvent.showLoading(true)
            // Calls the bank OTP confirmation endpoint with no biometric step; its callback uses
            // tag 2 on the same transferLiveData.
            (authOperation.api as TransferApi).confirmTransferOtpBank(data).enqueueAny(AuthCallback(authOperation, transferLiveData.anyData(), 2))
        }
    }

    fun requestOtp(baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) {
            // Uses tag 17 rather than the 22 of the transfer calls, and unlike them it does not
            // show the loading indicator.
            val authOperation = AuthOperation(baseEvent, 17)
            authOperation.requestOtp(otpLiveData, "OTP")
        }
    }

    fun authenticate(authenticationRequestModel: AuthenticationRequestModel, baseEvent: BaseEvent) {
        if (i_2.w0(activity, 6)) {
            val authOperation = AuthOperation(baseEvent, 17)
            // The cast succeeds only for a view model built with kind 4, the one branch that
            // stores a MutableLiveData in actionHandler.
            authOperation.authenticate(authenticationRequestModel, actionHandler as MutableLiveData<Any>)
        }
    }
}
