/*
 * Runs a merchant payment screen: it reads the order id, amount and booking details from the host
 * activity, shows the amount, fee, discount and points, and recomputes the amount left to pay
 * whenever one of them changes. That remaining amount goes to the method selector and decides,
 * together with the chosen source, linked bank, wallet balance and countdown, whether the pay
 * button is enabled. On continue it fills one shared payment request with an audit number and
 * submits it through the view model, whose live data is observed by indexed observer objects set
 * up in onCreateView. binding exists only between onCreateView and releaseResources, so every
 * method that touches the view must run inside that window.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.TicketCountDownTimer
import app.cache.RouterUtils
import app.cache.SdkState
import app.dialog.CountdownDialog
import app.kyc.CheckedChangeListener
import app.ui.binding.PaymentFragmentBinding
import androidx.activity.result.contract.ActivityResultContracts
import enums.ErrorCode
import app.enums.PassCodeAction
import enums.TransactionType
import io.sentry.hints.i_2
import io.sentry.I0_2
import dordalio.PaymentViewModel
import passcode.BaseBellaNoFragment
import payment.adapter.VoucherAdapter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

/**
 * Most methods dereference binding with !!, so they throw if called after releaseResources has
 * nulled it; callbacks that may arrive late check isViewCreated first.
 */
class PaymentFragment2 : BaseBellaNoFragment() {

    var binding: PaymentFragmentBinding? = null
    lateinit var paymentViewModel: PaymentViewModel
    var balanceModel: BalanceModel = BalanceModel()
    var isScreenActive = true
    var hasLinkBank = true
    val authRequest = AuthenticationRequestModel()
    val paymentRequest = PaymentRequestModel()
    lateinit var adapter: VoucherAdapter
    var orderId: String = ""
    var merchantId: String = ""
    var merchantName: String = ""
    /**
     * Stays -1 if the host activity gives no paymentAmount or the read in onCreateView fails, and
     * that -1 then flows into the totals unchanged.
     */
    var amount = -1
    var isBalanceError: Boolean = false
    var sourceResponse: SourceResponseModel = SourceResponseModel()
    var details: String = ""
    var transactionNote: String = ""
    var isCardValid = false

    /**
     * All three launchers share one contract and one callback class and differ only in the index,
     * which tells the callback which flow returned; they are registered as property initializers
     * so registration happens before the fragment is created, as registerForActivityResult
     * requires.
     */
    val cardResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultListener(this, 0))
    val bankResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultListener(this, 1))
    val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultListener(this, 2))

    /**
     * Adds the current source's bank short name and isHdBank flag to the given values, so
     * sourceResponse must already hold the selected source.
     */
    fun showBankError(bankId: Long = 0L, token: String = "", acceptAdd: Boolean = false, status: String = "", message: String = "") {
        showBankErrorDialog(
            false, PaymentPresenter(this), bankId, token, sourceResponse.bankShortName, false,
            sourceResponse.isHdBank, acceptAdd, status, message
        )
    }

    /**
     * Clears the session token on every error; only the wrong-passcode code or a message
     * containing "PASSCODE INVALID" in any letter case reopens passcode input, and any other error
     * shows a plain error dialog and returns.
     */
    override fun onError(error: BaseErrorModel) {
        if (!isViewCreated()) return
        SdkState.userSessionToken = ""
        if (error.resCode != ErrorCode.PassCodeWrong.value) {
            val message = error.resMessage.uppercase(Locale.ROOT)
            if (!message.contains("PASSCODE INVALID".uppercase(Locale.ROOT))) {
                showErrorDialog(error.getErrorMessage)
                return
            }
        }
        val action = PassCodeAction.InputPassCode
        showPassCodeDialog(error.getErrorMessage, action, I0_2(16, action, this))
    }

    /**
     * refreshData reopens source selection only while tracingEnabled is true, so once this runs
     * that branch needs something else to set the flag again.
     */
    override fun setupViews() {
        SdkState.showBalance = true
        SdkState.tracingEnabled = false
    }

    /**
     * Swapping in a fresh MutableLiveData leaves it with no value, so an observer attached to the
     * new object does not get the last pending result.
     */
    override fun releaseResources() {
        hidePassCodeDialog()
        SdkState.userSessionToken = ""
        binding = null
        countDownTimer?.cancel()
        countdownDialog?.dismiss()
        paymentViewModel.pendingLiveData = MutableLiveData()
    }

    /**
     * If the countdown reached zero while the screen was away and a timer exists, the timeout
     * dialog is shown on return, and the amount limit is then checked again.
     */
    override fun refreshData() {
        isScreenActive = true
        if (countdownSeconds == 0 && countDownTimer != null) {
            showTimeoutDialog()
        }
        updateErrorVisibility()
        if (SdkState.tracingEnabled) {
            binding!!.methodPayment.setMerchantId(merchantId)
            CustomMethodPayment.openSourceSelection(binding!!.methodPayment, this, this)
        }
    }

    var discountAmount: Int = 0
    /**
     * updatePayButton needs more than 5 seconds left, so the button turns off shortly before the
     * countdown ends.
     */
    var countdownSeconds: Int = 0
    var countDownTimer: TicketCountDownTimer? = null
    var pointsUsed: Int = 0
    var useBiometric = false
    var merchantFee: Int = 0
    var remainingAmount: Int = 0
    var countdownDialog: CountdownDialog? = null

    /**
     * Shows points only when the switch is on and points are above zero; for example 12345 is
     * grouped as "12,345", the comma becomes a dot, and the label reads "-12.345đ".
     */
    fun updatePointsText() {
        val text = if (binding!!.switchToggle.isChecked && pointsUsed > 0) {
            val pointsMoney = DecimalFormat("#,###").format(pointsUsed).replace(",", ".").trim()
            "-${pointsMoney}đ"
        } else {
            "0đ"
        }
        binding!!.hintText.text = text
    }

    /**
     * A zero fee shows the free-fee text in place of an amount.
     */
    fun updateFeeText() {
        val text = if (merchantFee == 0) {
            i_2.c0(requireContext(), R.string.transaction_fee_free, true)
        } else {
            val feeMoney = DecimalFormat("#,###").format(merchantFee).replace(",", ".").trim()
            "${feeMoney}đ"
        }
        binding!!.amountText.text = text
    }


    fun updateDiscountText() {
        val text = if (discountAmount > 0) {
            val discountMoney = DecimalFormat("#,###").format(discountAmount).replace(",", ".").trim()
            "-${discountMoney}đ"
        } else {
            "0đ"
        }
        binding!!.descriptionText.text = text
    }


    /**
     * Clamps points to the order amount, so amount 50000 with 80000 points stores 50000; it does
     * not recompute the remaining amount, which recalculateRemaining does.
     */
    fun applyPoints(points: Int) {
        pointsUsed = if (points > amount) amount else points
        binding!!.labelText.text = i_2.c0(requireContext(), R.string.sdk_points_used, true).replace("%s", i_2.C(true, pointsUsed).trim())
    }


    /**
     * With a bank source the wallet balance is not checked; without one, the remaining amount must
     * not exceed the balance, and both cases also need a linked bank and more than 5 seconds left.
     */
    fun updatePayButton() {
        val methodValid = binding!!.methodPayment.isSourceValid()
        val allowContinue = (if (sourceResponse.bankId.isNotEmpty()) {
            methodValid
        } else {
            remainingAmount <= balanceModel.balance && methodValid
        }) && hasLinkBank && countdownSeconds > 5
        // && binds tighter than ||, so isBalanceError alone enables the button; otherwise
        // allowContinue and isCardValid must both be true.
        binding!!.continueButton.isEnabled = isBalanceError || allowContinue && isCardValid
        log("Enable button pay: $allowContinue, isBalanceError: $isBalanceError, cardError: ${binding!!.methodPayment.getErrorCardSelect()}, hasLinkBank:$hasLinkBank, timerExpire: ${countdownSeconds <= 5}, validate balance: ${remainingAmount <= balanceModel.balance}")
    }

    /**
     * This only ever disables the button; turning it back on is left to updatePayButton.
     */
    fun updateErrorVisibility() {
        // Amounts above the transfer limit cannot be paid
        if (amount > 1999999999) {
            binding!!.continueButton.isEnabled = false
            binding!!.subtitleText.visibility = View.VISIBLE
        } else {
            binding!!.subtitleText.visibility = View.GONE
        }
    }

    /**
     * Example with the switch on: amount 100000, fee 2000, discount 10000 and points 95000 give
     * 102000 - 105000 = -3000, so points drop to 92000 and a second pass yields 0; with no points
     * to give back, a negative result is simply clamped to 0.
     */
    fun recalculateRemaining() {
        val total = amount + merchantFee
        remainingAmount = if (binding!!.switchToggle.isChecked) {
            total - (discountAmount + pointsUsed)
        } else {
            total - discountAmount
        }
        val remain = pointsUsed
        if (remainingAmount < 0 && remain > 0) {
            // Reduce the points so the remaining amount does not go below zero
            val newPoints = if (remain + remainingAmount > 0) remain + remainingAmount else 0
            pointsUsed = newPoints
            updatePointsText()
            recalculateRemaining()
        } else {
            if (remainingAmount < 0) remainingAmount = 0
            binding!!.noteText.text = "${i_2.C(false, remainingAmount).trim()}đ"
            binding!!.priceText.text = "${i_2.C(false, remainingAmount).trim()}đ"
            updatePayButton()
        }
        // In the recursive case this runs once per level, and the outer call sends the same final
        // value the inner one already set.
        binding!!.methodPayment.setAmountPayment(remainingAmount.toString())
    }

    /**
     * The reads from the host are in a try block, so if the cast fails the fields keep their
     * defaults; the text updates and recalculateRemaining run only after the method selector has
     * its fragment and listener, since recalculateRemaining reaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentFragmentBinding.inflate(inflater, container, false)
        paymentViewModel = PaymentViewModel(this, requireActivity())
        try {
            orderId = (requireActivity() as PaymentActivity).orderId
            (requireActivity() as PaymentActivity).paymentAmount?.let { amount = it }
            details = (requireActivity() as PaymentActivity).bookingId
        } catch (e: Exception) {
            e.printStackTrace()
        }

        hasLinkBank = SdkState.userProfile.isHadLinkbank
        binding!!.headerWhiteInclude.rightIcon.visibility = View.INVISIBLE
        binding!!.headerWhiteInclude.backButton.setOnClickListener(PaymentClickListener(this, 1))
        binding!!.headerWhiteInclude.setTitle(i_2.c0(requireContext(), R.string.sdk_transaction_information, true))
        binding!!.feeText.text="Example Carrier"
        applyPoints(pointsUsed)
        binding!!.switchToggle.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

        adapter = VoucherAdapter(requireContext()).apply { selectionListener = PassCodePresenter(this@PaymentFragment2) }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        binding!!.methodPayment.also {
            it.setFragment(this@PaymentFragment2)
            it.setCheckLinkBank(true)
            it.setListener(PaymentPresenter(this@PaymentFragment2))
        }

        binding!!.titleText.text = "${DecimalFormat("#,###").format(amount).replace(",", ".").trim()}đ"
        updateFeeText()
        updatePointsText()
        updateDiscountText()
        recalculateRemaining()
        binding!!.continueButton.setOnClickListener(PaymentClickListener(this, 0))
        binding!!.recyclerView.visibility = View.GONE

        // Each observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed
        // and never reach the nulled binding through these paths; the index picks how
        // PaymentObserver2 handles each stream.
        paymentViewModel.bankLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 6))
        paymentViewModel.pendingLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 7))
        paymentViewModel.feeLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 9))
        paymentViewModel.otpLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 5))
        paymentViewModel.authLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 3))
        paymentViewModel.pinLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 8))
        paymentViewModel.biometricPaymentData.observe(viewLifecycleOwner, PaymentObserver2(this, 0))
        paymentViewModel.paymentData.observe(viewLifecycleOwner, PaymentObserver2(this, 1))
        paymentViewModel.serviceCodeData.observe(viewLifecycleOwner, PaymentObserver2(this, 10))
        paymentViewModel.statusData.observe(viewLifecycleOwner, PaymentObserver2(this, 4))
        paymentViewModel.resultLiveData.observe(viewLifecycleOwner, PaymentObserver2(this, 2))

        // The status request is made last, after every observer is attached, so its results have a
        // handler.
        paymentViewModel.fetchStatus(CallbackAdapter(this, 1))

        return binding!!.root
    }

    override fun onPause() {
        isScreenActive = false
        super.onPause()
    }

    /**
     * Builds the result from the current fields, with card info as bankId followed by
     * shortCardNumber, and replaces the fragment in the activity's container; this fragment's view
     * is then released.
     */
    fun showResult(status: String = "", message: String = "") {
        val fragment: Fragment = ResultTransactionFragment()
        val bundle = Bundle()
        val cardInfo = sourceResponse.bankId + sourceResponse.shortCardNumber
        val merchantTitle = merchantName + " " + i_2.c0(requireContext(), 2131952694, true)
        bundle.putSerializable(
            "resultTransactionModel",
            ResultTransactionPaymentModel(
                status, i_2.C(true, amount), merchantFee, TransactionType.TRANSFER_MERCHANT.value, message, cardInfo,
                merchantName, merchantTitle, "", "", "", "", "", "", orderId, details
            )
        )
        fragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(2131362253, fragment, null)
            .commitAllowingStateLoss()
    }

    /**
     * Stores the balance and forwards it to the selector but does not re-evaluate the pay button;
     * that happens on the next recalculateRemaining or updatePayButton.
     */
    fun updateBalance(it: BalanceModel) {
        balanceModel = it
        binding!!.methodPayment.setBalance(balanceModel.balance.toString())
    }

    fun setupBiometric() {
        RouterUtils.showAuthenticationPayment(requireActivity(), PassCodePresenter(this))
    }

    /**
     * The audit number is a 14-digit timestamp followed by Random.nextInt(1, 999), which gives 1
     * to 998, so it is 15 to 17 characters long; paymentRequest is one shared instance, so fields
     * not set here keep values from earlier submissions.
     */
    fun submitPayment() {
        val time = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
        val auditNumber = time + Random.nextInt(1, 999)
        paymentRequest.auditNumber = auditNumber
        paymentRequest.amount = amount
        paymentRequest.merchantFee = merchantFee
        paymentRequest.merchantId = merchantId
        paymentRequest.orderId = orderId
        paymentRequest.details = DetailPaymentModel(details)
        // Bank details go in only when a bank source is chosen; otherwise the method carries just
        // the points switch state.
        if (sourceResponse.bankId.isNotEmpty()) {
            paymentRequest.method = MethodPaymentModel(DetailMethodPaymentModel(sourceResponse.bankId, sourceResponse.bankToken, sourceResponse.cardNumber, sourceResponse.channelId), binding!!.switchToggle.isChecked)
        } else {
            paymentRequest.method = MethodPaymentModel(null, binding!!.switchToggle.isChecked)
        }
        if (useBiometric) {
            paymentRequest.authMode = "BIOMETRIC"
            paymentRequest.authValue = ""
        } else {
            paymentRequest.authMode = null
            paymentRequest.authValue = null
        }
        paymentViewModel.submitBiometricPayment(paymentRequest, DialogPresenter(this))
    }

    /**
     * Background changes after release are ignored because the loading state needs the view.
     */
    override fun setBackgroundState(isBackground: Boolean) {
        if (!isViewCreated()) return
        setLoading(isBackground)
    }

    fun isViewCreated(): Boolean {
        return binding != null
    }

    /**
     * The passcode dialog is hidden first so the two dialogs do not stack, and the timeout dialog
     * is created once and reused on later timeouts.
     */
    fun showTimeoutDialog() {
        log("show dialog transaction timeout")
        hidePassCodeDialog()
        if (countdownDialog == null) {
            countdownDialog = CountdownDialog(requireContext(), false).apply { listener = DialogPresenter(this@PaymentFragment2) }
        }
        countdownDialog!!.show()
    }

    // The names the observers and callbacks of this screen call: the result screen (by trace
    // number, or with a message), the bank's OTP challenge, the web form's launcher, and the trace
    // number kept for the pending message.
    fun navigateToResult(status: String = "") = showResult(status)

    fun showResultScreen(status: String = "", message: String = "") = showResult(status, message)

    fun startChallenge(requiredValidation: Boolean = false, tokenType: String = "", challengeCode: String = "") =
        showBankError(acceptAdd = requiredValidation, status = tokenType, message = challengeCode)

    fun startChallenge(expireTime: Long) = showBankError(expireTime)

    fun showErrorMessage(expireTime: Long, message: String) = showBankError(expireTime, message)

    val walletLauncher get() = bankResultLauncher

    var paymentNote: String
        get() = transactionNote
        set(value) { transactionNote = value }
}
