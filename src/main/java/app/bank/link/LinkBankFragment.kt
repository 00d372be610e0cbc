/*
 * Drives the bank-linking form: onCreateView fills it from the bankDetail argument and the stored
 * KYC profile, wires listeners and observes the view model, and the other methods route outcomes
 * either to a result screen stacked over this one or to an OTP dialog. binding is the shared
 * state: it is null before the view exists and after releaseResources, and callbacks that may
 * arrive late check it first.
 */
package app.bank.link

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cardinput.ExpiryDateWatcher
import app.bridge.PlatformAdapter
import enums.ErrorCode
import enums.TransactionStatus
import app.enums.TransactionStatus2
import app.dialog.OtpDialog
import app.dispatch5.TaggedDispatcher
import app.inapp2.InAppParser
import app.inapp2.ActivityTracker
import app.ui.binding.BaseConditionBinding
import app.wallet.TransferViewModel
import app.cache.SdkState
import io.sentry.hints.i_2
import io.sentry.internal.debugmeta.c_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class LinkBankFragment : BaseBellaNoFragment() {
    /**
     * Set in onCreateView and cleared by releaseResources; most code uses binding!!, so it must
     * only run while the view exists.
     */
    var binding: BaseConditionBinding? = null
    lateinit var linkBankViewModel: TransferViewModel
    lateinit var dialog: OtpDialog
    /**
     * Passed as the request id when BankLinkCallback reopens the OTP dialog.
     */
    var requestId = ""
    /**
     * Starts as a default BankModel and is replaced only by a BankModel found under bankDetail in
     * the arguments.
     */
    var bank: BankModel = BankModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_link_h_d_bank,
                container,
                false
            )
        linkBankViewModel = TransferViewModel(this, requireActivity(), 1)

        try {
            // requireArguments throws when no arguments were set, and a value of any other type is
            // ignored, so bank keeps its default in both cases.
            val `object` = requireArguments().getSerializable("bankDetail")
            if (`object` is BankModel) bank = `object`
        } catch (ex: java.lang.Exception) {
            // keep the default bank model
        }

        // binding header
        binding!!.layoutBottom.setOnClickListener(ButtonClickListener(this, 0))
        binding!!.headerBinding.firstImage.setOnClickListener(ButtonClickListener(this, 2))
        binding!!.headerBinding.img.visibility = View.INVISIBLE
        // The title is the localized link label, a space and the bank's short name; the result
        // bundles build the same text.
        binding!!.headerBinding.setLabel(
            "${
                i_2.c0(
                    requireContext(),
                    R.string.auth_refund_money_to_bank,
                    true
                )
            } ${bank.bankShortName}"
        )

        // binding view
        val fullName = SdkState.userProfile.profileModel.kycInfo.fullName
        // A known KYC name is shown formatted and locked with the disabled background; only an
        // empty name leaves the field editable with a focus listener.
        if (fullName.isNotEmpty()) {
            binding!!.edAmount.setText(i_2.y(fullName, true))
            binding!!.edAmount.isEnabled = false
            binding!!.edAmount.background = requireActivity().getDrawable(R.drawable.bg_disable)
        } else {
            binding!!.edAmount.setOnFocusChangeListener(FocusHighlightListener(this, 0))
        }
        binding!!.edAmount.addTextWatcher(
            true,
            convertSpaceToDash = true,
            listener = BankCardInputListener(this, 1)
        )
        val idNumber = SdkState.userProfile.profileModel.kycInfo.idNumber
        // Same rule as the name: a stored ID number is locked in place, otherwise the field stays
        // editable.
        if (idNumber.isNotEmpty()) {
            binding!!.edUserName.setText(idNumber)
            binding!!.edUserName.isEnabled = false
            binding!!.edUserName.background = requireActivity().getDrawable(R.drawable.bg_disable)
        } else {
            binding!!.edUserName.setOnFocusChangeListener(FocusHighlightListener(this, 2))
        }
        binding!!.edUserName.addTextWatcher(
            removeSpace = true,
            listener = TaggedDispatcher(this, 5)
        )
        binding!!.edNote.requestFocus()
        Handler(Looper.getMainLooper()).postDelayed({
        }, 300)
        binding!!.edNote.setBankFormat(bank, false, true, BankCardInputListener(this, 0))
        binding!!.edNote.setOnFocusChangeListener(FocusHighlightListener(this, 1))
        binding!!.edBankAccount.addTextChangedListener(
            ExpiryDateWatcher(binding!!.edBankAccount, bank, PlatformAdapter(this, 6))
        )
        binding!!.linkBankView.setListenerShowCondition(BankLinkCallback(this))
        binding!!.linkBankView.setHtml(
            i_2.U(
                requireContext(),
                bank
            )
        )
        binding!!.confirmButton.setOnClickListener(ButtonClickListener(this, 1))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // later onCreateView registers fresh ones without duplicates.
        linkBankViewModel.transferLiveData.observe(viewLifecycleOwner, CardLinkObserver(this, 0))
        linkBankViewModel.otpLiveData.observe(viewLifecycleOwner, CardLinkObserver(this, 1))
        return binding!!.root
    }

    override fun setupViews() {

    }

    /**
     * Adds rather than replaces, so this screen stays underneath, and the back stack entry lets
     * Back return to it; the commit runs asynchronously.
     */
    fun navigateToResult(arguments: Bundle) {
        val fragment = ResultFragment()
        fragment.arguments = arguments

        requireActivity().supportFragmentManager.run {
            beginTransaction().let {
                it.add(R.id.flBaseSingle, fragment, null)
                it.addToBackStack("resultTransactionFragment")
                it.commit()
            }
        }
    }

    /**
     * Show result
     */
    fun showResult(isSuccess: Boolean) {
        linkBankViewModel.run {
            ActivityTracker(InAppParser(1), 8).apply {
                // The tracking call runs only when i_2.w0 returns true for the view model's
                // activity.
                if (i_2.w0(linkBankViewModel.activity, 6))
                    track(null)
            }
        }
        // Unlike the error paths, this bundle carries success and bankShortName but no status or
        // errMessage.
        val bundle = Bundle().apply {
            putBoolean("success", isSuccess)
            putString(
                "titleHeader",
                "${
                    i_2.c0(
                        requireContext(),
                        R.string.auth_refund_money_to_bank,
                        true
                    )
                } ${bank.bankShortName}"
            )
            putString("bankShortName", bank.bankShortName)
        }
        navigateToResult(bundle)
    }


    /**
     * Show Otp Dialog to input otp
     */
    fun showOtpDialog(requestId: String, errorMsg: String?) {
        log(log = "show dialog input otp")

        // The isInitialized check avoids reading the lateinit dialog before its first assignment;
        // while a dialog is showing the call does nothing, so a newer requestId or errorMsg is not
        // applied.
        if (!this::dialog.isInitialized || !dialog.isShowing) {
            dialog = OtpDialog(
                context = requireContext(),
                errMessage = errorMsg ?: "",
                bankShortName = bank.bankShortName,
                showDefaultText = !bank.isHdBank
            ).apply {
                listener = c_2(4, requestId, this@LinkBankFragment)
            }
            dialog.show()
        }
    }

    override fun onError(error: BaseErrorModel) {
        // Errors arriving after releaseResources are dropped.
        binding ?: return
        // Only ProcessingLinkBank leads to the pending result screen; every other code leaves the
        // user on the form with a failure toast.
        if (error.resCode == ErrorCode.ProcessingLinkBank.value) {
            val bundle = Bundle().apply {
                putString("status", TransactionStatus.PENDING.value)
                putString("errMessage", error.getErrorMessage)
                putString(
                    "titleHeader",
                    "${
                        i_2.c0(
                            requireContext(),
                            R.string.auth_refund_money_to_bank,
                            true
                        )
                    } ${bank.bankShortName}"
                )
                putString("bankShortName", bank.bankShortName)
            }
            navigateToResult(bundle)
        } else
            InAppParser(9).showToast( requireContext(),
                error.getErrorMessage,
                TransactionStatus2.Fail.value)
    }


    override fun showLoading(isShow: Boolean) {
        binding ?: return
        setLoading(isShow, false)
    }

    override fun releaseResources() {
        // After this, onError and showLoading return early, while code still using binding!! would
        // throw.
        binding = null
    }

    override fun refreshData() {}

    companion object {
        /**
         * Must be called while binding is set; the confirm button ends up enabled only when name
         * and ID are non-empty, titleLabel is hidden, the account length rule passes, and for BIDV
         * the extra account field is complete.
         */
        fun validateInput(f: LinkBankFragment) {
            var check = f.binding!!.edAmount.text?.isNotEmpty() == true
                    && f.binding!!.edUserName.text?.isNotEmpty() == true
            // With titleLabel hidden, the check fails only when i_2.u0 accepts the account text
            // and its length is below i_2.l0(bank.length); with titleLabel visible it always
            // fails.
            if (f.binding!!.txtAmount.visibility != View.VISIBLE) {
                if (i_2.u0(f.binding!!.edNote.text.toString())
                    && (f.binding!!.edNote.text ?: "").length < i_2.l0(f.bank.length)
                )
                    check = false
            } else
                check = false
            // For BIDV with topLayout visible, a visible hintLabel or an empty accountEdit also
            // fails the check; for example, name and ID filled, titleLabel hidden, i_2.u0 false
            // but accountEdit empty still leaves the button disabled.
            if (f.bank.bankId == "BIDV" &&
                f.binding!!.layoutMiddle.visibility == View.VISIBLE &&
                (f.binding!!.txtTitle.visibility == View.VISIBLE ||
                        f.binding!!.edBankAccount.text.isNullOrEmpty())
            )
                check = false

            f.log(
                log = "checkValidate: " + check
            )

            f.binding!!.confirmButton.isEnabled = check
        }
    }
}
