/*
 * Hosts the withdrawal form: an amount field, a grid of preset amounts, the wallet balance and a
 * submit button. withdrawViewModel is lateinit and assigned in setupViews, so that must run before
 * onCreateView, which wires WithdrawClickListener codes, two WithdrawObservers and the balance
 * request. amount, balance, balanceError, fee, needsReload and showHint are shared with the
 * listener and observers, and updateButtonState turns them into the button's enabled state and the
 * hint in titleView. binding is set in onCreateView and cleared in releaseResources, and most
 * methods dereference it with !!.
 */
package withdraw

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.FeatureFlags
import app.cache.SdkState
import app.flow.MultiCallback
import app.kyc2.CallbackDispatcher
import app.listener.MultiViewAdapter
import app.ui.binding.ActionFormBinding
import androidx.core.content.ContextCompat
import io.sentry.hints.AppUtils
import androidx.databinding.DataBindingUtil
import passcode.BaseBellaNoFragment
import viewmodel.TopupViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class WithdrawFragment : BaseBellaNoFragment() {

    /**
     * Holds the raw text of the preset or entered amount, which is parsed with
     * AppUtils.parseAmountInt only when validated.
     */
    var amount: String = ""
    lateinit var amountAdapter: MultiViewAdapter
    /**
     * Holds the last loaded balance. Negative values, including -1 for missing data and the error
     * marker, never limit the amount.
     */
    var balance: Int = 0
    var balanceError: Boolean = false
    var binding: ActionFormBinding? = null
    var fee: Int = 0
    /**
     * Starts true so the first onCreateView fetches the balance, and becomes false after a
     * successful load.
     */
    var needsReload: Boolean = true
    /**
     * While true, an amount above the balance disables the button without a message. The balance
     * observer clears it once a result arrives.
     */
    var showHint: Boolean = true
    lateinit var withdrawViewModel: TopupViewModel

    override fun onError(error: BaseErrorModel) {
        // Errors that arrive after releaseResources has cleared binding are dropped without a
        // dialog.
        if (binding != null) {
            showErrorDialog(
                error.getErrorMessage
            )
        }
    }

    override fun setupViews() {
        withdrawViewModel = TopupViewModel(this, requireActivity(), 2)
    }

    override fun releaseResources() {
        // Any failure here, including a null binding, is logged and ignored, so binding is still
        // cleared afterwards.
        try {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                binding!!.edAmount!!.getWindowToken(),
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("", Unit.toString() + "close keyboard err with: ")
        }
        // With binding null, the observers, onError and setBackgroundState skip their work from
        // here on.
        binding = null
    }

    override fun refreshData() {
        showBalance(SdkState.userProfile.balance)
    }

    fun updateButtonState() {
        val binding = binding!!
        val enableButton: Boolean
        // With a failed balance the button stays enabled, so a tap opens the dialog and the
        // titleView hint is left untouched.
        if (balanceError) {
            enableButton = true
        } else {
            // An empty amount counts as 0, so it fails the minimum check whenever minAmount is
            // positive.
            val parseAmountInt = if (amount.length > 0) AppUtils.parseAmountInt(amount) else 0
            if (parseAmountInt < FeatureFlags.minAmount) {
                binding.titleView!!.setText(
                    AppUtils.getStringRes(requireContext(), R.string.range_var_dot_from, true) + " " + AppUtils.formatMoney(
                        true,
                        FeatureFlags.minAmount
                    )
                )
                enableButton = false
            } else if (1 <= FeatureFlags.maxAmount && FeatureFlags.maxAmount < parseAmountInt) {
                binding.titleView!!.setText(
                    AppUtils.getStringRes(requireContext(), R.string.max_amount, true) + " " + AppUtils.formatMoney(
                        true,
                        FeatureFlags.maxAmount
                    )
                )
                enableButton = false
            } else if (balance < 0 || balance >= parseAmountInt) {
                binding.titleView!!.setText("")
                enableButton = true
            } else if (showHint) {
                enableButton = false
            } else {
                binding.titleView!!.setText(getString(R.string.other_bank_supported))
                enableButton = false
            }
            log(
                "Check enableButton: " + enableButton + ", " + binding.titleView!!.getText()
            )
        }
        binding.button2!!.setEnabled(enableButton)
    }

    fun showBalance(balanceModel: BalanceModel) {
        // -999999999 marks a balance that could not be loaded
        val isError = balanceModel.balance == -999999999
        balanceError = isError
        val binding = binding!!
        // The error state shows a refresh icon in the default tint with normal weight. The normal
        // state removes the icon, bolds the text and uses colorPrimary.
        if (isError) {
            binding.balanceLayout!!.balanceText!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_refresh,
                0,
                0,
                0
            )
            binding.balanceLayout!!.balanceText!!.setCompoundDrawablePadding(10)
            binding.balanceLayout!!.balanceText!!.setText(
                AppUtils.getStringRes(
                    requireContext(),
                    R.string.fetch_failed,
                    true
                )
            )
            binding.balanceLayout!!.balanceText!!.setTextColor(AppUtils.getDefaultTintColor())
            binding.balanceLayout!!.balanceText!!.setTypeface(Typeface.DEFAULT)
        } else {
            binding.sectionBinding!!.titleView!!.setText(balanceModel.balanceStr)
            binding.balanceLayout!!.balanceText!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            binding.balanceLayout!!.balanceText!!.setTypeface(Typeface.DEFAULT_BOLD)
            binding.balanceLayout!!.balanceText!!.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
        binding.balanceLayout!!.icon!!.setImageResource(R.drawable.ic_wallet_card)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, viewGroup, false) as ActionFormBinding
        this.binding = binding

        binding.includeBinding!!.setTitle(getString(R.string.WITHDRAW_TITLE))
        binding.includeBinding!!.trailingView!!.setVisibility(View.INVISIBLE)
        // Code 3 finishes the activity, and code 4 on the avatar clears the amount.
        binding.includeBinding!!.backButton.setOnClickListener(WithdrawClickListener(this, 3))
        AppUtils.setTintColor(binding.balanceLayout!!.imgWallet!!, null)
        // An empty BalanceModel is shown until the balance request answers.
        showBalance(BalanceModel())
        binding.avatar!!.setOnClickListener(WithdrawClickListener(this, 4))
        binding.edAmount!!.setBackgroundUnderLine(true)
        binding.edAmount!!.setNumericInput(CallbackDispatcher(this, 26))
        amountAdapter = MultiViewAdapter(requireContext(), 4)
        binding.list!!.setLayoutManager(GridLayoutManager(requireContext(), 3))
        amountAdapter.source = MultiCallback(this, 26)
        // The first preset fills the field in formatted form, and its raw text becomes amount.
        val amountPresets = AppUtils.getAmountPresets()
        if (amountPresets.size > 0) {
            binding.edAmount!!.setText(
                AppUtils.formatMoney(
                    false, AppUtils.parseAmount(
                        amountPresets.get(
                            0
                        ) as String
                    )
                )
            )
        }
        amountAdapter.items = amountPresets
        amountAdapter.notifyDataSetChanged()
        amount = amountPresets.get(0) as String
        binding.list!!.setAdapter(amountAdapter)
        binding.button2!!.setOnClickListener(WithdrawClickListener(this, 2))
        binding.leftPanel!!.setOnClickListener(WithdrawClickListener(this, 0))
        binding.rightPanel!!.setOnClickListener(WithdrawClickListener(this, 1))
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again on each onCreateView.
        withdrawViewModel.dataLiveData
            .observe(
                getViewLifecycleOwner(),
                WithdrawObserver(this, 0)
            )
        withdrawViewModel.resultLiveData
            .observe(
                getViewLifecycleOwner(),
                WithdrawObserver(this, 1)
            )
        if (needsReload) {
            // Resetting showHint keeps the over-balance case silent until the new balance arrives.
            showHint = true
            if (AppUtils.checkNetwork(withdrawViewModel.fragment, 6)) {
                val getBalanceDataModel = withdrawViewModel.resultLiveData
                withdrawViewModel.repository.getBalance(getBalanceDataModel, null)
            }
        }
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData replays its last value to new observers. A fresh instance therefore keeps a
        // recreated view from reopening the confirmation screen with an old fee.
        withdrawViewModel.dataLiveData =
            MutableLiveData()
    }

    override fun setBackgroundState(isLoading: Boolean) {
        // Loading state is only changed while the view exists.
        if (binding != null) {
            setLoading(isLoading, true)
        }
    }
}
