/*
 * Packs several touch behaviours into one View.OnTouchListener, chosen by `kind` and applied to an
 * untyped `target` that each branch casts as needed. Kind 0 marks the password screen as touched,
 * and kind 1 turns ACTION_UP events into taps with a double-tap flag. Kinds 2 and 3 return
 * whatever HVFacePreview.d and DateField.onTouch give. The last branch recolours an ActionDialog button for
 * VietJet partners. All the other branches return false, leaving the event unconsumed.
 */
package app.password

import android.view.MotionEvent
import android.view.View
import app.cache.SdkState
import app.dialog.ActionDialog
import app.ui.binding.KycButtonBinding
import enums.PartnerType
import compat.ColorResolver
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import dispatch.TouchTracker
import vn.bellano.gpaysdkmodule.R
import vng.com.vn.trueid.DateField

class PasscodeTouchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                // mark the screen as touched while no info dialog is showing
                val fragment = target as PasswordAndSecurityFragment
                val dialog = fragment.infoDialog
                // Touches are ignored while the info dialog is showing, and this listener only
                // ever sets the flag to true, never back to false.
                val dialogShowing = dialog != null && dialog.isShowing
                if (!dialogShowing && event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN
                        || event.action == MotionEvent.ACTION_MOVE
                    ) {
                        if (!fragment.isDialogVisible) {
                            fragment.isDialogVisible = true
                        }
                    }
                }
            }
            1 -> {
                // on ACTION_UP: taps further apart than the window reset the flag before notifying
                val tracker = target as TouchTracker
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - tracker.lastTapTime
                    // The window is 0..300 ms inclusive, and a negative gap also counts as
                    // outside. Example: last tap at 1,000 ms and this one at 1,200 ms gives 200,
                    // so isPressed stays true when onTap runs; at 1,400 ms the gap of 400 clears
                    // it first.
                    if (elapsed !in 0..DOUBLE_TAP_WINDOW_MS) {
                        tracker.isPressed = false
                    }
                    tracker.onTap()
                    tracker.isPressed = true
                    // The clock is read again after onTap, so the next gap is measured from when
                    // this tap finished being handled.
                    tracker.lastTapTime = System.currentTimeMillis()
                }
            }
            2 -> {
                return HVFacePreview.d(target as HVFacePreview, view, event)
            }
            3 -> {
                return DateField.onTouch(target as DateField, view, event)
            }
            else -> {
                // VietJet partners: switch the button text colour while pressed
                val dialog = target as ActionDialog
                if (SdkState.clientName == PartnerType.VIETJET_APP.value ||
                    SdkState.clientName == PartnerType.VIETJET_WEB.value
                ) {
                    if (event!!.action == MotionEvent.ACTION_DOWN ||
                        event.action == MotionEvent.ACTION_MOVE
                    ) {
                        (dialog.binding as KycButtonBinding).kycButton.setTextColor(
                            ColorResolver.getColor(
                                dialog.context,
                                R.color.text_color_vietjet_primary_variant
                            )
                        )
                    } else {
                        (dialog.binding as KycButtonBinding).kycButton.setTextColor(
                            ColorResolver.getColor(
                                dialog.context,
                                R.color.text_color_vietjet_primary_variant2
                            )
                        )
                    }
                }
                return false
            }
        }
        return false
    }

    companion object {
        private const val DOUBLE_TAP_WINDOW_MS = 300L
    }
}
