/*
 * Shows the confirm-payment screen for an in-app payment and drives the payment through
 * PaymentViewModel. The amount and the chosen bank or wallet are read from the hosting
 * PaymentAppInAppActivity. onCreateView must run first, since it sets the binding, view model and
 * activity that every other method reads. checkAuthentication validates wallet amounts and then
 * calls confirmPayment, whose loading and errors return through ConfirmPayCallback, while the view
 * model's LiveData results are observed with PaymentResultObserver. Failures, OTP retries and
 * completions end in navigateToResult, which stacks a ResultTransactionFragment over this screen.
 */
package app.confirmpay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.cache.FeatureFlags
import app.cache.SdkState
import app.inapp2.InAppParser
import app.payment.ResultTransactionFragment
import app.payment.viewmodel.PaymentViewModel
import app.ui.binding.ButtonFormBinding
import io.sentry.I0_2
import app.enums.PassCodeAction
import constants.SourceType
import enums.TransactionType
import io.sentry.hints.i_2
import java.text.DecimalFormat
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentAppInAppRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity

class ConfirmPayFragment : BaseBellaNoFragment() {
    /**
     * Null between releaseResources and the next onCreateView; hasBinding guards callbacks that
     * arrive after the view is gone.
     */
    var binding: ButtonFormBinding? = null
    lateinit var confirmPayGJoyViewModel: PaymentViewModel
    lateinit var paymentAppInAppActivity: PaymentAppInAppActivity
    var isBiometric = false
    var isLocked = false
    /**
     * When true, the next refreshData opens the result screen for transactionId once;
     * checkAuthentication clears it before a new payment.
     */
    var pendingResult = false
    /**
     * Kept for the fragment's lifetime and filled in place by confirmPayment, so fields set on one
     * call, such as authMode or method, remain on later calls.
     */
    val appInAppRequestModel = PaymentAppInAppRequestModel()
    val passCodeRequestModel = AuthenticationRequestModel()
    var transactionId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirm_pay_gjoy,
            container,
            false
        )
        confirmPayGJoyViewModel = PaymentViewModel(this, requireActivity())
        paymentAppInAppActivity = requireActivity() as PaymentAppInAppActivity
        binding!!.header.backButton.setOnClickListener(PaymentClickListener(this, 1))
        binding!!.header.helpIcon.setVisibility(View.INVISIBLE)

        if (paymentAppInAppActivity.amount > 0) {
            val formatter = DecimalFormat("#,###")
            val formatted = formatter.format(paymentAppInAppActivity.amount)
            binding!!.titleText.setText(
                "\u0111" + formatted.replace(
                    ",",
                    "."
                )
            )
        }
        // Only the confirmPaymentAppInApp action shows a payment source: the linked-wallet string
        // when no bank id is set, otherwise the bank short name and the last four card digits. For
        // example, card 9704123456781234 gives ****1234, and cards of four or fewer digits are
        // shown whole.
        val expectedTransactionMessage = if ((paymentAppInAppActivity.action == "confirmPaymentAppInApp" )) {
            if (paymentAppInAppActivity.bankDetail.bankId.isEmpty()) {
                val context: Context = requireContext()
                i_2.c0(context, R.string.linked_wallet, true)
            } else {
                var cardNumber = paymentAppInAppActivity.bankDetail.cardNumber
                if (cardNumber.length > 4) {
                    cardNumber = cardNumber.substring(cardNumber.length - 4)
                }
                val bankShortName = paymentAppInAppActivity.bankDetail.bankShortName
                "$bankShortName ****$cardNumber"
            }
        } else {
            "-- --"
        }
        binding!!.messageText.setText(expectedTransactionMessage)
        val channelId = paymentAppInAppActivity.bankDetail.channelId
        // Above 1999999999 the subtitle is shown; the flag only changes visibility and does not
        // block the payment here.
        val isExceededLimit = paymentAppInAppActivity.amount > 1999999999


        log(paymentAppInAppActivity.amount.toString() + "amount: ")
        log(isExceededLimit.toString() + "isExceededLimit: ")
        if (isExceededLimit) {
            binding!!.subtitleText.setVisibility(View.VISIBLE)
        }
        val listener = PaymentClickListener(this, 0)

        binding!!.button.setOnClickListener(listener)
        // Each result stream gets its own PaymentResultObserver whose kind number selects its
        // handling. They are bound to the view lifecycle, so they stop when the view is destroyed.
        confirmPayGJoyViewModel.authData.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 5)
        )
        confirmPayGJoyViewModel.paymentData.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 3)
        )
        confirmPayGJoyViewModel.otpRequestData.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 1)
        )
        confirmPayGJoyViewModel.otpData.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 0)
        )
        confirmPayGJoyViewModel.authResult.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 6)
        )
        confirmPayGJoyViewModel.paymentResult.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 2)
        )
        confirmPayGJoyViewModel.cardData.observe(
            getViewLifecycleOwner(),
            PaymentResultObserver(this, 4)
        )
        if (i_2.w0(confirmPayGJoyViewModel.activity, 6)) {
            confirmPayGJoyViewModel.helper.fetch(confirmPayGJoyViewModel.authData, confirmPayGJoyViewModel.baseEvent)
        }


        return binding!!.root
    }


    /**
     * Unlike ConfirmPayCallback, a general error keeps the user on this screen with an error
     * dialog and hides the progress bar directly.
     */
    override fun onError(value: BaseErrorModel) {
        if (!hasBinding()) return
        log(value.getErrorMessage + "call api error: ")

        showErrorDialog(value.getErrorMessage)
        binding!!.loading.progressBar.setVisibility(View.GONE)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (!hasBinding()) return
        setLoading(isLoading)
    }

    /**
     * Reopens the bank OTP entry through showBankErrorDialog with OtpPaymentCallback as its
     * listener; the seventh argument is true only when the bank id is HDB.
     */
    fun showInputOtpDialog(
            errorMessage: String? = "",
    isRetry: Boolean = false,
    errorCode: String = "",
    responseCode: String = ""
    ) {
        log(errorMessage + "show dialog input otp errMessage: ")
        val callback = OtpPaymentCallback(this)
        val bankShortName = paymentAppInAppActivity.bankDetail.bankShortName
        showBankErrorDialog(
            false,
            callback,
            0L,
            errorMessage ?: "",
            bankShortName,
            false,
            paymentAppInAppActivity.bankDetail.bankId == "HDB",
            isRetry,
            errorCode,
            responseCode
        )
    }

    fun goToResultWithDefaults(transactionId: String = "") {
        navigateToResult(transactionId, "")
    }

    override fun setupViews() {
    }

    override fun releaseResources() {
        binding = null
    }

    /**
     * Clears the flag before navigating, so repeated refreshes open the result screen only once
     * per request.
     */
    override fun refreshData() {
        if (!pendingResult) return
        pendingResult = false
        navigateToResult(transactionId, "")
    }

    fun confirmPayment() {
        // The request model gets a new audit number and the current amount and order id on every
        // call.
        var x = i_2.D()
        appInAppRequestModel.auditNumber = x
        appInAppRequestModel.amount = paymentAppInAppActivity.amount
        appInAppRequestModel.orderId = paymentAppInAppActivity.orderId
        log(paymentAppInAppActivity.isBankEmpty().toString() + "payment with wallet: ")
        // A method is attached only for a bank source; with no bank the request keeps whatever
        // method it already has.
        if (paymentAppInAppActivity.isBankEmpty() == false) {
            val bankId = paymentAppInAppActivity.bankDetail.bankId
            val walletToken = paymentAppInAppActivity.bankDetail.bankToken
            val cardNumber = paymentAppInAppActivity.bankDetail.cardNumber
            val channelId = paymentAppInAppActivity.bankDetail.channelId
            val detailMethodPaymentModel = DetailMethodPaymentModel(
                bankId, walletToken, cardNumber, channelId
            )
            val methodPaymentModel = MethodPaymentModel(detailMethodPaymentModel)
            appInAppRequestModel.method = methodPaymentModel
        }
        val str: Context = requireContext()
        var description =
            i_2.c0(str, R.string.plain_string_placeholder, true) + " " + SdkState.clientName
        appInAppRequestModel.details = DetailPaymentModel(note = description)
        log(isBiometric.toString() + "payment with isBiometric: ")

        // Biometric mode sends an empty authValue; otherwise authMode and authValue stay as they
        // already are on the model.
        if (isBiometric === true) {
            appInAppRequestModel.authMode = "BIOMETRIC"
            appInAppRequestModel.authValue = ""
        }
        // Kind 0 routes this call's loading and errors to the payment branch of
        // ConfirmPayCallback.
        val paymentResultObserver = ConfirmPayCallback(this, 0)
        confirmPayGJoyViewModel.startAuthenticatedPayment(appInAppRequestModel, paymentResultObserver)
    }

    fun verifyOtp() {
        log("call api verifyOTP")
        // passCodeRequestModel is sent as it stands, so it must be filled before this is called.
        val callback = ConfirmPayCallback(this, 3)
        confirmPayGJoyViewModel.authenticate(passCodeRequestModel, callback)
    }

    fun showInputPassCode(actionType: PassCodeAction = PassCodeAction.InputPassCode) {
            val callback = I0_2(16, actionType, this)
            showPassCodeDialog("", actionType, callback)
    }

    fun hasBinding(): Boolean {
        return binding != null
    }

    fun checkAuthentication() {
        // Amount limits apply only to the wallet source: above FeatureFlags.maxAmount or below
        // minAmount an error dialog is shown and no payment starts. For example, with minAmount
        // 10000 an amount of 5000 stops here, while amounts equal to either bound pass.
        if (paymentAppInAppActivity.bankDetail.id == SourceType.Wallet.value) {
            val amount = paymentAppInAppActivity.amount
            if (amount > FeatureFlags.maxAmount) {
                val context: Context = requireContext()
                val message = i_2.c0(context, R.string.amount_too_large, true)
                log(message + "Payment error: ")
                val context1: Context = requireContext()
                InAppParser.showErrorDialog(context1, message, "", null, false, null)
            } else if (amount < FeatureFlags.minAmount) {
                val context: Context = requireContext()
                val message = i_2.c0(context, R.string.min_amount, true)
                log(message + "Payment error: ")
                val context1: Context = requireContext()
                InAppParser.showErrorDialog(context1, message, "", null, false, null)
            } else {
                log("check authentication payment")
                pendingResult = false
                confirmPayment()
            }
        } else {
            log("check authentication payment")
            pendingResult = false
            confirmPayment()
        }
    }

    /**
     * The result model carries the amount text from i_2.C, type TRANSFER_MERCHANT and the given
     * error message, which goToResultWithDefaults and refreshData pass empty.
     */
    fun navigateToResult(
            transactionId: String,
            errorMessage: String?,
    ) {
        log(transactionId + "go to result transaction transactionId: ")
        val fragment = ResultTransactionFragment()
        val paymentResultBundle = Bundle()
        val message = i_2.C(true, paymentAppInAppActivity.amount)
        paymentResultBundle.putSerializable(
            "resultTransactionModel", ResultTransactionPaymentModel(
                transactionId,
                message,
                0,
                TransactionType.TRANSFER_MERCHANT.value,
                errorMessage ?: "",
                "",
                i_2.c0(requireContext(), 2131952565, true)
            )
        )
        fragment.setArguments(paymentResultBundle)

        if (!isStateSaved) {

            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // add rather than replace keeps this fragment beneath the result screen in the
            // container.
            transaction.add(R.id.container, fragment)
            transaction.commit()
        } else {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Besides clearing the session token, this swaps in a new paymentData. A value set before the
     * view was destroyed is then not replayed to the observer that the next onCreateView registers
     * on the new object.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SdkState.userSessionToken = ""
        confirmPayGJoyViewModel.paymentData = MutableLiveData()
    }

    // The names this screen's observers and callbacks use: the payment and authentication
    // requests, and the result screen.
    val paymentRequest get() = appInAppRequestModel

    val authRequest get() = passCodeRequestModel

    fun goToResult(transactionId: String = "") = goToResultWithDefaults(transactionId)

    companion object {
        /** The static form of showInputPassCode; mask bit 1 leaves the action at its default. */
        @JvmStatic
        fun showInputPassCode(fragment: ConfirmPayFragment, action: PassCodeAction, mask: Int) =
            fragment.showInputPassCode(if (mask and 1 != 0) PassCodeAction.InputPassCode else action)
    }
}
