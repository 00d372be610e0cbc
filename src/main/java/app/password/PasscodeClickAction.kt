/*
 * Handles taps on the password and security screen, used as a (Any?) -> Unit click action with `kind`
 * choosing the action. The two navigation kinds build a transaction on the activity's
 * supportFragmentManager that puts a new screen into R.id.view_layer. The change-passcode kind
 * calls passCodeApi.requestPasscodeAuth through the view model's authOperation. The default kind
 * opens passcode creation through PasswordAndSecurityFragment.submitRequest.
 */
package app.password

import androidx.lifecycle.MutableLiveData
import android.view.View
import api.PassCodeApi
import retrofit2.Call
import app.enums.PassCodeAction
import app.network.callback.SimpleResponseCallback
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.RequestChangePasscode

// Click handler for password / passcode screen actions.
// kind = 0 -> onPress change password
// kind = 1 -> onPress close Account
// kind = 2 -> onPress back
// kind = 3 -> onPress change passcode
// kind = else (4) -> onPress create passcode / show dialog
class PasscodeClickAction(
    private val fragment: PasswordAndSecurityFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        val f = fragment

        when (kind) {
            0 -> {
                // onPress change password
                BaseBellaNoFragment.log(f, "onPress change password", null, null, 6)
                f.requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.view_layer, PasswordFragment(), null)
                    addToBackStack(null)
                    commit()
                }
            }
            1 -> {
                // onPress close Account
                BaseBellaNoFragment.log(f, "onPress close Account", null, null, 6)
                f.requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.view_layer, CloseAccountFragment(), null)
                    // Unlike the change-password branch, this passes the CursorUtils class name to
                    // c instead of null.
                    addToBackStack(CursorUtils::class.java.name)
                    commit()
                }
            }
            2 -> {
                // onPress back
                f.requireActivity().supportFragmentManager.popBackStack()
            }
            3 -> {
                // onPress change passcode
                BaseBellaNoFragment.log(f, "onPress change passcode", null, null, 6)

                val model = f.passwordAndSecurityViewModel
                // When i_2.w0 returns false, the tap does nothing: no loading indicator and no
                // request.
                if (!i_2.w0(model.connectionState, 6)) return

                val liveData = model.statusResult as MutableLiveData<Any?>
                val operations = model.authOperation
                val errBase = operations.event
                // Loading is switched on before the call, and the response is handed to
                // SimpleResponseCallback kind 1 together with statusResult.
                errBase.setLoading(true)

                // RequestChangePasscode is sent as constructed; nothing from the screen is copied
                // into it.
                val request = RequestChangePasscode()
                ((operations.api as PassCodeApi).requestPasscodeAuth(request) as Call<Any>).enqueue(
                    SimpleResponseCallback(operations, liveData, 1)
                )
            }
            else -> {
                // onPress create passcode / show dialog
                BaseBellaNoFragment.log(f, "show dialog create passcode", null, null, 6)
                // In PasscodeSubmitCallback, CreatePassCode is handled by the else branch of
                // onPasscodeEntered, where a non-empty passcode marks the passcode enabled and
                // refreshes its row.
                PasswordAndSecurityFragment.submitRequest(
                    fragment = f,
                    passCodeAction = PassCodeAction.CreatePassCode
                )
            }
        }
    }
}
