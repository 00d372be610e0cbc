/*
 * Shows the top-up amount entry screen: a wallet balance line, an amount field, a grid of preset
 * amounts and a confirm button. onCreateView inflates the binding, wires click listeners and
 * registers two TopupObserver instances on the view model's LiveData. onViewCreated may then start
 * a balance fetch, and those observers route its results back into showBalance and
 * updateConfirmButton. The flags balanceLoading, balanceUnavailable and hasBalance are shared with
 * the observer and together decide the button and balance display. releaseResources clears
 * binding, which the callbacks check before touching views.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.FeatureFlags
import app.cache.SdkState
import app.listener.MultiViewAdapter
import app.ui.binding.BaseWalletBinding
import app.verification.MultiHandler
import androidx.databinding.DataBindingUtil
import common.LogTag
import compat.ColorResolver
import enums.PartnerType
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import viewmodel.TopupViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext

class TopupFragment : BaseBellaNoFragment() {
    /**
     * Chooses the visible or hidden icon in showBalance, and the observer sets it on any finished
     * balance result.
     */
    var hasBalance: Boolean = false

    var fee = 0
    /**
     * Only showBalance sets this, and while it is true updateConfirmButton skips all amount
     * checks.
     */
    var balanceUnavailable = false
    /**
     * Holds the raw amount text, which the observer also passes to the confirm screen.
     */
    var amount: String = ""
    /**
     * Starts true so the confirm button stays disabled until a balance result arrives.
     */
    var balanceLoading = true

    /**
     * It is null before onCreateView and after releaseResources, and the observer and error
     * callbacks test it before touching views.
     */
    var binding: BaseWalletBinding? = null
    lateinit var topupViewModel: TopupViewModel

    lateinit var amountAdapter: MultiViewAdapter

    override fun setupViews() {
        try {
            // A value ending in ".0" loses it, so "50000.0" becomes "50000". The length check
            // keeps substring in range, and any exception leaves amount as read or empty.
            this.amount = requireArguments().getString("amountTopup", "")
            if (amount.length > 2) {
                val subOrLast: String = this.amount.substring(this.amount.length - 2)
                if (subOrLast == ".0") {
                    this.amount = this.amount.replace(".0", "")
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun releaseResources() {
        try {
            val context: Context = requireContext()
            val edAmount: View = binding!!.balanceEdit
            val imm: Any? = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (imm == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
            }
            (imm as InputMethodManager).hideSoftInputFromWindow(
                edAmount.windowToken, 0
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
            Log.e("", LogTag.prefix + "close keyboard err with: ")
        }
        // Cleared only after hiding the keyboard, because hiding needs inputEdit's window token.
        binding = null
    }

    override fun refreshData() {
        // While a fetch is in progress the observer's result owns the balance display; otherwise
        // the cached SdkState profile balance is shown.
        if (!balanceLoading) {
            showBalance(SdkState.userProfile.balance)
        }
    }

    override fun onErrorResponse(err: BaseErrorModel) {
        if (binding != null) {
            showErrorDialog(err.getErrorMessage)
        }
    }

    override fun setBackgroundState(loading: Boolean) {
        if (binding != null) {
            setLoading(loading, true)
        }
    }

    fun updateConfirmButton() {
        // With an unavailable balance the amount checks are skipped and the button stays enabled.
        var enableButton = true
        if (!balanceUnavailable) {
            // An empty amount counts as 0, which fails the minimum whenever minTopupAmount is
            // above 0.
            val value: Int = if (amount.isNotEmpty()) i_2.o(this.amount) else 0
            var amountValid: Boolean
            // validate limit
            if (value < FeatureFlags.CASH_IN_MIN) {
                binding!!.subTitleLabel.text = "${i_2.c0(
                    requireContext(), R.string.topup_min_amount_label, true
                )} ${
                    i_2.C(
                        true, FeatureFlags.CASH_IN_MIN
                    )
                }"
                amountValid = false
            } else if (FeatureFlags.CASH_IN_MAX in 1..<value) {
                binding!!.subTitleLabel.text = "${i_2.c0(
                    requireContext(), R.string.topup_max_amount_label, true
                )} ${
                    i_2.C(
                        true, FeatureFlags.CASH_IN_MAX
                    )
                }"
                amountValid = false
            } else {
                binding!!.subTitleLabel.text = ""
                amountValid = true
            }
            log("Check enableButton: $amountValid, ${binding!!.subTitleLabel.text}")
            // The button needs both a finished balance fetch and an amount within limits.
            if (balanceLoading || !amountValid) {
                enableButton = false
            }
        }
        binding!!.confirmButton.isEnabled = enableButton
    }

    fun showBalance(balance: BalanceModel) {
        // The unavailable state depends only on this exact marker value, which the observer's
        // error branch sets; any other value takes the normal branch.
        balanceUnavailable = balance.balance == -999999999
        if (balanceUnavailable) {
            binding!!.walletBinding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_balance_error, 0, 0, 0)
            binding!!.walletBinding.titleView.compoundDrawablePadding = 10
            binding!!.walletBinding.titleView.text = i_2.c0(
                requireContext(), R.string.balance_unavailable, true
            )
            binding!!.walletBinding.titleView.setTextColor(i_2.h0())
            binding!!.walletBinding.titleView.typeface = Typeface.DEFAULT
        } else {
            binding!!.walletBinding.titleView.text = balance.balanceStr
            binding!!.walletBinding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding!!.walletBinding.titleView.typeface = Typeface.DEFAULT_BOLD
            binding!!.walletBinding.titleView.setTextColor(ColorResolver.getColor(
                requireContext(), R.color.gpay_color_2A2A2A
            ))
        }
        binding!!.walletBinding.secondImage.setImageResource(
            if (hasBalance) R.drawable.ic_balance_visible else R.drawable.ic_balance_hidden
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_topup, container, false
        )
        topupViewModel = TopupViewModel(this@TopupFragment, requireActivity(), 0)
        binding!!.headerBinding.setLabel(getString(R.string.topup_title))

        // setup header view
        binding!!.headerBinding.img.visibility = View.INVISIBLE
        // These click listeners share one class and differ only by the number passed with this
        // fragment.
        binding!!.headerBinding.firstImage.setOnClickListener(TopupClickListener(this, 5))
        if (SdkState.clientName == PartnerType.MOVIPAY.value) {
            binding!!.layoutCardHolder.visibility = View.GONE
        }

        // setup right icon view
        i_2.K0(binding!!.imLink, null)
        binding!!.imLink.setOnClickListener(TopupClickListener(this, 2))

        // setup balance view
        i_2.K0(
            binding!!.walletBinding.firstImage, null
        )
        binding!!.walletBinding.secondImage.setOnClickListener(
            TopupClickListener(
                this, 3
            )
        )
        // Draws the balance line before any fetch result, and because hasBalance is still false
        // here, the hidden icon is used.
        showBalance(BalanceModel())
        // An amount from the arguments goes into the field before the presets load, so the preset
        // block below leaves it in place.
        if (amount.isNotEmpty()) {
            binding!!.balanceEdit.setText(
                i_2.C(
                    false, i_2.n(this.amount)
                )
            )
        }

        // setup amount edit text
        val edAmount: CustomEdittext = binding!!.balanceEdit
        edAmount.setBackgroundUnderLine(true)
        binding!!.imgLogo.setOnClickListener(
            TopupClickListener(
                this, 6
            )
        )
        binding!!.balanceEdit.setNumericInput(
            ProxyHandler(this, 0)
        )

        amountAdapter = MultiViewAdapter(
            requireContext(), 4
        )
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        amountAdapter.source = MultiHandler(this, 7)
        val amounts = i_2.W()
        // With no amount from the arguments, the first preset becomes both the field text and
        // amount; presets starting with "100000" set amount to "100000".
        if (amounts.size > 0 && this.amount.isEmpty()) {
            binding!!.balanceEdit.setText(
                i_2.C(
                    false, i_2.n(amounts[0] as String)
                )
            )
            amount = amounts[0] as String
        }
        amountAdapter.items = amounts
        amountAdapter.notifyDataSetChanged()
        // Marks the preset that matches amount, whether it came from the arguments or the first
        // preset.
        if (amount.isNotEmpty()) {
            amountAdapter.selectValue(amount)
        }
        binding!!.recyclerView.adapter = amountAdapter
        binding!!.confirmButton.setOnClickListener(
            TopupClickListener(
                this, 4
            )
        )
        // Runs after amount is settled and while balanceLoading is still true, so the button
        // starts disabled unless balanceUnavailable is set.
        updateConfirmButton()
        binding!!.layoutBottom.setOnClickListener(
            TopupClickListener(
                this, 0
            )
        )
        binding!!.layoutMiddle.setOnClickListener(TopupClickListener(this, 1))
        // Observers use viewLifecycleOwner, so they stop with the view; kind 0 handles fee results
        // and kind 1 handles balance responses.
        topupViewModel.dataLiveData.observe(
            this.viewLifecycleOwner, TopupObserver(fragment = this,
                kind = 0)
        )
        topupViewModel.resultLiveData.observe(
            this.viewLifecycleOwner, TopupObserver(this, 1)
        )
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel: TopupViewModel = topupViewModel
        // The fetch is given resultLiveData, which the kind 1 observer registered in onCreateView
        // already watches, so its statuses reach showBalance and updateConfirmButton.
        if (i_2.w0(viewModel.fragment, 6)) {
            val data = viewModel.resultLiveData
            viewModel.repository.getBalance(data, null)
        }
    }

    /** Tells the user the balance could not be read, so no top-up can be confirmed. */
    fun showBalanceError() {
        showErrorDialog(i_2.c0(requireContext(), R.string.balance_unavailable, true))
    }
}
