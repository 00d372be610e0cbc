/*
 * Routes focus changes from many views through one View.OnFocusChangeListener, with kind choosing
 * the branch. Each branch casts target to the type it expects. It then updates icon, popup or
 * dialog state, or passes view and hasFocus to a helper on that type. A kind paired with the wrong
 * target type throws ClassCastException on the first focus change, not when the listener is built.
 */
package dispatch

import android.view.View
import callbacks.LinkedBankPresenter
import co.belrabex.hyperkyc.ui.custom.blocks.BlockEditText
import co.belrabex.hyperkyc.ui.form.FormFragment
import app.dialog.ActionDialog
import app.trigger.log.EvaluationStatusMessage
import widgets.FocusTrackingView

class FocusDispatcher(
    val target: Any?,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        when (kind) {
            0 -> {
                // Icon visibility is recomputed from shouldShowIcon whether focus was gained or
                // lost.
                target as FocusIconDelegate
                target.updateIconVisibility(target.shouldShowIcon())
            }

            1 -> {
                target as DropdownIconDelegate
                target.editTextHasFocus = hasFocus
                target.refreshIconState()
                // On focus loss the icon is unchecked and popupShown is cleared, so the next check
                // starts from a closed popup.
                if (!hasFocus) {
                    target.setIconChecked(false)
                    target.popupShown = false
                }
            }

            2 -> {
                target as co.belrabex.hyperkyc.ui.custom.blocks.BlockEditText
                BlockEditText.a(target, view, hasFocus)
            }

            3 -> {
                target as FormFragment.Date
                FormFragment.Date.c(target, view, hasFocus)
            }

            4 -> {
                target as FormFragment.Dropdown
                FormFragment.Dropdown.b(target, view, hasFocus)
            }

            5 -> {
                target as FormFragment.Text
                FormFragment.Text.b(target, view, hasFocus)
            }

            6 -> {
                target as FocusTrackingView
                target.sdkInstance.logger.log(
                    message = EvaluationStatusMessage(
                        target,
                        view,
                        hasFocus,
                        6,
                    )
                )
            }

            else -> {
                // Every kind other than 0 to 6 lands here. Only gaining focus does anything, and a
                // null presenter skips the cancel but the dialog is still dismissed.
                target as ActionDialog
                if (hasFocus) {
                    val taskDispatcher = target.presenter as LinkedBankPresenter?
                    taskDispatcher?.cancelLinkedBank()
                    target.dismiss()
                }
            }
        }
    }
}
