/*
 * Builds a six-tab notification screen in which each tab is a NotificationListFragment for one
 * category, shown in a ViewPager that changes page only through the TabLayout. onViewCreated fills
 * the fragment list and a matching title list, gives the fragments to the PagerAdapter, and then
 * attaches a TabLayoutMediator that inflates a custom view for each tab. A tab-selection listener
 * restyles those custom views as the selection moves. The binding exists only between onCreateView
 * and onDestroyView, so every binding!! use depends on running inside that window.
 */
package app.notification.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.transactions.PagerAdapter
import app.ui.binding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView

class NotificationTabsFragment : BaseBellaNoFragment() {
    /**
     * A fragment's position in this list is its pager page index, and it must line up with the
     * same index in tabTitles.
     */
    private val tabs = ArrayList<NotificationListFragment>()
    private var tabTitles: List<String?> = listOf()

    private var binding: TabsBinding? = null

    private lateinit var pagerAdapter: PagerAdapter

    /**
     * Restyles the custom view that the mediator set on the tab; if the tab has no custom view or
     * is missing either child, it is only logged and left unstyled.
     */
    fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tabBackground = tab?.customView?.findViewById<CardView>(R.id.background)
        val tabTitle = tab?.customView?.findViewById<CustomTextView>(R.id.tv_title_tab)

        if (tabTitle != null && tabBackground != null) {
            tabTitle.applyEnabledState(isSelected)
            log("${tabTitle.text}select tab ")
        } else {
            Log.e("","TAB VIEW ELEMENT IS NULL -> tabTitle: ${tabTitle?.text ?: "NULL"} -> tabBg: ${tabBackground?.visibility ?: "NULL"} ")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding =
            TabsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed view tree; any binding!! after
        // this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first tab has no category and lists every notification
        tabs.clear()
        tabs.add(NotificationListFragment())
        tabs.add(NotificationListFragment(NotificationCategory.TRANSACTION.value))
        tabs.add(NotificationListFragment(NotificationCategory.PROMOTION.value))
        tabs.add(NotificationListFragment(NotificationCategory.SUPPORT.value))
        tabs.add(NotificationListFragment(NotificationCategory.PERSONAL.value))
        tabs.add(NotificationListFragment(NotificationCategory.SYSTEM.value))

        // The title at index i labels the page at tabs[i], and the mediator reads
        // tabTitles[position]. Adding a fragment without adding a title would throw
        // IndexOutOfBoundsException when the tabs are built.
        tabTitles = listOf(i_2.c0(requireContext(), R.string.all, true), i_2.c0(requireContext(), R.string.transaction, true),
            i_2.c0(requireContext(), R.string.promote, true), i_2.c0(requireContext(), R.string.support, true),
            i_2.c0(requireContext(), R.string.personal, true), i_2.c0(requireContext(), R.string.system, true))


        binding!!.cardRowBinding.thirdImage.visibility = View.INVISIBLE
        binding!!.cardRowBinding.firstImage.setOnClickListener {
            requireActivity().onBackPressed()
        }
        pagerAdapter = PagerAdapter(this)
        pagerAdapter.setPages(ArrayList(tabs))
        pagerAdapter.notifyDataSetChanged()
        binding!!.tabPager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only when a tab is tapped.
        binding!!.tabPager.isUserInputEnabled = false

        // Selection changes reach updateTabView, which looks up the title and background inside
        // the custom view that the mediator below installs.
        binding!!.tabWrapper.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                updateTabView(tab, isSelected = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, isSelected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        TabLayoutMediator(binding!!.tabWrapper, binding!!.tabPager) { tab, position ->

            val tabView = View.inflate(context, R.layout.item_tab, null)
            val tabBackground = tabView.findViewById<CardView>(R.id.background)
            val tabTitle = tabView.findViewById<CustomTextView>(R.id.tv_title_tab)!!
            tabTitle.text = tabTitles[position]

            // Page 0 is the pager's starting page, so its tab is drawn as selected from the start.
            if (position == 0) {
                tabBackground?.visibility = View.VISIBLE
                tabTitle.applyEnabledState(true)
            }
            tab.customView = tabView
            // The custom view already shows the title, so the built-in tab text is cleared.
            tab.text = null

        }.attach()

    }

    /**
     * These base-class hooks do nothing here; all setup runs in onViewCreated.
     */
    override fun setupViews() {

    }

    override fun setBackgroundState(isLoading: Boolean) {

    }

    override fun refreshData() {

    }

    override fun showError(error: BaseErrorModel) {

    }

    override fun releaseResources() {

    }
}
