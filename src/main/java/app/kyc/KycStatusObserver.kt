/*
 * Turns the values of KycPhotoListViewModel's three LiveData streams into navigation for
 * KycSelectProfileUploadFragment. The fragment registers one instance per stream: kind 0 for the
 * Boolean call-success flag, 1 for the profile-update status, and any other kind for the final KYC
 * status. Every branch returns early while the fragment has no binding, so values that arrive
 * after the view is released do nothing. Screens are swapped through the activity's fragment
 * manager in R.id.frameContent.
 */
package app.kyc

import vn.bellano.gpaysdkmodule.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import enums.ProfileStatus as KycFlowStatus
import constants.KycStatus
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel

class KycStatusObserver(private val fragment: KycSelectProfileUploadFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val result = t as Boolean
                if (fragment.binding == null) return
                if (result) {
                    fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                        replace(R.id.frameContent, KycSelfieFragment())
                        addToBackStack("kycSelfieFragment")
                        commit()
                    }
                    // Setting the flag back to false matters because LiveData gives its latest
                    // value to every new observer; if it stayed true, a recreated view would push
                    // the selfie screen a second time.
                    fragment.kycSelectProfileUploadViewModel.callApiSuccessLiveData.value = false
                }
            }
            1 -> {
                val result = t as KycStatusModel?
                if (fragment.binding == null || result == null) return
                // A finished selfie and a pending data extraction both lead to a further profile
                // update through the dispatch holder, and only when i_2.w0(activity, 6) returns
                // true.
                if (result.status == KycFlowStatus.TAKE_SELFIE_OK.value || result.status == KycFlowStatus.WAITING_EXTRAC_DATA.value) {
                    with(fragment.kycSelectProfileUploadViewModel) {
                        if (i_2.w0(activity, 6)) {
                            dispatchHolder.updateKycProfile(uploadLiveData, 5, 1)
                        }
                    }
                } else if (result.status == KycFlowStatus.UPD_KYC_PROFILE.value && result.kycUpdateProfileModel != null) {
                    val kycUpdateProfileModel = result.kycUpdateProfileModel!!
                    with(fragment.kycSelectProfileUploadViewModel) {
                        // Fresh, empty LiveData instances are stored before leaving, so later
                        // reads of these fields find no earlier value.
                        callApiSuccessLiveData = MutableLiveData()
                        profileUpdateLiveData = MutableLiveData()
                    }
                    fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                        replace(R.id.frameContent, KycUpdateProfileFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("kycUpdateProfileModel", kycUpdateProfileModel)
                            }
                        })
                        addToBackStack("kycUpdateInfoFragment")
                        commit()
                    }
                }
            }
            else -> {
                val result = t as KycStatusModel?
                if (fragment.binding == null || result == null) return
                val status = result.status
                // REVIEW maps to the waiting result and KYC_OK to success; every status not tested
                // here, including unknown ones, falls through to the failure result.
                if (status == KycFlowStatus.REVIEW.value) {
                    fragment.showResultFragment(KycStatus.KYC_WAITING.value)
                } else if (status == KycFlowStatus.KYC_OK.value) {
                    fragment.showResultFragment(KycStatus.KYC_SUCCESS.value)
                } else if (status == KycFlowStatus.NXT_TAKE_VISA.value) {
                    KycSelectProfileUploadFragment.pathImage2 = ""
                    // Flag 0 pops every entry above the one named kycSelectProfileUpload and keeps
                    // that entry, so the document flow restarts on the front side with no second
                    // image.
                    fragment.requireActivity().supportFragmentManager.popBackStack("kycSelectProfileUpload", 0)
                    KycNationalIdFragment.isFrontSide = true
                } else {
                    fragment.showResultFragment(KycStatus.KYC_FAIL.value)
                }
            }
        }
    }
}
