/*
 * The view model of the SDK's base screens, of the flow router (FlowFragment) and of the
 * close-wallet screen: the host activity, the AuthOperation whose results and errors go back to
 * the fragment (a BaseEvent), and the LiveData each of them observes. kind 0 is the close-wallet
 * screen, 1 the flow router; a base screen passes only itself and talks to the passcode API.
 */
package app.viewmodel

import app.cache.TicketRepository
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.BaseResponse
import auth.AuthOperation
import event.BaseEvent

class CloseAccountViewModel(val fragment: Fragment, activity: FragmentActivity?, val kind: Int) : ViewModel() {

    constructor(fragment: Fragment) : this(fragment, null, -1)

    val hostActivity: FragmentActivity by lazy { activity ?: fragment.requireActivity() }
    val activity: FragmentActivity get() = hostActivity

    val baseEvent: BaseEvent get() = fragment as BaseEvent
    val authOperation = AuthOperation(fragment, if (kind < 0) 17 else kind)

    // Flow router: the profile request's result, the KYC status, the reloaded profile, the bank info.
    val statusLiveData = MutableLiveData<BaseResponse>()
    val kycStatusLiveData = MutableLiveData<Any>()
    val profileLiveData = MutableLiveData<Any>()
    val bankInfoLiveData = MutableLiveData<Any>()

    // Base screens: the loaded value and the passcode dialog's results.
    val liveData = MutableLiveData<Any>()
    var authResult = MutableLiveData<Any>()
    var tokenResult = MutableLiveData<Any>()
    var biometricResult = MutableLiveData<Any>()
    var forgotPassCodeResult = MutableLiveData<Any>()
    var changePassCodeResult = MutableLiveData<Any>()
    var passcodeResult = MutableLiveData<Any>()

    // Close-wallet screen.
    val authLiveData = MutableLiveData<Any>()
    val closeResultLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()

    /** The close-wallet screen: the cached config (template texts) and the close-wallet ticket's answer. */
    val configLiveData = MutableLiveData<Any>()
    val ticketLiveData = MutableLiveData<Any?>()
    /** The support-ticket use case the close-wallet request is sent through. */
    val repository = TicketRepository(fragment)

    /** The transfer API the SDK's template is requested from. */
    val service: api.TransferApi get() = app.http.logging.ServiceLocator.getTransactionService()
}
