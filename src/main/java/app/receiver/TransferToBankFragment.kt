/*
 * Runs the form for sending money to a bank account. It reads a selected bank or a recent transfer
 * from the fragment arguments and copies them into the shared bank fields (bankName, bankCode,
 * bankId, paymentNo and others), which the header, account search and button logic then read. When
 * a recent transfer has no holder name, searchAccount looks the account up and the reply arrives
 * on the view model's searchLiveData. checkTransactionLimit builds the bank's limits from cached
 * data and then requests the balance, asks whether the account is already linked, or starts an
 * IBFT transaction check.
 */
package app.receiver

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import api.CardManagerApi
import api.TransferApi
import app.cache.AppDataCache
import app.cache.FeatureFlags
import app.cache.RouterUtils
import app.cache.SdkState
import auth.AuthOperation
import app.contract.ResultContract
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import enums.QrType
import app.inapp2.InAppParser
import app.kyc.KycFragmentKeyListener
import viewmodel.enqueueAny
import app.network.callback.ResultCallback
import passcode.BaseBellaNoFragment
import app.result.ActivityResultHandler
import app.transfer.TransferToBankViewModel
import app.ui.binding.BaseFormBinding
import io.sentry.hints.i_2
import java.util.ArrayList
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.AlreadyLinkedRequestModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.SearchAccountBankRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

/**
 * Every view access goes through binding!!, so methods that touch views must run between
 * onCreateView and releaseResources, which clears binding.
 */
class TransferToBankFragment : BaseBellaNoFragment() {

    /**
     * Nulled in releaseResources; isBindingReady reads this to let late callbacks skip their UI
     * work.
     */
    var binding: BaseFormBinding? = null
    /**
     * Created in onCreateView, so any call before that throws for an uninitialized lateinit.
     */
    lateinit var transferToBankViewModel: TransferToBankViewModel

    /**
     * Read by updateConfirmButton; the button stays disabled while this is true.
     */
    @set:JvmName("setLoadingFlag")
    var isLoading = false
    var bankModel: BankModel? = null
    /**
     * Assigned after bankModel in onCreateView, so when both arguments are present its values
     * overwrite those taken from bankModel.
     */
    var recentBank: BankRecentlyModel? = null
    var openedFromScanQr: Boolean = false
    /**
     * Set by matchRecentBank when no bank's binCode contains the recent bank code; it keeps the
     * confirm button disabled.
     */
    var isErrorBank = false

    var bankName = ""
    var bankIcon = ""
    var bankCode = ""
    /**
     * The searched account number; updateConfirmButton enables the button only when the typed
     * account number, with spaces removed, equals this value with spaces removed.
     */
    var paymentNo = ""
    var note = ""
    var bankId = ""
    var bankShortName = ""
    /**
     * Compared with the raw account text, spaces included, in checkTransactionLimit to decide
     * whether the linked-account call can be skipped.
     */
    var lastSearchedAccount = ""

    /**
     * Stays an empty BankModel until findBankByBin finds a bank whose binCode contains bankCode.
     */
    var matchedBank = BankModel()
    /**
     * Holds the last request sent to checkAlreadyLinked; its bankId is compared with matchedBank
     * on the next limit check.
     */
    var linkedRequest = AlreadyLinkedRequestModel()

    /**
     * AndroidX only allows registerForActivityResult before the fragment is created, which is why
     * the launcher is set up when the field is initialized.
     */
    val scanQrLauncher = registerForActivityResult(
        ResultContract(6),
        ActivityResultHandler(this, 3)
    )

    /**
     * Drops errors that arrive after the view is gone, because showing a dialog would need the
     * released view.
     */
    override fun onError(error: BaseErrorModel) {

        if (!isBindingReady()) return

        showErrorDialog(error.getErrorMessage)
    }

    override fun setupViews() {

        // The default note is the KYC full name, passed through i_2.y, followed by a space and the
        // localized transfer note string.
        note = i_2.y(
            SdkState.userProfile.profileModel.kycInfo.fullName,
            false
        ) + " " + i_2.c0(requireContext(), R.string.vt_transfer_cash_note, true)
    }

    override fun releaseResources() {
        // Dismisses and clears the shared loading dialog before the binding is dropped, so the
        // dialog does not outlive the view.
        InAppParser.loadingDialog?.dismiss()
        InAppParser.loadingDialog = null
        binding = null
    }

    override fun setBackgroundState(loading: Boolean) {

        if (!isBindingReady()) return

        setLoading(loading)
    }

    override fun refreshData() {

        // The view only receives key events while it can take focus and has it, so focus is
        // requested before the key listener is attached.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(
            KycFragmentKeyListener(this, 1)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BaseFormBinding.inflate(inflater, container, false)

        try {

            val hostActivity = requireActivity()
            transferToBankViewModel = TransferToBankViewModel(this, hostActivity)
            // The bank can come from either "selectBank" or "bankRecentlyModel"; a value of any
            // other type is ignored.
            val selectBank = requireArguments().getSerializable("selectBank")
            if (selectBank is BankModel)
                bankModel = selectBank
            val selectedBank = requireArguments().getSerializable("bankRecentlyModel")

            // A dynamic QR (TYPE_1_DYNAMIC) turns the toggle off and hides row4.
            if (requireArguments().getString("typeQR") == QrType.TYPE_1_DYNAMIC.value) {

                binding!!.toggleSwitch.isChecked = false
                binding!!.row4.visibility = View.GONE
            }

            if (selectedBank is BankRecentlyModel)
                recentBank = selectedBank

            bankModel?.let { model ->
                bankIcon = model.icon
                bankName = model.bankName
                bankId = model.bankId
                bankShortName = model.bankShortName
                val binCodeList = model.binCode

                // split never returns an empty list, so bankCode becomes the text before the first
                // '&', for example "111&222" gives "111", or the whole binCode when there is no
                // '&'.
                val cards = binCodeList.split("&")

                if (cards.isNotEmpty())
                    bankCode = cards[0]
            }

            recentBank?.let { recent ->
                bankIcon = recent.urlBank
                bankName = recent.bankName
                bankId = recent.bankId
                bankCode = recent.bankCode
                bankShortName = recent.bankDetail.bankShortName
                paymentNo = recent.paymentNo
            }

            openedFromScanQr = requireArguments().getBoolean("isOpenTransferBankFormScanQR", false)
            // Must run after bankCode has been set from the arguments, since the match is made on
            // bankCode.
            findBankByBin()

        } catch (ignored: Exception) {

        }

        // Any exception from reading the arguments is swallowed, so setup still runs with whatever
        // fields were filled before the failure.
        binding!!.label2.onFocusChangeListener =
            ViewFocusListener(this, 1)

        i_2.K0(binding!!.headerInclude.thirdImage, null)
        binding!!.headerInclude.thirdImage.setImageResource(R.drawable.ic_header_notification)

        binding!!.headerInclude.thirdImage.setOnClickListener(
            ViewClickListener(this, 4)
        )

        binding!!.headerInclude.secondImage.setOnClickListener(
            ViewClickListener(this, 5)
        )

        updateBankHeader()

        setupAccountField()

        binding!!.emailInput.setNumericInput(
            InputErrorCallback(this)
        )

        binding!!.icon2.setOnClickListener(
            ViewClickListener(this, 3)
        )

        // A recent transfer that carries an amount fills the amount field and locks it; otherwise
        // the field stays editable.
        if (recentBank != null && !recentBank!!.transactionAmount.isNullOrEmpty()) {

            binding!!.emailInput.setText(recentBank!!.transactionAmount)
            binding!!.emailInput.isEnabled = false

        } else {

            binding!!.emailInput.isEnabled = true
        }

        if (note.isNotEmpty()) {

            binding!!.phoneInput.setText(note)
            binding!!.row1.visibility = View.VISIBLE
        }

        // The note is capped at 100 characters, which matches the "/100" counter in
        // updateNoteCount.
        binding!!.phoneInput.filters = arrayOf(InputFilter.LengthFilter(100))

        binding!!.phoneInput.addTextWatcher(
            listener = TransferCallback(this)
        )

        binding!!.row1.setOnClickListener(
            ViewClickListener(this, 6)
        )

        updateNoteCount()
        updateConfirmButton()

        binding!!.submitButton.setOnClickListener(
            ViewClickListener(this, 2)
        )

        // Each LiveData gets its own TransferObserver2 code. They are bound to viewLifecycleOwner,
        // so they are removed when the view is destroyed.
        transferToBankViewModel.transferLiveData.observe(
            viewLifecycleOwner, TransferObserver2(this, 2)
        )

        transferToBankViewModel.bankListData.observe(
            viewLifecycleOwner, TransferObserver2(this, 3)
        )

        transferToBankViewModel.searchLiveData.observe(
            viewLifecycleOwner, TransferObserver2(this, 0)
        )

        transferToBankViewModel.bankIbftLiveData.observe(
            viewLifecycleOwner, TransferObserver2(this, 1)
        )

        transferToBankViewModel.recentLiveData.observe(
            viewLifecycleOwner, TransferObserver2(this, 6)
        )

        transferToBankViewModel.linkedLiveData.observe(
            viewLifecycleOwner, TransferObserver2(this, 4)
        )

        transferToBankViewModel.balanceLiveData.observe(
            viewLifecycleOwner, TransferObserver2(this, 5)
        )
        // The refreshed bank-link list of a direct bank's transfer: its limits are checked next
        // (a failed refresh goes there through TransferCallback).
        transferToBankViewModel.bankInfoLiveData.observe(viewLifecycleOwner) { checkTransactionLimit() }

        // Runs last, after the observers are attached, so a bank list loaded here is delivered to
        // the bankListData observer.
        checkRecentBank()

        return binding!!.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // LiveData redelivers its last value to new observers, so a fresh instance stops a
        // previous recent result from replaying into the next view.
        transferToBankViewModel.recentLiveData = MutableLiveData()
    }

    override fun onPause() {

        super.onPause()

        InAppParser.loadingDialog?.dismiss()
        InAppParser.loadingDialog = null
    }

    fun isBindingReady(): Boolean {

        return binding != null
    }

    /**
     * Refreshes the bank name and logo from the shared fields and sets the row3 click handler;
     * matchRecentBank calls it again after changing those fields.
     */
    fun updateBankHeader() {

        binding!!.label1.text = bankName

        RouterUtils.loadImage(
            binding!!.icon4,
            bankIcon
        )

        binding!!.row3.setOnClickListener(
            ViewClickListener(this, 1)
        )
    }

    fun setupAccountField() {

        // With no cached bank list the account field keeps its default setup and is not prefilled.
        if (SdkState.bankList.isEmpty()) return

        matchedBank.isLength19

        binding!!.nameInput.onFocusChangeListener = ViewFocusListener(this, 0)

        binding!!.nameInput.setBankFormat(
            matchedBank,
            false,
            true,

            DialogCallback(this, 1)
        )

        binding!!.icon1.setOnClickListener(
            ViewClickListener(this, 0)
        )

        if (recentBank != null) {

            // The recent account number has its spaces removed, then goes through i_2.P0 before it
            // is shown.
            binding!!.nameInput.setText(i_2.P0(removeSpaces(recentBank!!.paymentNo), true))

            if (recentBank!!.fullName.isNotEmpty()) {

                binding!!.row2.visibility = View.VISIBLE
                binding!!.codeInput.setText(recentBank!!.fullName)
            }
        }
    }

    /**
     * When the bank list is cached, a recent transfer with an account number but no holder name
     * triggers a search. When the list is empty, it is loaded instead and no search runs here.
     */
    fun checkRecentBank() {

        if (!SdkState.bankList.isEmpty()) {

            if (recentBank != null && recentBank!!.paymentNo.isNotEmpty()) {

                if (recentBank!!.fullName.isEmpty()) {

                    // A recent transfer with no bank name and no logo first has its bank resolved
                    // from the cached list, so the header shows it before the search.
                    if (recentBank!!.bankName.isEmpty() &&
                        recentBank!!.urlBank.isEmpty()
                    ) {

                        matchRecentBank(SdkState.bankList)

                        searchAccount(recentBank!!.paymentNo)

                    } else {

                        searchAccount(recentBank!!.paymentNo)
                    }
                }
            }

        } else {

            val viewModel = transferToBankViewModel
            val hostActivity = viewModel.activity
            if (i_2.w0(hostActivity, 6)) {
                AppDataCache.loadBankIbft(hostActivity, this, viewModel.bankListData)
            }
        }
    }

    /**
     * The match is a substring test on binCode, so a null recentBank searches with "" and matches
     * every bank, picking the first one.
     */
    fun matchRecentBank(bankList: ArrayList<BankModel>) {
        val list = bankList.filter { bank ->
            bank.binCode.contains(
                recentBank?.bankCode ?: "",
                false
            )
        }

        if (list.isNotEmpty()) {
            // Writes the matched bank's data back into recentBank, then copies it into the
            // fragment fields; bankCode keeps the recent value.
            recentBank?.apply {
                bankName = list[0].bankName
                urlBank = list[0].icon
                bankId = list[0].bankId
            }

            bankShortName = list[0].bankShortName
            bankIcon = recentBank!!.urlBank
            bankName = recentBank!!.bankName
            bankId = recentBank!!.bankId
            bankCode = recentBank!!.bankCode
            isErrorBank = false

        } else {

            // No bank matched: the flag blocks the confirm button and an invalid-card dialog is
            // shown with TransferCallback as its result handler.
            isErrorBank = true
            showErrorDialog(
                i_2.c0(requireContext(), R.string.txt_invalid_bank_cards, true),
                dismissCallback = TransferCallback(this)
            )
        }

        updateBankHeader()
    }

    /**
     * With an empty bankCode every binCode contains it, so the first cached bank is chosen; with
     * no match, matchedBank is left unchanged.
     */
    fun findBankByBin() {

        if (!SdkState.bankList.isEmpty()) {

            val filterList = ArrayList(SdkState.bankList)
                .filter { option -> option.binCode.contains(bankCode, false) }

            if (filterList.isNotEmpty())
                matchedBank = filterList[0]
        }
    }

    fun updateNoteCount() {

        // Shows the note length against the limit, for example a 12-character note displays
        // "12/100".
        binding!!.label4.text = note.length.toString() + "/100"
    }

    fun getAmount(): Int {

        return i_2.o(i_2.G0(binding!!.emailInput.text.toString()))
    }

    fun updateConfirmButton() {

        // All conditions must hold. For example, a typed account "1234 5678" and paymentNo
        // "12345678" compare as equal once spaces are removed.
        binding!!.submitButton.isEnabled = !isErrorBank && !isLoading

                && binding!!.codeInput.text.toString().length > 0

                && binding!!.emailInput.text.toString().length > 0

                && binding!!.codeInput.text.toString().length > 0

                && binding!!.nameInput.text.toString().replace(" ", "") ==
                removeSpaces(paymentNo)

        log(
            "enabled button transfer: ${binding!!.submitButton.isEnabled}"
        )

        log(
            "isErrorBank: $isErrorBank"
        )

        log(
            "accountName is empty: ${binding!!.codeInput.text.toString().isEmpty()}"
        )

        log(
            "amount is empty: ${binding!!.emailInput.text.toString().isEmpty()}"
        )

        log(
            "AccountNumber == accountNumber search: ${binding!!.nameInput.text.toString().replace(" ", "") == removeSpaces(paymentNo)}"
        )
    }

    /**
     * The spaces are stripped from the account number, and the current bankCode is sent with it.
     * Loading is switched on before the request, and the reply is posted to searchLiveData;
     * nothing is sent unless i_2.w0 returns true for the activity.
     */
    fun searchAccount(accNum: String) {

        log("call api search accountNumber: $accNum")

        val viewModel = transferToBankViewModel
        val accountNumber = accNum.replace(" ", "")
        val code = bankCode
        val callback = InputErrorCallback(this)

        if (i_2.w0(viewModel.activity, 6)) {
            val dispatcher = AuthOperation(callback, 22)
            val liveData = viewModel.searchLiveData
            callback.setBackgroundState(true)
            val request = SearchAccountBankRequestModel(accountNumber, code)
            (dispatcher.service as TransferApi).searchAccountBank(request)
                .enqueueAny(ResultCallback(dispatcher, liveData, 0))
        }
    }

    /**
     * Relaunching the scanner with isScanQrAutoBack returns the user to scanning instead of
     * popping the back stack.
     */
    fun handleBack() {
        if (openedFromScanQr) {
            log("reOpen scan QR")
            val intent = Intent(requireContext(), QrCodeActivity::class.java).apply {
                putExtra("isScanQrAutoBack", true)
            }
            scanQrLauncher.launch(intent)
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Only the first cached bank with the same bankId is used. An empty name or short name falls
     * back to the bankId text.
     */
    fun checkTransactionLimit() {
        val bankInfo = AppDataCache.bankList
        val id = bankId
        val flowTransaction = FlowTransaction.Withdraw.value
        val source = SourceResponseModel()
        val list = bankInfo.filter { bank -> bank.bankId == id }

        // Without a matching bank the default limits apply
        if (list.isNotEmpty()) {
            val bank = list.first()
            source.icon = bank.icon
            source.bg = bank.bg
            source.bgDetail = bank.bgDetail
            val name = bank.bankName
            source.bankName = if (name.isEmpty()) bank.bankId else name
            val shortName = bank.bankShortName
            source.bankShortName = if (shortName.isEmpty()) bank.bankId else shortName
            source.cashinMax = bank.cashinMax
            source.cashinMin = bank.cashinMin
            source.cashoutMax = bank.cashoutMax
            source.cashoutMin = bank.cashoutMin
            source.transferMax = bank.getMaxLimitTransfer
            source.transferMin = bank.getMinLimitTransfer
            source.transferIBFTMax = bank.getMaxLimitTransferIBFT
            source.transferIBFTMin = bank.getMinLimitTransferIBFT
            source.paymentMax = bank.getMaxLimitPayment
            source.paymentMin = bank.getMinLimitPayment
        } else {
            source.bankId = id
            source.cashinMax = FeatureFlags.CASH_IN_MAX
            source.cashinMin = FeatureFlags.CASH_IN_MIN
            source.cashoutMax = FeatureFlags.CASHOUT_MAX
            source.cashoutMin = FeatureFlags.CASHOUT_MIN
            source.transferMax = FeatureFlags.TRANSFER_MONEY_MAX
            source.transferMin = FeatureFlags.TRANSFER_MONEY_MIN
            source.transferIBFTMax = FeatureFlags.TRANSFER_IBFT_MAX
            source.transferIBFTMin = FeatureFlags.TRANSFER_IBFT_MIN
            source.paymentMax = 1999999999
            source.paymentMin = 10000
        }

        // FlowTransaction.Withdraw is the only flow used here; it is set only when its value is
        // non-empty.
        if (flowTransaction.isNotEmpty()) {
            source.flowTransaction = flowTransaction
        }

        val amount = getAmount()
        log("check validate min max transaction: ${amount >= source.minTransaction && amount <= source.maxTransaction}")

        // Both bounds are inclusive. An amount outside them does not stop the flow; it goes to
        // submitIbftTransfer instead.
        if (amount >= source.minTransaction && amount <= source.maxTransaction) {
            log("check bankID called api check withdraw: ${matchedBank.bankId == linkedRequest.bankId && lastSearchedAccount.isNotEmpty()}")

            // The same bank as the last linked check and the same account text skip the
            // linked-account call and go straight to the balance.
            if (matchedBank.bankId == linkedRequest.bankId &&
                lastSearchedAccount == binding!!.nameInput.text.toString()
            ) {
                getBalance()
                return
            }

            log("call api check go to withdraw")

            var accountNumber = binding!!.nameInput.text.toString().replace(" ", "")
            // Mask the middle digits of the account number
            if (accountNumber.length >= 10) {
                // Keeps the first six and last four characters, for example "1234567890123"
                // becomes "123456xxxxxx0123"; shorter numbers are sent unmasked.
                accountNumber = accountNumber.substring(0, 6) + "xxxxxx" +
                        accountNumber.substring(accountNumber.length - 4)
            }
            val accountName = binding!!.codeInput.text.toString()
            val request = AlreadyLinkedRequestModel(accountNumber, accountName, matchedBank.bankId)
            // Stored before the call so the next limit check can compare its bankId with
            // matchedBank.
            linkedRequest = request

            val viewModel = transferToBankViewModel
            if (i_2.w0(viewModel.activity, 6)) {
                val liveData = viewModel.linkedLiveData
                val holder = viewModel.linkedRepository
                holder.event.setBackgroundState(true)
                (holder.service as CardManagerApi).checkAlreadyLinked(request)
                    .enqueueAny(ResultCallback(holder, liveData, 0))
            }
        } else {
            submitIbftTransfer()
        }
    }

    fun getBalance() {
        log("call api get balance")
        val viewModel = transferToBankViewModel
        val callback = AccountCallback(this)
        if (i_2.w0(viewModel.activity, 6)) {
            // The balance result is posted to balanceLiveData, where the observer created with
            // code 5 handles it.
            viewModel.balanceRepository.getBalance(viewModel.balanceLiveData, callback)
        }
    }

    fun submitIbftTransfer() {

        val viewModel = transferToBankViewModel
        val amount = binding!!.emailInput.text.toString()
        if (i_2.w0(viewModel.activity, 6)) {
            // Sends the raw amount text, unparsed, with the "TRANSFER_IBFT" type; the result goes
            // to bankIbftLiveData.
            viewModel.transactionRepository.checkTransaction(
                amount,
                "TRANSFER_IBFT",
                viewModel.bankIbftLiveData
            )
        }
    }

    companion object {

        @JvmStatic
        fun removeSpaces(text: String): String {

            return text.replace(" ", "")
        }
    }
}
