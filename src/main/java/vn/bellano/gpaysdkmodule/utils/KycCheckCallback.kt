/*
 * First step of the bank lookup chain. Only when the profile's kyc flag is true does it fetch bank
 * info through SdkWallet, passing the same parameters on to a BankListCallback. Otherwise the
 * caller gets the original BankData straight away.
 */
package vn.bellano.gpaysdkmodule.utils

import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel

internal class KycCheckCallback(
    private val callback: GPayEvent<BankData>,
    private val bankData: BankData,
    private val bankCode: String,
    private val requestType: Int,
    private val resultRef: Ref.ObjectRef<ArrayList<Bank>>
) : GPayEvent<ProfileModel> {

    override fun callBack(value: ProfileModel?) {
        // The cast throws if the profile step delivers null or a value of another type.
        val profileModel = value as ProfileModel

        if (profileModel.kyc) {
            SdkWallet.getBankInfo(
                BankListCallback(
                    callback = callback,
                    bankData = bankData,
                    bankCode = bankCode,
                    requestType = requestType,
                    resultRef = resultRef
                )
            )
        } else {
            callback.callBack(bankData)
        }
    }
}
