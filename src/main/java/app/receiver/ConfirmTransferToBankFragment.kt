/*
 * Confirmation screen for a transfer to a bank account, run inside TransferActivity. onCreateView
 * copies the transfer details from that activity, fills the summary rows, configures the wallet
 * source layout, attaches LiveData observers and click listeners, and requests the auth mode.
 * submitTransfer builds a TransferIBFTRequestModel from selectedBank, the amount, the note and the
 * chosen source and queues it; replies come back through the view model's LiveData. binding exists
 * only between onCreateView and releaseResources, so callbacks that may arrive later check
 * isBindingReady, while methods using binding!! must run only while the view exists.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bank.ui.BankListAdapter
import app.cache.AppDataCache
import app.cache.RouterUtils
import app.cache.SdkState
import app.contract.ResultContract
import app.core.ProxyHandler
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import app.enums.PaymentKind
import app.inapp2.InAppParser
import app.kyc2.CallbackDispatcher
import app.listener.PaymentMethodListenerAdapter
import app.network.callback.ResultCallback
import api.TransferApi
import viewmodel.enqueueAny
import app.payment.ResultTransactionFragment
import app.ui.binding.MethodPaymentBinding2
import app.viewmodel.ConfirmTransferToBankViewModel
import io.sentry.hints.AppUtils
import io.sentry.hints.i_2
import java.text.DecimalFormat
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.DetailsIBFTRequestModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferIBFTRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class ConfirmTransferToBankFragment : BaseBellaNoFragment() {
    /**
     * Public because TransferResultCallback writes through it; null before onCreateView and after
     * releaseResources.
     */
    var binding: MethodPaymentBinding2? = null
    lateinit var confirmTransferToBankViewModel: ConfirmTransferToBankViewModel
    val authRequest = AuthenticationRequestModel()
    /**
     * Fee plus VAT from TransferActivity; getTotalAmount adds it to the entered amount.
     */
    private var totalFee = 0
    /**
     * Amount as display text; getTotalAmount and submitTransfer parse it with parseAmountInt.
     */
    var amountText = ""
    private var transferNote = ""
    /**
     * When true, submitTransfer also sends the recipient's full name in the fullName field;
     * otherwise that field is empty.
     */
    private var hasRecipientName = false
    /**
     * An empty bankId means paying from the wallet; a non-empty one makes submitTransfer attach a
     * linked-account method.
     */
    var source = SourceResponseModel()
    /**
     * A balance value of -1 is treated as a balance error by updateConfirmButton.
     */
    var balance = BalanceModel()
    var selectedBank: BankRecentlyModel? = null
    /**
     * When true, updateConfirmButton enables the button regardless of every other check.
     */
    var forceEnable = false

    var recentItems = ArrayList<SourceResponseModel>()
    /**
     * registerForActivityResult must run before the fragment is created, hence initialisation as
     * fields; index 0 and 1 select the two branches of TransferResultCallback.
     */
    private val topUpLauncher = registerForActivityResult(ResultContract(6), TransferResultCallback(this, 0))
    private val paymentLauncher = registerForActivityResult(ResultContract(6), TransferResultCallback(this, 1))

    /**
     * Clears the session token and shows a result screen with an empty status and the error text;
     * skipped once the view is gone.
     */
    override fun onError(error: BaseErrorModel) {
        if (isBindingReady()) {
            SdkState.userSessionToken = ""
            showResult("", error.getErrorMessage)
        }
    }

    override fun setupViews() {
        // With tracingEnabled false, refreshData does not reopen source selection until the flag
        // is set again.
        SdkState.tracingEnabled = false
    }

    /**
     * Dismisses the shared loading dialog, clears the session token and drops binding so
     * isBindingReady turns false.
     */
    override fun releaseResources() {
        InAppParser.loadingDialog?.dismiss()
        InAppParser.loadingDialog = null
        SdkState.userSessionToken = ""
        binding = null
    }

    override fun refreshData() {
        if (SdkState.tracingEnabled) {
            CustomMethodPayment.openSourceSelection(binding!!.paymentMethod,
                this,
                this,
                show = false,
            )
        }
    }

    /**
     * Spaces are stripped from the account number, e.g. "0123 456 789" becomes "0123456789". If
     * canSendRequest refuses, nothing is sent and no LiveData fires. The reply reaches
     * resultLiveData through ResultCallback and is handled by the observer with index 5.
     */
    fun submitTransfer(useBiometric: Boolean) {
        val requestId = AppUtils.buildRequestId()
        val rawAccountNumber = selectedBank?.paymentNo?.replace(" ", "") ?: ""
        val bankCode = selectedBank?.bankCode ?: ""
        val amountInt = AppUtils.parseAmountInt(amountText)
        val receiverFullName = selectedBank?.fullName ?: ""
        val fullName = if (hasRecipientName) selectedBank?.fullName ?: "" else ""
        val description = transferNote

        val body =
            TransferIBFTRequestModel(
                requestId,
                rawAccountNumber,
                bankCode,
                amountInt,
                receiverFullName,
                fullName,
                description,
            )

        val bankName = selectedBank?.bankShortName ?: ""
        // Uses bankShortName, falling back to bankDetail.bankShortName when that is empty.
        body.details =
            DetailsIBFTRequestModel(
                bankName.ifEmpty { selectedBank?.bankDetail?.bankShortName ?: "" },
            )

        // Wallet payments send no method; only a linked source with a bankId adds one.
        if (source.bankId.isNotEmpty()) {
            val linkedAccountModel =
                MethodPaymentModel(
                    DetailMethodPaymentModel(
                        source.bankId,
                        source.bankToken,
                        source.cardNumber,
                        source.channelId,
                    ),
                )
            body.method = linkedAccountModel
        }

        if (useBiometric) {
            body.authMode = "BIOMETRIC"
            body.authValue = ""
        } else {
            // Without biometrics, both auth fields are sent as null.
            body.authValue = null
            body.authMode = null
        }

        val viewModel = confirmTransferToBankViewModel
        val activity = viewModel.activity
        if (AppUtils.canSendRequest(activity)) {
            val data = viewModel.resultLiveData
            val repository = viewModel.transferRepository
            // Biometric transfers carry the device's auth value instead of a passcode
            if (body.authMode == "BIOMETRIC") {
                // The biometric value is filled in only here, after canSendRequest has passed.
                body.authValue = AppUtils.getBiometricAuthValue(activity)
            }
            // Background state is set on the repository callback before the call is queued.
            repository.event.setBackgroundState(true)
            (repository.api as TransferApi).transferIbft(body).enqueueAny(ResultCallback(repository, data, 1))
        }
    }

    /**
     * Because && binds tighter than ||, forceEnable overrides everything. A linked source needs
     * only isSourceEnabled; the wallet also needs total ≤ balance and a balance other than -1.
     * Example: amount 100000, fee 3300 → total 103300; with balance 100000 the wallet stays
     * disabled.
     */
    fun updateConfirmButton() {
        val totalAmount = getTotalAmount()
        val sourceEnabled = i_2.j(source, totalAmount, requireContext())
        val enabled: Boolean =
            if (source.bankId.isNotEmpty()) {
                forceEnable || sourceEnabled
            } else {
                forceEnable || totalAmount <= balance.balance && sourceEnabled && balance.balance != -1
            }

        binding!!.submitButton.isEnabled = enabled
        log("enable button confirm pay IBFT: ${binding!!.submitButton.isEnabled}")
        log("balanceError: ${balance.balance == -1}")
        log("Validate amount: ${balance.balance != -1 && totalAmount <= balance.balance}")
        log("Validate sof: $sourceEnabled")
    }

    /**
     * Example: amountText "100000" and totalFee 3300 give 103300.
     */
    private fun getTotalAmount(): Int = AppUtils.parseAmountInt(amountText) + this.totalFee

    /**
     * Adds ResultTransactionFragment into R.id.bellanoFragment_container with add rather than replace, so this
     * fragment stays underneath; does nothing once the view is gone.
     */
    fun showResult(
        status: String = "",
        message: String = "",
    ) {
        if (isBindingReady()) {
            val formattedAmount =
                AppUtils.formatMoney(true, AppUtils.parseAmount(getTotalAmount().toString()))

            val model =
                ResultTransactionPaymentModel(
                    status,
                    formattedAmount,
                    this.totalFee,
                    "",
                    message,
                    AppUtils.getStringRes(requireContext(), 2131951649, true),
                    AppUtils.getStringRes(requireContext(), 2131952750, true) + " " + selectedBank?.fullName,
                )

            // putSerializable needs the model to be Serializable.
            val bundle = Bundle().apply { putSerializable("resultTransactionModel", model) }
            val fragment = ResultTransactionFragment().apply { arguments = bundle }
            requireActivity().supportFragmentManager.beginTransaction().add(R.id.bellanoFragment_container, fragment, null).commit()
        }
    }

    fun isBindingReady(): Boolean = binding != null

    /**
     * Saves selectedBank as a recent transaction before opening authentication, so it is stored
     * even if authentication is abandoned.
     */
    fun startAuthentication() {
        AppDataCache.saveRecentTransaction(requireActivity(), bankRecentlyModel = selectedBank)
        RouterUtils.showAuthenticationPayment(requireActivity(), CallbackDispatcher(this, 20))
    }

    /**
     * Shows the bank OTP dialog with the source's bank name and HD-bank flag, only while the view
     * exists.
     */
    fun requestOtp(
        transactionType: Long,
        otpRef: String,
    ) {
        if (isBindingReady()) {
            showBankErrorDialog(
                isShowCloseButton = false,
                listener = BankOtpCallback(this),
                expireTime = transactionType,
                errMessage = otpRef,
                bankShortName = source.bankShortName,
                isSession = false,
                isImageRight = source.isHdBank,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is first set here; every binding!! below relies on it.
        binding = DataBindingUtil.inflate(inflater, 2131558485, container, false)
        BankListAdapter(true)

        confirmTransferToBankViewModel = ConfirmTransferToBankViewModel(this, requireActivity(), 2)

        // Throws ClassCastException if the host activity is not TransferActivity.
        val transferActivity = requireActivity() as TransferActivity

        amountText = transferActivity.transferNote
        transferNote = transferActivity.transferMessage
        hasRecipientName = transferActivity.pendingFlag
        selectedBank = transferActivity.bankRecentlyModel

        val fee = transferActivity.fee
        // Example: fee 3000 and vat 300 give totalFee 3300.
        totalFee = fee.fee + fee.vat

        binding!!.header.img.visibility = View.INVISIBLE
        binding!!.header.firstImage.setOnClickListener(ConfirmButtonListener(this, 0))

        // Summary rows are filled only when a bank was passed in; otherwise they keep their layout
        // defaults.
        selectedBank?.let {
            RouterUtils.loadImage(binding!!.logo, it.urlBank ?: "")
            binding!!.feeText.text = it.fullName ?: ""
            binding!!.titleText.text = it.paymentNo ?: ""
            binding!!.row3.valueLabel.text = it.bankShortName ?: ""
            binding!!.row1.valueLabel.text = it.paymentNo ?: ""
            binding!!.row5.valueLabel.text = it.fullName ?: ""
            binding!!.row2.valueLabel.text = this.amountText
            // A zero fee shows a string resource. Otherwise grouping commas become dots, e.g. 3300
            // → "3,300" → "3.300đ".
            binding!!.row4.valueLabel.text = if (totalFee == 0) AppUtils.getStringRes(requireContext(), 2131952128, true) else DecimalFormat("#,###").format(totalFee).replace(",", ".") + "đ"

            binding!!.subtitleText.text = this.transferNote
        }
        // Example: 100000 + 3300 is shown as "103.300đ".
        binding!!.amountText.text = DecimalFormat("#,###").format(getTotalAmount()).replace(",", ".") + "đ"

        // This runs before layoutWallet is configured, so the default empty source applies the
        // wallet rule.
        updateConfirmButton()

        binding!!.submitButton.setOnClickListener(ConfirmButtonListener(this, 1))

        // The wallet layout is limited to the wallet and given the total amount, service code and
        // flow, so its source choices match this transfer.
        binding!!.paymentMethod.setOnlyApplyWallet(true)
        binding!!.paymentMethod.setFragment(this)
        binding!!.paymentMethod.setAmountPayment(getTotalAmount().toString())
        binding!!.paymentMethod.setServiceCode(PaymentKind.TOPUP.value)
        binding!!.paymentMethod.setFlowTransaction(FlowTransaction.TransferIBFT.value)
        binding!!.paymentMethod.setListener(PaymentMethodListenerAdapter(this, 17))

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; each
        // index selects a handler in ConfirmObserver.
        confirmTransferToBankViewModel.resultLiveData.observe(viewLifecycleOwner, ConfirmObserver(this, 5))
        confirmTransferToBankViewModel.transferStatus.observe(viewLifecycleOwner, ConfirmObserver(this, 2))
        confirmTransferToBankViewModel.balanceLiveData.observe(viewLifecycleOwner, ConfirmObserver(this, 0))
        confirmTransferToBankViewModel.bankListLiveData.observe(viewLifecycleOwner, ConfirmObserver(this, 3))
        confirmTransferToBankViewModel.authLiveData.observe(viewLifecycleOwner, ConfirmObserver(this, 4))
        confirmTransferToBankViewModel.errorLiveData.observe(viewLifecycleOwner, ConfirmObserver(this, 6))
        confirmTransferToBankViewModel.confirmLiveData.observe(viewLifecycleOwner, ConfirmObserver(this, 1))

        val proxyHandler = ProxyHandler(this, 9)
        // The auth mode is requested once per view, only when canSendRequest allows; the result
        // arrives in authLiveData, observed above with index 4.
        if (AppUtils.canSendRequest(confirmTransferToBankViewModel.activity)) {
            val data = confirmTransferToBankViewModel.authLiveData
            confirmTransferToBankViewModel.authRepository.getBalance(data, proxyHandler)
        }
        return binding!!.root
    }

    /**
     * Dismisses the loading dialog on pause so it does not outlive the visible screen.
     */
    override fun onPause() {
        super.onPause()
        InAppParser.loadingDialog?.dismiss()
        InAppParser.loadingDialog = null
    }

    /**
     * Loading state changes are ignored after the view is released.
     */
    override fun setBackgroundState(isTranslucent: Boolean) {
        if (isBindingReady()) {
            setLoading(isTranslucent)
        }
    }
}
