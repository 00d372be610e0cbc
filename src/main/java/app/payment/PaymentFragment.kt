/*
 * Runs the payment screen for one order. It reads the order id, amount and booking id from the
 * hosting PaymentActivity, builds the views, and subscribes to the view model's LiveData streams
 * through PaymentObserver instances, each tagged with a code. The amount fields feed
 * updateRemainingBalance, which recomputes the total, rewrites the price texts and then lets
 * updatePayButton decide whether the continue button is enabled. submitPayment copies those fields
 * and the chosen source into the shared paymentRequest and hands it to the view model, and the
 * outcome reaches navigateToResult. Every update method dereferences binding with !!, so it must
 * only run between onCreateView and releaseResources.
 */
package app.payment

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import payment.adapter.VoucherAdapter
import passcode.BaseBellaNoFragment
import app.cache.SdkState
import enums.ErrorCode
import app.enums.PassCodeAction
import enums.TransactionType
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.PaymentFragmentBinding
import app.dialog.CountdownDialog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random
import app.bank.link.TicketCountDownTimer
import io.sentry.hints.AppUtils
import io.sentry.I0_2
import dordalio.PaymentViewModel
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
import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity

class PaymentFragment : BaseBellaNoFragment() {

    /**
     * Set in onCreateView and cleared in releaseResources; isBindingReady guards asynchronous
     * callbacks against a destroyed view.
     */
    var binding: PaymentFragmentBinding? = null
    lateinit var paymentViewModel: PaymentViewModel
    lateinit var adapter: VoucherAdapter

    /**
     * When true, the continue button is enabled whatever the other checks say.
     */
    var isBalanceError = false
    var isBiometric = false
    var isCardValid = false
    var isForeground = true
    var isReady = false

    var discountAmount = 0
    var voucherAmount = 0
    var merchantFee = 0
    var remainingBalance = 0
    /**
     * The pay button needs more than 5 seconds left; refreshData shows the timeout dialog once
     * this reaches 0 while a timer exists.
     */
    var timerSeconds = 0

    var timeoutDialog: CountdownDialog? = null
    var countDownTimer: TicketCountDownTimer? = null
    var balanceModel = BalanceModel()
    val authRequest = AuthenticationRequestModel()
    /**
     * Reused across submissions, so fields that submitPayment does not set keep their earlier
     * values.
     */
    val paymentRequest = PaymentRequestModel()

    var orderId = ""
    var merchantId = ""
    var merchantName = ""
    var details = ""
    var pendingNote = ""

    /**
     * Stays -1 if the activity gives no amount or the cast in onCreateView fails.
     */
    var amount = -1
    var hasLinkBank = true
    var sourceModel = SourceResponseModel()
    var voucherModel = VoucherModel()

    /**
     * The three launchers differ only in the index given to ResultCallback; they are
     * registered as fields because the Activity Result API needs registration before the fragment
     * starts.
     */
    val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 0))

    val biometricLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<PaymentFragmentBinding>(
            inflater, R.layout.fragment_payment, container, false
        )
        paymentViewModel = PaymentViewModel(this, requireActivity())

        // If the host is not a PaymentActivity, the cast throws, the error is printed and the
        // order fields keep their defaults.
        try {
            val activity = requireActivity() as PaymentActivity
            orderId = activity.orderId
            activity.paymentAmount?.let { amount = it }
            details = activity.bookingId
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Read before initViews because updatePayButton, reached through updateRemainingBalance,
        // uses hasLinkBank.
        hasLinkBank = SdkState.userProfile.isHadLinkbank
        initViews()

        // Observers are tied to viewLifecycleOwner, so they stop with the view; the integer
        // selects which handling PaymentObserver applies.
        paymentViewModel.bankLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 9))
        paymentViewModel.pendingLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 2))
        paymentViewModel.feeLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 5))
        paymentViewModel.otpLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 1))
        paymentViewModel.authLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 10))
        paymentViewModel.pinLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 4))
        paymentViewModel.biometricPaymentData.observe(viewLifecycleOwner, PaymentObserver(this, 7))
        paymentViewModel.paymentData.observe(viewLifecycleOwner, PaymentObserver(this, 0))
        paymentViewModel.serviceCodeData.observe(viewLifecycleOwner, PaymentObserver(this, 6))
        paymentViewModel.statusData.observe(viewLifecycleOwner, PaymentObserver(this, 8))
        paymentViewModel.resultLiveData.observe(viewLifecycleOwner, PaymentObserver(this, 3))

        paymentViewModel.fetchStatus(ErrorCallback(this, 1))

        return binding!!.root
    }

    fun showEnterBalance(
        amount: Long = 0L,
        message: String = "",
        isRetry: Boolean = false,
        title: String = "",
        detail: String = ""
    ) {
        showBankErrorDialog(
            false,
            PaymentFlowCallback(this),
            amount,
            message,
            sourceModel.bankShortName,
            false,
            sourceModel.isHdBank,
            isRetry,
            title,
            detail
        )
    }

    /**
     * Every error clears the session token. A wrong passcode, matched by error code or by a
     * case-insensitive search of the message, reopens the passcode dialog; any other error gets
     * the generic error dialog.
     */
    override fun onError(error: BaseErrorModel) {
        if (!isBindingReady()) return

        SdkState.userSessionToken = ""

        val msg = error.getErrorMessage
        if (error.resCode == ErrorCode.PassCodeWrong.value ||
            error.resMessage.uppercase(Locale.ROOT).contains("PASSCODE INVALID".uppercase(Locale.ROOT))
        ) {
            val action = PassCodeAction.InputPassCode
            showPassCodeDialog(msg, action, I0_2(16, action, this))
            return
        }

        showErrorDialog(msg)
    }

    override fun setupViews() {
        // With tracingEnabled false, refreshData skips reopening the source selection.
        SdkState.showBalance = true
        arrayListOf<String>()

        SdkState.tracingEnabled = false
    }

    /**
     * Replacing pendingLiveData with a fresh instance keeps a new observer from receiving the last
     * pending value again, since LiveData replays its latest value.
     */
    override fun releaseResources() {
        hidePassCodeDialog()
        SdkState.userSessionToken = ""
        binding = null
        arrayListOf<String>()
        countDownTimer?.cancel()
        timeoutDialog?.dismiss()
        paymentViewModel.pendingLiveData = MutableLiveData()
    }

    override fun refreshData() {
        isForeground = true
        // Covers a timer that ran out while the screen was in the background; the dialog appears
        // when the user returns.
        if (timerSeconds == 0 && countDownTimer != null) {
            showTimeoutDialog()
        }
        updateErrorVisibility()
        if (SdkState.tracingEnabled) {
            binding!!.layoutWallet.setMerchantId(merchantId)
            CustomMethodPayment.openSourceSelection(binding!!.methodPayment, this, this)
        }
    }

    fun updateDiscountText() {
        if (binding!!.switchToggle.isChecked && voucherAmount > 0) {
            // DecimalFormat groups with commas, which are swapped for dots: 15000 becomes
            // "-15.000đ".
            val discountStr = ("-" + DecimalFormat("#,###").format(voucherAmount)
                .replace(",", ".").trim() + "đ")
            binding!!.hintText.text = discountStr
        } else {
            binding!!.hintText.text = "0đ"
        }
    }

    fun updateFeeText() {
        // A fee of 0 shows the free-fee text; 2500 shows "đ2.500".
        binding!!.amountText.text = if (merchantFee == 0) {
            AppUtils.getStringRes(requireContext(), R.string.transaction_fee_free, true)
        } else {
            val feeStr = "đ" + DecimalFormat("#,###").format(merchantFee).replace(",", ".").trim()
            feeStr
        }
    }

    fun updateTransferText() {
        binding!!.descriptionText.text = if (discountAmount > 0) {
            val transferStr =
                ("-" + DecimalFormat("#,###").format(discountAmount).replace(",", ".").trim() + "đ")
            transferStr
        } else "0đ"
    }

    fun updateVoucherText(voucher: Int) {
        // Caps the voucher at the order amount: with amount 50000, a voucher of 80000 becomes
        // 50000.
        voucherAmount = if (voucher > amount) amount else voucher

        binding!!.labelText.text = AppUtils.getStringRes(
            requireContext(), R.string.lbl_sub_transfer, true
        ).replace("%s", AppUtils.formatMoney(true, voucherAmount).trim())
    }

    fun submitPayment() {
        val currentTime = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
        // A random number from 1 to 998 (the upper bound is exclusive), followed by a 14-digit
        // timestamp.
        val auditNumber = Random.nextInt(1, 999).toString() + currentTime

        paymentRequest.apply {
            this.auditNumber = auditNumber
            this.amount = this@PaymentFragment.amount
            this.merchantFee = this@PaymentFragment.merchantFee
            this.merchantId = this@PaymentFragment.merchantId
            this.orderId = this@PaymentFragment.orderId
            this.details = DetailPaymentModel(this@PaymentFragment.details)

            // A non-empty bankId means a linked card is paying; otherwise only the voucher flag is
            // sent. Both branches take that flag from the switch.
            this.method = if (sourceModel.bankId.isNotEmpty()) {
                MethodPaymentModel(
                    DetailMethodPaymentModel(
                        sourceModel.bankId,
                        sourceModel.bankToken,
                        sourceModel.cardNumber,
                        sourceModel.channelId
                    ),
                    binding!!.switchToggle.isChecked
                )
            } else {
                MethodPaymentModel(subAccount = binding!!.switchToggle.isChecked)
            }

            // The biometric case writes the auth fields; otherwise they are cleared, so the reused
            // request keeps no earlier biometric auth.
            if (isBiometric) {
                this.authMode = "BIOMETRIC"
                this.authValue = ""
            } else {
                this.authMode = null
                this.authValue = null
            }
        }

        paymentViewModel.submitBiometricPayment(paymentRequest, ErrorCallback(this, 0))
    }

    fun updatePayButton() {
        var canPay = false
        val validCard = binding!!.layoutWallet.isSourceValid()

        // A bank source skips the balance check; a wallet source also needs the remaining balance
        // to fit, e.g. balance 100000 and remaining 120000 gives false.
        canPay = if (sourceModel.bankId.isNotEmpty()) {
            validCard && hasLinkBank && timerSeconds > 5
        } else {
            remainingBalance <= balanceModel.balance && validCard && hasLinkBank && timerSeconds > 5
        }

        binding!!.continueButton.isEnabled = isBalanceError || (canPay && isCardValid)

        log(
            "Enable button pay: $canPay, isBalanceError: $isBalanceError, cardError: ${binding!!.layoutWallet.getErrorCardSelect()}, " +
                    "hasLinkBank:$hasLinkBank, timerExpire: ${timerSeconds <= 5}, " + "validate balance: ${remainingBalance <= balanceModel.balance}"
        )
    }

    // Amounts above the payment limit block the pay button and show the warning.
    fun updateErrorVisibility() {
        // The boundary 1999999999 still passes, and so does the default -1.
        when (amount <= 1999999999) {
            true -> {
                binding!!.subtitleText.visibility = View.GONE
            }

            false -> {
                // This only disables the button; it is enabled again only through updatePayButton.
                binding!!.continueButton.isEnabled = false
                binding!!.subtitleText.visibility = View.VISIBLE
            }
        }
    }

    fun updateRemainingBalance() {
        // Example: amount 100000, fee 0, discount 20000, voucher 90000 with the switch on gives
        // -10000.
        val total = amount + merchantFee - discountAmount - if (binding!!.switchToggle.isChecked) voucherAmount else 0
        remainingBalance = total

        if (total < 0 && voucherAmount > 0) {
            // Shrink the voucher so the total does not go below zero, then recompute.
            val newVoucher = voucherAmount + total
            voucherAmount = if (newVoucher > 0) newVoucher else 0
            updateDiscountText()
            updateRemainingBalance()
        } else {
            // Clamps the case where the discount alone exceeds the amount plus fee and there is no
            // voucher to shrink.
            if (remainingBalance < 0) remainingBalance = 0

            binding!!.noteText.text = "đ" + AppUtils.formatMoney(false, remainingBalance).trim()
            binding!!.priceText.text = "đ" + AppUtils.formatMoney(false, remainingBalance).trim()
            updatePayButton()
        }
        // Runs at every recursion level; the outer call resends the value already set by the inner
        // one.
        binding!!.layoutWallet.setAmountPayment(remainingBalance.toString())
    }

    /**
     * Runs after the amount, the order fields and hasLinkBank are loaded. updateRemainingBalance
     * comes last because it reads voucherAmount and triggers updatePayButton.
     */
    fun initViews() = with(binding!!) {
        headerWhiteInclude.thirdImage.apply {
            visibility = View.INVISIBLE
        }

        headerWhiteInclude.backButton.setOnClickListener {
            requireActivity().finish()
        }

        headerWhiteInclude.setTitle(AppUtils.getStringRes(requireContext(), R.string.title_payment, true))

        feeText.text = "Northwind Travel"

        updateVoucherText(voucherAmount)

        // Toggling the voucher changes whether voucherAmount is subtracted, so the total is
        // recomputed.
        switchToggle.setOnCheckedChangeListener { _, checked ->
            updateRemainingBalance()
        }

        this@PaymentFragment.adapter = VoucherAdapter(requireContext())
        adapter.selectionListener = PassCodeCallback(this@PaymentFragment)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PaymentFragment.adapter
        }


        methodPayment.setFragment(this@PaymentFragment)
        methodPayment.setCheckLinkBank(true)
        methodPayment.setListener(PaymentFlowCallback(this@PaymentFragment))

        titleText.text = "đ" +
                DecimalFormat("#,###").format(amount).replace(",", ".").trim()

        updateFeeText()
        updateDiscountText()
        updateTransferText()
        updateRemainingBalance()

        continueButton.setOnClickListener(ClickHandler(this@PaymentFragment, 1))

        recyclerView.visibility = View.GONE
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    /**
     * Adds the result fragment on top of mainView without replacing the current one. The source
     * label joins the short card number and bankId.
     */
    fun navigateToResult(msg: String = "", status: String = "") {
        val fragment = ResultTransactionFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "resultTransactionModel",
                    ResultTransactionPaymentModel(
                        msg,
                        AppUtils.formatMoney(true, amount),
                        merchantFee,
                        TransactionType.TRANSFER_MERCHANT.value,
                        status,
                        sourceModel.shortCardNumber + sourceModel.bankId,
                        merchantName,
                        "${merchantName} ${
                            AppUtils.getStringRes(
                                this@PaymentFragment.requireContext(), R.string.title_merchant, true
                            )
                        }",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        orderId,
                        details
                    )
                )
            }
        }

        // commit() throws IllegalStateException after the state is saved, so that case uses
        // commitAllowingStateLoss.
        if (isStateSaved) {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.flBaseSingle, fragment).commitAllowingStateLoss()
        } else {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.flBaseSingle, fragment).commit()
        }
    }

    fun isBindingReady(): Boolean {
        return binding != null
    }

    fun showTimeoutDialog() {
        log("show dialog transaction timeout")
        hidePassCodeDialog()
        // Created once and reused on later timeouts.
        if (timeoutDialog == null) {
            timeoutDialog = CountdownDialog(requireContext(), false).apply { listener = PassCodeCallback(this@PaymentFragment) }
        }

        timeoutDialog!!.show()
    }


    /**
     * Stores the balance that updatePayButton compares against; it does not re-run that check
     * itself.
     */
    fun setBalance(model: BalanceModel) {
        this.balanceModel = model
        binding!!.layoutWallet.setBalance(balanceModel.balance.toString())
    }

    override fun setBackgroundState(disabled: Boolean) {
        // The loading state is toggled only while the view exists.
        if (isBindingReady()) {
            setLoading(disabled)
        }
    }

    // The names this screen's observers and callbacks call: the result screen (by trace number, or
    // with a message), the bank's OTP entry, and the amount summary.
    fun showResult(traceNumber: String = "") = navigateToResult(traceNumber)

    fun showFailureDialog(status: String, message: String) = navigateToResult(status, message)

    fun startPaymentWithDefaults(expireTime: Long = 0L, message: String = "", needOtp: Boolean = false, needType: String = "", needChallenge: String = "") =
        showEnterBalance(expireTime, message, needOtp, needType, needChallenge)

    fun updatePaymentSummary() = updateRemainingBalance()
}
