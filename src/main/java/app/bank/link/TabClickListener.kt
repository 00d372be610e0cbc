/*
 * A tap on a custom tab of the transaction history's tab bar (kind 2): the page of that tab opens.
 */
package app.bank.link

import android.view.View
import app.transaction.history.TransactionHistoryFragment
import com.google.android.material.tabs.TabLayout

class TabClickListener(private val kind: Int, private val fragment: TransactionHistoryFragment, private val tab: TabLayout.Tab) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectTab(tab.position)
    }
}
