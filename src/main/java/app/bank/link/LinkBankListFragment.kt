/*
 * Builds a bank-selection screen whose layout depends on the "isFollowWithdraw" argument, sets up
 * four BankListAdapter lists, observes the view model's LiveData and starts linking a chosen bank.
 * onCreateView must run first, because it sets the lateinit view model and adapters that the
 * observers and startLinkBank depend on. The bank list reaches bankLiveData either from the
 * SdkState cache or from a repository fetch. startLinkBank picks one of three routes from the
 * bank's connect type and a feature flag, and every route needs the user to have a passcode.
 * releaseResources sets binding to null, and the loading and error callbacks check it before
 * touching views.
 */
package app.bank.link

import auth.AuthOperation
import viewmodel.enqueueAny
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.CardManagerApi
import app.bank.ui.BankListAdapter
import app.cache.AppDataCache
import app.cache.FeatureFlags
import app.cache.SdkState
import app.dialog.ConfirmPayBinding
import app.dialog.PassCodeDialog
import app.inapp3.CallbackDispatcher
import app.network.callback.ResultCallback
import app.contract.ResultContract
import app.ui.binding.ListBinding
import event.BaseEvent
import app.callback.MultiCallbackHandler
import io.sentry.hints.AppUtils
import passcode.BaseBellaNoFragment
import repository.WalletRepository
import app.enums.PassCodeAction
import app.viewmodel.ConfirmTransferToBankViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.random.Random
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.NapasLinkBankRequestModel
import vn.bellano.gpaysdkmodule.R

class LinkBankListFragment : BaseBellaNoFragment() {

    /**
     * Created in onCreateView with the arguments (this, activity, 1); startLinkBank reads its
     * fragmentActivity, repository and linkBankLiveData, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkBankViewModel: ConfirmTransferToBankViewModel
    /**
     * Non-null from onCreateView until releaseResources; the `!!` accesses in this class assume
     * they run inside that window.
     */
    var binding: ListBinding? = null
    /**
     * Stays false when the argument is missing, and also when there is no arguments bundle,
     * because requireArguments then throws and the empty catch swallows it.
     */
    var followWithdraw: Boolean = false
    lateinit var adapterInternationalCard: BankListAdapter
    lateinit var adapterLocalCardNapas: BankListAdapter
    lateinit var adapterLocalCardDirect: BankListAdapter
    var bankName = ""
    var bankCode = ""
    /**
     * Short name that both non-DIRECT routes of startLinkBank pass on with the bank id.
     */
    var bankShortName = ""
    /**
     * Kept so that releaseResources can dismiss the passcode dialog if it is still showing.
     */
    var dialog: PassCodeDialog? = null
    lateinit var adapterSearchBank: BankListAdapter
    var cardList: List<BankModel> = ArrayList()
    var domesticCardList: List<BankModel> = ArrayList()

    val delayMillis: Long = 500
    /**
     * Bound to the main looper; releaseResources clears all of its pending callbacks and messages
     * by passing a null token.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var bankList: List<Any> = ArrayList()

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    val activityLauncher =
        registerForActivityResult(
            ResultContract(6),
            { MultiCallbackHandler(this, 6).onActivityResult(it) }
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListBinding.inflate(inflater, container, false)
        linkBankViewModel = ConfirmTransferToBankViewModel(this, requireActivity(), 1)

        try {
            followWithdraw = requireArguments().getBoolean("isFollowWithdraw", false)
        } catch (_: Exception) {
        }

        // All four adapters are created with listOutBoundCard = true; the international adapter
        // gets no listener here, and the search adapter gets one only in bank-list mode.
        adapterInternationalCard = BankListAdapter(dimInactive = true)
        adapterLocalCardNapas = BankListAdapter(dimInactive = true)
        adapterLocalCardDirect = BankListAdapter(dimInactive = true)
        adapterSearchBank = BankListAdapter(dimInactive = true)

        binding!!.sdk_header.thirdImage.visibility = View.INVISIBLE
        binding!!.sdk_header.firstImage.setOnClickListener(ClickHandler(this, 3))

        // setting UI header
        if (followWithdraw) {
            binding!!.setTitle(getString(R.string.bellano_transfer_to_bank))
        } else {
            binding!!.setTitle(getString(R.string.bellano_bank_list))
        }

        // setting UI FirstLayout
        if (!followWithdraw) {
            // The international grid is filled only in bank-list mode, yet its container
            // firstLayout is hidden in both modes just below.
            binding!!.listContent.layoutManager = GridLayoutManager(context, 4)
            binding!!.listContent.adapter = adapterInternationalCard
        }

        binding!!.listContent.visibility = View.GONE

        // setting UI SecondLayout
        if (followWithdraw) {
            // Withdraw mode shows the title and subtitle instead of the value view, and bank-list
            // mode does the reverse.
            binding!!.titleProvider.visibility = View.GONE
            binding!!.titleHeader.visibility = View.VISIBLE
            binding!!.subTitleHeader.visibility = View.VISIBLE
        } else {
            binding!!.titleProvider.visibility = View.VISIBLE
            binding!!.titleHeader.visibility = View.GONE
            binding!!.subTitleHeader.visibility = View.GONE
        }
        binding!!.listLeft.layoutManager = GridLayoutManager(context, 4)
        binding!!.listLeft.adapter = adapterLocalCardNapas
        adapterLocalCardNapas.listener = BankCloseCallback(this)

        // setting UI ThirdLayout
        binding!!.linkCardLeft.visibility = View.GONE
        binding!!.listRight.layoutManager = GridLayoutManager(context, 4)
        binding!!.listRight.adapter = adapterLocalCardDirect
        adapterLocalCardDirect.listener =
            CallbackDispatcher(this, 3)
        if (followWithdraw) {
            // In withdraw mode fourthList gets neither layout manager nor adapter, and the footer
            // gets no listeners.
            binding!!.sdk_search_view.layoutRoot.visibility = View.GONE
        } else {

            // setting UI fourthLayout
            val layoutManager = LinearLayoutManager(requireContext())
            binding!!.listBottom.layoutManager = layoutManager
            adapterSearchBank.showHeader = true
            adapterSearchBank.listener = BankCallback(this)
            binding!!.listBottom.adapter = adapterSearchBank

            // setting UI footer
            binding!!.sdk_search_view.inputField.addTextChangedListener(TextChangeDispatcher(this, 0))
            binding!!.sdk_search_view.iconEnd.setOnClickListener(ClickHandler(this, 0))
        }

        // Must run after inflation, since it dereferences binding with `!!`.
        setupClickListeners()
        linkBankViewModel.run {
            // Every observer is tied to viewLifecycleOwner, so it stops with the view; the index 0
            // to 3 tells the shared ResultObserver class which LiveData it is handling.
            bankLiveData.observe(viewLifecycleOwner, ResultObserver(this@LinkBankListFragment, 0))
            linkBankLiveData.observe(viewLifecycleOwner, ResultObserver(this@LinkBankListFragment, 1))
            errorLiveData.observe(viewLifecycleOwner, ResultObserver(this@LinkBankListFragment, 2))
            statusLiveData.observe(viewLifecycleOwner, ResultObserver(this@LinkBankListFragment, 3))

            // linked cards, whose banks the list leaves out: load them when the cache is empty, otherwise reuse the cached ones
            if (AppUtils.isNetworkAvailable(fragmentActivity, 6)) {
                // An empty cache makes the repository fetch into bankLiveData; otherwise the
                // cached list is set directly and reaches observer 0 once the view lifecycle
                // starts. With no network neither path runs and the list stays empty.
                val empty = SdkState.pendingRequests.isEmpty()
                if (empty) {
                    (repository as WalletRepository).getBankList(bankLiveData)
                } else {
                    bankLiveData.value = SdkState.pendingRequests
                }
            }
            if (AppUtils.isNetworkAvailable(fragmentActivity, 6)) {
                // Network is checked again on its own, so bank info loads into bankInfoLiveData
                // independently of the bank-list branch.
                AppDataCache.loadBankInfo(fragmentActivity, eventHandler, bankInfoLiveData)
            }
        }
        return binding!!.root
    }

    override fun setupViews() = Unit

    override fun setBackgroundState(visible: Boolean) {
        // The loading state is changed only while binding exists, so late repository callbacks
        // after releaseResources have no effect.
        if (isBindingActive()) setLoading(visible)
    }

    override fun onError(errorBean: BaseErrorModel) {
        if (isBindingActive()) {
            // A passcode-setup error opens the create-passcode dialog instead of an error dialog;
            // any other error shows its message with BankCloseCallback on close.
            if (AppUtils.isPasscodeSetupError(errorBean)) {
                showCreatePasscodeDialog()
            } else {
                showErrorDialog(
                    error = errorBean.getErrorMessage,
                    dismissCallback = BankCloseCallback(this)
                )
            }
        }
    }

    override fun refreshData() {

    }

    fun isBindingActive(): Boolean {
        return binding != null
    }

    override fun releaseResources() {
        // Binding is cleared first, so isBindingActive is already false for any callback that runs
        // during cleanup; failures in handler cleanup or dismiss are logged, not rethrown.
        binding = null
        try {
            mainHandler.removeCallbacksAndMessages(null)
            if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        } catch (e: Exception) {
            log("onDestroyView LinkBank napas error", exception = e)
        }
    }

    fun setupClickListeners() {
        binding!!.run {
            // The same ClickHandler class is used with codes 0 and 3 in onCreateView and 1 and 2
            // here, the code choosing its action.
            linkCardHome.setOnClickListener(ClickHandler(this@LinkBankListFragment, 1))
            linearContentPanel.setOnClickListener(ClickHandler(this@LinkBankListFragment, 2))
        }
    }

    private fun showCreatePasscodeDialog() {
        log("show dialog create passcode")
        // The dialog is stored in the field so releaseResources can dismiss it, and
        // PasscodeCallback receives its result.
        dialog = PassCodeDialog(requireActivity(), PassCodeAction.CreatePassCode).apply {
            callback = ConfirmPayBinding(PasscodeCallback(this@LinkBankListFragment)::onPasscodeEntered)
            show()
        }
    }

    fun startLinkBank(bankDetail: BankModel) {
        // Without a passcode nothing is linked and the create-passcode dialog opens instead.
        // Otherwise the comparison with "DIRECT" is exact and case-sensitive, so a connectType of
        // "direct" falls through to the flag check or the direct request.
        if (SdkState.userProfile.isHadPassCode) {
            log("start link bank with bankId: " + bankDetail.bankId)
            if (bankDetail.connectType == "DIRECT") {
                val fragment = LinkBankFragment()
                val bundle = Bundle()
                bundle.putSerializable("bankDetail", bankDetail)
                fragment.arguments = bundle
                // Each route replaces the same container and adds the transaction to the back
                // stack under its own name, so Back returns to this list.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(2131362253, fragment)
                    .addToBackStack("linkHDBank")
                    .commit()
            } else if (FeatureFlags.napasLinkEnabled) {
                val bankId = bankDetail.bankId
                val bankShortName = bankDetail.bankShortName
                val bundle = Bundle()
                bundle.putString("bankId", bankId)
                bundle.putString("bankShortName", bankShortName)
                val fragment = LinkBankNapasFragment()
                fragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(2131362253, fragment)
                    .addToBackStack("linkBankNapas")
                    .commit()
            } else {
                val bankId = bankDetail.bankId
                val bankShortName = bankDetail.bankShortName
                this.bankShortName = bankShortName
                // With no network nothing is sent and no loading state is shown.
                if (AppUtils.isNetworkAvailable(linkBankViewModel.fragmentActivity, 6)) {
                    val listLinkBank = linkBankViewModel.linkBankLiveData
                    val repository = linkBankViewModel.repository as WalletRepository
                    (repository.eventHandler as BaseEvent).setBackgroundState(true)
                    // request id: current timestamp followed by a random suffix
                    val time = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
                    // Random.nextInt(1, 999) returns 1 to 998 with no padding, so the id is the
                    // 14-digit timestamp plus one to three digits: a suffix of 7 gives a
                    // 15-character id and 998 gives 17.
                    val requestId = time + Random.nextInt(1, 999)
                    // For bankId "ABC" the description becomes "LINKCARD ABC", sent with
                    // SdkState.walletId and the short name in the details.
                    val request = NapasLinkBankRequestModel(
                        requestId,
                        SdkState.walletId,
                        "LINKCARD " + bankId,
                        DetailsRequestLinkBank(bankShortName)
                    )
                    (repository.cardManagerApi as CardManagerApi).linkNapasBank(request)
                        .enqueueAny(ResultCallback(AuthOperation(this, 0), listLinkBank, 1))
                }
            }
        } else {
            showCreatePasscodeDialog()
        }
    }
}
