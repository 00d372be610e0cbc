/*
 * Builds the bank-linking form. onCreateView inflates the binding, resolves the bank from the
 * bankId argument against BankRepository, fills the labels, pre-fills the account name from the
 * profile, and attaches watchers and click handlers that hold this fragment. BankNameWatcher
 * updates accountNameValid and calls updateButtonState, which enables the confirm button only when
 * that flag, cardNumberValid and ready all hold. Errors arrive in onError, which opens either a
 * create-passcode dialog or an error dialog, and showResultScreen moves on to the result screen.
 * binding exists only between onCreateView and clearBinding, so helpers that use binding!! must
 * run while the view is alive.
 */
package app.bank.link

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.card.CardNumberCallback
import app.contract.ResultContract
import app.cache.AppDataCache
import app.cache.SdkState
import app.inapp2.InAppParser
import app.dispatch2.ConditionsShownCallback
import app.expiry.ExpireDateCallback
import app.listener.DialogCloseHandler
import app.enums.PassCodeAction
import app.enums.TransactionStatus2
import passcode.BaseBellaNoFragment
import app.result.ActivityResultHandler
import app.ui.binding.BaseLinkBankBinding
import app.dialog.PassCodeDialog
import app.viewmodel.PasswordViewModel
import app.cardinput.ExpiryDateWatcher
import io.sentry.hints.i_2
import java.text.DecimalFormat
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class LinkBankNapasFragment : BaseBellaNoFragment() {
    /**
     * Non-null from onCreateView until clearBinding. onError and setBackgroundState return early
     * when it is null, while the other methods assume it is set.
     */
    var binding: BaseLinkBankBinding? = null

    lateinit var linkBankNapasViewModel: PasswordViewModel
    var dialog: PassCodeDialog? = null
    /**
     * No code in this class sets cardNumberValid or ready. Both start false, so the confirm button
     * stays disabled until something holding this fragment sets them.
     */
    var cardNumberValid = false
    var accountNameValid = false
    var ready = false
    var bankId: String = ""
    var bankShortName: String = ""
    var bankModel: BankModel = BankModel()
    /**
     * After onCreateView this holds the value derived from the profile's full name, not a card
     * number. BankNameWatcher applies the two-word rule only when it is non-empty.
     */
    var cardNumber = ""
    var amount: String = ""
    /**
     * registerForActivityResult must be called before the fragment is created, which is why this
     * is a property initializer rather than a call in onCreateView.
     */
    val activityResultLauncher = registerForActivityResult(ResultContract(6), ActivityResultHandler(this, 7))

    override fun onError(error: BaseErrorModel)
    {
        if (binding == null) return
        // When i_2.z0 accepts the error, a create-passcode dialog opens and is kept in dialog so
        // that onDestroyView can dismiss it. Any other error shows its message in a failure
        // dialog.
        if (i_2.z0(error)) {
            log("show dialog create passcode")
            val cust = PassCodeDialog(requireActivity(), PassCodeAction.CreatePassCode)
            dialog = cust
            cust.callback = DialogCloseHandler(this, 5)
            cust.show()
        } else {
            InAppParser(9).showToast(
                requireContext(), error.getErrorMessage, TransactionStatus2.Fail.value
            )
        }
    }

    override fun setupViews() {}

    override fun releaseResources() {
        binding = null
    }

    override fun setupObservers() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_link_bank_napas, container, false)
        linkBankNapasViewModel = PasswordViewModel(this, requireActivity(), 3)
        val bankId: String = requireArguments().getString("bankId") ?: ""
        this.bankId = bankId
        bankShortName = requireArguments().getString("bankShortName") ?: ""
        // When the id matches a repository entry, that model and its short name replace the
        // defaults. Otherwise bankModel stays a blank BankModel and bankShortName keeps the
        // argument value, or "" if none was passed.
        val bankModels = AppDataCache.bankList.filter { it.bankId == bankId }
        if (bankModels.isNotEmpty()) {
            bankModel = bankModels.first()
            bankShortName = bankModel.bankShortName
        }
        binding!!.let {
            it.headerBinding.setLabel(i_2.c0(requireContext(), R.string.title_link_bank, true) + " " + bankShortName)
            it.headerBinding.firstImage.visibility = View.INVISIBLE
            it.headerBinding.thirdImage.setOnClickListener(LinkClickListener(this, 0))
            it.noteEdit.requestFocus()
            // ScrollAndFocusRunnable runs on the main thread 300 ms after the focus request.
            Handler(Looper.getMainLooper()).postDelayed(ScrollAndFocusRunnable(this, 0), 300)
            it.subTitleLabel.text = i_2.c0(requireContext(), R.string.card_number, true)
            it.noteEdit.setBankFormat(bankModel, true, false, CardNumberCallback(this, 4))
            it.titleLabel.text = i_2.c0(requireContext(), R.string.enter_account_name, true)
            // The name is written and marked valid before BankNameWatcher is attached, so this
            // pre-fill does not go through the watcher's normalization or word check.
            cardNumber = i_2.y(SdkState.userProfile.profileModel.kycInfo.fullName, true)
            it.accountEdit.setText(cardNumber)
            accountNameValid = true
            it.accountEdit.addTextChangedListener(BankNameWatcher(this))
            // The label text depends on bankModel.isExpireDate.
            it.subTitle1Label.text = if (bankModel.isExpireDate) i_2.c0(requireContext(), R.string.expire_date, true)
            else i_2.c0(requireContext(), R.string.napas_expire_date, true)
            it.subTitle2Label.text = i_2.c0(requireContext(), R.string.activation_year, true)
            it.nameEdit.addTextChangedListener(ExpiryDateWatcher(it.nameEdit, bankModel, ExpireDateCallback(this, 4)))
            // In a locale whose grouping separator is a comma, 10000.0 formats as "10,000" with
            // the "#,###" pattern. The comma then becomes a dot, giving "10.000" after the escaped
            // prefix character.
            it.amountEdit.setText("\u0111" + DecimalFormat("#,###").format(10000.0).replace(",", "."))
            it.linkBank.setListenerShowCondition(ConditionsShownCallback(this, 3))
            it.linkBank.setHtml(i_2.U(requireContext(), bankModel))
            it.confirmButton.setOnClickListener(LinkClickListener(this, 1))
        }
        // Runs once after wiring. ready is still false here, so the button starts disabled.
        updateButtonState()
        // Both observers use the view lifecycle owner, so they stop receiving results once the
        // view is destroyed and are registered again with each new view.
        linkBankNapasViewModel.requestLinkBankResult.observe(getViewLifecycleOwner(), LinkResultObserver(this, 0))
        linkBankNapasViewModel.requestLinkNapasResult.observe(getViewLifecycleOwner(), LinkResultObserver(this, 1))

        return binding!!.root
    }

    fun showResultScreen(traceId: String?) {
        val resultTransactionFragment = ResultFragment()
        val bundle = Bundle()
        bundle.putString("traceId", traceId)
        bundle.putString("bankShortName", bankShortName)
        bundle.putString(
            "titleHeader",
            i_2.c0(requireContext(), R.string.header_link_bank, true) + " " + i_2.T0(bankShortName, bankId)
        )
        resultTransactionFragment.arguments = bundle
        // The transaction targets flowContainer and is added to the back stack under
        // "resultTransactionFragment", so popping the back stack reverses it.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.flBaseSingle, resultTransactionFragment, null)
            .addToBackStack("resultTransactionFragment")
            .commit()

    }

    override fun setBackgroundState(visible: Boolean)
    {
        if (binding == null) return
        setLoading(visible)
    }

    fun updateButtonState()
    {
        // Every flag and a non-empty account name must hold before the card-number length is
        // checked. For example, with all flags true and an account name "AN B", a note text
        // shorter than i_2.l0(bankModel.length) still leaves the button disabled. The length is
        // measured on the raw text, spaces included.
        var enable =
            ready && accountNameValid && binding!!.accountEdit.text.toString().isNotEmpty() && cardNumberValid
        if (enable) {
            val note = binding!!.noteEdit.text ?: ""
            enable = note.length >= i_2.l0(bankModel.length)
        }
        val hint = binding!!.subTitle1Label.text.toString()
        val name = binding!!.nameEdit.text.toString()
        val accName = binding!!.accountEdit.text.toString()
        val noteTxt = binding!!.noteEdit.text
        // card data is masked so that it never reaches the logs
        log("enable button linkBank: $enable, $hint: ${"*".repeat(name.length)}, accountName: ${accName}cardNumber: ${"*".repeat(noteTxt?.length ?: 0)}")
        binding!!.confirmButton.isEnabled = enable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Replacing the LiveData with a new, empty one discards the last link-bank result this
            // view model held.
            linkBankNapasViewModel.requestLinkBankResult = MutableLiveData()
            // An open passcode dialog is dismissed together with the view, so its window does not
            // outlive it.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            // Any exception during this cleanup is logged rather than propagated out of
            // onDestroyView.
            log("onDestroyView LinkBank napas error", exception = e)
        }

    }


    /** The card number passed its check (CallbackDispatcher.onSuccess2): valid, its error label hidden, the button state refreshed. */
    fun resetPendingState() {
        cardNumberValid = true
        binding?.subTitleLabel?.visibility = View.GONE
        updateButtonState()
    }
}
