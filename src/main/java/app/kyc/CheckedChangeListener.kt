/*
 * Routes checked-state changes from many screens through one listener. target is cast to the type
 * implied by kind, so a kind paired with the wrong target throws ClassCastException. The payment
 * kinds show or hide a discount row and recompute totals. Kind 3 turns the biometric switch into a
 * register or unregister request. Kinds 6, 7 and the fallback forward the event to another
 * listener, and kinds 0 and 8 mirror the state onto a continue or submit button.
 */
package app.kyc

import android.view.View
import android.widget.CompoundButton
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dispatch5.TaggedDispatcher
import app.enums.PassCodeAction
import app.password.PasswordAndSecurityFragment
import app.payment.PaymentFragment
import app.payment.PaymentFragment2
import app.payment.confirm.ConfirmPaymentFragment
import app.payment.confirm.ConfirmPaymentFragment2
import app.ui.binding.BaseCheckBinding
import co.belrabex.hyperkyc.ui.form.FormFragment
import com.google.android.material.chip.Chip
import io.sentry.hints.AppUtils
import java.text.DecimalFormat

class CheckedChangeListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as KycFragment).setContinueEnabled(isChecked)
            1 -> {
                val fragment = target as PaymentFragment
                // The discount row appears only when the box is checked and the voucher is
                // positive. Unchecking, or a zero voucher, resets the text to 0 and hides the row,
                // and updateTotalAmount runs in every case.
                if (isChecked && fragment.voucherAmount > 0) {
                    // Amount grouped with dots, shown as a deduction in VND
                    val money = DecimalFormat("#,###").format(fragment.voucherAmount).replace(",", ".")
                    // Example: voucherAmount 1500000 formats to 1,500,000 where the default locale
                    // groups with commas. It becomes 1.500.000 after the replace and displays as
                    // -1.500.000đ.
                    fragment.binding!!.hintText.text = "-${money.trim()}\u0111"
                    fragment.binding!!.hintText.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.hintText.text = "0\u0111"
                    fragment.binding!!.hintText.visibility = View.GONE
                }
                fragment.updateRemainingBalance()
            }

            2 -> {
                val fragment = target as PaymentFragment2
                // Same rules as kind 1, driven by pointsUsed instead of voucherAmount.
                if (isChecked && fragment.pointsUsed > 0) {
                    // Amount grouped with dots, shown as a deduction in VND
                    val money = DecimalFormat("#,###").format(fragment.pointsUsed).replace(",", ".")
                    fragment.binding!!.hintText.text = "-${money.trim()}\u0111"
                    fragment.binding!!.hintText.visibility = View.VISIBLE
                } else {
                    fragment.binding!!.hintText.text = "0\u0111"
                    fragment.binding!!.hintText.visibility = View.GONE
                }
                fragment.recalculateRemaining()
            }

            3 -> {
                val fragment = target as PasswordAndSecurityFragment
                // Only react to toggles made by the user
                if (fragment.isDialogVisible) {
                    // The flag is cleared before anything else. The programmatic isChecked = false
                    // below fires this listener again, and that call is then ignored rather than
                    // treated as a user toggle.
                    fragment.isDialogVisible = false
                    // Biometrics can only be toggled once a passcode exists. Without one, the
                    // switch is forced back off and passcode creation opens.
                    if (SdkState.userProfile.isHadPassCode) {
                        if (isChecked) {
                            fragment.log("show dialog register biometric")
                            // Registration sends the device id together with the public key from
                            // fragment.rsaCipher.
                            fragment.passwordAndSecurityViewModel.registerBiometric(
                                SdkState.getDeviceId(fragment.requireContext()),
                                fragment.rsaCipher.getPublicKey()
                            )
                        } else {
                            fragment.log("show dialog unregister biometric")
                            // Switching off is not immediate. A confirmation dialog with four
                            // localized strings opens, and TaggedDispatcher(fragment, 29) is
                            // handed over to handle its result.
                            PasswordAndSecurityFragment.showDialog(
                                fragment,
                                AppUtils.getLocalizedString(fragment.requireContext(), 2131952663, true),
                                AppUtils.getLocalizedString(fragment.requireContext(), 2131951928, true),
                                AppUtils.getLocalizedString(fragment.requireContext(), 2131951902, true),
                                AppUtils.getLocalizedString(fragment.requireContext(), 2131952336, true),
                                TaggedDispatcher(fragment, 29)
                            )
                        }
                    } else {
                        fragment.binding.toggleSwitch.isChecked = false
                        fragment.log("show dialog create passcode")
                        PasswordAndSecurityFragment.submitRequest(fragment, PassCodeAction.CreatePassCode)
                    }
                }
            }

            4 -> {
                val fragment = target as ConfirmPaymentFragment
                // Unlike kinds 1 and 2, the amount is not checked for zero and gets no minus sign.
                // For example, amount 20000 shows as đ20.000 where grouping uses commas.
                if (isChecked) {
                    fragment.binding!!.rowGroupC.visibility = View.VISIBLE
                    fragment.binding!!.discountText.text =
                        "\u0111" + DecimalFormat("#,###").format(fragment.amount).replace(",", ".")
                } else {
                    fragment.binding!!.rowGroupC.visibility = View.GONE
                }
                // The total and the confirm state are recomputed whether the box was checked or
                // unchecked.
                fragment.updateSkyPointRows()
                fragment.updateConfirmButton()
            }

            5 -> {
                // Same handling as kind 4, applied to ConfirmPaymentFragment2.
                val fragment = target as ConfirmPaymentFragment2
                if (isChecked) {
                    fragment.binding!!.rowGroupC.visibility = View.VISIBLE
                    fragment.binding!!.discountText.text =
                        "\u0111" + DecimalFormat("#,###").format(fragment.amount).replace(",", ".")
                } else {
                    fragment.binding!!.rowGroupC.visibility = View.GONE
                }
                fragment.updateTotalAmount()
                fragment.validateConfirmButton()
            }

            6 -> (target as FormFragment.Checkbox).onCheckedChanged(
                buttonView,
                isChecked
            )

            7 -> (target as FormFragment.Radio).onCheckedChanged(
                buttonView,
                isChecked
            )

            // The submit button is enabled exactly while the box is checked.
            8 -> ((target as ActionDialog).binding as BaseCheckBinding).btnConfirm.isEnabled = isChecked
            // The chip's own internal listener (material keeps it private, so it is read by name).
            else -> (Chip::class.java.getDeclaredField("onCheckedChangeListenerInternal").apply { isAccessible = true }.get(target as Chip) as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(
                buttonView,
                isChecked
            )
        }
    }
}
