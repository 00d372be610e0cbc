/*
 * Combines balance, sub-balance, profile and KYC status into one mutable holder and derives
 * read-only flags from them. Every getter reads the current nested objects, so replacing
 * profileModel or kycStatus changes the flags at once. statusKyc builds on isKycComplete and
 * isKycWaiting.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import enums.ProfileStatus as CancelHandler
import constants.KycStatus
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel

/**
 * Thông tin Profile, Balance, KYC
 */
@Keep
data class UserProfileLocalModel(
    var balance: BalanceModel = BalanceModel(),
    var subBalance: BalanceModel = BalanceModel(),
    var profileModel: ProfileModel = ProfileModel(),
    var kycStatus: KycStatusModel = KycStatusModel(),
) {

    val balanceInDisplay: String
        get() {
            return balance.balanceStr
        }


    val isHadPassCode: Boolean
        get() {
            return profileModel.passcode
        }

    val isKycComplete: Boolean
        get() {
            return profileModel.kyc
        }

    val isKycWaiting: Boolean
        get() {
            // Waiting only when KYC is not complete and the status string exactly equals the
            // REVIEW value.
            return !profileModel.kyc && kycStatus.status.contentEquals(CancelHandler.REVIEW.value)
        }

    val isHadLinkbank: Boolean
        get() {
            return profileModel.linkBank
        }

    val isHasMutiWalletBalance: Boolean
            get() {
                // A null list and an empty list both give false.
                return !profileModel.subAccountList.isNullOrEmpty()
            }


    val statusKyc: String
        get() {
            // Anything neither complete nor waiting, including unknown statuses, maps to the
            // failure value.
            return when {
                isKycComplete -> KycStatus.KYC_SUCCESS.value
                isKycWaiting -> KycStatus.KYC_WAITING.value
                else -> KycStatus.KYC_FAIL.value
            }
        }

    val enableBiometric: Boolean
    get() {
        return profileModel.enableBiometric
    }

}
