/*
 * Routes view clicks for many unrelated screens and dialogs through one listener class. The action
 * code picks a branch, and the target is cast to the type that branch expects. Most branches close
 * or go back from a screen, dismiss a dialog, or forward the click and the clicked view to a
 * static handler on the target's class. A few do the work here, such as clearing a field, flipping
 * password masking or opening the add-bank screen. Each instance must be built with a target whose
 * type matches its action, because a mismatch throws ClassCastException on the first click.
 */
package app.bank.link

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.BaseFlowActivity
import app.bank.ui.LinkedCardAdapter
import app.dialog.ActionDialog
import app.dialog.ListDialog
import app.dialog.OptionsDialog
import enums.ActionType
import app.notification.ui.NotificationTabsFragment
import app.otherservice.fragment.OtherServiceFragment
import app.password.KycProfileInfoFragment
import app.receiver.BeneficiaryFragment
import app.receiver.IbftPageFragment
import app.receiver.ReceiverPickerFragment
import app.support.TicketDetailFragment
import app.support.TransactionListFragment
import co.belrabex.hyperkyc.ui.form.FormFileBSDFragment
import co.belrabex.hyperkyc.ui.form.FormFragment
import android.app.Dialog
import dispatch.ClearableField
import dispatch.PasswordToggle
import dispatch.PasswordVisibilityToggle
import handler.ActionHandler
import callback.HKCallback
import ui.adapter.GalleryAdapter
import passcode.BaseBellaNoFragment
import vn.ai.trueid.sdk.face.present.presentation.fragment.InstructionFragment
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomHeaderDialogLayout
import vn.bellano.gpaysdkmodule.ui.customLayout.PinEntryEditText
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity
import vng.com.vn.trueid.n0_2

/**
 * The action is fixed per instance. Every code not listed falls to the options-dialog branch, so
 * an unknown code paired with any other target type fails there.
 */
class DispatchClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (action) {

            // CardDetailFragment
            0 -> {
                (target as CardDetailFragment).requireActivity().supportFragmentManager.popBackStack()
            }
            // Action 1 expects the hosting flow activity and closes it, instead of working through
            // a fragment.
            1 -> {
                (target as BaseFlowActivity).finish()
            }
            2 -> {
                (target as Dialog).cancel()
            }

            3 -> {
                val fragment = target as NotificationTabsFragment
                val context = fragment.requireContext()
                val activity = fragment.requireActivity()
                // Hide the soft keyboard before closing the screen
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focus is checked because without a focused view there is no window token to
                // pass. Both hide calls use the same token before the activity is finished.
                if (activity.currentFocus != null) {
                    manager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                    manager.hideSoftInputFromInputMethod(activity.currentFocus!!.windowToken, 0)
                }
                // The safe call means nothing happens if the fragment is no longer attached to an
                // activity.
                fragment.activity?.finish()
            }

            4 -> {
                (target as OtherServiceFragment).activity?.finish()
            }

            5 -> {
                (target as KycProfileInfoFragment).requireActivity().supportFragmentManager.popBackStack()
            }

            // Actions 6, 7, 9, 10 and 11 all go to the activity's back handling, so the back stack
            // decides what shows next.
            6 -> {
                (target as TicketDetailFragment).requireActivity().onBackPressed()
            }

            7 -> {
                (target as TransactionListFragment).requireActivity().onBackPressed()
            }

            8 -> {
                // This cast works as a smart cast, so onClick is called on target directly.
                target as ActionHandler
                target.onClick()
            }

            9 -> {
                (target as BeneficiaryFragment).requireActivity().onBackPressed()
            }

            10 -> {
                (target as IbftPageFragment).requireActivity().onBackPressed()
            }

            11 -> {
                (target as ReceiverPickerFragment).requireActivity().onBackPressed()
            }

            12 -> {
                // Nothing happens when the field has no edit text. After clearing, the icon is
                // refreshed to match the now empty text.
                val field = target as ClearableField
                val editText = field.editText
                if (editText != null) {
                    editText.text?.clear()
                    field.updateIconState()
                }
            }

            13 -> {
                target as PasswordToggle
                target.onToggleClicked()
            }

            14 -> {
                val toggle = target as PasswordVisibilityToggle
                if (toggle.editText != null) {
                    // The caret position is read before the transformation is swapped, and it is
                    // put back afterwards. A negative value means there is no selection, so
                    // nothing is restored. For example, a caret at 4 in a six-character password
                    // stays at 4 after unmasking.
                    val selectionEnd = toggle.editText!!.selectionEnd
                    // A null transformation shows plain text. Any current method other than the
                    // password one, including null, switches back to masking.
                    if (toggle.editText != null && toggle.editText!!.transformationMethod is PasswordTransformationMethod) {
                        toggle.editText!!.transformationMethod = null
                    } else {
                        toggle.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        toggle.editText!!.setSelection(selectionEnd)
                    }
                    toggle.refreshIconState()
                }
            }

            15 -> {
                // Actions 15 to 18 and 24 to 26 hand the target and the clicked view to a static
                // method of the target's class.
                InstructionFragment.a(target as InstructionFragment, v)
            }

            16 -> {
                FormFileBSDFragment.FileTypeVH.a(target as HKCallback, v)
            }

            17 -> {
                FormFragment.I(target as FormFragment, v)
            }

            18 -> {
                FormFragment.FileUpload.AddFileVH.a(target as FormFragment.FileUpload, v)
            }

            19 -> {
                (target as com.google.android.material.datepicker.m).H()
            }

            20 -> {
                // Runs only when the adapter has a listener. The listener's fragment is cast to
                // the linked-bank list screen, and the event is tracked before any navigation.
                val adapter = target as LinkedCardAdapter
                val listener = adapter.clickListener
                if (listener != null) {
                    val fragment = listener.fragment as LinkedCardFragment
                    fragment.log("select add link bank", fragment.logTag)
                    // Inside the card manager activity, the bank list (LinkBankListFragment) is given to a
                    // transaction on the activity's fragment manager with a fixed numeric id and
                    // the name linkBankFragment. Any other host goes through navigateToService
                    // with code 27 and the normal action type.
                    if (fragment.requireActivity() is CardManagerActivity) {
                        val linkBankFragment = LinkBankListFragment()
                        val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(2131362253, linkBankFragment, null)
                        transaction.addToBackStack("linkBankFragment")
                        transaction.commit()
                    } else {
                        BaseBellaNoFragment.navigateToService(27, null, ActionType.Normal.value, fragment, false)
                    }
                }
            }

            // The gallery's add tile: does nothing unless its listener can open the camera.
            21 -> {
                ((target as GalleryAdapter).listener as? app.dispatch5.GalleryActionListener)?.requestCameraPermission()
            }

            22 -> {
                // Header click has no action
                target as CustomHeaderDialogLayout
            }

            23 -> {
                val pinEntryEditText = target as PinEntryEditText
                // Moves the caret to the end of the PIN before forwarding the click, so typing
                // continues after the last digit. The !! assumes the text is non-null.
                pinEntryEditText.setSelection(pinEntryEditText.text!!.length)
                pinEntryEditText.clickListener?.onClick(v)
            }

            24 -> {
                vng.com.vn.trueid.g_2.a(target as vng.com.vn.trueid.g_2, v)
            }

            25 -> {
                vng.com.vn.trueid.m.a(target as vng.com.vn.trueid.m, v)
            }

            26 -> {
                n0_2.a(target as n0_2, v)
            }

            27 -> {
                (target as ActionDialog).dismiss()
            }

            28 -> {
                (target as ListDialog).dismiss()
            }

            else -> {
                // Default branch: the close callback, if one is set, runs before the dialog is
                // dismissed.
                val dialog = target as OptionsDialog
                dialog.listener?.onClose()
                dialog.dismiss()
            }
        }

    }
}
