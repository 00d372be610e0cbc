/*
 * Hosts the passcode and biometric flow. onCreateView inflates the binding, creates the view model
 * and starts a background BiometricCheckTask. It also attaches three AuthResultObserver instances
 * to the view model's streams, and those helpers call back into this fragment's internal methods.
 * The nullable binding serves as the liveness check that callbacks test before touching the UI.
 * The flow ends by publishing a result bundle under BIOMETRIC_RESULT_KEY and popping the back
 * stack.
 */
package app.biometric

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.cache.SdkState
import app.dialog.ActionDialog
import app.ui.binding.ButtonStrokeBinding2
import app.ui.binding.SimpleBinding
import passcode.BaseBellaNoFragment

import app.enums.PassCodeAction

import io.sentry.hints.i_2
import io.sentry.internal.debugmeta.c_2

import app.viewmodel.ConfirmTransferToBankViewModel

import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel

class PassCodeFragment : BaseBellaNoFragment() {
    var binding: SimpleBinding? = null
    lateinit var passwordAndSecurityViewModel: ConfirmTransferToBankViewModel

    private var errorDialog: ActionDialog? = null
    /**
     * After authentication succeeds, AuthResultObserver saves this value as the token.
     */
    var pendingMessage = ""
    val authRequest = AuthenticationRequestModel()
    /**
     * Bound to the main looper, so work posted here from BiometricCheckTask runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun setupViews() {

    }

    override fun releaseResources() {

    }

    override fun refreshData() {

    }

    override fun onError(error: BaseErrorModel) {
        // Errors are ignored once the view is gone; if neither error check matches, the only
        // effect is clearing the session token.
        if (!hasBinding()) return
        SdkState.userSessionToken = ""

        if (i_2.z0(error)) {
            navigateToStep(PassCodeAction.CreatePassCode, "")
        } else if (i_2.t0(error)) {
            navigateToStep(PassCodeAction.InputPassCode, error.getErrorMessage)
        }
    }

    fun showSystemErrorDialog(description: String) {
        val defaultTitle = i_2.c0(requireContext(), R.string.result_action_title_system_error, true)
        val defaultSubtitle = i_2.c0(requireContext(), R.string.action_button_sms_input_back, true)
        // Create the dialog once and reuse it
        if (errorDialog == null) errorDialog =
            ActionDialog(requireContext())

        // A dialog that is already on screen is left untouched, so repeated errors neither stack
        // up nor overwrite its text.
        if (errorDialog!!.isShowing) return
        (errorDialog!!.binding as ButtonStrokeBinding2).subtitle.text = defaultTitle
        (errorDialog!!.binding as ButtonStrokeBinding2).title.text = description
        (errorDialog!!.binding as ButtonStrokeBinding2).rightIcon.setImageResource(2131231258)
        // When the string lookup returns null or empty, the button keeps the label from its
        // layout.
        if (!defaultSubtitle.isNullOrEmpty()){
            (errorDialog!!.binding as ButtonStrokeBinding2).button.text = defaultSubtitle
        }

        errorDialog!!.presenter = null

        // Dismissing this dialog always ends the flow with both isSuccess and isForgotPass set to
        // false.
        errorDialog!!.setOnDismissListener(DialogDismissListener(this, 0))
        errorDialog!!.show()
    }

    internal fun finishWithResult(success: Boolean, changePass: Boolean) {
        val result = Bundle().apply {
            putBoolean("isSuccess", success)
            putBoolean("isForgotPass", changePass)
        }

        // The bundle is set on the activity's fragment manager before the pop, so listeners for
        // BIOMETRIC_RESULT_KEY receive it while this fragment leaves.
        requireActivity().supportFragmentManager.setFragmentResult(
            "BIOMETRIC_RESULT_KEY",
            result
        )

        popBackStack()
    }

    internal fun popBackStack() = requireActivity().supportFragmentManager.popBackStack()

    internal fun hasBinding() = binding != null

    internal fun navigateToStep(step: PassCodeAction, message: String?) {
        // Does nothing without a binding, so late observer callbacks cannot open a passcode dialog
        // over a destroyed view.
        if (!hasBinding()) return
        showPassCodeDialog(message ?: "", step, c_2(2, this, step))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bio_metric,
            container,
            false
        )

        passwordAndSecurityViewModel = ConfirmTransferToBankViewModel(
            this,
            requireActivity(),
            0,
        )

        // Starts the biometric check on a plain thread; BiometricCheckTask moves its dialog work
        // back to mainHandler.
        Thread(
            BiometricCheckTask(
                this,
                0
            )
        ).start()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and each
        // observer's flag selects how its stream is handled.
        passwordAndSecurityViewModel.clearDataChangePassWord.observe(viewLifecycleOwner, AuthResultObserver(this, 1))
        passwordAndSecurityViewModel.authResult.observe(viewLifecycleOwner, AuthResultObserver(this, 0))
        passwordAndSecurityViewModel.fingerprintResult.observe(viewLifecycleOwner, AuthResultObserver(this, 2))
        return binding!!.root
    }
}
