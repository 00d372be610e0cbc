/*
 * A callback of several screens, told apart by kind, with target the screen it acts on:
 * 1 and 20 close the QR info / transfer method screen once their error dialog is closed, 15 removes
 * the recent beneficiary the BeneficiaryFragment keeps as keyword after the user confirmed it,
 * 18 only carries the contact picker for the contact rows, 26 fills a chosen preset amount into the
 * withdraw form, 5 takes a face authentication's answer for ConfirmTransactionFragment, and 28
 * (no target) starts the face authentication itself, and 4 puts the issue picked from the ticket
 * screen's issue sheet in that screen's issue row.
 */
package app.flow

import android.app.Activity
import app.cache.AuthCallback
import app.cache.FeatureFlags
import app.core.ConfirmTransactionFragment
import app.dialog.Acceptor
import app.dialog.InAppController
import app.support.CreateTicketFragment
import app.network.callback.ResultCallback
import app.receiver.BeneficiaryFragment
import auth.AuthOperation
import event.BaseEvent
import io.sentry.hints.AppUtils
import org.json.JSONObject
import selection.ValueSelectListener
import viewmodel.enqueueAny
import vn.ai.trueid.sdk.authen.models.AuthenInput
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.ai.trueid.sdk.authen.models.SDKConfig
import vn.ai.trueid.sdk.authen.navigation.AuthenListener
import vn.ai.trueid.sdk.authen.navigation.AuthenticationID
import withdraw.WithdrawFragment
import androidx.fragment.app.Fragment

class MultiCallback(val target: Any?, val kind: Int) : Acceptor, BaseEvent, AuthCallback, ValueSelectListener, InAppController {
    constructor(kind: Int) : this(null, kind)

    val component: Any? get() = target

    override fun onClose() {
        if (kind == 1 || kind == 20) (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Kind 15: removes the beneficiary whose id the screen keeps; the answer reloads the list. */
    fun removeBeneficiary() {
        val fragment = target as BeneficiaryFragment
        val viewModel = fragment.viewmodel
        if (AppUtils.isNetworkAvailable(viewModel.activity, 6)) {
            val operation = AuthOperation(fragment, 22)
            fragment.setBackgroundState(true)
            (operation.api as api.TransferApi).getIbftBank(fragment.keyword).enqueueAny(ResultCallback(operation, viewModel.reloadTrigger, 0))
        }
    }

    /** Kind 26: the chosen preset becomes the withdraw amount, shown formatted. */
    override fun onValueSelected(value: String) {
        val fragment = target as WithdrawFragment
        fragment.binding!!.edAmount!!.setText(AppUtils.formatMoney(false, AppUtils.parseAmount(value)))
        fragment.amount = value
    }

    /** Kind 4: the picked issue is shown in the ticket screen's issue row, which the ticket is sent with. */
    override fun onItemSelected(position: Int, key: String) {
        (target as CreateTicketFragment).binding.footerText.text = key
    }

    /** Kind 5: a passed face check carries the auth value the confirmation is sent with. */
    override fun onAuthenResult(result: AuthenResult, authValue: String?, errorMessage: String) {
        val host = target as ConfirmTransactionFragment
        when (result.code) {
            1 -> host.authenticationRequest.authValue = authValue ?: ""
            0 -> {}
            else -> host.showErrorDialog(errorMessage.ifEmpty { result.errorMessage })
        }
    }

    /**
     * Kind 28: face authentication of the user against the wallet's server, with the session's
     * ids in the request headers; the answer (its code, the authentication value and an error
     * message) goes to callback.
     */
    fun startFaceAuth(activity: Activity, userId: String, walletId: String, clientName: String, sessionToken: String, userAgent: String, deviceId: String, callback: AuthCallback) {
        val headers = JSONObject().put("userId", userId).put("walletId", walletId).put("clientName", clientName)
            .put("sessionToken", sessionToken).put("User-Agent", userAgent).put("deviceId", deviceId)
        AuthenticationID.configure(activity, SDKConfig(domain = FeatureFlags.baseUrl(), authenEndPoint = "/face-authen/v1/authen",
            accesstokenEndPoint = "/face-authen/v1/token", appId = clientName, configHeader = headers))
        AuthenticationID.startFaceAuthen(activity, AuthenInput(sessionToken, userId), AuthenListener { result ->
            callback.onAuthenResult(result, result.authenResult, result.errorMessage)
        })
    }
}
