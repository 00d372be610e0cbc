package app.confirmpay

import app.callback.ChangeListener
import app.dialog.PassCodeListener
import app.payment.ResultTransactionFragment
import app.cache.RouterUtils
import app.cache.SdkState
import app.cache.FeatureFlags
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ui.binding.ButtonFormBinding
import enums.TransactionType
import app.enums.PassCodeAction
import constants.SourceType
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentAppInAppRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import io.sentry.hints.i_2
import app.inapp2.InAppParser
import app.payment.viewmodel.PaymentViewModel
import passcode.BaseBellaNoFragment
import java.text.DecimalFormat

/**
 * Confirms an in-app payment: it shows the amount and the funding source, checks wallet amount
 * limits, runs authentication, and then submits the payment request; the answers come back through
 * the view model's LiveData streams observed in onCreateView.
 */
class ConfirmPaymentFragment() : BaseBellaNoFragment() {
	
	/**
	 * Nullable so that releaseResources can drop the view; hasBinding checks it so that callbacks
	 * arriving after the view is gone do nothing.
	 */
	var binding: ButtonFormBinding? = null
	lateinit var confirmPayGJoyViewModel: PaymentViewModel
	lateinit var paymentAppInAppActivity: PaymentAppInAppActivity
	var biometric: Boolean = false
	/**
	 * refreshData opens the result screen only while this is true; checkAuthentication resets it
	 * to false before every authentication round.
	 */
	var pendingAuthCheck: Boolean = false
	/**
	 * Reused for every submission; submitPayment overwrites its audit number, amount, order id and
	 * details each time.
	 */
	val requestModel = PaymentAppInAppRequestModel()
	val authRequestModel = AuthenticationRequestModel()
	/**
	 * Public so that other code can set it; refreshData passes it on to the result screen.
	 */
	var transactionId = ""
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ButtonFormBinding.inflate(inflater, container, false)
		confirmPayGJoyViewModel = PaymentViewModel(this@ConfirmPaymentFragment, requireActivity())
		// The host must be a PaymentAppInAppActivity, or this cast throws ClassCastException; all
		// amounts, order and bank data are read from it.
		paymentAppInAppActivity = requireActivity() as PaymentAppInAppActivity
		
		binding!!.header.backButton.setOnClickListener {
			val activity = requireActivity()
			activity.onBackPressed()
		}
		binding!!.header.rightButton.visibility = View.INVISIBLE
		// Example: amount 1234567 is formatted with "#,###" as "1,234,567", then the commas become
		// dots, giving "đ1.234.567"; a zero or negative amount leaves the title as it is.
		if (paymentAppInAppActivity.amount > 0){
			var format = DecimalFormat("#,###");
			var str = format.format(paymentAppInAppActivity.amount)
			str = "đ" + str.replace(",", ".")
			binding!!.titleText.text = str
		}
		var message = "-- --"
		// The message stays "-- --" unless the action is exactly "confirmPaymentAppInApp"; an
		// empty bankId uses the wallet string; otherwise the bank short name is followed by the
		// masked tail, so card "9704123456789012" shows "****9012", and a card of four digits or
		// fewer is shown whole.
		if (paymentAppInAppActivity.action == "confirmPaymentAppInApp"  ) {
			
			if(paymentAppInAppActivity.bankDetail.bankId.isEmpty()){
				message =
					i_2.c0(requireContext(), R.string.confirm_message_wallet, true)
			} else{
				var cardNumber: String = paymentAppInAppActivity.bankDetail.cardNumber
				if (cardNumber.length > 4) {
					cardNumber = cardNumber.substring(cardNumber.length - 4)
				}
				
				message = "${paymentAppInAppActivity.bankDetail.bankShortName} ****${cardNumber}"
			}
		}
		
		binding!!.messageText.text = message
		
		var channelId = paymentAppInAppActivity.bankDetail.channelId
		// Only amounts strictly above 1,999,999,999 reveal the subtitle; the confirm button stays
		// active and validateAmountAndProceed does its own checks.
		var isExceededLimit =
			paymentAppInAppActivity.amount > 1_999_999_999
		log("${paymentAppInAppActivity.amount}amount: ")
		log("${isExceededLimit}isExceededLimit: ")
		if (isExceededLimit) binding!!.subtitleText.visibility =
			View.VISIBLE
		
		binding!!.button.setOnClickListener {
			validateAmountAndProceed()
		}
		
		// Each stream gets a PaymentObserver with its own integer; binding them to
		// viewLifecycleOwner removes them when the view is destroyed.
		confirmPayGJoyViewModel.authData.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@ this, 2)
		)
		confirmPayGJoyViewModel.paymentData.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@ this, 4)
		)
		confirmPayGJoyViewModel.otpRequestData.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@this,6)
		)
		confirmPayGJoyViewModel.otpData.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@this,1)
		)
		confirmPayGJoyViewModel.authResult.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@ this, 3)
		)
		confirmPayGJoyViewModel.paymentResult.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@this,0)
		)
		confirmPayGJoyViewModel.cardData.observe(
			viewLifecycleOwner,
			PaymentObserver(ConfirmPaymentFragment@ this, 5)
		)
		
		// authData is also registered with the helper against baseEvent, but only when the i_2.w0
		// check returns true.
		if (i_2.w0(confirmPayGJoyViewModel.activity, 6)) confirmPayGJoyViewModel.helper.request(
			confirmPayGJoyViewModel.authData,
			confirmPayGJoyViewModel.baseEvent
		)
		return binding!!.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		
		
		// paymentData is replaced with an empty LiveData because LiveData replays its last value
		// to new observers; a recreated view would otherwise receive the previous payment result
		// at once.
		SdkState.userSessionToken = ""
		confirmPayGJoyViewModel.paymentData = MutableLiveData()
	}
	
	
	override fun setupViews() {
		
		
	}
	
	override fun releaseResources() {
		binding = null
	}
	
	/**
	 * Only a wallet source (id equal to SourceType.Wallet.value) is checked against the
	 * FeatureFlags bounds, maximum first; amounts equal to either bound pass. Example: with a
	 * minimum of 10000, an amount of 5000 shows the unit-limit dialog and never reaches
	 * authentication. Every other source goes straight to authentication.
	 */
	fun validateAmountAndProceed() {
		if(paymentAppInAppActivity.bankDetail.id == SourceType.Wallet.value){
			if (paymentAppInAppActivity.amount > FeatureFlags.maxAmount) {
				var message = i_2.c0(requireContext(),R.string.exceed_bank_limit_message,true)
				log("${message}Payment error: ")
				InAppParser.showErrorDialog(requireContext(), message, "", null, false, null)
			} else {
				if (paymentAppInAppActivity.amount < FeatureFlags.minAmount) {
					var message = i_2.c0(requireContext(),R.string.exceed_unit_limit_message,true)
					log("${message}Payment error: ")
					InAppParser.showErrorDialog(requireContext(), message, "", null, false, null)
				} else {
					checkAuthentication()
					
				}
			}
			
		}else {
			checkAuthentication()
		}
		
		
	}
	
	/**
	 * The dialog appears only while the view exists, so late API failures after onDestroyView are
	 * dropped.
	 */
	override fun onError(error: BaseErrorModel) {
		if (hasBinding()) {
			log("${error.getErrorMessage}call api error: ")
			val title = error.getErrorMessage
			
			showErrorDialog(title)
		}
	}
	
	/**
	 * A new audit number is set on every call, so each submission carries a fresh one; the payment
	 * method is attached only when the activity reports a bank source.
	 */
	fun submitPayment() {
		
		val auditNumber = i_2.D()
		requestModel.auditNumber = auditNumber
		requestModel.amount =  paymentAppInAppActivity.amount
		requestModel.orderId = paymentAppInAppActivity.orderId
		
		val content = "${i_2.c0(requireContext(),R.string.content_payment_default, true)} ${SdkState.clientName}"
		
		if(paymentAppInAppActivity.isBankEmpty() == false) {
			requestModel.method = MethodPaymentModel(
				DetailMethodPaymentModel(
					paymentAppInAppActivity.bankDetail.bankId,
					paymentAppInAppActivity.bankDetail.bankToken,
					paymentAppInAppActivity.bankDetail.cardNumber,
					paymentAppInAppActivity.bankDetail.channelId
					
				)
			)
		}
		requestModel.details = DetailPaymentModel(
			"",
			content
		)
		log("${paymentAppInAppActivity.isBankEmpty()}payment with wallet: ")
		log("${biometric}payment with isBiometric: ")
		
		// biometric is set by the passcode dialog callback; when it is true the request asks for
		// biometric authorisation with an empty value.
		if (biometric){
			requestModel.authMode = "BIOMETRIC"
			requestModel.authValue  = ""
		} else {
			val defaults = PaymentAppInAppRequestModel()
			requestModel.authMode = defaults.authMode
			requestModel.authValue = defaults.authValue
		}
		
		
		// The outcome arrives through PaymentErrorCallback and the LiveData observers registered
		// in onCreateView.
		confirmPayGJoyViewModel.startAuthenticatedPayment(requestModel, PaymentErrorCallback(this@ConfirmPaymentFragment, 0))
		
		
	}
	/**
	 * The dialog value "biometricSuccess" sets biometric to true and submits the payment. Any other
	 * value is the passcode: once the pay's need-auth answer has left its authCode on
	 * authRequestModel, the encrypted passcode authenticates it (the authResult observer takes the
	 * answer); before that, the payment is submitted.
	 */
	fun showInputPassCode(baseAction: PassCodeAction = PassCodeAction.InputPassCode){
		
		showPassCodeDialog(
			"", baseAction, object : PassCodeListener { override fun onPasscodeEntered(value: String) {
			
			if(value == "biometricSuccess"){
				biometric = true
				submitPayment()
				
			}else{
				biometric = false
				if (authRequestModel.authCode.isEmpty()) submitPayment() else {
					SdkState.userSessionToken = i_2.Z()
					authRequestModel.authValue = RouterUtils.encryptAuthValue(value, SdkState.getUserIdOrPhone(), SdkState.userSessionToken.replace("-", ""))
					confirmPayGJoyViewModel.authenticate(authRequestModel, this@ConfirmPaymentFragment)
				}
			}
			
		} })
	}
	fun showInputOtpDialog(errMessage: String = "", isManual: Boolean = false, title: String = "", errCode: String = "") {
		log("${errMessage}show dialog input otp errMessage: ")
		
		// The last flag is true only when bankId equals "HDB"; PaymentCallback receives what the
		// user enters.
		showBankErrorDialog(
			false, PaymentCallback(this@ConfirmPaymentFragment), 0L, errMessage, paymentAppInAppActivity.bankDetail.bankShortName, false, paymentAppInAppActivity.bankDetail.bankId == "HDB", isManual, title, errCode
		)
	}
	
	/**
	 * The result screen is added on top of this fragment in frameLayout rather than replacing it,
	 * with amount text from i_2.C and the merchant-transfer transaction type.
	 */
	fun goToResultTransaction(transactionId: String = "", note: String = "") {
		log("${transactionId}go to result transaction transactionId: ")
		
		val resultTransactionPaymentFragment = ResultTransactionFragment()
		val bundle = Bundle()
		bundle.putSerializable(
			"resultTransactionModel",
			ResultTransactionPaymentModel(
				transactionId,
				i_2.C(true,paymentAppInAppActivity.amount),
				0,
				TransactionType.TRANSFER_MERCHANT.value,
				note,
				"",
				i_2.c0(requireContext(), R.string.name_transaction_inapp_payment, true)
				)
		)
		
		resultTransactionPaymentFragment.setArguments(bundle)
		val transaction = requireActivity().supportFragmentManager.beginTransaction()
		transaction.add(
			R.id.frameLayout,
			resultTransactionPaymentFragment,
			null
		)
		transaction.commitAllowingStateLoss()
		
	}
	
	/**
	 * Navigation happens at most once per pending flag, because the flag is cleared before the
	 * result screen opens.
	 */
	override fun refreshData() {
		if (pendingAuthCheck) {
			pendingAuthCheck = false
			goToResultTransaction(transactionId)
		}
	}
	
	fun hasBinding(): Boolean = binding != null
	
	override fun setBackgroundState(loading: Boolean) {
		if (hasBinding()) {
			setLoading(loading)
		}
	}
	
	/**
	 * A biometric success submits the payment at once; otherwise the payment is submitted and its
	 * need-auth answer opens the passcode entry.
	 */
	private fun checkAuthentication() {
		log("check authentication payment")
		pendingAuthCheck = false
		RouterUtils.showAuthenticationPayment(
			requireActivity(), object : ChangeListener {
			override fun onBiometricAuthSuccess() {
				biometric = true
				submitPayment()
			}
			override fun onPasscodeAuth(errMessage: String) {
				biometric = false
				submitPayment()
			}
		})
	}

	/** The result screen under the name the observer uses. */
	fun goToResultTransactionDefault(transactionId: String = "") = goToResultTransaction(transactionId)
}
