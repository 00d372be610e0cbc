/*
 * Reacts to LiveData values for LinkBankListFragment, casting each value by the kind given at
 * construction, so an instance must only observe data of the matching type or the cast throws.
 * Kind 0 takes the linked cards and starts observing bankInfoLiveData with a LinkedCardObserver. Kind 1
 * opens WebviewActivity through the fragment's activityLauncher. Kind 2 shows a toast for a true
 * flag. Other kinds may open a dialog from a profile response.
 */
package app.bank.link

import app.cache.SdkState
import android.content.Intent
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewVerification
import io.sentry.hints.i_2
import java.util.Locale
import enums.ResultStatus
import app.inapp2.InAppParser
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkDomesticModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

class ResultObserver(private val owner: LinkBankListFragment, private val kind: Int) : Observer<Any?> {
	
		override fun onChanged(it: Any?) {
			when {
				kind == 0 -> {
					val bankList = it as ArrayList<BankModel?>
					owner.linkBankViewModel.bankInfoLiveData.observe(owner.viewLifecycleOwner, LinkedCardObserver(1, owner, bankList))
				}
				kind == 1 -> {
					val linkDomesticModel = it as LinkDomesticModel?
					if (owner.isBindingActive() && linkDomesticModel != null) {
						i_2.F0("htmlForm:", linkDomesticModel.htmlForm, null)
						i_2.F0("bankId:", linkDomesticModel.bankId, null)
						owner.bankName = linkDomesticModel.traceNumber
						owner.bankCode = linkDomesticModel.bankId
						Intent(owner.requireActivity(), WebviewActivity::class.java).apply {
							putExtra("htmlForm", linkDomesticModel.htmlForm.trim())
							putExtra("redirectUrl", linkDomesticModel.redirectUrl)
							putExtra("typeTransaction", "linkBank")
							// first letter upper case, the rest lower case
							val bankId = linkDomesticModel.bankId
							// Example: bankId "vCB" becomes "V" + "cb" = "Vcb"; an empty bankId is
							// sent as an empty string and never reaches substring.
							val capitalizedBankId = if (bankId.length > 0) {
								val firstLetter = bankId.substring(0, 1).uppercase(Locale.ROOT)
								firstLetter + bankId.substring(1).lowercase(Locale.ROOT)
							} else ""
							putExtra("bankId", capitalizedBankId)
							putExtra("bankShortName", i_2.T0(owner.bankShortName, owner.bankCode))
							WebviewVerification.putExtras(this, linkDomesticModel)
						}.also {
							owner.activityLauncher.launch(it)
						}
					}
				}
				kind == 2 -> {
					if (owner.isBindingActive()) {
						if (it as Boolean) {
							// wallet has create passCode: show toast
							owner.log("show dialog create passcode success")
							InAppParser(9).showToast(owner.requireContext(), owner.getString(R.string.register_passcode_success))
						}
					}
				}
				else -> {
					val responseCheckCallBack = it as BaseResponse
					// LOADING emissions are skipped, and the dialog appears only for a response
					// whose data has kyc set, a non-empty kycInfo.fullName and no passcode.
					if (responseCheckCallBack.statusEnum != ResultStatus.LOADING) {
						val getData = responseCheckCallBack.data as ProfileModel?
						if (getData != null) SdkState.profileCheckResult = getData
						if (getData != null && getData.kyc && getData.kycInfo.fullName.isNotEmpty() && !getData.passcode) {
							val context = owner.requireContext()
							owner.showErrorDialog(
								i_2.c0(context, R.string.creating_passcode, true),
								dismissCallback = PasscodeCallback(owner),
								isPromptDigitalList = true
							)
						}
					}
				}
			}
		}
	}
