/*
 * Shows the confirmation step for a wallet top-up or withdrawal, builds the matching request
 * model, and hands the outcome to a result screen. onCreateView reads the arguments, fills the
 * summary labels, configures the source-of-funds widget and wires the view-model observers.
 * populateConfirmInfo builds the request model up front. submitTransaction refreshes that model's
 * audit number and auth fields just before sending it, so typeTransaction, the feature flag and
 * the chosen channel must lead it to the same model that was built. Every exit path ends in
 * showResultScreen, which replaces this fragment in the activity container.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import passcode.BaseBellaNoFragment
import app.cache.FeatureFlags
import app.cache.SdkState
import app.payment.ResultTransactionFragment
import app.ui.binding.BaseMethodPaymentBinding
import viewmodel.WalletViewModel
import io.sentry.hints.i_2
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseWalletModel
import app.cache.RouterUtils
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasFastRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.WalletRequestModel
import enums.ActionType
import app.enums.ChannelType
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import enums.PartnerType
import app.enums.PassCodeAction
import app.enums.PaymentKind
import enums.TransactionType as TransactionEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import app.verification.MultiHandler
import app.dialog.OtpCallback
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity

class ConfirmPaymentFragment : BaseBellaNoFragment() {

    /**
     * Null after releaseResources, so callbacks that can arrive later check isBindingReady before
     * touching views or state.
     */
    private var binding: BaseMethodPaymentBinding? = null
    private lateinit var confirmViewModel: WalletViewModel
    /**
     * These three lateinit models are assigned only by populateConfirmInfo and
     * updateSourceForTopup, and only the one matching the transaction type and channel is ever
     * built; reading another throws UninitializedPropertyAccessException.
     */
    private lateinit var walletRequestModel: WalletRequestModel
    private lateinit var topupNapasRequestModel: TopupNapasRequestModel
    private lateinit var topupNapasFastRequestModel: TopupNapasFastRequestModel
    private var amount = 0.0
    private lateinit var typeTransaction: TransactionEnum
    private var useBiometric: Boolean = false
    private var bankId = ""
    private var shortCardNumber = ""
    /**
     * Filled from the server's answer (a success, or a failed response in onError), then copied
     * into the result model by showResultScreen.
     */
    private var traceNumber = ""
    private val authModel = AuthenticationRequestModel()
    /**
     * Default-constructed and read by the labels, the request builders and the dialogs, so every
     * string field it exposes starts at its model default.
     */
    private var selectedSource: SourceResponseModel = SourceResponseModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm, container, false)
        confirmViewModel = WalletViewModel(this, requireActivity())

        // Must be read before populateConfirmInfo, which branches on it; a missing or wrongly
        // typed argument makes this cast throw.
        typeTransaction = requireArguments().getSerializable("typeTransaction") as TransactionEnum
        populateConfirmInfo()
        //Init UI
        binding!!.headerBinding.also {
            it.img.visibility = View.INVISIBLE
            it.firstImage.setOnClickListener {
                handleBackPress()
            }
        }
        //initContentUI
        when (typeTransaction) {
            TransactionEnum.TOPUP -> {
                binding!!.headerBinding.setLabel(getString(R.string.confirm_topup))
            }

            TransactionEnum.WITHDRAW -> {
                binding!!.headerBinding.setLabel(getString(R.string.confirm_withdraw))
            }

            else -> {}
        }

        // An empty id means no source was chosen, so the widget keeps its own default selection.
        if (selectedSource.id.isNotEmpty()) {
            binding!!.methodPayment.setSelectSof(selectedSource)
        }

        //customMethodPayment
        if (typeTransaction == TransactionEnum.WITHDRAW) {
            binding!!.methodPayment.setServiceCode(PaymentKind.WITHDRAW.value)
            binding!!.methodPayment.setShowAddLinkBank(false)
            // For a withdrawal started from WithdrawActivity, this preselects a source that
            // carries only that activity's bankId, replacing any selection made above.
            when (val correctActivity = requireActivity()) {
                is WithdrawActivity -> {
                    if (correctActivity.bankRecentlyModel.bankId.isNotEmpty()) {
                        binding!!.methodPayment.setSelectSof(SourceResponseModel().apply {
                            bankId = correctActivity.bankRecentlyModel.bankId
                        })
                    }
                }
            }
            binding!!.methodPayment.setFlowTransaction(FlowTransaction.Withdraw.value)
        } else {
            // When payments are disabled for this one partner, top-up hides the option to link a
            // new bank.
            if (!SdkState.paymentEnabled && SdkState.clientName == PartnerType.GALAXYJOY.value) {
                binding!!.methodPayment.setShowAddLinkBank(false)
            }
            binding!!.methodPayment.setServiceCode(PaymentKind.TOPUP.value)
            binding!!.methodPayment.setFlowTransaction(FlowTransaction.Topup.value)
        }

        binding!!.methodPayment.setFragment(this)
        binding!!.methodPayment.dialogSelectSof.adapter.fromConfirm = true
        binding!!.methodPayment.fromConfirm  = true
        binding!!.methodPayment.updateView()
        // Strip separators so only the digits of the amount are passed on
        val amountString = amount.toInt().toString()
        val pureInput =
            amountString.replace(",", "").replace(".", "").replace(" ", "")
        binding!!.methodPayment.setAmountPayment(pureInput)
        binding!!.methodPayment.setListener(MultiHandler(this))
        when (typeTransaction) {
            TransactionEnum.TOPUP -> {
                binding!!.confirmButton.text = getString(R.string.payment_topup)
            }

            TransactionEnum.WITHDRAW -> {
                binding!!.confirmButton.text = getString(R.string.payment_withdraw)
            }

            else -> {}
        }

        binding!!.confirmButton.setOnClickListener(PaymentClickListener(this, 0))
        // Runs here and again for each source the picker hands over (selectSource).
        updateConfirmButton()

        // Every emission resubmits the current request, rebuilding its audit number and auth
        // fields each time.
        confirmViewModel.transactionLiveData.observe(viewLifecycleOwner) {
            setLoading(false)
            if (isBindingReady()) {
                submitTransaction()
            }
        }

        // The bank asks for an OTP (confirmed through fetchWallet), the server for the passcode
        // (kept authCode, passcode dialog), or the transaction is done.
        confirmViewModel.topupLiveData.observe(viewLifecycleOwner) {
            setLoading(false)
            if (isBindingReady()) {
                SdkState.userSessionToken = ""
                val answer = it as? AuthenticationResponseModel
                when {
                    answer?.isNeedOtp == true -> showBankErrorDialog(false, object : OtpCallback {
                        override fun onClose() {}
                        override fun onResend() {}
                        override fun onSubmit(otp: String) = confirmViewModel.fetchWallet(walletRequestModel.copy(transactionId = answer.transactionId, otp = otp))
                    }, 0L, "", selectedSource.bankShortName)
                    answer?.authCode?.isNotEmpty() == true -> {
                        authModel.authCode = answer.authCode
                        showErrorDialog(PassCodeAction.InputPassCode, "")
                    }
                    else -> {
                        traceNumber = answer?.traceNumber.orEmpty()
                        showResultScreen("")
                    }
                }
            }
        }
        // After an auth response the session token is cleared and the flow always moves on to an
        // empty-message result screen.
        confirmViewModel.authLiveData.observe(viewLifecycleOwner) {
            if (isBindingReady()) {
                SdkState.userSessionToken = ""
            }
            setLoading(false)
            traceNumber = (it as? AuthenticationResponseModel)?.traceNumber.orEmpty()
            showResultScreen("")
        }

        confirmViewModel.walletLiveData.observe(viewLifecycleOwner) {
            setLoading(false)
            traceNumber = (it as? ResponseWalletModel)?.traceNumber ?: (it as? TransactionModel)?.traceNumber.orEmpty()
            showResultScreen("")
        }

        confirmViewModel.balanceLiveData.observe(viewLifecycleOwner) {
            setLoading(false)
        }
        CustomMethodPayment.openSourceSelection(
            binding!!.methodPayment, this,
            this,
            show = false
        )
        return binding!!.root
    }

    override fun refreshData() {
    }

    private fun populateConfirmInfo() {
        try {
            val amountStr = requireArguments().getString("amount") ?: ""
            // An absent argument is turned into an empty string before conversion; any exception
            // from here on is caught at the end of this method.
            amount = i_2.n(amountStr)
            // getInt returns 0 when "fee" is missing, so the total then equals the amount, e.g.
            // 100000 + 0, while 100000 + 1100 gives 101100 before formatting.
            val fee = requireArguments().getInt("fee").toDouble()
            val total = i_2.C(true, amount + fee)
            binding!!.run {
                paymentTitleLabel.text = "${selectedSource.bankShortName} ${selectedSource.shortCardNumber}"
                amountTitleLabel.text = i_2.C(true, amount)
                // A zero or negative fee shows the free label instead of a formatted amount.
                serviceFeeTitleLabel.text = if (fee > 0) i_2.C(true, fee) else getString(R.string.free_label)
                totalAmountTitleLabel.text = total
            }
            // Copied now because showResultScreen builds its source text from these fields, not
            // from selectedSource.
            bankId = selectedSource.bankId
            shortCardNumber = selectedSource.shortCardNumber
            when (typeTransaction) {
                TransactionEnum.TOPUP -> {
                    updateSourceForTopup(selectedSource)
                }

                TransactionEnum.WITHDRAW -> {
                    // Withdrawal always uses the plain wallet model, whatever the channel, and
                    // passes the bankId that the top-up wallet model leaves out.
                    walletRequestModel = WalletRequestModel(
                        token = selectedSource.bankToken,
                        amount = amount.toInt(),
                        auditNumber = i_2.D(),
                        cardNumber = selectedSource.cardNumber,
                        bankId = selectedSource.bankId
                    )
                }

                else -> {}
            }

        } catch (ex: Exception) {
            // Any failure stops setup midway, so the remaining labels stay empty and the request
            // model may stay unassigned.
            ex.printStackTrace()
        }
    }

    fun updateSourceForTopup(source: SourceResponseModel) {
        // Non-Napas sources use the wallet model; Napas sources use one of two Napas models chosen
        // by the feature flag, and submitTransaction repeats these tests to pick the same model.
        if (source.channelId != ChannelType.Napas.value) {
            walletRequestModel = WalletRequestModel(
                token = source.bankToken,
                amount = amount.toInt(),
                auditNumber = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time) + Random.nextInt(1, 999).toString(),
                cardNumber = source.cardNumber
            )
        } else {
            // The flag must keep its value until submitTransaction, which reads it again to choose
            // which model to send.
            if (FeatureFlags.napasFastEnabled) {
                topupNapasFastRequestModel = TopupNapasFastRequestModel(
                    token = source.bankToken,
                    amount = amount.toInt(),
                    auditNumber = SimpleDateFormat(
                        "yyyyMMddHHmmss"
                    ).format(Calendar.getInstance().time) + Random.nextInt(1, 999).toString(),
                    bankId = source.bankId,
                    cardNumber = source.cardNumber
                )
            } else {
                topupNapasRequestModel = TopupNapasRequestModel(
                    tokenKey = source.bankToken,
                    amount = amount.toInt(),
                    auditNumber = SimpleDateFormat(
                        "yyyyMMddHHmmss"
                    ).format(Calendar.getInstance().time) + Random.nextInt(1, 999).toString(),
                    tenantId = "ACMEWALLET",
                    transactionCode = "CASHIN",
                    cardNumber = source.cardNumber
                ).also {
                    // Only the classic Napas model gets the device id, after construction.
                    it.deviceId = SdkState.androidId
                }
            }
        }
    }

    private fun updateConfirmButton() {
        // isValid decides the enabled state; the log line is written only when the widget reports
        // a card-selection error.
        val isValid = binding!!.methodPayment.isSourceValid()
        binding!!.confirmButton.isEnabled = isValid
        val err = binding!!.methodPayment.getErrorCardSelect()
        if (err.isNotEmpty()) log("check enable button confirm pay: $isValid, $err")
    }

    fun showErrorDialog(action: PassCodeAction, message: String) {
        if (isBindingReady()) {
            showPassCodeDialog(
                message, action, { passcode ->
                    // An entered passcode authenticates the kept authCode; the answer reaches
                    // authLiveData. The create-passcode dialog leaves the user here.
                    if (action == PassCodeAction.InputPassCode) {
                        SdkState.userSessionToken = i_2.Z()
                        authModel.authValue = RouterUtils.encryptAuthValue(passcode, SdkState.getUserIdOrPhone(), SdkState.userSessionToken.replace("-", ""))
                        confirmViewModel.authenticate(authModel, this)
                    }
                }
            )
        }
    }

    private fun showFeeDialog(
        fee: Long = 0L,
        errorMessage: String = "",
        isResend: Boolean = false,
        title: String = "",
        content: String = ""
    ) {
        if (isBindingReady()) {
            // The positional arguments must match showBankErrorDialog's parameter order; its confirm
            // callback sends the request again through submitTransaction.
            showBankErrorDialog(
                false,
                object : OtpCallback { override fun onClose() {}; override fun onSubmit(otp: String) = submitTransaction(); override fun onResend() {} },
                fee,
                errorMessage,
                selectedSource.bankShortName,
                false,
                selectedSource.isHdBank,
                isResend,
                title,
                content
            )
        }
    }

    private fun handleBackPress() {
        showResultScreen("")
    }

    private fun handleOpenPayment() {
        // Only the Payment flow of TopupActivity shows a loader and waits 500 ms on the main
        // looper before showing the result; every other path shows it at once.
        if (requireActivity() is TopupActivity) {
            if ((requireActivity() as TopupActivity).flowType == ActionType.Payment.value) {
                setLoading(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    showResultScreen("")
                }, 500L)
            } else {
                showResultScreen("")
            }
        } else {
            showResultScreen("")
        }
    }

    /**
     * A successful auth activity resubmits the prepared request, but only while the view still
     * exists.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isBindingReady()) {
                    submitTransaction()
                }
            }
        }

    override fun onError(error: BaseErrorModel) {
        if (isBindingReady()) {
            SdkState.userSessionToken = ""
            // The checks run in order and the first match wins; an error that satisfies none of
            // them goes straight to the result screen with its message.
            when {
                i_2.z0(error) -> showErrorDialog(
                    PassCodeAction.CreatePassCode,
                    ""
                )

                i_2.t0(error) -> showErrorDialog(
                    PassCodeAction.InputPassCode,
                    error.getErrorMessage
                )

                i_2.s0(error) -> showFeeDialog(
                    0L,
                    error.getErrorMessage
                )

                else -> {
                    // Stored before showResultScreen because that method puts traceNumber into the
                    // result model.
                    traceNumber = error.traceNumber
                    showResultScreen(error.getErrorMessage)
                }
            }
        }
    }

    /**
     * Loading is toggled only while the view exists, since setLoading may touch views.
     */
    override fun setBackgroundState(isEnabled: Boolean) {
        if (isBindingReady()) {
            setLoading(isEnabled)
        }
    }

    override fun setupViews() {
        // The session token is also cleared on setup, on release, on errors and after auth and
        // top-up responses, so a biometric token set in submitTransaction lasts only for one
        // request.
        SdkState.userSessionToken = ""
    }

    override fun releaseResources() {
        SdkState.userSessionToken = ""
        // Releasing the binding makes isBindingReady false for any late callback.
        binding = null
    }

    private fun submitTransaction() {
        when (typeTransaction) {
            TransactionEnum.TOPUP -> {
                // A top-up whose source has no bankId sends nothing and gives no feedback.
                if (selectedSource.bankId.isNotEmpty()) {
                    if (selectedSource.channelId == ChannelType.Napas.value) {
                        if (FeatureFlags.napasFastEnabled) {
                            with(topupNapasFastRequestModel) {
                                // Each attempt gets a new audit number, so a retry from the fee
                                // dialog, the auth result or the observer never reuses the
                                // previous one.
                                auditNumber = i_2.D()
                                // Biometric mode sets the session token and an empty auth value;
                                // otherwise both auth fields are nulled so values left from an
                                // earlier attempt are not sent.
                                if (useBiometric) {
                                    SdkState.userSessionToken = i_2.Z()
                                    authMode = "BIOMETRIC"
                                    authValue = ""
                                } else {
                                    authValue = null
                                    authMode = null
                                }
                            }
                            confirmViewModel.submitNapasFastTopup(
                                topupNapasFastRequestModel
                            )
                        } else {
                            with(topupNapasRequestModel) {
                                auditNumber = i_2.D()
                                if (useBiometric) {
                                    SdkState.userSessionToken = i_2.Z()
                                    authMode = "BIOMETRIC"
                                    authValue = ""
                                } else {
                                    authValue = null
                                    authMode = null
                                }
                            }
                            confirmViewModel.submitNapasTopup(
                                topupNapasRequestModel
                            )
                        }
                    } else {
                        with(walletRequestModel) {
                            auditNumber = i_2.D()
                            // The transaction id is cleared and bankId is copied again from the
                            // current source before the wallet top-up request goes out.
                            transactionId = null
                            bankId = selectedSource.bankId
                            if (useBiometric) {
                                SdkState.userSessionToken = i_2.Z()
                                authMode = "BIOMETRIC"
                                authValue = ""
                            } else {
                                authValue = null
                                authMode = null
                            }
                        }
                        confirmViewModel.submitWalletRequest(walletRequestModel)
                    }
                }
            }

            TransactionEnum.WITHDRAW -> {
                // Withdrawal refreshes the same fields on the model built in populateConfirmInfo
                // and sends it through submitWalletTopup rather than submitWalletRequest.
                walletRequestModel.auditNumber = i_2.D()
                if (useBiometric) {
                    SdkState.userSessionToken = i_2.Z()
                    walletRequestModel.authMode = "BIOMETRIC"
                    walletRequestModel.authValue = ""
                } else {
                    walletRequestModel.authValue = null
                    walletRequestModel.authMode = null
                }
                confirmViewModel.submitWalletTopup(walletRequestModel)
            }

            else -> {}
        }
    }

    private fun showResultScreen(
        errorMsg: String
    ) {
        // requireArguments throws when the fragment has no arguments; the catch leaves the fee at
        // 0 in that case.
        var fee = 0
        try {
            fee = requireArguments().getInt("fee", 0)
        } catch (ex: Exception) {
            // Missing arguments leave the fee at 0
        }
        // Arguments are positional: trace number, formatted amount, fee, type value, error message
        // and a "bankId shortCardNumber" label.
        val resultModel = ResultTransactionPaymentModel(
            traceNumber,
            i_2.C(true, amount),
            fee,
            typeTransaction.value,
            errorMsg,
            "${bankId} ${shortCardNumber}"
        )
        val args = Bundle()
        val resultFragment = ResultTransactionFragment()
        when (typeTransaction) {
            TransactionEnum.TOPUP -> {
                resultModel.titleTransaction =
                    i_2.c0(requireContext(), R.string.result_topup_title, true)
                // Only a top-up blanks the success content; a withdrawal keeps the model's
                // default.
                resultModel.contentTransactionSuccess = ""
                args.putSerializable("resultTransactionModel", resultModel)
                resultFragment.arguments = args
                // The result fragment replaces whatever is in flBaseSingle, removing
                // this fragment and so triggering its view teardown.
                requireActivity().supportFragmentManager.beginTransaction().replace(
                    R.id.flBaseSingle, resultFragment, null
                ).commitAllowingStateLoss()
            }

            TransactionEnum.WITHDRAW -> {
                resultModel.titleTransaction =
                    i_2.c0(requireContext(), R.string.result_withdraw_title, true)
                args.putSerializable("resultTransactionModel", resultModel)
                resultFragment.arguments = args
                requireActivity().supportFragmentManager.beginTransaction().replace(
                    R.id.flBaseSingle, resultFragment, null
                ).commitAllowingStateLoss()
            }

            else -> {}
        }
        // This swaps in a new, empty holder on the view model; the observer attached in
        // onCreateView stays on the previous instance.
        confirmViewModel.transactionLiveData = MutableLiveData()
    }

    private fun isBindingReady(): Boolean {
        return binding != null
    }

    /**
     * A successful result reapplies selectedSource to the widget, only while the binding exists.
     */
    private val sourceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && isBindingReady()) {
                binding!!.methodPayment.setSelectSof(selectedSource)
            }
        }

    /** The source the picker hands over: kept, the labels and request rebuilt, the button checked. */
    fun selectSource(source: SourceResponseModel) {
        selectedSource = source
        populateConfirmInfo()
        updateConfirmButton()
    }

    /** The authentication gate's answer: submits with or without the biometric. */
    fun submitAuthenticated(biometric: Boolean) {
        useBiometric = biometric
        submitTransaction()
    }
}
