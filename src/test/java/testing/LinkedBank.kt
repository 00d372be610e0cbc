/*
 * Test helper: links a bank account to the signed-in phone through the stand-in server's own link
 * endpoints (link-bank, then its OTP), and loads the phone's profile into the session, as the
 * wallet's home does before a money-out screen opens.
 */
package testing

import api.AccountApi
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankLinkBankRequestModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankVerifyOtpRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel

/** Sets the passcode (unless null: one is set already), links [accountNo] at [bankId] and loads the profile. */
fun WalletSession.linkBank(passcode: String?, bankId: String, accountNo: String) {
    if (passcode != null) ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(passcode, "BELLANO")).execute()
    val banks = ServiceLocator.getLinkBankService()
    val card = banks.linkBankV2(HDBankLinkBankRequestModel(accountNo, "NGUYEN VAN AN", "001099000123", bankId, bankId, null)).execute().body()!!.resData!!
    check(banks.verifyLinkBankOtp(HDBankVerifyOtpRequestModel(card.cardId, bankId, server.store.lastOtp(SdkState.phoneNumber))).execute().body()!!.isSuccess)
    SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
}
