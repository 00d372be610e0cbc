/*
 * The wallet home page: the user's name and phone from the profile and the wallet balance (with the
 * sub-balance when the profile has more than one wallet). reloadData asks the server for the
 * profile and then the balance, through HomePageViewModel; HomeObserver kinds 0 (sub-balance) and
 * the default kind (main balance) put the answers into SdkState.userProfile and onto the view
 * through updateBalanceView. The page sits in HomePageActivity alone, or as the first tab of
 * HomeTabsFragment, which passes homeCallback to switch tabs.
 */
package app.home

import android.os.Bundle
import vn.bellano.gpaysdkmodule.ui.view.activity.AccountActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.OtherServiceActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.data.model.home.OtherServiceModel
import enums.TransactionType
import app.enums.TransactionStatus2
import app.cache.RouterUtils
import app.cache.FeatureFlags
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity
import app.bank.ui.HomeListAdapter
import otherservice.OtherServiceAdapter
import app.transactions.TransactionAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cache.BaseResponse
import app.cache.SdkState
import app.ui.binding.HomeBinding
import enums.ResultStatus
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import java.util.Timer

class HomePageFragment(val homeCallback: ((Int) -> Unit)?) : BaseBellaNoFragment(), app.transactions.TransactionListener {

    constructor() : this(null)

    var binding: HomeBinding? = null
    lateinit var homepageViewModel: HomePageViewModel
    var timer = Timer()

    // Balance state: shown or masked, requested or in flight, for the main and the multi wallet.
    var isBalanceVisibleSingle = false
    var isBalanceVisibleMulti = false
    var isBalanceFetchedSingle = false
    var isBalanceRequesting = false
    var isLoadingHome = false
    var isKycFlowActive = false
    var isTabVisible = false
    var isRefreshing = false
    var isFirstLoad = true

    override fun setupViews() {
        homepageViewModel = HomePageViewModel(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false)
        homepageViewModel.profileData.observe(viewLifecycleOwner) { onProfile(it) }
        homepageViewModel.balanceData.observe(viewLifecycleOwner, HomeObserver(this, 10))
        homepageViewModel.subBalanceData.observe(viewLifecycleOwner, HomeObserver(this, 0))
        homepageViewModel.emailUpdated.observe(viewLifecycleOwner, HomeObserver(this, 7))
        homepageViewModel.transactionDetail.observe(viewLifecycleOwner, HomeObserver(this, 2))
        binding!!.refreshLayout.setOnRefreshListener(HomeTaskRunnable(this, 1)::run)
        // The header's back control leaves home and its bell opens the inbox; the action row's four buttons, in layout order
        // (the binding's second, third, fourth, then first item), are top-up, transfer, withdraw and scan; the services' see-more opens the other services,
        // the recent transactions' see-more the whole history.
        binding!!.loadingLayout.firstImage.setOnClickListener(HomeClickHandler(this, 0)::invoke)
        binding!!.loadingLayout.thirdImage.setImageResource(R.drawable.ic_header_notification)
        binding!!.loadingLayout.thirdImage.setOnClickListener(HomeClickHandler(this, 8)::invoke)
        binding!!.tncLayout.second.root.setOnClickListener(HomeClickHandler(this, 10)::invoke)
        binding!!.tncLayout.third.root.setOnClickListener(HomeClickHandler(this, 11)::invoke)
        binding!!.tncLayout.fourth.root.setOnClickListener(HomeClickHandler(this, 12)::invoke)
        binding!!.tncLayout.first.root.setOnClickListener(HomeClickHandler(this, 13)::invoke)
        for ((button, word, icon) in listOf(Triple(binding!!.tncLayout.second, R.string.home_action_topup, R.drawable.ic_home_topup),
                Triple(binding!!.tncLayout.third, R.string.home_action_transfer, R.drawable.ic_home_transfer),
                Triple(binding!!.tncLayout.fourth, R.string.home_action_withdraw, R.drawable.ic_home_withdraw),
                Triple(binding!!.tncLayout.first, R.string.home_action_scan, R.drawable.ic_home_scan))) {
            button.labelView.setText(word)
            button.iconView.setImageResource(icon)
        }
        // The balance's eye shows and hides the amount, its wallet icon opens the account (top-up once a bank is linked);
        // the KYC card runs the KYC step, the link-bank card opens the bank link, the terms card the terms.
        binding!!.eidLayout.imageThird.setOnClickListener(HomeClickHandler(this, 9)::invoke)
        binding!!.eidLayout.imageFirst.setOnClickListener(HomeClickHandler(this, 1)::invoke)
        binding!!.actionLayout.root.setOnClickListener(HomeClickHandler(this, 2)::invoke)
        binding!!.tipLayout.root.setOnClickListener(HomeClickHandler(this, 3)::invoke)
        binding!!.linkBankLayout.root.setOnClickListener(HomeClickHandler(this, 4)::invoke)
        binding!!.primaryButton.setOnClickListener(HomeClickHandler(this, 14)::invoke)
        binding!!.secondaryButton.setOnClickListener(HomeClickHandler(this, 15)::invoke)
        showProfile()
        reloadData()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
        binding = null
    }

    fun isViewAttached(): Boolean = isAdded && binding != null && view != null

    fun isFragmentActive(): Boolean = isViewAttached() && isResumed

    fun isViewActive(): Boolean = isViewAttached()

    /** Asks for the profile; its answer asks for the balance (see onProfile). */
    fun reloadData() {
        isLoadingHome = true
        if (i_2.w0(homepageViewModel.requestEvent, 6)) {
            homepageViewModel.homeRepository.getProfile(homepageViewModel.profileData, this)
        }
    }

    fun refreshHomeData() {
        isRefreshing = false
        binding?.refreshLayout?.isRefreshing = false
        showProfile()
    }

    private fun onProfile(result: BaseResponse) {
        if (!isViewAttached() || result.statusEnum == ResultStatus.LOADING) return
        isLoadingHome = false
        if (result.statusEnum == ResultStatus.ERROR) {
            showErrorDialog(result.message.orEmpty())
        }
        refreshHomeData()
        isBalanceRequesting = true
        if (i_2.w0(homepageViewModel.requestEvent, 6)) {
            homepageViewModel.homeRepository.getBalance(homepageViewModel.balanceData, this)
        }
        homepageViewModel.loadHomeData()
    }

    /** The name (from the KYC data, else the phone) and the phone of the loaded profile. */
    private fun showProfile() {
        val profile = SdkState.userProfile.profileModel
        binding?.balanceLayout?.subtitleView?.text = profile.kycInfo.fullName.ifEmpty { profile.phone.ifEmpty { SdkState.phoneNumber } }
    }

    fun setViewVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The balance's progress bar; shouldSave marks the main balance as being fetched. */
    fun setBalanceLoading(loading: Boolean, visible: Boolean, shouldSave: Boolean) {
        if (shouldSave) isBalanceFetchedSingle = loading
        if (!loading) isBalanceRequesting = false
        setViewVisible(binding?.balanceLayout?.progressBar, loading && visible)
    }

    /**
     * Shows a balance: the amount when it is the shown one (isSingle for the main balance, else the
     * multi wallet's), the masked text otherwise. clearCache drops the other wallet's line.
     */
    fun updateBalanceView(balance: BalanceModel, clearCache: Boolean = false, isSingle: Boolean, isSwith: Boolean = true) {
        val layout = binding?.balanceLayout ?: return
        val shown = if (isSingle) isBalanceVisibleSingle else isBalanceVisibleMulti
        val text = if (shown) balance.balanceStr else BalanceModel().balanceStr
        if (isSingle) layout.titleView.text = text else layout.actionView.text = text
        if (clearCache) setViewVisible(layout.actionView, false) else if (!isSingle) setViewVisible(layout.actionView, true)
    }

    fun setLoadingVisible(isVisible: Boolean) {
        setLoading(isVisible)
    }

    /** A notification payload handed over by the home activity opens there. */
    fun handleNotification(payload: String = (activity as? HomePageActivity)?.payload.orEmpty()) {
        if (payload.isNotEmpty()) {
            (requireActivity() as HomePageActivity).openNotification(i_2.Y(payload))
        }
    }

    fun refreshTransactions() {
        reloadData()
    }

    override fun refreshData() {
        if (isViewAttached() && !isLoadingHome && SdkState.userProfile.balance.balance == -1) reloadData()
    }

    override fun releaseResources() {
        timer.cancel()
    }

    override fun onError(error: BaseErrorModel) {
        if (isViewAttached()) showErrorDialog(error.getErrorMessage)
    }

    /** The recent transactions on the home page (a tap opens the transaction) and their list's layout manager, made with each view. */
    val recentTransactionAdapter: TransactionAdapter by lazy { TransactionAdapter(this, this) }
    lateinit var linearLayoutManager: LinearLayoutManager

    /** Set while the user's tap on the history waits for its answer. */
    var isTransactionPressed = false

    /** A tapped recent transaction is fetched; HomeObserver kind 2 opens its detail. */
    override fun onTransactionSelected(transaction: vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel) {
        isTransactionPressed = true
        homepageViewModel.fetchTransactionDetail(transaction.traceNumber)
    }

    /** The other services grid and the top banner's pages. */
    val otherServiceAdapter: OtherServiceAdapter by lazy { OtherServiceAdapter(this, this) }
    val bannerAdapter: HomeListAdapter by lazy { HomeListAdapter(HomeSectionListener(this)) }

    /**
     * The recent transactions, the services grid and the banner pager get their adapters, and the
     * config (banners, services) and the recent transactions that loadHomeData asks for their observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homepageViewModel.configData.observe(viewLifecycleOwner, HomeObserver(this, 4))
        homepageViewModel.recentData.observe(viewLifecycleOwner, HomeObserver(this, 1))
        val b = binding ?: return
        linearLayoutManager = LinearLayoutManager(requireContext())
        b.topList.layoutManager = linearLayoutManager
        b.topList.adapter = recentTransactionAdapter
        b.bottomList.layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), 4)
        b.bottomList.adapter = otherServiceAdapter
        b.pager.adapter = bannerAdapter
    }

    /**
     * The suggestion cards follow the profile: KYC while it is not complete (the waiting card while it is reviewed),
     * linking a bank, then the terms. The binding's names are not the layouts': actionLayout is layout_home_kyc_new,
     * kycLayout layout_home_kyc_waiting, tipLayout layout_home_linkbank_suggest, linkBankLayout layout_home_tnc_suggest;
     * tncLayout is the action row, always shown.
     */
    fun updateSuggestionCards() {
        val profile = SdkState.userProfile
        val b = binding ?: return
        setViewVisible(b.actionLayout.root, !profile.isKycComplete && !profile.isKycWaiting)
        setViewVisible(b.kycLayout.root, profile.isKycWaiting)
        setViewVisible(b.tipLayout.root, profile.isKycComplete && !profile.isHadLinkbank)
        setViewVisible(b.linkBankLayout.root, profile.isKycComplete && profile.isHadLinkbank && !profile.profileModel.tnc)
    }

    /** Withdrawing needs a linked bank: without one the link-bank sheet opens instead. */
    fun onWithdrawClick() {
        if (SdkState.userProfile.isHadLinkbank) startActivity(Intent(requireActivity(), WithdrawActivity::class.java))
        else openNormalFlow()
    }

    /** The KYC state decides what the home page offers next, as the host's KYC start does. */
    fun checkKycStatus() = processKycStatus(statusResultKyc = SdkState.userProfile.statusKyc)

    /** The transaction status the home page was opened with; leaving through the header reports it. */
    var initialStatus = TransactionStatus2.New.value

    /** A KYC prompt or a service waiting for face authentication was asked for from the home page. */
    var isEidDialogPending = false
    var isServicePending = false

    /** Prompts for KYC, through the host's KYC start. */
    fun showKycDialog() = processKycStatus(statusResultKyc = SdkState.userProfile.statusKyc)

    /** Whether a bank is linked; with showDialog the link-bank sheet opens when none is. */
    fun hasLinkedBank(showDialog: Boolean): Boolean {
        val linked = SdkState.userProfile.isHadLinkbank
        if (!linked && showDialog) openNormalFlow()
        return linked
    }

    /** A service picked on the home page: face authentication first when it is required and not done yet. */
    fun onServiceSelected(action: String, service: OtherServiceModel?) {
        if (FeatureFlags.faceAuth && !SdkState.userProfile.profileModel.faceAuth) HomeAuthCallback(this, action, service).launchWalletSdk()
        else navigateToService(action, service)
    }

    /** Opens the picked service's screen. */
    fun navigateToService(action: String, service: OtherServiceModel?) {
        isServicePending = false
        val activity = requireActivity()
        when (action) {
            TransactionType.TOPUP.value -> startActivity(Intent(activity, TopupActivity::class.java))
            TransactionType.TRANSFER.value -> startActivity(Intent(activity, TransferActivity::class.java))
            TransactionType.QRCODE.value -> openQrCode()
            "OtherServiceMore" -> startActivity(Intent(activity, OtherServiceActivity::class.java))
            else -> RouterUtils.navigate(activity, service?.service ?: action)
        }
    }

    companion object {
        /** The wallet's account screen until a bank is linked, the top-up screen after. */
        @JvmStatic
        fun openAccountOrTopup(fragment: HomePageFragment) {
            val activity = fragment.requireActivity()
            val target = if (SdkState.userProfile.isHadLinkbank) TopupActivity::class.java else AccountActivity::class.java
            fragment.startActivity(Intent(activity, target))
        }

        /**
         * The top banner's page dots in secondRow, the row shown under the pager while there are
         * banners: one dot per banner, the one of the page shown in the theme colour. The looping
         * pager's extra first and last pages count as the banners they copy.
         */
        @JvmStatic
        fun updatePageIndicator(fragment: HomePageFragment, count: Int) {
            val binding = fragment.binding ?: return
            val row = binding.secondRow
            val selected = if (count > 1) (binding.pager.currentItem - 1 + count) % count else 0
            val size = (8 * row.resources.displayMetrics.density).toInt()
            row.removeAllViews()
            row.orientation = android.widget.LinearLayout.HORIZONTAL
            row.gravity = android.view.Gravity.CENTER
            for (i in 0 until count) row.addView(View(row.context).apply {
                layoutParams = android.widget.LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, size / 2, size / 2, size / 2) }
                background = android.graphics.drawable.GradientDrawable().apply {
                    shape = android.graphics.drawable.GradientDrawable.OVAL
                    setColor(if (i == selected) i_2.h0() else android.graphics.Color.LTGRAY)
                }
            })
        }
    }
}
