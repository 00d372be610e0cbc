/*
 * Shows the confirmation screen for a transfer to a contact and runs the transfer from
 * confirmation to result. onCreateView reads the contact, note, amount, balance and fee from the
 * fragment arguments, fills the summary views, and sets up the wallet layout and the confirm
 * button. Pressing confirm starts a biometric check when the user already has a passcode, and
 * otherwise opens the create-passcode dialog. A successful result from any of the three launchers
 * calls requestTransfer, which builds a TransferRequestModel and hands it to TransferViewModel.
 * The view model's LiveData then decides the outcome: an auth code opens the OTP dialog, and a
 * trace number opens openResultScreen. binding also serves as the "view alive" flag, so callbacks
 * do nothing once releaseResources has cleared it.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.cache.BaseResponse
import app.cache.RouterUtils
import app.cache.SdkState
import io.sentry.internal.debugmeta.c_2
import passcode.BaseBellaNoFragment
import app.contract.ResultContract
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import app.enums.PassCodeAction
import app.payment.ResultTransactionFragment
import enums.TransactionType
import app.ui.binding.PaymentMethodBinding
import app.wallet.TransferViewModel
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel

class ConfirmTransferFragment2 : BaseBellaNoFragment() {
    /**
     * Non-null only between onCreateView and releaseResources; isBindingAttached tests it, so
     * asynchronous callbacks can tell whether the view still exists.
     */
    var binding: PaymentMethodBinding? = null
    /**
     * Assigned in onCreateView; requestTransfer throws if it runs before then, because this
     * lateinit is still unset.
     */
    lateinit var confirmTransactionViewModel: TransferViewModel
    var contact = ContactModel()
    /**
     * The default model has an empty bankId, and every check in this class treats an empty bankId
     * as paying from the wallet balance rather than a bank source.
     */
    var selectedSource = SourceResponseModel()
    var transferNote = ""
    var amount = "0"
    var balance = "0"
    var fee = 0
    var transferRequest: TransferRequestModel? = null
    val authRequest = AuthenticationRequestModel()
    /**
     * Set from the code returned by a successful passcode screen just before
     * requestTransfer(false); a null code becomes an empty string.
     */
    var pendingCode = ""


    /**
     * Both passcode launchers do nothing on a null or unsuccessful result. On success they store
     * the returned code and request a transfer that is not biometric.
     */
    val createPassCodeLauncher = registerForActivityResult(ResultContract(6)) { result ->
        if (result != null && result.resultCode == android.app.Activity.RESULT_OK) {
            pendingCode = result.data?.getStringExtra("Data") ?: ""
            requestTransfer(false)
        }
    }

    val inputPassCodeLauncher = registerForActivityResult(ResultContract(6)) { result ->
        if (result != null && result.resultCode == android.app.Activity.RESULT_OK) {
            pendingCode = result.data?.getStringExtra("Data") ?: ""
            requestTransfer(false)
        }
    }

    /**
     * Success here sends the transfer in biometric mode; the result data itself is not read.
     */
    val authLauncher = registerForActivityResult(ResultContract(6)) { result ->
        if (result != null && result.resultCode == android.app.Activity.RESULT_OK) {
            requestTransfer(true)
        }
    }

    /**
     * SDK_JWT is cleared before branching. Errors matched by i_2.z0 or i_2.t0 reopen the create or
     * input passcode dialog with the server message. Any other error opens the result screen only
     * when SdkState.isEnableWriteLog is false.
     */
    override fun onError(error: BaseErrorModel) {
        if (isBindingAttached) {
            SdkState.SDK_JWT = ""
            if (i_2.z0(error)) {
                showPassCodeDialog(PassCodeAction.CreatePassCode, error.getErrorMessage)
            } else if (i_2.t0(error)) {
                showPassCodeDialog(PassCodeAction.InputPassCode, error.getErrorMessage)
            } else if (!SdkState.isEnableWriteLog) {
                openResultScreen(error.traceNumber, error.getErrorMessage)
            }
        }
    }

    override fun setupViews() {}

    override fun releaseResources() {
        binding = null
    }

    override fun refreshData() {}

    /**
     * Opens the result screen with an empty error message. The tokenResult observer calls it with
     * no argument, so the default empty trace number is used there.
     */
    fun showResult(traceNumber: String = "") {
        openResultScreen(traceNumber, "")
    }

    fun requestOtp(
        countdown: Long = 0L,
        message: String = "",
        isResend: Boolean = false,
        transactionId: String = "",
        traceNumber: String = ""
    ) {
        // The OTP dialog takes the bank short name and the isHdBank flag from the selected source,
        // and a fresh TransferOtpCallback bound to this fragment receives its outcome.
        if (isBindingAttached) {
            showBankErrorDialog(
                false,
                TransferOtpCallback(this),
                countdown,
                message,
                selectedSource.bankShortName,
                false,
                selectedSource.isHdBank,
                isResend,
                transactionId,
                traceNumber
            )
        }
    }

    /**
     * Rebuilds transferRequest from the current fields on every call. Biometric mode first
     * initialises biometric state and tags the request with "BIOMETRIC" and an empty extra value;
     * passcode mode uses the three-argument constructor.
     */
    fun requestTransfer(bioMetric: Boolean) {
        if (bioMetric) {
            SdkState.updateBiometricState(requireContext())
            transferRequest = TransferRequestModel(
                i_2.o(amount),
                contact.phoneNumber, transferNote, "BIOMETRIC", ""
            )
        } else {
            transferRequest = TransferRequestModel(
                i_2.o(amount),
                contact.phoneNumber, transferNote
            )
        }
        // A payment method is attached only for a bank source; with an empty bankId the request
        // carries no method.
        if (selectedSource.bankId.isNotEmpty()) {
            transferRequest!!.method =
                MethodPaymentModel(
                    DetailMethodPaymentModel(
                        selectedSource.bankId,
                        selectedSource.bankToken,
                        selectedSource.cardNumber,
                        selectedSource.channelId
                    )
                )
        }
        confirmTransactionViewModel.transfer(transferRequest!!, TransferOtpCallback(this))
    }

    fun openResultScreen(traceNumber: String?, errorMessage: String?) {
        val destination: String
        // The destination label is a fixed wallet name for an empty bankId. Otherwise it is the
        // bank id joined directly to the short card number, so "ABC" and "1234" give "ABC1234".
        if (selectedSource.bankId.isEmpty()) {
            destination = i_2.t("Ví Demo Wallet")
        } else {
            val bankId = selectedSource.bankId
            val number = selectedSource.shortCardNumber
            destination = bankId + number
        }
        val bundle = Bundle()
        val result = ResultTransactionPaymentModel(
            traceNumber.orEmpty(), i_2.C(true, amount.toDouble()),
            fee, TransactionType.TRANSFER.value, errorMessage.orEmpty(), destination,
            i_2.c0(requireContext(), R.string.gpay_transfer_title, true), "",
            transferNote, contact.contactName, contact.getShortPhone()
        )
        // The model is stored under "resultTransactionModel" and the type under "typeTransaction";
        // these keys must match what the result screen reads.
        bundle.putSerializable("resultTransactionModel", result)
        val fragment: Fragment = ResultTransactionFragment()
        bundle.putString("typeTransaction", TransactionType.TRANSFER.value)
        fragment.arguments = bundle
        val fm = requireActivity().supportFragmentManager
        // The transaction is built directly on the activity's fragment manager, with
        // bellanoFragment_container as the target.
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.bellanoFragment_container, fragment, null)
        transaction.commitAllowingStateLoss()
    }

    val isBindingAttached: Boolean
        get() = binding != null

    /**
     * The PaymentActionsListener passed here receives the outcome of the biometric prompt.
     */
    fun checkBiometricAuth() {
        log("check auth biometric")
        RouterUtils.showAuthenticationPayment(requireActivity(), PaymentActionsListener(this))
    }

    /**
     * i_2.j decides for the source and the amount. A wallet payment (empty bankId) also needs the
     * balance to cover amount plus fee: with balance 100000, amount 95000 and fee 10000, the check
     * 100000 >= 105000 is false, so the button stays disabled.
     */
    fun updateConfirmButton() {
        val amountValue = i_2.s(amount)
        var isEnable = i_2.j(selectedSource, amountValue, requireContext())
        if (selectedSource.bankId.isEmpty()) {
            isEnable = i_2.s(balance) >= amountValue + fee && isEnable
        }
        // Must run only while the view exists, because binding is dereferenced here without the
        // isBindingAttached guard.
        binding!!.confirmButton.setEnabled(isEnable)
        log("enable button confirm transfer: " + binding!!.confirmButton.isEnabled)
    }

    fun showPassCodeDialog(action: PassCodeAction, message: String) {
        if (isBindingAttached) {
            showPassCodeDialog(message, action, c_2(22, action, this))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentMethodBinding.inflate(inflater, container, false)
        // A new view model is created each time the view is created, and its observers below are
        // bound to viewLifecycleOwner.
        confirmTransactionViewModel = TransferViewModel(this, requireActivity(), 4)
        // The exception is swallowed, so a missing or wrong-typed argument keeps the values
        // already read and leaves the defaults for the rest.
        try {
            contact = requireArguments().getSerializable("contactModel") as ContactModel
            transferNote = requireArguments().getString("note", "")
            amount = i_2.G0(requireArguments().getString("amount", ""))
            balance = i_2.G0(requireArguments().getString("balance", "0"))
            fee = requireArguments().getInt("fee", 0)
        } catch (e: Exception) {}

        binding!!.headerBinding.img.setVisibility(View.INVISIBLE)


        binding!!.headerBinding.firstImage.setOnClickListener { requireActivity().onBackPressed() }
        binding!!.headerBinding.setLabel(i_2.c0(requireContext(), R.string.gpay_transfer_title, true))

        // An empty contact name hides the name row entirely rather than leaving a blank line.
        if (contact.contactName.length > 0) {
            binding!!.titleView.setVisibility(View.VISIBLE)
            binding!!.titleView.setText(contact.contactName)
        } else {
            binding!!.titleView.setVisibility(View.GONE)
        }
        binding!!.subtitleView.setText(contact.phoneNumber)
        binding!!.amountView.setText(i_2.C(true, amount.toDouble()))
        binding!!.noteView.setText(transferNote)
        if (transferNote.isEmpty()) {
            binding!!.noteView.setLines(3)
        }
        // A fee of zero shows the localized "free" label instead of a formatted zero.
        binding!!.feeView.setText(
            if (fee == 0) i_2.c0(
                requireContext(),
                R.string.gpay_fee_free,
                true
            ) else i_2.C(true, fee.toDouble())
        )
        // The total adds the fee to the integer amount: amount "50000" with fee 1100 shows 51100,
        // formatted by i_2.C.
        binding!!.hintView.setText(i_2.C(true, (amount.toInt() + fee).toDouble()))
        // Fragment, service code, flow, balance, amount and listener are all set on the wallet
        // layout before initView is called at the end of this method.
        binding!!.methodPaymentView.setFragment(this)
        binding!!.methodPaymentView.setServiceCode("TRANSFER")
        binding!!.methodPaymentView.setFlowTransaction(FlowTransaction.Transfer.value)
        binding!!.methodPaymentView.setBalance(balance)
        binding!!.methodPaymentView.setAmountPayment(amount)
        binding!!.methodPaymentView.setListener(PaymentActionsListener(this))

        binding!!.confirmButton.text = getString(R.string.gpay_transfer_title)
        binding!!.confirmButton.setOnClickListener {
            // A user without a passcode is sent to create one first, and the confirm press does
            // not reach the biometric step.
            if (SdkState.userProfile.isHadPassCode) {
                checkBiometricAuth()
            } else {
                showPassCodeDialog(PassCodeAction.CreatePassCode, "")
            }
        }


        // A transfer that needs authentication keeps its authCode and asks for the passcode
        // (c_2 kind 22); any other result goes to the result screen with its trace number.
        confirmTransactionViewModel.transferLiveData.observe(viewLifecycleOwner) { response ->
            val model = response as AuthenticationResponseModel?
            if (isBindingAttached && model != null) {
                if (model.authCode.isNotEmpty()) {
                    authRequest.authCode = model.authCode
                    showPassCodeDialog(PassCodeAction.InputPassCode, "")
                } else showResult(model.traceNumber)
            }
        }

        confirmTransactionViewModel.otpLiveData.observe(viewLifecycleOwner) { response ->
            val model = response as AuthenticationResponseModel?
            if (isBindingAttached && model != null) {
                // A non-empty authCode means one more verification step: the code is stored on the
                // contact and the OTP dialog opens with a countdown of 180. An empty authCode goes
                // to the result screen.
                if (model.authCode.isNotEmpty()) {
                    authRequest.authCode = model.authCode
                    requestOtp(180L)
                } else {
                    showResult(model.traceNumber)
                }
            }
        }

        (confirmTransactionViewModel.actionHandler as MutableLiveData<Any?>).observe(viewLifecycleOwner) { response ->
            if (isBindingAttached) {
                // Loading is cleared on every token response, but only a response carrying data
                // opens the result screen, and it does so without a trace number.
                setBackgroundState(false)
                if ((response as BaseResponse?)?.data != null) {
                    showResult()
                }
            }
        }

        CustomMethodPayment.openSourceSelection(binding!!.methodPaymentView, this, this)

        return binding!!.root
    }

    /**
     * Loading changes are ignored once the view has been released.
     */
    override fun setBackgroundState(isProcessing: Boolean) {
        if (isBindingAttached) {
            showLoading(isProcessing)
        }
    }
}
