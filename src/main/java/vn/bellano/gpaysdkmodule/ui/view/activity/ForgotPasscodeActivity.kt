/*
 * Shows the forgot-passcode form: an OTP field and a new passcode field, plus a submit button
 * enabled only when both hold text. Text changes in both fields go through one shared
 * TextChangeDispatcher. The toolbar back button, the submit button and the scroll view all use
 * ForgotPasscodeClickListener, told apart by a targetCaller index of 0, 1 or 2. Errors and loading
 * state arrive through the BaseEvent overrides and are shown with DialogUtils.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.PassCodeApi
import app.base.BaseFlowActivity
import app.base.ForgotPasscodeClickListener
import app.ui.binding.InputFormBinding
import event.BaseEvent
import io.sentry.hints.i_2
import app.http.logging.ServiceLocator
import tracking.EventTracker
import app.inapp2.InAppParser
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import app.bank.link.TextChangeDispatcher
import event.GenericError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.ForgotPassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.ForgotPasscodeOTPRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.NewForgotPassCodeRequestModel

class ForgotPasscodeActivity : BaseFlowActivity(), BaseEvent {

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Asks the server for a reset OTP and opens this screen with the auth code it answered
         * (the "tokenCode" extra); a refusal goes to event.
         */
        fun open(activity: Activity, event: BaseEvent) {
            ServiceLocator.passCodeService.requestForgotPasscodeAuth(ForgotPasscodeOTPRequestModel("OTP")).enqueue(object :
                Callback<BaseResponseModel<AuthenticationResponseModel>> {
                override fun onResponse(call: Call<BaseResponseModel<AuthenticationResponseModel>>, response: Response<BaseResponseModel<AuthenticationResponseModel>>) {
                    val body = response.body() ?: return GenericError.show(event)
                    if (!body.isSuccess || body.resData == null) return event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                    activity.startActivity(Intent(activity, ForgotPasscodeActivity::class.java).putExtra("tokenCode", body.resData!!.authCode))
                }

                override fun onFailure(call: Call<BaseResponseModel<AuthenticationResponseModel>>, t: Throwable) = GenericError.show(event)
            })
        }
    }

    lateinit var binding: InputFormBinding

    override fun showError(error: BaseErrorModel) {
        val errorMessage = error.getErrorMessage
        // An error with an empty message falls back to the default app error string, so the dialog
        // never shows blank text.
        if (errorMessage.isEmpty())
            InAppParser.showErrorDialogWithDefaults(
                this, i_2.c0(
                    this, R.string.error_default, true
                ), "", null
            )
        else {
            InAppParser.showErrorDialogWithDefaults(this, errorMessage, "", null)
        }
    }

    override fun getLayoutId(): Int = R.layout.gp_sdk_activity

    override fun initViews() {
        // The binding's root replaces the layout from getLayoutId. It must be set before the
        // listeners below are attached, because they reach the views through binding.
        binding = InputFormBinding.inflate(layoutInflater)

        setContentView(binding.root)

        EventTracker()
        val passCodeService: PassCodeApi = ServiceLocator.passCodeService
        ServiceLocator.getAccountService()
        ServiceLocator.getKycService()
        MutableLiveData<Any>()

        // Setup Toolbar
        binding.headerWhiteInclude.apply {
            setLabel(i_2.c0(this@ForgotPasscodeActivity, R.string.forgot_your_password_txt, true))
            thirdImage.visibility = View.INVISIBLE

            firstImage.setOnClickListener(
                ForgotPasscodeClickListener(
                    activity = this@ForgotPasscodeActivity,
                    action = ZERO_VALUE
                )
            )
        }
        binding.submitButton.setOnClickListener(
            ForgotPasscodeClickListener(
                activity = this@ForgotPasscodeActivity,
                action = 1
            )
        )
        binding.scrollView.setOnClickListener(
            ForgotPasscodeClickListener(
                activity = this@ForgotPasscodeActivity,
                action = 2
            )
        )

        // Setup TextWatchers
        binding.inputFirst.addTextChangedListener(textWatcher)
        // Both fields share one watcher. It is a property initialised at construction, so it
        // already exists when initViews attaches it.
        binding.inputSecond.addTextChangedListener(textWatcher)

        // Called once here so the button starts disabled while both fields are empty.
        updateButtonState()
    }

    /**
     * Handles loading state UI updates
     * @param isShow Whether to show or hide loading indicator
     */
    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            // Closing the dialog hides loading again, which ends in the else branch below.
            InAppParser(9).showLoading(this) { showLoading(false) }
        } else {
            try {
                // The shared loadingDialog is set to null after dismiss so a later show starts
                // fresh. Any failure here is printed and logged, not rethrown.
                InAppParser.loadingDialog?.dismiss()
                InAppParser.loadingDialog = null
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DialogUtils.hideLoading", Unit.toString())
            }
        }
    }

    /**
     * Updates submit button state based on input fields
     */
    fun updateButtonState() {
        // For example, a typed OTP with an empty new passcode leaves the button disabled; it turns
        // on only once both fields have at least one character.
        binding.submitButton.isEnabled = binding.inputFirst.text.isNotEmpty() &&
                binding.inputSecond.text.isNotEmpty()
    }

    override fun observeLiveData() {
    }

    val textWatcher = TextChangeDispatcher(this, 9)

    /**
     * Sends the filled form: the OTP is verified against the token code, and the verified code
     * then sets the new passcode (confirmForgotPassCode). Success closes the screen with RESULT_OK.
     */
    fun confirmForgotPasscode(request: ForgotPassCodeRequestModel) {
        val api = ServiceLocator.passCodeService
        val otp = AuthenticationRequestModel().apply { authCode = request.tokenCode; authValue = request.otpNumber }
        showLoading(true)
        api.verifyAuthentication(otp).enqueue(answer<AuthenticationResponseModel> { verified ->
            val confirm = NewForgotPassCodeRequestModel().apply {
                authCode = verified?.authCode?.ifEmpty { null } ?: request.tokenCode
                newPasscode = request.newPasscode
            }
            showLoading(true)
            api.confirmForgotPassCode(confirm).enqueue(answer<com.google.gson.JsonObject> {
                setResult(RESULT_OK)
                finish()
            })
        })
    }

    private fun <T> answer(onSuccess: (T?) -> Unit) = object : Callback<BaseResponseModel<T>> {
        override fun onResponse(call: Call<BaseResponseModel<T>>, response: Response<BaseResponseModel<T>>) {
            showLoading(false)
            val body = response.body() ?: return GenericError.show(this@ForgotPasscodeActivity)
            if (body.isSuccess) onSuccess(body.resData) else showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
        }

        override fun onFailure(call: Call<BaseResponseModel<T>>, t: Throwable) {
            showLoading(false)
            GenericError.show(this@ForgotPasscodeActivity)
        }
    }

}
