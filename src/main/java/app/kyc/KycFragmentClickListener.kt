/*
 * Routes clicks on the KYC profile update screen by the type fixed at construction. The date
 * fields hide the keyboard before opening their pickers. The submit branch first rewrites the
 * fragment's profile model in place. If the check passes, it turns on the loading indicator and
 * enqueues the update request. A callback then posts the result into the view model's live data.
 */
package app.kyc

import android.view.View
import api.KycApi
import app.bridge.PlatformAdapter
import app.cache.DispatchHolder
import constants.KycGender as Gender
import app.dialog.ActionDialog
import event.BaseEvent
import retrofit2.Call
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

/**
 * Click handlers of the KYC profile update screen; [type] selects the handled view.
 */
class KycFragmentClickListener(
	val kycUpdateProfileFragment: KycUpdateProfileFragment,
	val type: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> kycUpdateProfileFragment.requireActivity().supportFragmentManager.popBackStack("kycNationIDFragment", 0)
			1 -> kycUpdateProfileFragment.run {
				kycUpdateProfileModel.apply {
					// The picker listener stores dates as dd/MM/yyyy, and slashes become dashes
					// before sending, so 05/03/1990 is sent as 05-03-1990.
					birthDay = birthDay.replace("/", "-")
					idIssueDate = idIssueDate.replace("/", "-")
					// Any value other than the localized male label or the male code maps to FEMALE,
					// including an empty or unset gender.
					gender = if (kycUpdateProfileModel.gender == getString(R.string.male) || kycUpdateProfileModel.gender == Gender.MALE.value) Gender.MALE.value else Gender.FEMALE.value
					nationality = binding!!.extraEdit.text.toString().trim()
				}
				val viewModel = kycUpdateProfileViewModel
				val model = kycUpdateProfileModel
				// The update is only sent when the check passes; loading is shown until the callback posts the result
				if (i_2.w0(viewModel.activity, 6)) {
					val mutableLiveDataKycUpdateInfo = viewModel.mutableLiveDataKycUpdateInfo
					val repository = viewModel.repository
					(repository.event as BaseEvent).showLoading(true)
					(repository.kycApi.updateProfile(model) as Call<BaseResponseModel<*>>)
						.enqueue(DispatchHolder(20, repository, mutableLiveDataKycUpdateInfo))
				}
			}
			2 -> kycUpdateProfileFragment.hideKeyboard()
			3 -> kycUpdateProfileFragment.run {
				hideKeyboard()
				datePickerDialogBirthDay.show()
			}
			4 -> kycUpdateProfileFragment.run {
				hideKeyboard()
				datePickerDialogIssueDay.show()
			}

			else -> kycUpdateProfileFragment.run {
				// A new dialog is built on every such click and replaces whatever reference
				// loadingDialog held before.
				loadingDialog = ActionDialog(requireContext(), 12)
				loadingDialog!!.apply {
					presenter = PlatformAdapter(this@run, 15)
					show()
				}
			}
		}
	}
}
