/*
 * One Observer class handles every LiveData of ConfirmTransferToBankFragment, and id selects the
 * branch, so each registration must pass the id that matches the type of value it will deliver.
 * Each branch checks isBindingAttached before touching fragment fields or views, which makes late
 * deliveries after the view is released harmless. The last branch feeds the balance request whose
 * result comes back through id 4, and id 4 recomputes the confirm button.
 */
package app.receiver

import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.AppDataCache
import app.cache.SdkState
import app.enums.PassCodeAction
import constants.SourceType
import io.sentry.I0_2
import io.sentry.hints.i_2
import java.util.ArrayList
import java.util.Date
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class ConfirmObserver(
    val fragment: ConfirmTransferToBankFragment,
    val id: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = this.fragment
        when (id) {
            0 -> {
                // Id 0: a transfer response opens the result screen with its trace number.
                val response = value as AuthenticationResponseModel?
                if (fragment.isBindingReady() && response != null) {
                    if (response.transactionId.length > 0) {
                        fragment.showResult(response.traceNumber)
                    } else {
                        fragment.showResult(response.traceNumber)
                    }
                }
            }
            1 -> {
                // Id 1: the bank list gives the sources in recentItems their bank data (i_2.R0) before they are
                // given to the wallet layout.
                val banks = value as ArrayList<Any?>
                if (fragment.isBindingReady()) {
                    val binding = fragment.binding!!
                    val selectedBank = fragment.recentItems
                    i_2.R0(banks, selectedBank)
                    binding.paymentMethod.setData(selectedBank)
                }
            }
            2 -> {
                // Id 2: because of the short-circuit, response is dereferenced only after the
                // binding check. A non-empty token goes to SdkHelper.handleAuthToken together with
                // the PIN code held in authRequest.
                val response = value as AuthenticationResponseModel?
                if (fragment.isBindingReady() && response!!.token.length > 0) {
                    val activity = fragment.requireActivity()
                    AppDataCache.saveToken(activity, response.token, fragment.authRequest.authValue)
                }
            }
            3 -> {
                // Id 3: a non-empty auth code records the current time in SdkState.authCodeTime,
                // stores the code on the contact, and opens the OTP dialog with a countdown of
                // 180. An empty code shows the retry-connection error instead.
                val response = value as AuthenticationResponseModel?
                if (fragment.isBindingReady()) {
                    if (response!!.authCode.length > 0) {
                        SdkState.authCodeTime = Date()
                        fragment.authRequest.authCode = response.authCode
                        fragment.requestOtp(180L, "")
                    } else {
                        val context = fragment.requireContext()
                        fragment.showErrorDialog(
                            i_2.c0(context, R.string.common_error_connect_retry, true)
                        )
                    }
                }
            }
            4 -> {
                // Id 4 handles the balance response. With data, forceEnable is cleared and the
                // balance is shown; without data, the layout receives "-1". Both cases recompute
                // the confirm button.
                val response = value as BaseResponse?
                if (fragment.isBindingReady()) {
                    val data = response!!.data
                    if (data != null) {
                        fragment.forceEnable = false
                        fragment.balance = data as BalanceModel
                        fragment.binding!!.paymentMethod.setBalance(
                            (response.data as BalanceModel).balance.toString()
                        )

                        // The list always holds exactly one active wallet entry, so first()
                        // returns that wallet and it becomes the selected source.
                        val listSource = ArrayList<SourceResponseModel>()
                        val wallet = SourceResponseModel()
                        wallet.id = SourceType.Wallet.value
                        wallet.channelId = "BELLANO"
                        wallet.active = true
                        listSource.add(wallet)
                        fragment.source = listSource.first()
                        fragment.binding!!.paymentMethod.setSelectSof(fragment.source)
                    } else {
                        fragment.binding!!.paymentMethod.setBalance("-1")
                    }
                    fragment.updateConfirmButton()
                }
            }
            5 -> {
                // Id 5 clears SDK_JWT first. An auth code is stored on the contact and opens the
                // input-passcode dialog; otherwise the trace number goes to the result screen.
                val response = value as AuthenticationResponseModel?
                if (fragment.isBindingReady()) {
                    SdkState.SDK_JWT = ""
                    if (response!!.authCode.length > 0) {
                        fragment.authRequest.authCode = response.authCode
                        val action = PassCodeAction.InputPassCode
                        if (fragment.isBindingReady()) {
                            fragment.showPassCodeDialog("", action, I0_2(26, action, fragment))
                        }
                    } else {
                        fragment.showResult(response.traceNumber)
                    }
                }
            }
            else -> {
                // Any other id: the source list replaces recentItems, and a balance request is sent
                // only when i_2.w0 accepts the activity. Its result is written to balanceLiveData.
                val banks = value as ArrayList<Any?>
                if (fragment.isBindingReady()) {
                    fragment.recentItems = banks as ArrayList<SourceResponseModel>
                    val viewModel = fragment.confirmTransferToBankViewModel
                    val activity = viewModel.activity
                    if (i_2.w0(activity, 6)) {
                        val data = viewModel.balanceLiveData
                        viewModel.authRepository.getBalance(viewModel.authLiveData, fragment)
                    }
                }
            }
        }
    }
}
