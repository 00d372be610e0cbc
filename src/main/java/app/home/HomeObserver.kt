/*
 * Routes LiveData emissions to the home page fragment. The constructor's kind picks which branch
 * of onChanged handles each value, and so how the untyped value is cast. Most branches first check
 * that the fragment's view is attached, then switch on the response status. Depending on kind,
 * they update balances, recent transactions, transaction-detail navigation, tokens, service and
 * banner configuration, or KYC checks. Results go both into the fragment's flags and into the
 * shared SdkState, so later readers of SdkState see whatever the last emission stored. The kind
 * given when observing must match the LiveData's value type, because a mismatch fails the cast at
 * runtime.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import app.cache.AppDataCache
import app.cache.BaseResponse
import app.cache.SdkState
import app.transaction.history.TransactionDetailFragment
import app.inapp2.InAppParser
import io.sentry.hints.i_2
import java.util.Timer
import kotlin.jvm.internal.Ref
import enums.ResultStatus
import util.loopHead
import util.loopTail
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.login.UserDataModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ItemImageConfigModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity

/**
 * Each instance observes one stream and keeps the kind fixed for its lifetime, so it always takes
 * the same branch.
 */
class HomeObserver(
    val fragment: HomePageFragment,
    val kind: Int
) : Observer<Any?> {

    private var bannerPageListener: BannerPageListener? = null

    /**
     * Every branch casts value before checking attachment, so a wrongly typed emission throws even
     * when the view is gone.
     */
    override fun onChanged(value: Any?) {
        when (kind) {

            // Kind 0 handles the multi-wallet sub-balance, stored in
            // SdkState.userProfile.subBalance and shown with isSingle false.
            0 -> {
                val result = value as BaseResponse
                if (!fragment.isViewAttached()) return

                // The loading indicator is stopped before the status is inspected, and the LOADING
                // branch turns it back on, so each emission starts from the not-loading state.
                fragment.setBalanceLoading(loading = false, visible = false, shouldSave = false)

                when (result.statusEnum) {

                    ResultStatus.SUCCESS -> {
                        val balanceData = result.data as BalanceModel?
                        val balance = BalanceModel().apply {
                            // A missing payload yields -1, so the view still receives a
                            // BalanceModel.
                            this.balance = balanceData?.balance ?: -1
                        }

                        SdkState.userProfile.subBalance = balance
                        // These three flags are set together on both success and error, so later
                        // checks on them treat the multi-wallet load as finished either way.
                        fragment.isBalanceVisibleMulti = true
                        fragment.isLoadingHome = false
                        fragment.isKycFlowActive = true
                        fragment.updateBalanceView(balance, clearCache = false, isSingle = false)
                    }

                    ResultStatus.LOADING -> {
                        fragment.setBalanceLoading(loading = true, visible = false, shouldSave = false)
                    }

                    ResultStatus.ERROR -> {
                        // result.message must be non-null on ERROR; a null message throws here,
                        // before the flags below are set.
                        InAppParser.showErrorDialogWithDefaults(fragment.requireActivity(), result.message!!)
                        fragment.isBalanceVisibleMulti = true
                        fragment.isLoadingHome = false
                        fragment.isKycFlowActive = true

                        val errorBalance = BalanceModel().apply {
                            this.balance = -999999999
                        }

                        // On error both subBalance and balance are overwritten with the same
                        // value, while success touches only subBalance.
                        SdkState.userProfile.subBalance = errorBalance
                        SdkState.userProfile.balance = errorBalance
                        fragment.updateBalanceView(errorBalance, clearCache = false, isSingle = false)
                    }

                    else -> {}
                }
            }

            // Kind 1 handles the recent transactions list.
            1 -> {
                val result = value as BaseResponse
                if (!fragment.isViewAttached()) return

                // A placeholder added by an earlier LOADING emission is taken to be the last entry
                // and is removed before the new state is applied, so placeholders do not pile up;
                // with three transactions plus a placeholder (size 4), index 3 is removed.
                if (fragment.recentTransactionAdapter.loading) {
                    fragment.recentTransactionAdapter.loading = false
                    if (fragment.recentTransactionAdapter.transactions.isNotEmpty()) {
                        fragment.recentTransactionAdapter.transactions.removeAt(
                            fragment.recentTransactionAdapter.transactions.size - 1
                        )
                    }
                }

                when (result.statusEnum) {
                    ResultStatus.SUCCESS -> {
                        val transactions = result.data as List<TransactionModel>?
                        if (transactions != null) {
                            // The list is replaced rather than appended to, and a null payload
                            // leaves the current rows as they are.
                            fragment.recentTransactionAdapter.clearTransactions()
                            fragment.recentTransactionAdapter.updateTransactions(transactions)
                        }
                    }
                    ResultStatus.LOADING -> {
                        fragment.recentTransactionAdapter.addLoadingItem()
                    }
                    ResultStatus.ERROR -> {
                        // The empty message is added only while SdkState is not initialized and
                        // the layout manager reports no items, so an error never covers rows
                        // already shown.
                        if (fragment.isViewAttached() &&
                            !SdkState.initialized &&
                            fragment.linearLayoutManager.itemCount <= 0
                        ) {
                            fragment.recentTransactionAdapter.addEmptyMessage(
                                i_2.c0(fragment.requireContext(), R.string.card_welcome_empty, true)
                            )
                        }
                    }
                    else -> {}
                }
            }

            // Kind 2 opens a tapped transaction's detail; emissions are ignored unless
            // isTransactionPressed was set beforehand.
            2 -> {
                val result = value as BaseResponse
                if (!fragment.isViewAttached() || !fragment.isTransactionPressed) return

                when (result.statusEnum) {
                    ResultStatus.SUCCESS -> {
                        val transaction = result.data!! as TransactionModel
                        // The flag is cleared before navigating, so a repeated SUCCESS emission
                        // does not push a second detail screen.
                        fragment.isTransactionPressed = false
                        val transactionFragment = TransactionDetailFragment(transaction, "")

                        fragment.requireActivity().supportFragmentManager
                            .beginTransaction().apply {
                                replace(R.id.layout_root, transactionFragment, null)
                                // The back-stack entry lets the back button return from the detail
                                // screen to the home page.
                                addToBackStack("homeRecentTransDetails")
                            }.commit()

                        fragment.setBackgroundState(false)
                    }
                    ResultStatus.ERROR -> {
                        // An ERROR status shows this dialog and leaves
                        // isTransactionPressed set.
                        InAppParser.showErrorDialogWithDefaults(fragment.requireActivity(), result.message!!)
                    }
                    else -> {}
                }
            }

            // Kind 3 handles refreshed login tokens.
            3 -> {
                val userData = value as UserDataModel?
                if (!fragment.isViewAttached()) return

                // userData is asserted non-null. Unless both tokens are non-empty, the host
                // activity is finished instead.
                if (userData!!.accessToken.isNotEmpty() && userData.refreshToken.isNotEmpty()) {
                    // Keep the new tokens in memory and in local storage
                    val context: Context = fragment.requireActivity()
                    val accessToken = userData.accessToken
                    SdkState.cachedUserAgent = accessToken
                    // The access and refresh tokens go to the same preferences file under separate
                    // keys, and apply writes them asynchronously.
                    val editor = context.getSharedPreferences("GP", Context.MODE_PRIVATE).edit()
                    editor.putString("getTokenLocal", accessToken)
                    editor.apply()

                    val refreshContext: Context = fragment.requireActivity()
                    val refreshToken = userData.refreshToken
                    val refreshEditor = refreshContext.getSharedPreferences("GP", Context.MODE_PRIVATE).edit()
                    refreshEditor.putString("refreshTokenLocal", refreshToken)
                    refreshEditor.apply()

                    // The reload runs only after SdkState.accessToken holds the new value.
                    fragment.reloadData()
                } else {
                    (fragment.activity as HomePageActivity).finish()
                }
            }

            // Kind 4 applies service and banner configuration; a null config is ignored.
            4 -> {
                val config = value as ConfigModel?
                if (!fragment.isViewAttached() || config == null) return

                // An exception in any step below is logged and skips the rest of the UI updates
                // for this emission.
                try {
                    val activity = fragment.requireActivity()

                    if (activity is HomePageActivity && activity.payload.isNotEmpty()) {
                        fragment.handleNotification(activity.payload)
                    }

                    if (SdkState.userProfile.profileModel.userId.isNotEmpty()) {
                        fragment.updateSuggestionCards()
                    }

                    // isFirstLoad limits the i_2.k call to the first config emission this fragment
                    // handles.
                    if (fragment.isFirstLoad) {
                        fragment.isFirstLoad = false
                        i_2.k(
                            fragment.requireActivity(),
                            (fragment.requireActivity() as HomePageActivity).welcomeEnum
                        )
                    }

                    // An empty mainScreen turns cardFlow off in SdkState, which also skips the
                    // adapter refresh below.
                    if (config.mainScreen.isEmpty()) {
                        SdkState.cardFlow = false
                        fragment.setViewVisible(fragment.binding!!.seventhRow, false)
                    } else {
                        fragment.setViewVisible(fragment.binding!!.seventhRow, true)
                    }

                    if (config.detailScreen.isEmpty()) {
                        fragment.setViewVisible(fragment.binding!!.primaryButton, false)
                    } else {
                        fragment.setViewVisible(fragment.binding!!.primaryButton, true)
                    }

                    // cardFlow is read after the step above may have cleared it.
                    if (SdkState.cardFlow) {
                        val mappedList = i_2.M(config.mainScreen, config.service)
                        fragment.otherServiceAdapter
                            .apply {
                                items = mappedList
                            }
                            .notifyDataSetChanged()
                    }

                    // The banner list is wrapped with a loopHead entry before it and a loopTail
                    // entry after it, so three banners become five adapter items.
                    fragment.bannerAdapter
                        .apply {
                            extraData = ArrayList<ItemImageConfigModel>()
                            (extraData as ArrayList<ItemImageConfigModel>).add(config.image.topBanner.loopHead())
                            (extraData as ArrayList<ItemImageConfigModel>).addAll(config.image.topBanner)
                            (extraData as ArrayList<ItemImageConfigModel>).add(config.image.topBanner.loopTail())
                        }
                        .notifyDataSetChanged()

                    fragment.setViewVisible(
                        fragment.binding!!.fifthRow,
                        config.image.topBanner.isNotEmpty() && config.image.topBanner[0].getLinkImage.isNotEmpty()
                    )

                    if (config.image.topBanner.isNotEmpty()) {
                        // Two extra pages for the copies added around a multi-item banner list
                        val listSize =
                            if (config.image.topBanner.size > 1) config.image.topBanner.size + 2
                            else config.image.topBanner.size

                        // Each config emission registers a BannerPageListener built from the page
                        // count and the current config, replacing the one registered before.
                        bannerPageListener?.let { fragment.binding!!.pager.unregisterOnPageChangeCallback(it) }
                        bannerPageListener = BannerPageListener(listSize, fragment, config)
                        fragment.binding!!.pager
                            .registerOnPageChangeCallback(
                                bannerPageListener!!
                            )

                        // Auto-advance runs only when there is more than one page. The previous
                        // timer is cancelled and replaced, then BalanceCheckTask is scheduled at
                        // once and every 3000 ms with a shared isRunning flag.
                        if (listSize > 1) {
                            fragment.binding!!.pager.isUserInputEnabled = true
                            val isRunning = Ref.BooleanRef().apply { element = true }
                            fragment.timer.cancel()
                            fragment.timer = Timer()
                            fragment.timer.schedule(BalanceCheckTask(isRunning, fragment, config, 0), 0, 3000)
                        } else {
                            // A single banner disables swiping.
                            fragment.binding!!.pager.isUserInputEnabled = false
                        }

                        fragment.binding!!.secondRow.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.secondRow.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    fragment.log("error parse api config", exception = e)
                }
            }

            // Kind 5 resets SdkState.transferLiveData to false when the value is true; false is
            // ignored, and no attachment check is made.
            5 -> {
                val isTransferFirst = value as Boolean
                if (isTransferFirst) {
                    SdkState.transferLiveData.value = false
                }
            }

            // Kind 6: both SUCCESS and ERROR lead to onWithdrawClick, so the withdraw flow goes on
            // whatever the outcome, while LOADING is ignored.
            6 -> {
                val result = value as BaseResponse
                if (!fragment.isViewAttached()) return

                when (result.statusEnum) {
                    ResultStatus.SUCCESS -> fragment.onWithdrawClick()
                    ResultStatus.ERROR -> fragment.onWithdrawClick()
                    else -> {}
                }
            }

            // Kind 7 reports an email update: the loading view is hidden, and a toast shows the
            // failure text unless value is true.
            7 -> {
                val isSuccess = value as Boolean
                fragment.setLoadingVisible(false)
                var message = fragment.getString(R.string.email_update_failed)

                if (isSuccess) {
                    message = fragment.getString(R.string.email_update_success)
                }

                InAppParser(9).showToast(
                    fragment.requireContext(),
                    message,
                    callback = i_2(1)
                )
            }

            // Kind 8: on success, when biometrics are off in the profile, a stored token is
            // cleared before the KYC status is checked.
            8 -> {
                val result = value as BaseResponse
                if (!fragment.isViewAttached()) return

                try {
                    when (result.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            if (!SdkState.userProfile.profileModel.enableBiometric) {
                                val activity = fragment.requireActivity()
                                if (AppDataCache.getToken(activity).isNotEmpty()) {
                                    AppDataCache.saveToken(activity, "", "")
                                }
                            }
                            fragment.checkKycStatus()
                        }
                        ResultStatus.LOADING -> {

                        }
                        else -> {
                            // Statuses other than SUCCESS and LOADING show the message, with an
                            // empty string when it is null.
                            if (fragment.isViewAttached()) {
                                fragment.showMessage(result.message ?: "")
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Kind 9 calls refreshHomeData for every status, LOADING included.
            9 -> {
                val result = value as BaseResponse
                if (!fragment.isViewAttached()) return

                when (result.statusEnum) {
                    ResultStatus.SUCCESS -> {
                        fragment.refreshHomeData()
                    }
                    else -> {
                        fragment.refreshHomeData()
                    }
                }
            }

            else -> {
                // Any other kind handles the single-wallet main balance, the counterpart of kind
                // 0, writing SdkState.userProfile.balance.
                val result = value as BaseResponse
                if (!fragment.isViewAttached()) return

                // The widget is visible only without a multi-wallet balance, and shouldSave is
                // true here where kind 0 passes false.
                fragment.setBalanceLoading(
                    loading = false,
                    visible = !SdkState.userProfile.isHasMutiWalletBalance,
                    shouldSave = true
                )

                when (result.statusEnum) {
                    ResultStatus.SUCCESS -> {
                        val balanceData = result.data as BalanceModel?
                        val balance = BalanceModel().apply {
                            this.balance = balanceData?.balance ?: -1
                        }

                        SdkState.userProfile.balance = balance
                        fragment.isBalanceVisibleSingle = true
                        fragment.isBalanceFetchedSingle = false
                        fragment.isTabVisible = true
                        fragment.updateBalanceView(
                            balance,
                            clearCache = !SdkState.userProfile.isHasMutiWalletBalance,
                            isSingle = true
                        )
                    }

                    ResultStatus.LOADING -> {
                        fragment.setBalanceLoading(
                            loading = true,
                            visible = !SdkState.userProfile.isHasMutiWalletBalance,
                            shouldSave = true
                        )
                    }

                    ResultStatus.ERROR -> {
                        // Errors update the view only before SdkState is initialized; after that,
                        // the balance already shown stays and no dialog appears.
                        if (!SdkState.initialized) {
                            fragment.isBalanceVisibleSingle = true
                            fragment.isBalanceFetchedSingle = false
                            fragment.isTabVisible = true

                            val errorBalance = BalanceModel().apply {
                                this.balance = -999999999
                            }

                            SdkState.userProfile.balance = errorBalance
                            fragment.updateBalanceView(
                                errorBalance,
                                clearCache = !SdkState.userProfile.isHasMutiWalletBalance,
                                isSingle = true
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
