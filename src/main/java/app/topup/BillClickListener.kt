package app.topup

import android.os.Bundle
import vn.bellano.gpaysdkmodule.R
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import enums.ServiceType
import app.cache.FeatureFlags
import app.payment.confirm.ConfirmPaymentFragment
import app.payment.confirm.ConfirmPaymentFragment2
import app.receiver.ReceiverPickerFragment
import vn.bellano.gpaysdkmodule.data.model.bill.DetailsTopupRequestModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupMobileRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

/**
 * Handles every click on the phone top-up screen, choosing its behaviour from an action code fixed
 * at construction. It reads the owning TopupPhoneFragment's binding, provider and service fields
 * at click time, not when the listener is created. So the owner's view must still exist and
 * providerSelect must be assigned before a click arrives. Any code other than 0, 1 or 2 takes the
 * submit path.
 */
class BillClickListener(val owner: TopupPhoneFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.action) {
            // Code 0 hands a ReceiverPickerFragment and R.id.container to the transaction and
            // records it on the back stack under "receiverPickerFragment".
            0 -> {
                val ft = owner.requireActivity().supportFragmentManager.beginTransaction()
                val frag = ReceiverPickerFragment()
                ft.replace(R.id.gpFlowContainer, frag, null)
                ft.addToBackStack("receiverPickerFragment")
                ft.commit()
            }

            1 -> {
                // The provider dialog opens only for at least 10 typed characters, the same
                // minimum updateContinueButton uses; shorter input makes the click do nothing.
                if (owner.binding.edPhoneTopup.text.length >= 10) {
                    owner.dialogSelectProvider.show()
                    val imm =
                        (owner.requireContext().getSystemService("input_method")) as InputMethodManager
                    // Hides the soft keyboard attached to the phone field's window once the dialog
                    // is shown.
                    imm.hideSoftInputFromWindow(owner.binding.edPhoneTopup.windowToken, 0)
                }
            }

            2 -> {
                owner.requireActivity().onBackPressed()
            }

            else -> {
                // For data top-ups, the description is the text before the first dash plus the
                // package name. For example, "ABC-30d" with namePackage "1GB" gives "ABC - 1GB". A
                // name without a dash, or one starting with a dash, leaves it empty. Other
                // services use the raw service name.
                var descriptionDetailsTopup = ""
                if (owner.providerSelect.service == ServiceType.TOPUP_DATA.value) {
                    if (owner.selectedTopupService?.name != null) {
                        val serviceName = owner.selectedTopupService?.name ?: ""
                        if (serviceName.indexOf("-") > 0) {
                            descriptionDetailsTopup =
                                "${serviceName.split("-")[0]} - ${owner.selectedTopupService?.namePackage}"
                        }
                    }
                } else {
                    descriptionDetailsTopup = owner.selectedTopupService?.name ?: ""
                }
                // Throws ClassCastException if the host activity is not a BillActivity.
                val act = (owner.requireActivity() as BillActivity)
                // Missing service fields fall back to 0 or empty strings, the first argument is
                // always empty, and the payment method starts as a default MethodPaymentModel.
                val topupMobileRequestModel = TopupMobileRequestModel(
                    "",
                    owner.providerSelect.service,
                    owner.selectedTopupService?.amount ?: 0,
                    owner.providerSelect.providerId,
                    owner.binding.edPhoneTopup.text.toString(),
                    owner.selectedTopupService?.code ?: "",
                    DetailsTopupRequestModel(
                        topupProviderName = owner.serialNumber,
                        topupPackage = descriptionDetailsTopup,
                        topupAmount = owner.selectedTopupService?.amount.toString()
                    ),
                    MethodPaymentModel()
                )

                var f: Fragment
                // The flag only chooses which confirmation fragment class is used; both receive
                // the same bundle under the key "topupMobileRequestModel".
                if (FeatureFlags.newConfirmFlow) {
                    f = ConfirmPaymentFragment()
                } else {
                    f = ConfirmPaymentFragment2()
                }

                val args = Bundle()
                args.putSerializable("topupMobileRequestModel", topupMobileRequestModel)
                f.arguments = args

                val ft = act.supportFragmentManager.beginTransaction()
                ft.replace(R.id.gpFlowContainer, f, null)
                // Both navigation paths share R.id.container but use different back-stack names.
                ft.addToBackStack("confirmPaymentNewFragment")
                ft.commit()
            }
        }
    }
}
