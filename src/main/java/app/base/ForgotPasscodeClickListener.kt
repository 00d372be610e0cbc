/*
 * Handles clicks on the forgot-passcode screen, with the action number fixed at construction
 * choosing what happens: 0 closes the activity, 1 reads the token extra and both input fields into
 * a ForgotPassCodeRequestModel and sends it, and any other value hides the soft keyboard.
 */
package app.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.cache.SdkState
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.passCode.ForgotPassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.ForgotPasscodeActivity

class ForgotPasscodeClickListener(private val activity: ForgotPasscodeActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                var tokenCodeValue = ""
                try {
                    // If the extra is absent, toString on the null String gives the text "null";
                    // tokenCodeValue stays empty only when reading the intent throws.
                    tokenCodeValue = activity.intent.getStringExtra("tokenCode").toString()
                } catch (e: Exception) {
                }
                val requestModel = ForgotPassCodeRequestModel(
                    tokenCodeValue,
                    activity.binding.inputSecond.text.toString(),
                    i_2.T(activity.binding.inputFirst.text.toString(), SdkState.getUserIdOrPhone())
                )
                activity.confirmForgotPasscode(requestModel)
            }
            else -> {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 asks for no special hiding behaviour, and the window token of inputSecond
                // names the window whose keyboard is closed.
                inputMethodManager.hideSoftInputFromWindow(activity.binding.inputSecond.windowToken, 0)
            }
        }
    }
}
