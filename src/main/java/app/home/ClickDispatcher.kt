/*
 * One click listener class serves several unrelated views: type selects the action, and arg1 to
 * arg3 are cast to whatever that action needs. A type paired with the wrong arguments therefore
 * fails with ClassCastException at click time. Type 0 switches tabs on the tabbed home page. Types
 * 1 to 6 forward the click and its arguments to static helpers on the imported KYC screen classes.
 * Every other type expands or collapses a link-bank condition block.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import androidx.appcompat.widget.LinearLayoutCompat
import app.transaction.history.TransactionHistoryFragment2
import co.belrabex.hyperkyc.databinding.HkActivityMainBinding
import co.belrabex.hyperkyc.databinding.HkFragmentVideoStatementV2Binding
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperkyc.ui.VideoStatementV2Fragment
import co.belrabex.hyperkyc.ui.WorkflowLoadingActivity
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hyperkyc.webCore.ui.HKConfigLoadingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank

class ClickDispatcher(private val arg1: Any?, private val arg2: Any?, private val arg3: Any?, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val tab = arg1 as TabLayout.Tab
                val fragment = arg2 as HomeTabsFragment
                val title = arg3 as String
                // Tapping the tab that is already current does nothing. currentTab is updated only
                // at the end, after the pager and tab strip have moved.
                if (tab.position != fragment.currentTab) {
                    fragment.log("${title}onPress tab ", HomeTabsFragment.logTag)
                    // Switching to tab 1 replaces the second page with a new
                    // TransactionHistoryFragment2 built from the current filterType and resets the
                    // adapter list, so the history reflects that filter. The size check keeps the
                    // write within the list.
                    if (tab.position == 1) {
                        val fragments = fragment.transactionHistoryFragments
                        if (fragments.size > 1) {
                            fragments[1] = TransactionHistoryFragment2(fragment.filterType, null)
                            val adapter = fragment.pagerAdapter
                            adapter.fragments = fragments
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // The pager moves without smooth scrolling, then selectTab keeps the tab strip
                    // in step.
                    fragment.binding!!.pager.setCurrentItem(tab.position, false)
                    fragment.binding!!.tabLayout.selectTab(tab, true)
                    fragment.currentTab = tab.position
                }
            }
            1 -> HKMainActivity.m(arg1 as HkActivityMainBinding, arg2 as HKMainActivity, arg3 as () -> Unit, v)
            2 -> VideoStatementV2Fragment.I(
                arg1 as MediaController,
                arg2 as HkFragmentVideoStatementV2Binding,
                arg3 as VideoStatementV2Fragment,
                v
            )
            3 -> WorkflowLoadingActivity.j(arg1 as WorkflowLoadingActivity, arg2 as Int?, arg3 as String?, v)
            4 -> FormFragment.Date.b(arg1 as TextInputEditText, arg2 as FormFragment, arg3 as FormFragment.Date, v)
            5 -> FormFragment.FileUpload.PickedFileVH.b(
                arg1 as FormFragment.FileUpload,
                arg2 as FormFragment.FileUpload.PickedFileVH,
                arg3 as FormFragment,
                v
            )
            6 -> HKConfigLoadingActivity.i(arg1 as HKConfigLoadingActivity, arg2 as Int?, arg3 as String?, v)
            else -> {
                val bank = arg1 as CustomConditionLinkBank
                val tvHtml = bank.tvHtml
                // Empty tvHtml text leaves the block untouched. The listener is told the state the
                // content is about to take, computed before the toggle. If the content is VISIBLE,
                // the listener gets false, the content hides and the arrow returns to 0 degrees.
                // If it is GONE or INVISIBLE, the listener gets true, the content shows and the
                // arrow turns to 180 degrees.
                if (tvHtml.text.isNotEmpty()) {
                    val listener = bank.conditionListener
                    val layoutContentHtml = arg2 as LinearLayoutCompat
                    listener?.onResult(!(layoutContentHtml.visibility == View.VISIBLE))
                    val visibility = layoutContentHtml.visibility
                    val arrow = arg3 as ImageView
                    // Toggle the content and rotate the arrow accordingly
                    if (visibility == View.VISIBLE) {
                        arrow.rotation = 0.0f
                        layoutContentHtml.visibility = View.GONE
                    } else {
                        layoutContentHtml.visibility = View.VISIBLE
                        arrow.rotation = 180.0f
                    }
                }
            }
        }
    }
}
