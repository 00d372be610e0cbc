/*
 * Shows a confirmation screen for sending money to a contact and submits the transfer through
 * ConfirmTransactionViewModel. onCreateView reads the contact, note, amount, balance and fee from
 * the fragment arguments, fills the summary views, sets up the wallet layout for the transfer flow
 * and binds the view model's LiveData to AuthResponseObserver2 instances. submitTransfer builds a
 * TransferRequestModel from those shared fields and the selected source, and attaches bank details
 * only when a bank source is chosen. Failures come back through onError, which reopens a passcode
 * dialog, shows an error dialog or moves on to the result screen. updateConfirmButton recomputes
 * from source, balance, amountTemp and fee whether the transfer may be confirmed.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.cache.SdkState
import app.callback.ChangeListener
import app.ui.binding.PaymentMethodBinding
import app.payment.ResultTransactionFragment
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import app.enums.PassCodeAction
import enums.TransactionType
import app.viewmodel.ConfirmTransactionViewModel
import io.sentry.hints.i_2
import io.sentry.internal.debugmeta.c_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel

class ConfirmTransferFragment : BaseBellaNoFragment() {

    var binding: PaymentMethodBinding? = null
    lateinit var confirmTransactionViewModel: ConfirmTransactionViewModel

    var isPending = false
    /**
     * Fee from the arguments; it is added to the amount for the displayed total and for the wallet
     * balance check in updateConfirmButton.
     */
    var fee: Int = 0
    var contact: ContactModel = ContactModel()
    /**
     * Selected source of funds; an empty bankId means the wallet is the source, which changes the
     * request, the result label and the button rule.
     */
    var source: SourceResponseModel = SourceResponseModel()
    var note = ""
    var amountTemp = "0"
    var balance = "0"
    var traceNumber = ""
    var transferRequest: TransferRequestModel? = null

    /**
     * All three launchers share PaymentResultListener, and the second argument picks its
     * branch; they are registered as property initializers because registerForActivityResult must
     * be called before the fragment is created.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PaymentResultListener(this, 0)
        )

    val passCodeLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PaymentResultListener(this, 1)
        )

    val transactionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PaymentResultListener(this, 2)
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentMethodBinding.inflate(inflater, container, false)
        confirmTransactionViewModel = ConfirmTransactionViewModel(this, requireActivity())

        // One try block covers every argument, so the first failure skips the rest: if
        // "contactModel" is absent, the cast of null to ContactModel throws and note, amount,
        // balance and fee keep their defaults "", "0", "0" and 0.
        try {
            contact = requireArguments().getSerializable("contactModel") as ContactModel
            note = requireArguments().getString("note", "")
            amountTemp = i_2.G0(requireArguments().getString("amount", ""))
            balance = i_2.G0(requireArguments().getString("balance", "0"))
            fee = requireArguments().getInt("fee", 0)
        } catch (_: Exception) {
        }

        binding!!.headerBinding.img.visibility = View.INVISIBLE
        binding!!.headerBinding.firstImage.setOnClickListener(TransferClickListener(this, 0))
        binding!!.headerBinding.setLabel(i_2.c0(requireContext(), R.string.gpay_confirm_transfer, true))

        // The name row is hidden for contacts without a name, so only the phone number is shown.
        if (contact.contactName.isNotEmpty()) {
            binding!!.titleView.visibility = View.VISIBLE
            binding!!.titleView.text = contact.contactName

        } else {
            binding!!.titleView.visibility = View.GONE
        }
        binding!!.subtitleView.text = contact.phoneNumber
        binding!!.amountView.text = i_2.C(true, amountTemp.toDouble())
        binding!!.noteView.text = note
        // An empty note still reserves three lines so the layout height does not collapse.
        if (note.isEmpty()) {
            binding!!.noteView.setLines(3)
        }

        // A zero fee is shown as the localized "free" text rather than a formatted zero.
        val feeAmount =
            if (fee == 0) i_2.c0(requireContext(), R.string.gpay_text_free, true) else i_2.C(true, fee)
        binding!!.feeView.text = feeAmount
        // The total adds the fee to the amount, for example "50000" plus 1100 shows 51100.
        binding!!.hintView.text = i_2.C(true, amountTemp.toInt() + fee)

        // The wallet layout receives the fragment, service code, flow, balance and amount before
        // loadSourceOfFunds is called at the end of onCreateView.
        binding!!.methodPaymentView.setFragment(this)
        binding!!.methodPaymentView.setServiceCode("TRANSFER")
        binding!!.methodPaymentView.setFlowTransaction(FlowTransaction.Transfer.value)
        binding!!.methodPaymentView.setBalance(balance)
        binding!!.methodPaymentView.setAmountPayment(amountTemp)
        binding!!.methodPaymentView.setListener(PaymentOptionsListener(this))

        binding!!.confirmButton.text = getString(R.string.gpay_confirm_transfer)
        binding!!.confirmButton.setOnClickListener(TransferClickListener(this, 1))

        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed; the
        // index selects which response AuthResponseObserver2 handles.
        confirmTransactionViewModel.isPassCode.observe(
            viewLifecycleOwner, AuthResponseObserver2(this, 2)
        )
        confirmTransactionViewModel.isHadPassCode.observe(
            viewLifecycleOwner, AuthResponseObserver2(this, 1)
        )
        confirmTransactionViewModel.requestTransfer.observe(
            viewLifecycleOwner, AuthResponseObserver2(this, 0)
        )

        CustomMethodPayment.openSourceSelection(binding!!.methodPaymentView, this, this)

        return binding!!.root
    }

    /**
     * The biometric path first updates the SDK's biometric state and then tags the request with
     * "BIOMETRIC"; the other path uses the three-argument constructor.
     */
    fun submitTransfer(isBiometric: Boolean) {
        transferRequest = if (isBiometric) {
            SdkState.updateBiometricState(requireContext())
            TransferRequestModel(
                i_2.o(amountTemp), contact.phoneNumber, note, "BIOMETRIC", ""
            )
        } else {
            TransferRequestModel(
                i_2.o(amountTemp), contact.phoneNumber, note
            )
        }
        // Bank card details are attached only for a bank source; for the wallet the request's
        // method is left unset.
        if (source.bankId.isNotEmpty()) {
            transferRequest!!.method = MethodPaymentModel(
                DetailMethodPaymentModel(
                    source.bankId,
                    source.bankToken,
                    source.cardNumber,
                    source.channelId
                )
            )
        }
        // The outcome is delivered to ConfirmTransactionListener rather than returned here.
        confirmTransactionViewModel.transfer(
            transferRequest!!,
            ConfirmTransactionListener(this)
        )
    }

    /**
     * Builds a ResultTransactionPaymentModel from the current amount, fee, note, contact and
     * source and replaces the main container with ResultTransactionFragment.
     */
    fun showResultScreen(traceNumber: String = "", message: String = "") {
        // Source label: the wallet name, or the bank id followed by the short card number
        val sourceName = if (source.bankId.isEmpty()) {
            i_2.t("Ví Demo Wallet")
        } else {
            source.bankId + source.shortCardNumber
        }
        val bundle = Bundle()
        val transactionType = TransactionType.TRANSFER
        bundle.putSerializable(
            "resultTransactionModel",
            ResultTransactionPaymentModel(
                traceNumber,
                i_2.C(true, amountTemp.toDouble()),
                fee,
                transactionType.value,
                message,
                sourceName,
                i_2.c0(requireContext(), R.string.gpay_confirm_transfer, true),
                "",
                note,
                contact.contactName,
                contact.getShortPhone()
            )
        )
        val fragment: Fragment = ResultTransactionFragment()
        bundle.putString("typeTransaction", transactionType.value)
        fragment.arguments = bundle
        // commit throws IllegalStateException once the state has been saved, so
        // commitAllowingStateLoss is used in that case and the result screen is still shown.
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .commit()
        } else {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Passes the bank error details, together with the current source's short name and HD bank
     * flag, to showBankErrorDialog; nothing happens after the view is released.
     */
    fun submitTransferWithDefaults(
        expireTime: Long = 0,
        errMessage: String = "",
        isOtp: Boolean = false,
        tokenType: String = "",
        challengeCode: String = ""
    ) {
        if (isBindingReady()) {
            showBankErrorDialog(
                false,
                ConfirmTransactionListener(this),
                expireTime,
                errMessage,
                source.bankShortName,
                false,
                source.isHdBank,
                isOtp,
                tokenType,
                challengeCode
            )
        }
    }

    /**
     * Each loading change also hides the page-loading overlay shown after a biometric check.
     */
    override fun onLoading(isLoading: Boolean) {
        if (isBindingReady()) {
            setLoading(isLoading, false)
            binding!!.pageLoadingBinding.container.visibility = View.GONE
        }
    }

    /**
     * The bank error code is cleared first, then the checks run in order and only the first
     * matching one acts.
     */
    override fun onError(error: BaseErrorModel) {
        if (isBindingReady()) {
            SdkState.bankErrorCode = ""
            when {
                i_2.z0(error) -> {
                    showPassCodeDialog(PassCodeAction.CreatePassCode, error.getErrorMessage)
                }

                i_2.t0(error) -> {
                    showPassCodeDialog(PassCodeAction.InputPassCode, error.getErrorMessage)
                }

                i_2.r0(error) -> {
                    showErrorDialog(error.getErrorMessage)
                }

                else -> {
                    // The fallback opens the result screen with the error's trace number unless
                    // SdkState already records one as shown, so a second error does not stack
                    // another result screen.
                    if (!SdkState.isResultShown) {
                        showResultScreen(error.traceNumber, error.getErrorMessage)
                    }
                }
            }
        }
    }

    override fun setupViews() {
    }

    /**
     * Nulling the binding makes isBindingReady false, which turns the guarded callbacks into
     * no-ops after the view is gone.
     */
    override fun releaseResources() {
        binding = null
    }

    override fun refreshData() {
    }

    /**
     * With the wallet as source, balance must also cover amount plus fee: a balance of 100000 with
     * amount 99000 and fee 1100 needs 100100, so the button stays disabled even when status is
     * true.
     */
    fun updateConfirmButton() {
        val amount = i_2.s(amountTemp)
        val status = i_2.j(source, amount, requireContext())
        // Wallet payments also need enough balance for the amount plus the fee
        binding!!.confirmButton.isEnabled = if (source.bankId.isNotEmpty()) {
            status
        } else {
            i_2.s(balance) >= amount + fee && status
        }
        log("enable button confirm transfer: " + binding!!.confirmButton.isEnabled)
    }

    /**
     * Guarded wrapper around the base class dialog that supplies a c_2 callback built with the
     * action and this fragment.
     */
    fun showPassCodeDialog(actionType: PassCodeAction, message: String) {
        if (isBindingReady()) {
            showPassCodeDialog(
                message, actionType, c_2(24, actionType, this)
            )
        }
    }

    fun isBindingReady() = binding != null

    /**
     * The biometric prompt's answer for the confirm button (TransferClickListener): a passed
     * prompt submits the transfer as a biometric one, and the passcode path (no prompt, or a failed
     * or cancelled one) submits it without.
     */
    val biometricCallback = object : ChangeListener {
        override fun onBiometricAuthSuccess() {
            log("auth biometric success")
            submitTransfer(true)
        }

        override fun onPasscodeAuth(errMessage: String) {
            log("auth with passcode")
            submitTransfer(false)
        }
    }

    /** The passcode sheet's "forgot passcode" answer: the passcode dialog opens on the forgot-passcode step. */
    fun handleForgotPass() = showPassCodeDialog(PassCodeAction.ForGotPassCodeFromBioMetric, "")
}
