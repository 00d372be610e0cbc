/*
 * Handles clicks for InputInfoBillFragment by action code: 0 goes back, 1 opens the provider
 * dialog, and any other code builds an inquiry from the selected provider, the typed account
 * number and the provider's service.
 */
package app.bill.fragment

import android.view.View
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel

class InputInfoBillClickListener(
    private val fragment: InputInfoBillFragment, private val action: Int
) : View.OnClickListener {

    override fun onClick(clickView: View?) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> fragment.showProviderDialog()
            else -> {
                fragment.log("onPressButton " + fragment.binding!!.button.text)
                val viewModel = fragment.inquiryBillViewModel
                val providerId = fragment.selectedProvider.id
                // The account number is taken exactly as typed, without trimming or an empty check
                // here.
                val accountNo: String = fragment.binding!!.editText.text.toString()
                val inquiryBillRequestModel = InquiryBillRequestModel(
                    providerId,
                    accountNo,
                    fragment.detailProviderBillModel.service
                )
                // The inquiry is sent only when i_2.w0 returns true, and its result is posted into
                // inquiryLiveData.
                if (i_2.w0(viewModel.activity, 6)) {
                    viewModel.repository.requestInquiry(
                        inquiryBillRequestModel, viewModel.inquiryLiveData
                    )
                }
            }
        }
    }
}
