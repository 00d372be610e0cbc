/*
 * Sends KycSelfieFragment on to the next step from the status values of its view model, with kind
 * 0 for the status stream and any other kind for a stream that may only carry an update profile.
 */
package app.kyc

import androidx.lifecycle.Observer
import enums.ProfileStatus as KycFlowStatus
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel

class KycSelfieObserver(private val fragment: KycSelfieFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The value is cast once for both kinds, so each stream must carry KycStatusModel or null.
        val result = t as KycStatusModel?
        when (kind) {
            0 -> {
                if (fragment.binding == null || result == null) return

                // Mirrors kind 1 of KycStatusObserver, except that it feeds otpLiveData to the
                // update call.
                if (result.status == KycFlowStatus.TAKE_SELFIE_OK.value || result.status == KycFlowStatus.WAITING_EXTRAC_DATA.value) {
                    with(fragment.kycSelfieViewModel) {
                        if (i_2.w0(activity, 6)) {
                            dispatchHolder.updateKycProfile(otpLiveData, 5, 1)
                        }
                    }
                } else if (result.status == KycFlowStatus.UPD_KYC_PROFILE.value && result.kycUpdateProfileModel != null) {
                    fragment.navigateToProfileUpdate(result.kycUpdateProfileModel!!)
                }
            }
            else -> {
                // Here only the presence of kycUpdateProfileModel counts. Its status is ignored,
                // so any value that carries a model opens the update screen.
                if (fragment.binding == null || result?.kycUpdateProfileModel == null) return
                fragment.navigateToProfileUpdate(result.kycUpdateProfileModel!!)
            }
        }
    }
}
