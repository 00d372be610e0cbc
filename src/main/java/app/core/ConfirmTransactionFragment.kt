/*
 * Confirms a wallet topup or withdraw. It reads the amount, fee and transaction type from the
 * fragment arguments, shows them next to the source-of-funds picker, and submits a request through
 * WalletViewModel when the confirm button is pressed. Request models are built in
 * bindTransactionInfo during onCreateView, then rebuilt from the selected source on each submit
 * with a new audit number and new auth fields. Successful responses arrive through the view model's LiveData and end in
 * showTransactionResult, which stacks ResultTransactionFragment over this fragment; failures
 * arrive in onPaymentError, which can ask for a passcode and submit again.
 * SdkState.userSessionToken is shared state that this fragment clears on setup, on teardown and on
 * every error, and sets before each biometric submit.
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
import app.cache.FeatureFlags
import app.cache.SdkState
import app.payment.ResultTransactionFragment
import app.cardinput.SourceCallback as CardInputSourceCallback
import app.ui.binding.BaseMethodPaymentBinding
import io.sentry.hints.i_2
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import passcode.BaseBellaNoFragment
import viewmodel.WalletViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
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
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity

/**
 * Confirmation fragment for topup/withdraw transactions.
 * Shows transaction details and the payment method.
 */
class ConfirmTransactionFragment : BaseBellaNoFragment() {

    /**
     * Created fresh in every onCreateView with this fragment and its activity, so the observers
     * below always attach to the current instance.
     */
    lateinit var confirmViewModel: WalletViewModel
    private var binding: BaseMethodPaymentBinding? = null
    /**
     * These lateinit models are assigned in bindTransactionInfo and again from the current source
     * in submitTransaction, each time only the one that matches the transaction type, channel and
     * Napas fast flag at that moment; submitTransaction reads whichever model its own branch picks.
     */
    private lateinit var walletRequestModel: WalletRequestModel
    private lateinit var topupNapasRequestModel: TopupNapasRequestModel
    private lateinit var topupNapasFastRequestModel: TopupNapasFastRequestModel
    /**
     * Parsed from the "amount" argument and left at 0.0 if parsing throws; it is truncated by
     * toInt wherever it goes into a request or the picker.
     */
    private var amount: Double = 0.0
    private lateinit var typeTransaction: TransactionEnum
    /**
     * Starts false and becomes true only when bankResultLauncher gets RESULT_OK; from then on
     * every submit in this fragment carries biometric auth.
     */
    private var biometricEnabled: Boolean = false
    private var hasPendingAuth: Boolean = false
    /**
     * bankId and cardShortNumber are copied from selectedSource at bind time and on each picker
     * choice, and joined with a space in the source text of the result screen.
     */
    private var bankId = ""
    private var cardShortNumber = ""
    /**
     * Set only in the fallback branch of onPaymentError, so successful results keep the empty
     * default.
     */
    private var traceNumber = ""
    private val authRequestModel = AuthenticationRequestModel()
    /**
     * Replaced whenever the picker reports a choice; submitTransaction and the error dialog read
     * its bank fields at the moment they run.
     */
    private var selectedSource = SourceResponseModel()
    /**
     * On RESULT_OK this switches the fragment to biometric auth and submits again at once; any
     * other result code leaves the state unchanged.
     */
    private val bankResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            biometricEnabled = true
            submitTransaction()
        }
    }
    /**
     * On RESULT_OK this goes straight to the result screen with an empty message and sends no
     * further request.
     */
    private val verifyResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showTransactionResult("")
        }
    }

    private fun showEmptyResult() {
        showTransactionResult("")
    }

    /**
     * Does nothing once the view is gone. Otherwise it shows the bank error dialog with the
     * current source's bank short name and HdBank flag, and closing the dialog leads to the result
     * screen with an empty message.
     */
    private fun showMessageDialog(errorCode: Long = 0L, msgId: String = "", hasTrace: Boolean = false, topUpMsg: String = "", titleMsg: String = "") {
        if (isViewAlive) {
            showBankErrorDialog(
                topUpErr = false,
                callback = { showEmptyResult() },
                errorCode = errorCode,
                msgId = msgId,
                spiBank = selectedSource.bankShortName,
                isStatusOpenTab = false,
                isHdBank = selectedSource.isHdBank,
                hasTrace = hasTrace,
                topUpMsg = topUpMsg,
                titleMsg = titleMsg
            )
        }
    }

    /**
     * The guard keeps loading updates that arrive after clearBinding from touching a released
     * view.
     */
    override fun setBackgroundState(b: Boolean) {
        if (isViewAlive) setLoading(b)
    }

    override fun refreshData() {}

    override fun setupViews() {
        SdkState.userSessionToken = ""
    }

    /**
     * Setting binding to null makes isViewAlive false, which turns later dialogs, loading changes
     * and error handling into no-ops.
     */
    override fun releaseResources() {
        val deviceId = SdkState.androidId
        SdkState.userSessionToken = ""
        binding = null
    }

    /**
     * The session token is cleared first. The i_2 predicates are then tried in order, and only the
     * first that returns true acts: z0 asks the user to create a passcode, t0 asks for the
     * passcode with the error text, s0 shows the bank error dialog with code 0, and r0 shows a
     * plain error dialog. Any other error opens the result screen with its trace number and
     * message.
     */
    override fun onErrorResponse(error: BaseErrorModel) {
        if (isViewAlive) {
            SdkState.userSessionToken = ""
            when {
                i_2.z0(error) -> {
                    requestPassCode(PassCodeAction.CreatePassCode, "")
                }
                i_2.t0(error) -> {
                    requestPassCode(
                        PassCodeAction.InputPassCode,
                        error.getErrorMessage
                    )
                }
                i_2.s0(error) -> {
                    showMessageDialog(0L, error.getErrorMessage)
                }
                i_2.r0(error) -> {
                    showErrorDialog(error.getErrorMessage)
                }
                else -> {
                    // Show the result screen with the error's trace number.
                    traceNumber = error.traceNumber
                    showTransactionResult(error.getErrorMessage)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_confirm, container, false)
        confirmViewModel = WalletViewModel(this, requireActivity())
        // typeTransaction must be read before bindTransactionInfo, because that method branches on
        // it; a missing or wrongly typed argument throws here.
        typeTransaction = requireArguments().getSerializable("typeTransaction") as TransactionEnum
        // Runs right after inflation because it writes the labels through binding!!.
        bindTransactionInfo()
        binding!!.headerBinding.thirdImage.visibility = View.INVISIBLE
        binding!!.headerBinding.firstImage.setOnClickListener { requireActivity().finish() }
        // Transaction types other than TOPUP and WITHDRAW leave the header title as inflated.
        when(typeTransaction) {
            TransactionEnum.TOPUP -> binding!!.headerBinding.setLabel(getString(R.string.topup))
            TransactionEnum.WITHDRAW -> binding!!.headerBinding.setLabel(getString(R.string.withdraw))
            else -> {}
        }

        // Pre-select the already chosen source of funds
        if (selectedSource.id.isNotEmpty()) {
            binding!!.methodPayment.setSelectSof(selectedSource)
        }

        // Withdraw pre-selects the bank remembered by the activity
        if (typeTransaction == TransactionEnum.WITHDRAW) {
            binding!!.methodPayment.setServiceCode(PaymentKind.WITHDRAW.value)
            binding!!.methodPayment.setShowAddLinkBank(false)
            val activity = requireActivity()
            if (activity is WithdrawActivity) {
                // Preselects a model that carries only the remembered bankId; if the remembered
                // bankId is empty, the picker stays unselected.
                if (activity.bankRecentlyModel.bankId.isNotEmpty()) {
                    val bankModel = SourceResponseModel()
                    bankModel.bankId = activity.bankRecentlyModel.bankId
                    binding!!.methodPayment.setSelectSof(bankModel)
                }
            }
            binding!!.methodPayment.setFlowTransaction(FlowTransaction.Withdraw.value)
        } else {
            // For topup, the add-link-bank entry is hidden only when payments are disabled and the
            // client is the GALAXYJOY partner; in every other case the layout keeps its own
            // setting.
            if (!SdkState.paymentEnabled && SdkState.clientName == PartnerType.GALAXYJOY.value) {
                binding!!.methodPayment.setShowAddLinkBank(false)
            }
            binding!!.methodPayment.setServiceCode(PaymentKind.TOPUP.value)
            binding!!.methodPayment.setFlowTransaction(FlowTransaction.Topup.value)
        }

        binding!!.methodPayment.setFragment(this)
        binding!!.methodPayment.dialogSelectSof
            .adapter.selectable = true
        binding!!.methodPayment.showBankNameOnly = true
        binding!!.methodPayment.updateView()

        // Set payment amount
        val amountStr = amount.toInt().toString()
        // The string comes from amount.toInt(), which truncates, so 150000.75 becomes "150000" and
        // that is what the picker receives.
        val newAmount = amountStr.replace(",", "")
            .replace(".", "")
            .replace(" ", "")
        binding!!.methodPayment.setAmountPayment(newAmount)

        // Set UI
        binding!!.methodPayment.setListener(object :
            CardInputSourceCallback {
            // Stores the choice with its bank id and card number and refreshes the button; request
            // models are rebuilt from it at submit.
            override fun onSourceLoaded(selectedTransaction: SourceResponseModel) {
                selectedSource = selectedTransaction
                bankId = selectedTransaction.bankId
                cardShortNumber = selectedTransaction.shortCardNumber
                updateConfirmButton()
            }

            // Turns on this fragment's loading while the layout loads the sources.
            override fun onStart() {
                setLoading(true)
            }

            override fun onComplete() {
                updateConfirmButton()
            }
        })

        when(typeTransaction) {
            TransactionEnum.TOPUP -> binding!!.confirmButton.text =
                getString(R.string.topup_wallet_action)
            TransactionEnum.WITHDRAW -> binding!!.confirmButton.text =
                getString(R.string.withdraw_wallet_action)
            else -> {}
        }

        binding!!.confirmButton.setOnClickListener {
            submitTransaction()
        }

        // Sets the button's first enabled state from the layout's current validation, before the
        // user makes any choice.
        updateConfirmButton()

        // Any non-null value on topup, balance, wallet or transaction leads to confirmPayment.
        // LiveData hands its current value to a newly active observer, so a value already held
        // when the view is created also triggers it.
        confirmViewModel.topupLiveData.observe(viewLifecycleOwner) {
            if (it != null) confirmPayment()
        }

        confirmViewModel.balanceLiveData.observe(viewLifecycleOwner) {
            if (it != null) confirmPayment()
        }

        // A non-null auth value runs submitTransaction again with the current biometric setting
        // and a new audit number.
        confirmViewModel.authLiveData.observe(viewLifecycleOwner) {
            if (it != null) submitTransaction()
        }

        confirmViewModel.walletLiveData.observe(viewLifecycleOwner) {
            if (it != null) confirmPayment()
        }

        confirmViewModel.transactionLiveData.observe(viewLifecycleOwner) {
            if (it != null) confirmPayment()
        }
        // Opens the source picker as the last setup step, after the listener and observers exist,
        // so a choice made there reaches onSourceLoaded.
        CustomMethodPayment.openSourceSelection(binding!!.methodPayment, this, this, false, false)
        return binding!!.root
    }

    /**
     * Any exception here is printed and swallowed. Fields not yet assigned keep their defaults,
     * and lateinit request models stay unassigned.
     */
    private fun bindTransactionInfo() {
        try {
            amount = i_2.n(requireArguments().getString("amount") ?: "")
            // A missing "fee" argument reads as 0, which shows the zero-money text below; for
            // example, amount 100000 and fee 1100 give a total formatted from 101100.
            val fee = requireArguments().getInt("fee").toDouble()
            // Total = amount + fee
            val total = i_2.C(true, amount.plus(fee))

            binding!!.paymentTitleLabel.text = selectedSource.bankShortName + " " + selectedSource.shortCardNumber
            binding!!.amountTitleLabel.text = i_2.C(true, amount)
            // Show the zero-money text when there is no fee
            binding!!.serviceFeeTitleLabel.text = if (fee > 0) {
                i_2.C(true, fee)
            } else {
                getString(R.string.zero_money_format)
            }
            binding!!.totalAmountTitleLabel.text = total

            // Save bank id and card short number
            bankId = selectedSource.bankId
            cardShortNumber = selectedSource.shortCardNumber
            // Topup picks its model by channel and flag in buildRequestModel. Withdraw always
            // builds a WalletRequestModel, also passes bankId, and uses i_2.D() as the third
            // argument where topup uses a random number plus a timestamp.
            when (typeTransaction) {
                TransactionEnum.TOPUP -> {
                    buildRequestModel(selectedSource)
                }
                TransactionEnum.WITHDRAW -> {
                    walletRequestModel = WalletRequestModel(selectedSource.bankToken, amount.toInt(), i_2.D(), selectedSource.cardNumber, selectedSource.bankId)
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button is enabled exactly when the wallet layout reports the source as valid; the
     * layout's error message is only logged, and only when it is not empty.
     */
    private fun updateConfirmButton() {
        val isValid = binding!!.methodPayment.isSourceValid()
        val errorMsg = binding!!.methodPayment.getErrorCardSelect()
        binding!!.confirmButton.isEnabled = isValid
        if (errorMsg.isNotEmpty()) {
            log("check enable button confirm pay: $isValid, $errorMsg")
        }
    }

    /**
     * Topup sends nothing unless selectedSource has a bankId. The branch comes from the current
     * channel and FeatureFlags.napasFastEnabled: non-Napas sources go through submitWalletRequest,
     * Napas fast through submitNapasFastTopup and plain Napas through submitNapasTopup, while
     * withdraw uses submitWalletTopup. Every path replaces auditNumber with i_2.D(), so a resubmit
     * never sends the previous value.
     */
    fun submitTransaction() {
        when (typeTransaction) {
            TransactionEnum.TOPUP -> {
                if (selectedSource.bankId.isNotEmpty()) {
                    buildRequestModel(selectedSource)
                    if (selectedSource.channelId != ChannelType.Napas.value) {
                        walletRequestModel.auditNumber = i_2.D()
                        // transactionId is set to null and bankId is refreshed, so a retry sends
                        // only the current source's bank.
                        walletRequestModel.transactionId = null
                        walletRequestModel.bankId = selectedSource.bankId

                        // Apply biometric auth for topup
                        if (biometricEnabled) {
                            val authValue = i_2.Z()
                            SdkState.userSessionToken = authValue
                            walletRequestModel.authMode = "BIOMETRIC"
                            walletRequestModel.authValue = ""
                        } else {
                            walletRequestModel.authValue = null
                            walletRequestModel.authMode = null
                        }
                        confirmViewModel.submitWalletRequest(walletRequestModel)
                    } else if (FeatureFlags.napasFastEnabled) {
                        topupNapasFastRequestModel.auditNumber = i_2.D()
                        // Apply biometric auth for napas fast
                        if (biometricEnabled) {
                            val authValue = i_2.Z()
                            SdkState.userSessionToken = authValue
                            topupNapasFastRequestModel.authMode = "BIOMETRIC"
                            topupNapasFastRequestModel.authValue = ""
                        } else {
                            topupNapasFastRequestModel.authValue = null
                            topupNapasFastRequestModel.authMode = null
                        }
                        confirmViewModel.submitNapasFastTopup(topupNapasFastRequestModel)
                    } else {
                        topupNapasRequestModel.auditNumber = i_2.D()
                        // Apply biometric auth for napas
                        if (biometricEnabled) {
                            val authValue = i_2.Z()
                            SdkState.userSessionToken = authValue
                            topupNapasRequestModel.authMode = "BIOMETRIC"
                            topupNapasRequestModel.authValue = ""
                        } else {
                            topupNapasRequestModel.authValue = null
                            topupNapasRequestModel.authMode = null
                        }
                        confirmViewModel.submitNapasTopup(topupNapasRequestModel)
                    }
                }
            }
            TransactionEnum.WITHDRAW -> {
                walletRequestModel = WalletRequestModel(selectedSource.bankToken, amount.toInt(), i_2.D(), selectedSource.cardNumber, selectedSource.bankId)
                // Apply biometric auth for withdraw
                if (biometricEnabled) {
                    val authValue = i_2.Z()
                    SdkState.userSessionToken = authValue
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

    /**
     * Both paths end in the result screen with an empty message. Only a TopupActivity in the
     * Payment flow shows loading first and waits 500 ms on the main looper.
     */
    private fun confirmPayment() {
        if (requireActivity() is TopupActivity && (requireActivity() as TopupActivity).flowType == ActionType.Payment.value) {
            setLoading(true)
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) showEmptyResult()
            }, 500L)
        } else {
            showTransactionResult("")
        }
    }

    /**
     * The fee is read again with a default of 0, and any exception from requireArguments also
     * gives 0. The source text joins bankId and cardShortNumber, so "B1" and "1234" give "B1
     * 1234". Types other than TOPUP and WITHDRAW add no screen.
     */
    private fun showTransactionResult(message: String) {
        val orderFee = try { requireArguments().getInt("fee", 0) } catch (_: Exception) { 0 }

        val model = ResultTransactionPaymentModel(
            traceNumber,
            i_2.C(true, amount),
            orderFee,
            typeTransaction.value,
            message,
            "$bankId $cardShortNumber"
        )

        // Truyền dữ liệu thông qua Bundle
        val bundle = Bundle()
        val resultFragment = ResultTransactionFragment()

        when(typeTransaction) {
            // Topup clears contentTransactionSuccess, while withdraw keeps whatever value the
            // model holds.
            TransactionEnum.TOPUP -> {
                model.apply {
                    titleTransaction = i_2.c0(requireContext(), R.string.topup_wallet_success, true)
                    contentTransactionSuccess = ""
                }
                bundle.putSerializable("resultTransactionModel", model)
                resultFragment.arguments = bundle
                // commit throws once the state has been saved, so after onSaveInstanceState the
                // transaction is committed with state loss allowed. Using add keeps this fragment
                // under the result inside flBaseSingle.
                if (!isStateSaved) {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(R.id.flBaseSingle, resultFragment, null)
                        .commit()
                } else {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(R.id.flBaseSingle, resultFragment, null)
                        .commitAllowingStateLoss()
                }
            }
            TransactionEnum.WITHDRAW -> {
                model.apply {
                    titleTransaction = i_2.c0(requireContext(), R.string.withdraw_success, true)
                }
                bundle.putSerializable("resultTransactionModel", model)
                resultFragment.arguments = bundle
                if (!isStateSaved) {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(R.id.flBaseSingle, resultFragment, null)
                        .commit()
                } else {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(R.id.flBaseSingle, resultFragment, null)
                        .commitAllowingStateLoss()
                }
            }
            else -> {}
        }
        // Replaces topupLiveData with a new, empty instance so the previous value is not on it;
        // the observer from onCreateView stays attached to the old instance.
        confirmViewModel.topupLiveData = MutableLiveData()
    }

    /**
     * True from inflation until clearBinding sets binding to null.
     */
    private val isViewAlive: Boolean
        get() = binding != null

    /**
     * Shows the passcode dialog for the given action.
     */
    private fun requestPassCode(action: PassCodeAction, errorMessage: String) {
        // Skipped once the view is gone. Only InputPassCode submits again from the dialog's
        // callback; for CreatePassCode the callback does nothing.
        if (isViewAlive) {
            showPassCodeDialog(
                error = errorMessage,
                typePasscode = action,
                listener = {
                    if (action == PassCodeAction.InputPassCode) {
                        submitTransaction()
                    }
                }
            )
        }
    }

    /**
     * Non-Napas sources get a WalletRequestModel, and Napas sources get the fast or the plain
     * Napas model depending on FeatureFlags.napasFastEnabled. The third argument is
     * Random.nextInt(1, 999), which gives 1 to 998, followed by a 14-digit yyyyMMddHHmmss
     * timestamp, so it is 15 to 17 characters long.
     */
    private fun buildRequestModel(source: SourceResponseModel) {
        if (source.channelId != ChannelType.Napas.value) {
            walletRequestModel = WalletRequestModel(source.bankToken, amount.toInt(), Random.nextInt(1, 999).toString() + SimpleDateFormat("yyyyMMddHHmmss").format(
                Calendar.getInstance().time
            ), source.cardNumber)
        } else {
            if (FeatureFlags.napasFastEnabled) {
                topupNapasFastRequestModel = TopupNapasFastRequestModel(source.bankToken, amount.toInt(), Random.nextInt(1, 999).toString() + SimpleDateFormat("yyyyMMddHHmmss").format(
                    Calendar.getInstance().time
                ), source.bankId, source.cardNumber)
            } else {
                topupNapasRequestModel = TopupNapasRequestModel(source.bankToken, amount.toInt(), Random.nextInt(1, 999).toString() + SimpleDateFormat("yyyyMMddHHmmss").format(
                        Calendar.getInstance().time
                    ),
                "ACMEWALLET", "CASHIN", source.cardNumber)
                // Only the plain Napas model gets a deviceId, taken from SdkState.androidId.
                topupNapasRequestModel.deviceId = SdkState.androidId
            }
        }
    }

    /** A passcode was just created for this confirmation: the transaction goes on. */
    fun onPasscodeCreated() = submitTransaction()

    /** Passcode creation was left: the confirmation closes. */
    fun dismiss() {
        requireActivity().supportFragmentManager.popBackStack()
    }
}
