/*
 * Routes tab events from one tab layout to the owning fragment, with kind choosing the owner's
 * type. Kind 0 forwards to HomeTabsFragment.updateTabState, kind 1 to the notification tabs' updateTabView, and
 * any other kind treats the owner as HistoryFragment. Selection and reselection pass true while
 * unselection passes false, so reselecting a tab refreshes it as if it were newly selected. For
 * the history owner only selection does any work: it restyles every tab, updates the fragment's
 * tabType and may reload search results.
 */
package app.home

import android.util.Log
import androidx.cardview.widget.CardView
import passcode.BaseBellaNoFragment
import app.transaction.history.TransactionHistoryFragment as HistoryFragment
import app.transaction.history.TransactionHistoryFragment2 as HistoryListFragment
import app.ui.transactions.TransactionListViewModel as TransactionHistoryViewModel
import app.notification.ui.NotificationTabsFragment as MainFragment
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabListener
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView

// Tab listener whose behaviour is chosen by [kind] for the owning fragment.
class TabListenerAdapter(
    @JvmField val owner: BaseBellaNoFragment,
    @JvmField val kind: Int,
) : TabListener {

    private fun handleUnselectedNoop(tab: TabItem?) {}

    private fun handleReselectedNoop(tab: TabItem?) {}

    /**
     * Kinds other than 0 and 1 ignore unselection, and reselection likewise.
     */
    override fun onTabUnselected(tab: TabItem?) {
        when (kind) {
            0 -> (owner as HomeTabsFragment).updateTabState(tab, false)
            1 -> (owner as MainFragment).updateTabView(tab, false)
            else -> {}
        }
    }

    override fun onTabReselected(tab: TabItem?) {
        when (kind) {
            0 -> (owner as HomeTabsFragment).updateTabState(tab, true)
            1 -> (owner as MainFragment).updateTabView(tab, true)
            else -> {}
        }
    }

    override fun onTabSelected(tab: TabItem?) {
        when (kind) {
            0 -> (owner as HomeTabsFragment).updateTabState(tab, true)
            1 -> (owner as MainFragment).updateTabView(tab, true)
            else -> if (tab != null) {
                val currentChooseTab = tab.position
                val fragment = owner as HistoryFragment
                val tabCount = fragment.binding!!.tabs.tabCount
                // Visits positions 0 to tabCount-1. With three tabs and position 1 chosen, i runs
                // 0, 1, 2 and only i = 1 is the focus tab.
                if (tabCount > 0) {
                    var i = 0
                    while (true) {
                        val focusTab = i == currentChooseTab
                        val tabCurrent = fragment.binding!!.tabs.getTabAt(i)
                        val bgTab = tabCurrent?.customView?.findViewById<CardView>(R.id.tabLayerBg)
                        val titleTab = tabCurrent?.customView?.findViewById<CustomTextView>(R.id.tab_title)
                        if ((titleTab != null) && (bgTab != null)) {
                            // The selected style follows the chosen position, so the highlight
                            // moves to the tab the user picked.
                            titleTab.applyEnabledState(focusTab)
                            // Logs only when the chosen tab is not yet the fragment's selected
                            // one.
                            if (focusTab && fragment.selectedTabIndex != tabCurrent!!.position) {
                                BaseBellaNoFragment.log(
                                    fragment,
                                    "${titleTab.text}" + "change tab layout history select tab: ",
                                    HistoryFragment.errorDialog,
                                    null,
                                    4
                                )
                            }

                        } else {
                            // A tab whose custom view lacks the title or the background is left
                            // unstyled and reported to both Logcat and the fragment log, and the
                            // loop still moves on.
                            Log.e(
                                "",
                                "TAB VIEW ELEMENT IS NULL -> tabTitle: ${titleTab?.text ?: "NULL"} -> tabBg: ${bgTab?.visibility ?: "NULL"} "
                            )
                            BaseBellaNoFragment.log(
                                fragment,
                                "TAB VIEW ELEMENT IS NULL -> tabTitle: ${titleTab?.text ?: "NULL"} -> tabBg: ${bgTab?.visibility ?: "NULL"} ",
                                HistoryFragment.errorDialog,
                                null,
                                4
                            )
                        }
                        i++
                        if (i < tabCount) {
                        } else {
                            break
                        }
                    }
                }
                // The check and the tabType both use the chosen page; when the chosen page is not
                // a HistoryListFragment, the previous tabType is kept.
                if (fragment.transHisFragmentList[currentChooseTab] is HistoryListFragment) {
                    fragment.transactionType = (fragment.transHisFragmentList[currentChooseTab] as HistoryListFragment).serviceCode
                }
                // History is reloaded with the keyword only when the search box has text, so
                // switching tabs without a search starts no load here.
                if (fragment.binding!!.transSearchInput.edSearch.text.toString().isNotEmpty()) {
                    val keyword = fragment.binding!!.transSearchInput.edSearch.text.toString()
                    TransactionHistoryViewModel.search(
                        fragment.transactionHistoryViewModel,
                        120,
                        fragment.transactionType,
                        keyword,
                        48
                    )
                }
            }
        }
    }
}
