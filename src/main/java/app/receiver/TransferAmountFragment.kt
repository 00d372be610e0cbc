/*
 * Lets the user choose or type an amount to send to a contact, shows the wallet balance, and takes
 * a note of up to 100 characters. onCreateView inflates the binding and reads the ContactModel
 * argument. It fills in the contact's name and phone, the preset amount grid and the note field,
 * and hands clicks, text changes and LiveData results to helper objects that call back into the
 * fragment by a numeric type. transferViewModel is only assigned in setupViews, so that must run
 * before onCreateView reaches the observers. The binding exists only from onCreateView until
 * releaseResources nulls it.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.R
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.bank.link.TextChangeDispatcher
import app.cache.FeatureFlags
import app.cache.SdkState
import app.core.ProxyHandler
import app.listener.MultiViewAdapter
import app.ui.binding.WalletScreenBaseBinding
import app.verification.MultiHandler
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import viewmodel.TopupViewModel
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel

class TransferAmountFragment : BaseBellaNoFragment() {
    /**
     * Non-null only between onCreateView and releaseResources; most methods use !! and assume they
     * run inside that window.
     */
    var binding: WalletScreenBaseBinding? = null
    lateinit var amountAdapter: MultiViewAdapter
    lateinit var transferViewModel: TopupViewModel
    var balance: Int = 0
    /**
     * Set by showBalance and read by validateAmount, so validation reflects whichever balance was
     * shown last.
     */
    var balanceError: Boolean = false
    /**
     * Holds the chosen amount as a string. It starts as the first preset, and validateAmount
     * treats an empty value as 0.
     */
    var selectedAmount: String = ""
    /**
     * Defaults to an empty model, so a missing argument leaves the name empty and the name row
     * hidden.
     */
    var contactModel: ContactModel = ContactModel()

    /**
     * Requests the balance only when the i_2.w0 check with 6 passes. The result goes to
     * resultLiveData, which onCreateView observes.
     */
    override fun setupViews() {
        transferViewModel = TopupViewModel(this, requireActivity(), 1)
        if (i_2.w0(transferViewModel.context, 6)) {
            val data = transferViewModel.resultLiveData
            transferViewModel.repository.getBalance(data, null)
        }
    }

    /**
     * Takes the balance from the cached user profile instead of fetching it again.
     */
    override fun refreshData() {
        balance = SdkState.userProfile.balance.balance
        showBalance(SdkState.userProfile.balance)
    }

    /**
     * A 12-character note shows "12/100". The 100 matches the LengthFilter set on pinInput.
     */
    fun updateAmountCounter() {
        val length = binding!!.pinInput.text?.length ?: 0
        binding!!.subtitleText.text = "$length/100"
    }

    /**
     * Checks the minimum first, so an amount below the minimum reports that even if a maximum also
     * applies. For example, with a minimum of 10000, an amount of 5000 shows the minimum message
     * and turns enable off. An amount inside the range clears the message.
     */
    fun validateAmount() {
        val selectedAmountInt = if (selectedAmount.isNotEmpty()) i_2.o(selectedAmount) else 0
        var enable = true
        if (selectedAmountInt < FeatureFlags.TRANSFER_MONEY_MIN) {
            binding!!.titleText.text = "${i_2.c0(requireContext(), R.string.lesst_t_than, true)} ${i_2.C(true, FeatureFlags.TRANSFER_MONEY_MIN)}"
            enable = false
        } else if (FeatureFlags.TRANSFER_MONEY_MAX >= 1 && FeatureFlags.TRANSFER_MONEY_MAX < selectedAmountInt) {
            // A maximum below 1 means there is no upper limit
            binding!!.titleText.text = "${i_2.c0(requireContext(), R.string.most_t_than, true)} ${i_2.C(true, FeatureFlags.TRANSFER_MONEY_MAX)}"
            enable = false
        } else {
            binding!!.titleText.text = ""
        }

        log("enable button transfer: $enable")
        log("enable button error: ${binding!!.titleText.text}")
        // The button is also enabled whenever the balance failed to load, even if the amount is
        // out of range.
        val finalEnableReal = enable || balanceError
        binding!!.submitButton.setEnabled(finalEnableReal)
    }

    fun showBalance(balanceModel: BalanceModel) {
        // This special balance value shows the error state instead of an amount
        balanceError = balanceModel.balance == -999999999
        // In the error case the balance text is replaced by an error icon and a message, and the
        // bold style is dropped. The other branch undoes each of these, so switching back and
        // forth leaves no leftovers.
        if (balanceError) {
            binding!!.header.balanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_wallet_error,
                0, 0, 0
            )
            binding!!.header.balanceText.compoundDrawablePadding = 10

            binding!!.header.balanceText.setText(i_2.c0(requireContext(), R.string.check_internet, true))
            binding!!.header.balanceText.setTextColor(i_2.h0())
            binding!!.header.balanceText.setTypeface(Typeface.DEFAULT)
        } else {
            binding!!.header.balanceText.setText(balanceModel.balanceStr)
            binding!!.header.balanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding!!.header.balanceText.setTypeface(Typeface.DEFAULT_BOLD)
            binding!!.header.balanceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // Set in both cases, so the action icon is the same whatever the balance state.
        binding!!.header.icon.setImageResource(R.drawable.ic_back)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the root is returned at the end.
        binding = DataBindingUtil.inflate<WalletScreenBaseBinding>(inflater, 2131558539, container, false)
        // A missing argument or one of the wrong type is only logged, and the default empty
        // ContactModel is kept.
        try {
            contactModel = requireArguments().getSerializable("contactModel") as ContactModel
        } catch (e: Exception) {
            log("get contact model error")
        }
        if (contactModel.contactName.isNotEmpty()) {
            var contactName = contactModel.contactName
            // Capitalize the first letter of each word
            if (contactName.isNotEmpty()) {
                // For example, "  nguyen van  a" is trimmed and lowercased, then split on single
                // spaces. The empty piece from the double space is skipped, giving "Nguyen Van A".
                val words = contactName.trim().lowercase().split(" ")
                if (words.isNotEmpty()) {
                    var capitalized = ""
                    for (word in words) {
                        if (word.isNotEmpty()) {
                            capitalized += word.substring(0, 1).uppercase() + word.substring(1) + ' '
                        }
                    }
                    contactName = capitalized.trim()
                }
            }
            binding!!.balance.title.text = contactName
        } else {
            binding!!.balance.title.visibility = View.GONE
        }
        binding!!.balance.subtitle.text = contactModel.phoneNumber
        binding!!.balance.icon.setOnClickListener(
            ActionClickListener(this, 2)
        )
        i_2.K0(binding!!.header.imgWallet, null)
        // An empty BalanceModel is shown as a placeholder until a real balance arrives through
        // refreshData or the observers.
        showBalance(BalanceModel())
        binding!!.logoImage.setOnClickListener(
            ActionClickListener(this, 3)
        )
        binding!!.amountInput.setBackgroundUnderLine(true)

        // Numeric entry on edAmount is routed back to this fragment through a ProxyHandler of type
        // 12.
        binding!!.amountInput.setNumericInput(ProxyHandler(this, 12))
        amountAdapter = MultiViewAdapter(requireContext(), 4)
        binding!!.recycler.setLayoutManager(GridLayoutManager(requireContext(), 3))
        amountAdapter.source = MultiHandler(this, 18)
        // The first preset amount is written into edAmount so the field is never blank at start,
        // formatted through i_2.C.
        val amounts = i_2.W()
        if (amounts.size > 0) {
            val amount = amounts[0]
            binding!!.amountInput.setText(i_2.C(false, i_2.n(amount)))
        }
        amountAdapter.items = amounts
        amountAdapter.notifyDataSetChanged()
        selectedAmount = amounts[0]
        binding!!.recycler.setAdapter(amountAdapter)

        // The 100-character limit here is the same one the counter shows, and updateAmountCounter
        // below sets the starting "0/100".
        val inputFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        binding!!.pinInput.filters = inputFilter
        binding!!.pinInput.addTextChangedListener(
           TextChangeDispatcher(this, 6)
        )
        updateAmountCounter()

        // Each ActionClickListener type tells the listener which button was pressed: 4 submit, 0
        // and 1 the two rows, 2 contact, 3 logo.
        binding!!.submitButton.setOnClickListener(
            ActionClickListener(this, 4)
        )

        binding!!.firstRow.setOnClickListener(
            ActionClickListener(this, 0)
        )

        binding!!.secondRow.setOnClickListener(
            ActionClickListener(this, 1)
        )

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and cannot reach a nulled binding.
        transferViewModel.resultLiveData.observe(
            viewLifecycleOwner,
           BalanceObserver(this, 0)
        )
        transferViewModel.dataLiveData.observe(
            viewLifecycleOwner,
           BalanceObserver(this, 1)
        )

        return binding!!.root
    }

    /**
     * Errors that arrive after releaseResources are dropped, because the binding is gone.
     */
    override fun onError(error: BaseErrorModel) {
        if (binding == null) return
        showErrorDialog(
            error = error.getErrorMessage
        )
    }

    /**
     * Same guard as onError: loading state is ignored once the view is released.
     */
    override fun setBackgroundState(isBackground: Boolean) {
        if (binding == null) return
        setLoading(isBackground)
    }

    /**
     * The keyboard is hidden using edAmount's window token, so this must happen before the binding
     * is cleared. Any failure is only logged, and the binding is nulled either way.
     */
    override fun releaseResources() {
        try {
            val context = requireContext()
            val view: View = binding!!.amountInput
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            val message = "close keyboard err with: ${e.printStackTrace()}"
            Log.e("", message)
        }
        binding = null
    }
}
