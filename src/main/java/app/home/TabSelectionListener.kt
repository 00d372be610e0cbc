/*
 * The transaction history's tab bar (kind 2): the chosen tab's title is drawn as selected and the
 * one left as unselected.
 */
package app.home

import app.transaction.history.TransactionHistoryFragment
import com.google.android.material.tabs.TabLayout
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView

class TabSelectionListener(private val fragment: TransactionHistoryFragment, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<CustomTextView>(R.id.tab_title)?.applyEnabledState(true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<CustomTextView>(R.id.tab_title)?.applyEnabledState(false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
