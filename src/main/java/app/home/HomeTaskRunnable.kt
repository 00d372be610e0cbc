/*
 * Runnable tasks for the home page fragment, where kind selects a plain reload, a full refresh
 * reset, or moving the banner pager forward by one page.
 */
package app.home

import android.util.Log
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.profile.UserProfileLocalModel

class HomeTaskRunnable(
    val fragment: HomePageFragment,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {

            0 -> {
                fragment.reloadData()
            }

            1 -> {
                // The refresh clears every balance and loading flag, so the observers' success and
                // error branches must set them again.
                fragment.isRefreshing = true
                Log.e("", "HOMEPAGE: ON REFRESH")

                fragment.run {
                    isBalanceVisibleSingle = false
                    isBalanceVisibleMulti = false
                    isBalanceFetchedSingle = false
                    isLoadingHome = false
                    isKycFlowActive = false
                    isTabVisible = false
                }

                // With a multi-wallet balance, both the single and multi views are reset to an
                // empty BalanceModel; otherwise only the single view is reset, with its cache
                // cleared.
                if (SdkState.userProfile.isHasMutiWalletBalance) {
                    fragment.updateBalanceView(BalanceModel(), clearCache = false, isSingle = true)
                    fragment.updateBalanceView(BalanceModel(), clearCache = false, isSingle = false)
                } else {
                    fragment.updateBalanceView(BalanceModel(), clearCache = true, isSingle = true)
                }

                // Pending requests and the cached profile are replaced before reloadData, so the
                // reload starts from an empty profile.
                SdkState.pendingRequests = ArrayList()
                SdkState.userProfile = UserProfileLocalModel()
                fragment.reloadData()
            }

            else -> {
                try {
                    val pager = fragment.binding!!.pager
                    // Moves the pager one page forward; if binding is null after the view is gone,
                    // the exception is printed and ignored.
                    pager.setCurrentItem(pager.currentItem + 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
