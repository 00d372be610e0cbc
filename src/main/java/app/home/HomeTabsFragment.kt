/*
 * Drives a bottom-tab home screen whose tabs sit on top of a ViewPager2. setupViews fills one list
 * of page fragments, and onCreateView hands that list to PagerAdapter and builds one tab per page
 * in the same order. Non-MOVIPAY clients get an extra add tab at position 2 with a blank
 * placeholder page. Each page receives homeCallback so it can switch tabs through selectTab.
 * currentTab is shared by selectTab, refreshData, checkNotifications and the tab colouring, and
 * onCreateView only gets the pages that setupViews has already added.
 */
package app.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import enums.PartnerType
import app.ui.binding.TabPagerBinding2
import app.transactions.PagerAdapter
import app.transactions.TransactionAdapter
import app.transactions.TransactionListener
import app.bank.link.LinkedCardFragment
import app.transaction.history.TransactionHistoryFragment
import app.password.ProfileFragment
import app.cache.RouterUtils
import app.cache.SdkState
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import io.opentelemetry.api.trace.Span
import java.util.ArrayList
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity

class HomeTabsFragment(): BaseBellaNoFragment(), TransactionListener {
    private val transactionAdapter = TransactionAdapter(this)




    val transactionHistoryFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Pages call this with a tab index; selectTab ignores indexes that are not below the tab
     * count.
     */
    private val homeCallback: (Int) -> Unit = { selectTab(it) }



    override fun setupViews() {
        // The emptiness guard stops a repeated setupViews call from appending a second set of
        // pages, which would push page indexes out of line with tab positions.
        if (transactionHistoryFragments.isEmpty()) {
            transactionHistoryFragments.add(HomePageFragment(homeCallback))
            transactionHistoryFragments.add(TransactionHistoryFragment(homeCallback))
            // The add tab has no page of its own, so it gets an empty placeholder
            if (SdkState.clientName != PartnerType.MOVIPAY.value) {
                transactionHistoryFragments.add(Fragment())
            }
            // With MOVIPAY this lands at index 2 and the profile page at 3; otherwise they are at
            // 3 and 4, matching the tab order in onCreateView.
            transactionHistoryFragments.add(LinkedCardFragment(homeCallback))
            transactionHistoryFragments.add(ProfileFragment(homeCallback))
        }
    }

    override fun onTransactionUpdated(transaction: TransactionModel) {

    }

    override fun setBackgroundState(inBackground: Boolean) {

    }

    override fun refreshData() {
        // currentTab indexes the page list directly, so the list must already be filled.
        val currentFragment = transactionHistoryFragments[currentTab]
        if (currentFragment is LinkedCardFragment) {
            log("Tab CardManager active reload data", logTag)
            currentFragment.refreshCardList()
        }
        val data = SdkState.walletLiveData.value
        // A non-empty wallet value is used once: it is cleared to an empty string before the
        // notification check, so the same value does not trigger it again.
        if (!data.isNullOrEmpty()) {
            SdkState.walletLiveData.value = ""
            checkNotifications()
        }
    }



    override fun releaseResources() {

    }

    override fun onError(error: BaseErrorModel) {

    }

    lateinit var binding : TabPagerBinding2
    lateinit var pagerAdapter : PagerAdapter
    /**
     * Zero-based tab index; 0 is the home page, which notification handling requires.
     */
    var currentTab = 0





    companion object {
        @JvmField
        var logTag: Span? = null
    }
    fun selectTab(tab: Int) {
        // Out-of-range requests do nothing; for example, MOVIPAY has four tabs, so selectTab(4) is
        // ignored.
        if (tab < binding.tabLayout.tabCount) {
            currentTab = tab
            binding.pager.currentItem = tab
            val tabItem = binding.tabLayout.getTabAt(tab)
            binding.tabLayout.selectTab(tabItem, true)
        }
    }

    fun checkNotifications() {

        log("HomePageGPFragment check notification", logTag)
        val activity: FragmentActivity = requireActivity()

        if (activity is HomePageActivity) {
            // When another tab is shown, this call only schedules a switch to tab 0 after 100 ms
            // and returns, so the notification itself is not handled in this pass.
            if (currentTab != 0) {
                //set delay run
                Handler(Looper.getMainLooper()).postDelayed({
                    selectTab(0)
                }, 100)
                return
            }
            // Index 0 always holds the HomePageFragment added first in setupViews.
            val currentFragment = transactionHistoryFragments[0]
            val notiPayload = activity.payload
            val notiModel = i_2.Y(notiPayload)

            if (currentFragment is HomePageFragment) {
                // If either i_2.x0 or i_2.y0 holds for the parsed model, the home page reloads its
                // transactions; otherwise it gets the raw payload.
                if (i_2.x0(notiModel) || i_2.y0(notiModel)) {
                    currentFragment.refreshTransactions()

                } else
                    currentFragment.handleNotification(notiPayload)
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding2.inflate(inflater, container, false)
        val requireActivity = requireActivity()
        pagerAdapter = PagerAdapter(requireActivity)
        pagerAdapter.setPages(transactionHistoryFragments)
        pagerAdapter.notifyDataSetChanged()
        binding.pager.setAdapter(pagerAdapter)
        // Swiping is off, so within this class the page only changes when selectTab sets
        // currentItem. One neighbouring page on each side is kept alive.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1

        if (SdkState.clientName == PartnerType.MOVIPAY.value){
            setupTab(this, i_2.c0(requireContext(), R.string.home, true), requireActivity().getDrawable(R.drawable.gpay_ic_home_movi), false)
        }else {
            setupTab(this, i_2.c0(requireContext(), R.string.home, true), requireActivity().getDrawable(R.drawable.gpay_ic_home), false)
        }
        setupTab(this, i_2.c0(requireContext(), R.string.history, true), requireActivity().getDrawable(R.drawable.gpay_ic_history), false)

        // The add tab is created only when setupViews added its placeholder page, so tab positions
        // stay equal to page indexes.
        if (SdkState.clientName != PartnerType.MOVIPAY.value) {
            setupTab(
                this,
                isAddTab = true
            )
        }

        setupTab(this, i_2.c0(requireContext(), R.string.card_link, true), requireActivity().getDrawable(R.drawable.gpay_ic_link_bank), false)
        setupTab(this, i_2.c0(requireContext(), R.string.setting, true), requireActivity().getDrawable(R.drawable.gpay_ic_settings), false)

        // Setup tab selection listener
        binding.tabLayout.addOnTabSelectedListener( object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabItem?) {
            }

            // Unselect greys the old tab and select highlights the new one; reselecting does
            // nothing.
            override fun onTabUnselected(tab: TabItem?) {
                updateTabState(tab, false)
            }

            override fun onTabSelected(tab: TabItem?) {
                tab?.let {
                    updateTabState(tab, true)
                    // The chosen tab's page is shown.
                    currentTab = tab.position
                    binding.pager.currentItem = tab.position

                }
            }
        })

        // Select the current tab
        val tab = binding.tabLayout.getTabAt(currentTab)
        binding.tabLayout.selectTab(tab, true)

        return binding.root

    }

    /**
     * Each call appends one tab with the gpay_item_tab_layout view. The add tab shows only its own
     * icon, which acts as a debounced button calling onClickAdd. Every other tab shows an icon and
     * title.
     */
    fun setupTab(fragment: HomeTabsFragment, title: String = "", icon: Drawable? = null, isAddTab: Boolean) {
        val tab = fragment.binding.tabLayout.newTab()

        // The tab's own view is disabled; clicks are handled by the listeners set on llWrapper or
        // the add icon below.
        tab.view.setEnabled(false);
        tab.setCustomView(R.layout.gpay_item_tab_layout)

        val iconView = tab.view.requireViewById<ImageView>(R.id.icon)
        val iconAddTab = tab.view.requireViewById<ImageView>(R.id.icon_add_tab)
        val titleView = tab.view.requireViewById<CustomTextView>(R.id.title)
        val llWrapper = tab.view.requireViewById<LinearLayoutCompat>(R.id.ll_wrapper)

        if (isAddTab) {
            iconAddTab.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            titleView.visibility = View.GONE
            iconAddTab.setForeground(fragment.requireActivity().getDrawable(R.drawable.gpay_image_pay));
            RouterUtils.setDebouncedClickListener({
                fragment.onClickAdd()
            }, iconAddTab)
        } else {
            iconAddTab.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            titleView.setText(title)
            iconView.setImageDrawable(icon)
            llWrapper.setOnClickListener {
                // The second argument is false only for position 4, which is the settings tab when
                // the add tab exists; MOVIPAY tabs only reach position 3.
                fragment.binding.tabLayout.selectTab(tab, tab.position != 4)
            }
        }

        fragment.updateTabColor(fragment.binding.tabLayout.tabCount == fragment.currentTab, iconView, titleView)
        // No tab is selected here; onCreateView selects currentTab once its listener is set.
        fragment.binding.tabLayout.addTab(tab, false);
    }

    /**
     * Selected tabs take i_2.h0() for both icon and title; all others use the hint colour.
     */
    fun updateTabColor(tab: Boolean, iconView: ImageView, titleView: CustomTextView) {
        if (tab) {
            iconView.setColorFilter(i_2.h0())
            titleView.setTextColor(i_2.h0())
        } else {
            iconView.setColorFilter(requireActivity().getColor(R.color.bellano_text_hint))
            titleView.setTextColor(requireActivity().getColor(R.color.bellano_text_hint))
        }
    }

    fun updateTabState(tab: TabItem?, isSelected: Boolean) {
        //set ur text color between tab
        val title = tab?.view?.findViewById<CustomTextView>(R.id.title)
        val iconView = tab?.view?.findViewById<ImageView>(R.id.icon)
        if (title != null && iconView != null) {
            updateTabColor(isSelected, iconView, title)
        }
        // Status bar style depends on whether the first tab is shown
        if (tab?.position == 0){
            setStatusBarStyle(true)

        }else {
            setStatusBarStyle(false)

        }
    }

    /**
     * Only BELLANO clients are affected. Assigning systemUiVisibility replaces the whole flag
     * set, so the false branch also drops the fullscreen and stable layout flags that the true
     * branch sets.
     */
    fun setStatusBarStyle(isDarkText: Boolean) {
        if (SdkState.clientName == PartnerType.BELLANO.value) {
            if (isDarkText) {
                if (SdkState.clientName == PartnerType.BELLANO.value)
                    requireActivity().window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  // Icongray (chữ đen)
                                    or View.SYSTEM_UI_FLAG_VISIBLE  // Status bar visible
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) // Layout stable

            } else {
                requireActivity().window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

            }
        }
    }

    /** The middle (pay) tab: the scan-QR gate (KYC, terms, linked bank, face authentication) before the scanner. */
    fun onClickAdd() {
        LambdaAdapter(this, 0).invoke(null)
    }
    /** The KYC-waiting notice the pay tab shows while the review is pending. */
    var dialog: android.app.Dialog? = null
    /** The history filter the history tab's page is rebuilt with when the tab is chosen again. */
    var filterType: String = enums.TransactionFilter.ALL.value
}
