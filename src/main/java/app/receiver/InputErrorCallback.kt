/*
 * Handles two results for TransferToBankFragment: a failure of the account-number request and the
 * check of the amount value. A failure, when the binding exists and SdkState.initialized is false,
 * clears paymentNo and both fields, shows an alert wired to DialogCallback type 0, and refreshes
 * the confirm button. onSuccess compares the number i_2.o returns for the value with
 * FeatureFlags.minAmount and maxAmount, shows a hint in label3 when it is out of range, then
 * always refreshes the confirm button.
 */
package app.receiver

import android.view.View
import app.cache.FeatureFlags
import app.cache.SdkState
import app.cardinput.ErrorListener
import event.BaseEvent
import app.inapp2.InAppParser
import app.task.FragmentRunnable
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class InputErrorCallback(
    private val owner: TransferToBankFragment
) : ErrorListener, BaseEvent {
    override fun onLoadingChanged(isLoading: Boolean) {
        // Nothing is posted while isBindingReady is false, so a loading change that arrives with
        // no views to update is dropped.
        if (owner.isBindingReady()) {
            owner.requireActivity().runOnUiThread(
                FragmentRunnable(
                    owner, isLoading,
                    3
                )
            )
        }
    }

    override fun onErrorResponse(error: BaseErrorModel) {
        if (owner.isBindingReady() && !SdkState.initialized) {
            BaseBellaNoFragment.log(
                owner,
                "show dialog error search accountNumber"
            )
            // Clearing paymentNo makes ViewFocusListener treat the next focus loss as a change, so
            // the same number is sent again if it is retyped.
            owner.paymentNo = ""
            InAppParser.showMessageDialogWithDefaults(
                owner.requireContext(),
                i_2.c0(
                    owner.requireContext(),
                    R.string.b2c_notify_text, true
                ),
                i_2.c0(
                    owner.requireContext(),
                    R.string.b2c_hint_text, true
                ),
                R.drawable.ic_alert,
                true,
                DialogCallback(owner, 0),
                896
            )

            val binding = owner.binding!!

            binding.codeInput.setText("")
            binding.nameInput.setText("")
            binding.row2.visibility = View.GONE
            owner.updateConfirmButton()
        }
    }

    override fun onSuccess(value: String) {
        if (value.isNotEmpty()) {
            val amount = i_2
                .o(value)
            // Both limits are inclusive: with minAmount 10000, a value of 9999 shows the minimum
            // hint, while 10000 clears it.
            if (amount > FeatureFlags.maxAmount) {
                val binding = owner.binding!!

                binding.label3.visibility = View.VISIBLE
                binding.label3.text = owner.getString(R.string.max_amount_hint) + " " +
                        i_2.C(true, FeatureFlags.maxAmount)
                // isLoading is set to true for either out-of-range hint and to false when the
                // value fits.
                owner.isLoading = true
            } else if (amount < FeatureFlags.minAmount) {
                val binding = owner.binding!!

                binding.label3.visibility = View.VISIBLE
                binding.label3.text = i_2
                    .c0(
                        owner.requireContext(),
                        R.string.min_amount_hint, true
                    ) + " " +
                        i_2.C(true, FeatureFlags.minAmount)
                owner.isLoading = true
            } else {
                val binding = owner.binding!!

                binding.label3.visibility = View.GONE
                binding.label3.text = ""
                owner.isLoading = false
            }
            val currentBindingState = owner.binding!!
            val labelText = currentBindingState.label3.text.toString()

            if (labelText.isNotEmpty()) {
                BaseBellaNoFragment.log(
                    owner,
                    "$labelText" + "input amount error: "
                )
            }
        } else {
            // An empty value only clears the hint and leaves isLoading as it was.
            val binding = owner.binding!!

            binding.label3.visibility = View.GONE
            binding.label3.text = ""
        }
        owner.updateConfirmButton()
    }
}
