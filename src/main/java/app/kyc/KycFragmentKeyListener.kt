/*
 * Handles key events for three kinds of owner, casting fragment according to type, so a mismatched
 * owner throws ClassCastException. Returning true consumes the event, and every path that does not
 * handle it falls through to false.
 */
package app.kyc

import android.view.KeyEvent
import android.view.View
import app.action.ActionItem
import app.actiontype.ActionKind
import app.handler.Assistant
import app.inapp3.ActivityTracker
import app.receiver.TransferToBankFragment
import collections.types.KeyEventLog
import inapp.viewutils.InAppDebugLog
import inapp.viewutils.InAppViewHolder

/**
 * Back key handling; [type] selects the kind of [fragment] it belongs to.
 */
class KycFragmentKeyListener(
	val fragment: Any,
	val type: Int
) : View.OnKeyListener {
	override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
		when (type) {
			0 -> {
				// Type 0 checks no action, so one back press runs this for both its down and up
				// events.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					(fragment as KycUpdateProfileFragment).requireActivity().supportFragmentManager.popBackStack("kycNationIDFragment", 0)
					return true
				}
			}
			1 -> {
				// Type 1 reacts only on key-up, so the back handler runs once per press.
				if (keyEvent.action == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						(fragment as TransferToBankFragment).handleBack()
						return true
					}
				}
			}
			else -> {
				(fragment as InAppViewHolder).run {
					// Every key event is logged here, and any exception is logged instead of
					// propagating, after which the method returns false.
					runCatching {
						sdk.logger.log(message = KeyEventLog(this, keyCode, keyEvent, 5))
						if (keyEvent.action == KeyEvent.ACTION_DOWN) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								sdk.logger.log(message = InAppDebugLog(this, 1))
								// A DISMISS action is dispatched only when the holder has a view,
								// but the back press is consumed either way.
								this.view?.let {
									Assistant(ActivityTracker.getActivity(), sdk)
										.dispatchAction(it, ActionItem(ActionKind.DISMISS), options)
								}
								return true
							}
						}
					}.onFailure { sdk.logger.log(1, it, message = InAppDebugLog(this, 2)) }
				}
			}
		}
		return false
	}
}
