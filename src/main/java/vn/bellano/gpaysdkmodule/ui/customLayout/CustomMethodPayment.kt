/*
 * Renders a payment-source row: the chosen source (wallet balance, points or a linked bank card),
 * a change button and an optional link-bank button. It also owns a SourceOfMoneyDialog that lists
 * the sources a user can pick. Callers configure it through setters, and most of them end in
 * updateView, which rebuilds every visible part from selectedSource, balanceModel, amount and the
 * mode flags. setBalance parses a formatted balance and pushes it into the dialog's adapter.
 * openSourceSelection fetches sources for the current amount, keyed on lastAmount, and observes
 * the view model's live data through the fragment's view lifecycle.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import handler.PropertiesHandler
import auth.AuthOperation
import app.bridge2.SdkBridge
import app.cache.RouterUtils
import app.cache.SdkState
import app.cardinput.PaymentClickListener
import app.cardinput.PaymentMethodObserver
import app.cardinput.SourceCallback
import app.dialog.SourceOfMoneyDialog
import app.dispatch3.TaggedDelegate
import app.network.callback.PaymentResponseCallback
import network.ObservableFactory
import androidx.fragment.app.Fragment
import event.BaseEvent
import api.PaymentApi
import viewmodel.CustomMethodPaymentViewModel
import app.callback.AuthenCallback
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import constants.SourceType
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.util.regex.Pattern

/**
 * Views are bound and the dialog is built only outside edit mode, so in a layout preview every
 * lateinit stays unset. The hosting context must be an Activity, because the dialog constructor's
 * cast throws otherwise.
 */
class CustomMethodPayment @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    lateinit var customMethodPaymentViewModel: CustomMethodPaymentViewModel

    private lateinit var imgLogo: ImageView
    private lateinit var tvBalance: CustomTextView
    private lateinit var tvChangeSOF: CustomTextViewButton
    private lateinit var layoutLoadingBalance: LinearLayoutCompat
    private lateinit var tvContextDisable: CustomTextView
    private lateinit var flOverride: FrameLayout
    private lateinit var imgRightIcon: ImageView
    private lateinit var lnItemWalletPayment: LinearLayoutCompat
    private lateinit var btnLinkBank: CustomButton
    private lateinit var tvTitleSof: CustomTextView
    lateinit var dialogSelectSof: SourceOfMoneyDialog
    var listener: SourceCallback? = null
        private set
    /**
     * An empty bankId marks a non-bank source, so updateView then draws the wallet or points
     * layout.
     */
    var selectedSource: SourceResponseModel = SourceResponseModel()
    var amount = DEFAULT_AMOUNT
    /**
     * Starts at -1, so the cache check in openSourceSelection fails against the default amount of
     * 0 and the first call fetches.
     */
    var lastAmount = -1
    /**
     * The instance never changes; setBalance writes into it. updateView treats a balance of -1,
     * like balanceUnknown, as not fetched.
     */
    val balanceModel: BalanceModel = BalanceModel()
    /**
     * Set by setBalance only when the raw string is exactly "-1".
     */
    var balanceUnknown = false
    var showBankNameOnly = false
    var paymentCallback: BaseEvent? = null
    var serviceCode: String? = null
        private set
    private var merchantId: String? = null
    var fragment: Fragment? = null
        private set
    var flowTransaction = FlowTransaction.Payment.value
        private set
    var onlyApplyWallet = false
        private set
    /**
     * Read only by updateView. Setting it does not refresh the view, so it takes effect on the
     * next updateView.
     */
    var checkLinkBank = false
        private set

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_custom_method_payment, this)
        if (!isInEditMode) {
            customMethodPaymentViewModel = CustomMethodPaymentViewModel()
            // The dialog is created with DEFAULT_AMOUNT; setAmountPayment later pushes real
            // amounts into it and its adapter.
            dialogSelectSof = SourceOfMoneyDialog(context as Activity, amount)
            dialogSelectSof.callback = AuthenCallback(this, 21)
            dialogSelectSof.methodHolder = SdkBridge(this)
            dialogSelectSof.selectionListener = TaggedDelegate(this, 28)

            imgLogo = findViewById(R.id.imgLogo)!!
            tvBalance = findViewById(R.id.tvBalance)!!
            tvChangeSOF = findViewById(R.id.tvChangeFunds)!!
            layoutLoadingBalance = findViewById(R.id.layoutLoadingBalance)!!
            tvContextDisable = findViewById(R.id.tvContentDisable)!!
            flOverride = findViewById(R.id.flOverride)!!
            imgRightIcon = findViewById(R.id.imgRightIcon)!!
            lnItemWalletPayment = findViewById(R.id.lnItemWalletPayment)!!
            btnLinkBank = findViewById(R.id.btnLinkBank)!!
            tvTitleSof = findViewById(R.id.tvWalletTitle)!!

            tvChangeSOF.setOnClickListener(PaymentClickListener(this, 0))

            btnLinkBank.setOnClickListener(PaymentClickListener(this, 1))

            // Runs only after every view is bound, because updateView reads all of them.
            updateView()
        }
    }

    /**
     * Returns the validity message shown in tvContentDisable, or an empty string while that view
     * is hidden.
     */
    fun getErrorCardSelect(): String {
        return when (tvContextDisable.visibility == View.VISIBLE) {
            true -> tvContextDisable.text.toString()
            false -> ""
        }
    }

    fun updateView() {
        val flOverride = flOverride
        val imgRightIcon = imgRightIcon
        val dialogSelectSof = dialogSelectSof
        val tvTitleSof = tvTitleSof
        val btnLinkBank = btnLinkBank
        val imgLogo = imgLogo
        val tvBalance = tvBalance
        // True when a bank source is selected and wallet-only mode is off. The else branch then
        // shows the bank's icon and name instead of a balance.
        val declineAndPay = selectedSource.bankId.isNotEmpty() && !onlyApplyWallet
        val balance = balanceModel

        if (!declineAndPay) {
            val sofCheckedCash = selectedSource.isSkyPoint
            if (sofCheckedCash) {
                imgLogo.setImageDrawable(i_2.b0(context, R.drawable.sky_point_logo))
                tvTitleSof.text = i_2.c0(context, R.string.sof_cash_title, true)
                tvBalance.text = "${i_2.c0(context, R.string.sof_available_point, true)} ${
                    i_2.C(false, selectedSource.skyPointData.availablePoint)
                } ${i_2.c0(context, R.string.sof_cash_item_unit, true)}"
            } else {
                tvTitleSof.text = i_2.c0(context, R.string.sof_title_label, true)
                val enabledWallet = dialogSelectSof.items.any { it.isWallet }
                // With no wallet item in the dialog and both flags off, the row shows the "--"
                // placeholder and the default logo.
                if (!enabledWallet && !onlyApplyWallet && !checkLinkBank) {
                    tvBalance.text = "--"
                    imgLogo.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_default, null))
                } else {
                    imgLogo.setImageDrawable(i_2.b0(context, i_2.X()))
                    if (balanceUnknown || balance.balance == -1) {
                        // Inside this branch a non-empty bankId is possible only when
                        // onlyApplyWallet is on, and then the warning is skipped.
                        if (selectedSource.bankId.isEmpty()) {
                            tvBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.rectangle_warning, 0, 0, 0)
                            tvBalance.compoundDrawablePadding = 10
                            tvBalance.text = i_2.c0(context, R.string.sof_not_fetch_balance, true)
                            tvBalance.setTextColor(ContextCompat.getColor(context, R.color.rename_bank_error_color))
                        }
                    } else {
                        // The formatted balance is trimmed and followed by a fixed unit character.
                        tvBalance.text = "${i_2.c0(context, R.string.sof_available_balance, true)} ${
                            i_2.C(false, balance.balance).trim()
                        }\u0111"
                        updateRightIcon()
                        val radiusPx = 8f
                        // Converts the 8dp radius to pixels; at density 2.0 this gives 16.
                        val cornerRadius = (radiusPx * context.resources.displayMetrics.density).toInt()
                        i_2.J0(imgRightIcon.drawable, cornerRadius)
                    }
                    // When link-bank checking is on and the dialog has no items, the right icon
                    // gives way to the link button, which stays hidden while the balance is
                    // unknown.
                    if (checkLinkBank && dialogSelectSof.items.isEmpty()) {
                        imgRightIcon.visibility = View.GONE
                        btnLinkBank.visibility = if (balanceUnknown) View.GONE else View.VISIBLE
                    } else {
                        updateRightIcon()
                        btnLinkBank.visibility = View.GONE
                    }
                }
            }
        } else {
            tvTitleSof.text = i_2.c0(context, R.string.sof_title_label, true)
            RouterUtils.loadImage(imgLogo, selectedSource.icon, R.drawable.ic_default)
            // showBankNameOnly picks a label plus the bank short name; otherwise the bank short
            // name is followed by the short card number.
            val balanceString = if (showBankNameOnly) {
                "${i_2.c0(context, R.string.sof_name_default_label, true)} ${selectedSource.bankShortName}"
            } else "${selectedSource.bankShortName} ${selectedSource.shortCardNumber}"

            tvBalance.text = balanceString
            btnLinkBank.visibility = View.GONE
            imgRightIcon.visibility = View.GONE
        }
        // A source that fails the check shows the flOverride overlay on top of the row.
        val isSourceValid = RouterUtils.logHint.h(selectedSource, amount, context, tvContextDisable)
        flOverride.visibility = if (isSourceValid) View.GONE else View.VISIBLE

        // Because && binds tighter than ||, this clears the warning drawable and error colour when
        // the balance is known and non-negative, or when a bank source is selected.
        if (!balanceUnknown && balance.balance >= 0 || selectedSource.bankId.isNotEmpty()) {
            tvBalance.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        tvBalance.setTextAppearance(R.style.ChangeSofText)
        // Hidden while the balance is unknown. In wallet-only mode it shows only when the amount
        // exceeds the balance: balance 50000 with amount 80000 shows it, with amount 30000 hides
        // it. Otherwise it shows, unless link-bank checking is on and the dialog is empty.
        tvChangeSOF.visibility = when {
            !balanceUnknown && (!onlyApplyWallet || amount > balance.balance) -> {
                if (!onlyApplyWallet && checkLinkBank) {
                    if (dialogSelectSof.items.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.VISIBLE
                }
            }

            else -> View.GONE
        }
    }

    fun isSourceValid(): Boolean {
        return i_2.j(selectedSource, amount, context)
    }

    /**
     * Visible only in wallet-only mode when the balance covers the amount; balance 100 with amount
     * 100 shows it, since 100 < 100 is false.
     */
    fun updateRightIcon() {
        when {
            balanceModel.balance < amount -> imgRightIcon.visibility = View.GONE
            onlyApplyWallet -> imgRightIcon.visibility = View.VISIBLE
            else -> imgRightIcon.visibility = View.GONE
        }
    }

    fun setBalanceLoading(isLoading: Boolean) {
        if (isLoading) {
            layoutLoadingBalance.visibility = View.VISIBLE
            tvBalance.visibility = View.GONE
        } else {
            layoutLoadingBalance.visibility = View.GONE
            tvBalance.visibility = View.VISIBLE
        }
    }

    /**
     * The exact string "-1" marks the balance unknown. The string is then stripped of commas, dots
     * and spaces and must be an optional minus followed by digits, so "1.250.000" becomes 1250000.
     * Non-matching input leaves balanceModel unchanged, but updateView still runs. Digit strings
     * beyond the Int range match the pattern, and toInt then throws NumberFormatException.
     */
    fun setBalance(balance: String) {
        balanceUnknown = balance == "-1"

        val regex = "-?[0-9]+(\\.[0-9]+)?"
        val number =
            balance.replace(",", "").replace(".", "").replace(" ", "")

        if (number.isNotEmpty()) {
            val pattern = Pattern.compile(regex)
            if (pattern.matcher(number).matches()) {
                balanceModel.balance = number.toInt()
                // The adapter gets its own BalanceModel, separate from this view's balanceModel.
                val newBalance = BalanceModel(number.toInt())
                val adapter = dialogSelectSof.adapter
                Log.e("SourceOfMoneyAdapter", "set balance " + newBalance.balance)
                adapter.balance = newBalance
                // The first balance received may trigger a pending auto selection
                if (!adapter.showBalance) {
                    adapter.showBalance = true
                    if (adapter.autoSelect) {
                        Log.e("SourceOfMoneyAdapter", "auto select first item from set balance")
                        adapter.selectDefaultSource()
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        updateView()
    }

    /**
     * Closes the dialog so it does not outlive the view that owns it. Exceptions from dismiss are
     * swallowed, so super.onDetachedFromWindow always runs.
     */
    override fun onDetachedFromWindow() {
        try {
            dialogSelectSof.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
        super.onDetachedFromWindow()
    }

    fun setAmountPayment(amount: String) {
        // The parsed amount is copied into the dialog and its adapter, so the list and this row
        // use the same value.
        this.amount = i_2.o(amount)

        dialogSelectSof.amount = this.amount
        dialogSelectSof.adapter.amount = this.amount
        updateView()
    }

    fun setCheckLinkBank(checkLinkBank: Boolean) {
        this.checkLinkBank = checkLinkBank
    }

    /**
     * Only the dialog's items change; the row redraws on the next updateView. A non-empty list
     * lets openSourceSelection skip refetching.
     */
    fun setData(list: ArrayList<SourceResponseModel>){
        dialogSelectSof.setItems(list)
    }
    fun setFlowTransaction(flowTransaction: String) {
        this.flowTransaction = flowTransaction
    }
    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun setListener(listener: SourceCallback) {
        this.listener = listener
    }

    fun setMerchantId(merchantId: String?) {
        this.merchantId = merchantId
    }

    /**
     * Switches the button label, icon and background between wallet-only and normal mode, then
     * redraws.
     */
    fun setOnlyApplyWallet(onlyApplyWallet: Boolean) {
        this.onlyApplyWallet = onlyApplyWallet

        if (onlyApplyWallet) {
            tvChangeSOF.text = i_2.c0(context, R.string.btnRequestService, true)
            imgRightIcon.visibility = View.VISIBLE
            lnItemWalletPayment.setBackgroundResource(R.drawable.spm_background_only_wallet)
            imgRightIcon.setBackgroundResource(R.drawable.spm_custom_payment_right_icon)
        } else {
            tvChangeSOF.text = i_2.c0(context, R.string.SOF_CHANGE_SOF, true)
            imgRightIcon.visibility = View.GONE
            lnItemWalletPayment.setBackgroundColor(context.getColor(R.color.white_Bg))
        }
        updateView()
    }

    /**
     * A null source becomes an active wallet source. The adapter's selectedPosition is updated
     * only when an id in its sources matches; otherwise it keeps its old value.
     */
    fun setSelectSof(source: SourceResponseModel?) {
        val newSource = source ?: SourceResponseModel().apply {
            id = SourceType.Wallet.value
            active = true
            channelId = "BELLANO"
        }

        val sourceId = newSource.id
        val adapter = dialogSelectSof.adapter
        adapter.selectedSourceId = sourceId
        adapter.notifyDataSetChanged()
        adapter.sources?.let { sources ->
            for (index in sources.indices) {
                if (sourceId == sources[index].id) {
                    adapter.selectedIndex = index
                    break
                }
            }
        }
        val items = dialogSelectSof.items

        // A bank source without a token is swapped for the first dialog item with the same bankId.
        // If none matches, selectedSource stays as it was and the view is not redrawn.
        if (items.isNotEmpty() && newSource.bankId.isNotEmpty() && newSource.bankToken.isEmpty()) {
            val sof = ArrayList<SourceResponseModel>()
            for (item in items) {
                if (item.bankId == newSource.bankId) {
                    sof.add(item)
                }
            }

            if (sof.isNotEmpty()) {
                selectedSource = sof.first()
                updateView()
            }
        } else {
            selectedSource = newSource
            updateView()
        }
    }

    fun setServiceCode(serviceCode: String?) {
        this.serviceCode = serviceCode
    }

    fun setShowAddLinkBank(showAddLinkBank: Boolean) {
        val adapter = dialogSelectSof.adapter
        // Inverted: passing false hides the adapter's add-card entry.
        adapter.hideAddCard = !showAddLinkBank
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_AMOUNT = 0

        /**
         * Stores the callback, resolves wallet-only mode, then either reopens the cached list or
         * fetches sources for the current amount and observes the result.
         */
        @JvmStatic
        fun openSourceSelection(
            self: CustomMethodPayment,
            fragment: Fragment?,
            callback: BaseEvent?,
            show: Boolean = false,
            wallet: Boolean = false,
            event: GPayEvent<*>? = null
        ) {
            self.paymentCallback = callback

            var onlyApplyWallet = wallet

            // A null fragment also enters this branch, since a null activity is not TopupActivity.
            // A pending bankLinkFlowEnabled forces wallet-only mode and is then cleared, so it
            // affects a single call.
            if (fragment?.requireActivity() !is TopupActivity) {
                val isBankLinkFlowEnabled = SdkState.bankLinkFlowEnabled
                onlyApplyWallet = if (isBankLinkFlowEnabled || onlyApplyWallet) {
                    true
                } else false
                if (isBankLinkFlowEnabled) SdkState.bankLinkFlowEnabled = false
            }

            // Sources are reloaded only when the amount changed, none are loaded yet or a reload is forced
            if (self.amount == self.lastAmount && self.dialogSelectSof.items.isNotEmpty() && !onlyApplyWallet) {
                if (show) self.dialogSelectSof.show()
                return
            }

            if (fragment != null) {
                // lastAmount is recorded before the request. If the fetch leaves the dialog empty,
                // the next call still refetches, because the cache check needs items.
                self.lastAmount = self.amount
                self.dialogSelectSof.updateSkyPoint(SkyPointResponseModel())
                self.customMethodPaymentViewModel.sofLiveData.removeObservers(fragment.viewLifecycleOwner)
                self.customMethodPaymentViewModel = CustomMethodPaymentViewModel()
                val paymentUC = self.customMethodPaymentViewModel
                val context = fragment.requireActivity()
                val serviceCode = self.serviceCode
                val merchantId = self.merchantId
                val amount = self.amount

                val handler = PropertiesHandler(self, show, event, fragment)
                // The request is sent only when this check passes, but the observer below is
                // registered either way.
                if (i_2.w0(context, 6)) {
                    val operation = AuthOperation(handler, 18)
                    val dataSource = paymentUC.sofLiveData
                    handler.setLoading(true)
                    // The response is delivered into sofLiveData, which feeds the
                    // PaymentMethodObserver registered below.
                    ObservableFactory.getSof(operation.api as PaymentApi, merchantId, serviceCode, null, amount)
                        .enqueue(PaymentResponseCallback(operation, dataSource, 1))
                }
                // Bound to the fragment's view lifecycle, so delivery stops once that view is
                // destroyed.
                self.customMethodPaymentViewModel.sofLiveData.observe(
                    fragment.viewLifecycleOwner,
                    PaymentMethodObserver(self, fragment, show, null, callback, event)
                )

            } else {
                // Without a fragment nothing is fetched and lastAmount is left unchanged.
                Log.d("apiSof", "require Fragment")
            }
        }


    }

    /** Set by the top-up / withdraw confirmation screen that hosts this picker. */
    var fromConfirm = false
}
