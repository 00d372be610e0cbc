/*
 * Shows a bottom-anchored PIN entry dialog whose texts, icons and buttons are chosen by
 * passCodeType. The view binding is inflated at construction. onCreate styles the window, forces
 * the keyboard up, wires the close icon, the image, the text watcher and the key listener, and
 * then calls updateUi. updateUi can run again after passCodeType is reassigned, and it reads
 * paymentProcessor and biometricHelper at that moment, so those fields must be set before it runs.
 * Clicks go to DialogButtonClickListener instances, which are told apart only by the integer code
 * passed with this dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import compat.ColorResolver
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.PartnerType
import app.enums.PassCodeAction
import app.ui.binding.PinEntryBinding
import app.cache.RouterUtils
import io.sentry.hints.i_2
import payment.PaymentProcessor
import app.window.WindowUtils
import vn.bellano.gpaysdkmodule.R
import app.bank.link.TextChangeDispatcher

class PassCodeDialog @JvmOverloads constructor(
        activity: FragmentActivity,
        var passCodeType: PassCodeAction,
        val showBack: Boolean? = false
) : Dialog(activity) {
    val activity: Activity = activity
    /**
     * Inflated eagerly from the dialog's layoutInflater, so the views exist before onCreate, but
     * they are only attached to the window by setContentView there.
     */
    val binding: PinEntryBinding = PinEntryBinding.inflate(layoutInflater)

    var pinInput = ""
    val textWatcher = TextChangeDispatcher(this, 8)

    var callback: ConfirmPayBinding? = null
    var paymentProcessor: PaymentProcessor? = null
    var biometricHelper: RouterUtils? = null

    /**
     * Set in onCreate to the type the dialog was shown with; later assignments to passCodeType do
     * not update it here.
     */
    var previousType: PassCodeAction? = null

    /** The first entry of a new passcode, kept (hashed) until the second entry confirms it. */
    var firstPassCode = ""

    @SuppressLint("SetTextI18n")
    fun updateUi() = binding.run {

        // SetupPinCode yields the set_up_password text, a space, and then getWalletName(); the
        // steps not listed get the enter_wallet_password text.
        this.subtitleView.text = when (this@PassCodeDialog.passCodeType) {
            PassCodeAction.SetupPinCode -> activity.getString(R.string.set_up_password) + " " + getWalletName()
            PassCodeAction.CreatePassCode, PassCodeAction.ConfirmPassCode -> activity.getString(R.string.confirm_password) + " " + getWalletName()
            PassCodeAction.UnregisterBiometric -> i_2.c0(activity, R.string.enter_sms_otp, true)
            PassCodeAction.InputPinCode, PassCodeAction.EnterPinCode, PassCodeAction.None -> i_2.c0(activity, R.string.enter_wallet_password, true)
            PassCodeAction.ForgotPinCode, PassCodeAction.ForgotPassCodeInput, PassCodeAction.ForgotPassCodeInputOTPCorrect -> i_2.c0(activity, R.string.input_pin_code_helptext, true)
            else -> i_2.c0(activity, R.string.enter_wallet_password, true)
        }
        // This when has an else, and None falls into it, so for None only the subtitle above
        // changes and every other view keeps its previous state.
        when (this@PassCodeDialog.passCodeType) {
            PassCodeAction.SetupPinCode -> {
                titleView.text = context.getString(R.string.password_code)
                imageView.visibility = View.GONE
                actionButton.text = ""
                pinEditText.setText("")
            }
            PassCodeAction.CreatePassCode,
            PassCodeAction.ConfirmPassCode -> {
                // Create and Confirm share this branch, but only Confirm sets helpView, so Create
                // keeps whatever help text is already shown.
                if (this@PassCodeDialog.passCodeType == PassCodeAction.ConfirmPassCode) {
                    helpView.text = context.getString(R.string.setup_password_helptext)
                    titleView.text = context.getString(R.string.confirm_password)
                } else {
                    titleView.text = context.getString(R.string.set_up_password_title)
                }
                titleView.typeface = Typeface.DEFAULT_BOLD
                actionButton.text = context.getString(R.string.continue_action_title)
                actionButton.typeface = Typeface.DEFAULT_BOLD
                // The button follows paymentProcessor as it is when updateUi runs; a processor
                // assigned later does not show the button until updateUi is called again.
                if (paymentProcessor != null) {
                    actionButton.visibility = View.VISIBLE
                } else {
                    actionButton.visibility = View.GONE
                }
                actionButton.setOnClickListener(DialogButtonClickListener(this@PassCodeDialog, 2))
                // The container is shown only when biometricHelper is set and
                // FeatureFlags.disabledFlag is false. It then gets the colour value from i_2.h0()
                // as its checkbox tint and click code 3; in every other case it is hidden.
                biometricHelper?.run {
                    if (!FeatureFlags.disabledFlag) {
                        val tintList = ColorStateList.valueOf(i_2.h0())
                        checkBox.buttonTintList = tintList
                        container.visibility = View.VISIBLE
                        container.setOnClickListener(DialogButtonClickListener(this@PassCodeDialog, 3))
                    } else container.visibility = View.GONE
                } ?: run { container.visibility = View.GONE }
            }
            PassCodeAction.UnregisterBiometric -> {
                helpView.text = context.getString(R.string.enter_sms_otp)
                titleView.text = context.getString(R.string.disable_biometric_title)
                imageView.visibility = View.GONE
                actionButton.setTextColor(ColorResolver.getColor(context, R.color.black))
                actionButton.text = context.getString(R.string.continue_action_title)
                actionButton.typeface = Typeface.DEFAULT_BOLD
                actionButton.setOnClickListener(DialogButtonClickListener(this@PassCodeDialog, 4))
                pinEditText.setText("")
            }
            PassCodeAction.InputPinCode,
            PassCodeAction.EnterPinCode -> {
                helpView.text = context.getString(R.string.enter_wallet_password)
                titleView.text = context.getString(R.string.enter_password_title)
                imageView.visibility = View.GONE
                actionButton.text = ""
                pinEditText.setText("")
            }
            PassCodeAction.ForgotPinCode -> {
                helpView.text = context.getString(R.string.set_up_password)
                titleView.text = context.getString(R.string.forgot_pin_code_title)
                imageView.visibility = View.VISIBLE
                actionButton.text = ""
                pinEditText.setText("")
            }
            PassCodeAction.ForgotPassCodeInput,
            PassCodeAction.ForgotPassCodeInputOTPCorrect -> {
                helpView.text = context.getString(R.string.input_pin_code_helptext)
                titleView.text = context.getString(R.string.send_your_secret_code)
                imageView.visibility = View.GONE
                actionButton.text = ""
                pinEditText.setText("")
            }
            else -> {
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The window is full width, wraps its content height and is anchored to the bottom, with
        // the soft keyboard forced visible whenever it gains focus.
        window?.run {
            WindowUtils.setBackgroundColor(0, this)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        previousType = passCodeType
        binding.run {
            pinEditText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(pinEditText, InputMethodManager.SHOW_IMPLICIT)
            closeIcon.setOnClickListener(DialogButtonClickListener(this@PassCodeDialog, 0))
            imageView.setOnClickListener(DialogButtonClickListener(this@PassCodeDialog, 1))
            // The watcher and listeners are attached before updateUi runs, so the setText("")
            // calls made there also pass through this watcher.
            pinEditText.addTextChangedListener(textWatcher)
            setOnKeyListener(BackKeyListener(this@PassCodeDialog))
        }
        // Runs last so that the initial texts apply to views that are already wired.
        updateUi()
    }

    companion object {
        @JvmStatic
        fun getWalletName(): String = when (SdkState.clientName) {
            PartnerType.MOVIPAY.value -> "Nova Money"
            PartnerType.BELLANO.value -> "Orbit Wallet"
            else -> "Cloud Wallet"
        }
    }
}
