/*
 * Test helper: links a bank account to the signed-in phone through the stand-in server's own link
 * endpoints (link-bank, then its OTP), and loads the phone's profile into the session, as the
 * wallet's home does before a money-out screen opens; and, on a money-out confirm screen, that bank
 * picked as the source (its row in the source dialog that "Change" opens) before confirm is pressed.
 */
package testing

import android.view.View
import api.AccountApi
import app.core.ConfirmPaymentFragment
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankLinkBankRequestModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankVerifyOtpRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import payment.adapter.SourceViewHolder
import payment.adapter.WalletViewHolder
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

/** Sets the passcode (unless null: one is set already), links [accountNo] at [bankId] and loads the profile. */
fun WalletSession.linkBank(passcode: String?, bankId: String, accountNo: String) {
    if (passcode != null) ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(passcode, "BELLANO")).execute()
    val banks = ServiceLocator.getLinkBankService()
    val card = banks.linkBankV2(HDBankLinkBankRequestModel(accountNo, "NGUYEN VAN AN", "001099000123", bankId, bankId, null)).execute().body()!!.resData!!
    check(banks.verifyLinkBankOtp(HDBankVerifyOtpRequestModel(card.cardId, bankId, server.store.lastOtp(SdkState.phoneNumber))).execute().body()!!.isSuccess)
    SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
}

/** On the top-up or withdraw confirm screen: picks the linked [bankId] as the source, checks confirm is enabled and presses it. */
fun confirmWithSource(confirm: ConfirmPaymentFragment, bankId: String) {
    val picker = confirm.requireView().findViewById<CustomMethodPayment>(R.id.methodPayment)!!
    awaitMainLooper { picker.dialogSelectSof.items.any { it.bankId == bankId } }
    pickSource(picker) { it.bankId == bankId }
    val button = confirm.requireView().findViewById<View>(R.id.fragment_confirm_confirmButton)!!
    clickWhenEnabled(button)
}

/** On [picker]: taps "Change", then, in the source dialog it opens, the row of the first source that [which] takes. */
fun pickSource(picker: CustomMethodPayment, which: (SourceResponseModel) -> Boolean) {
    clickWhenEnabled(picker.findViewById(R.id.tvChangeFunds)!!)
    awaitMainLooper { picker.dialogSelectSof.isShowing }
    tapRow<RecyclerView.ViewHolder>(picker.dialogSelectSof.findViewById(R.id.recycleList)!!, picker.dialogSelectSof.items.indexOfFirst(which)) {
        if (it is WalletViewHolder) it.binding.container else (it as SourceViewHolder).binding.buttonLayout
    }
}
