/*
 * Timer task with two jobs chosen by type: driving the home banner's auto-scroll, and running a
 * delayed search over a beneficiary screen's recent banks. The three Any constructor values are
 * cast per type, so callers must pass matching objects. Results go through runOnUiThread because
 * TimerTask.run executes on the Timer's background thread.
 */
package app.home

import app.receiver.AdapterRefreshTask
import app.receiver.BeneficiaryFragment
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import text.search.StringUtils
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

class BalanceCheckTask(private val target: Any, private val owner: Any, private val keyword: Any, private val type: Int) : TimerTask() {

    override fun run() {
        when (type) {
            // Banner auto-scroll tick
            0 -> {
                val isFirstRun = target as Ref.BooleanRef
                val fragment = owner as HomePageFragment
                // The first tick, marked by the shared BooleanRef, clears the flag and posts
                // BannerUpdateTask type 1; later ticks post HomeTaskRunnable with code 2.
                if (isFirstRun.element) {
                    isFirstRun.element = false
                    fragment.requireActivity().runOnUiThread(
                        BannerUpdateTask(
                            1,
                            fragment,
                            keyword as ConfigModel
                        )
                    )
                } else {
                    fragment.requireActivity().runOnUiThread(HomeTaskRunnable(fragment, 2))
                }
            }
            // Delayed search over recent beneficiaries
            else -> {
                val fragment = target as BeneficiaryFragment
                // Nothing happens unless the fragment is active. The filter keeps each recent bank whose fullName passes
                // StringUtils.contains against the keyword, with false as the third argument.
                if (fragment.hasBinding()) {
                    val filtered = ArrayList<BankRecentlyModel>()
                    for (item in fragment.beneficiaries) {
                        if (StringUtils.contains((item as BankRecentlyModel).fullName, keyword as String, false)) {
                            filtered.add(item)
                        }
                    }
                    fragment.requireActivity().runOnUiThread(AdapterRefreshTask(fragment, filtered, 1))
                }
            }
        }
    }
}
