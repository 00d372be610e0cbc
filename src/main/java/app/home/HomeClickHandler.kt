/*
 * Turns taps on the home page into actions: one HomePageFragment and a fixed index decide what
 * each click does. Balance taps switch between showing a cached value and asking the server. Flags
 * on the fragment make a second tap during a running request only log. Service buttons pass gates
 * in a fixed order: a KYC dialog, then a linked-bank check, then either the fragment's in-page
 * service flow or a separate activity. All branches read or write SdkState.userProfile and
 * fragment fields, and many call requireActivity, which throws when the fragment is not attached.
 */
package app.home

import android.content.Intent
import android.util.Log
import android.view.View
import api.AccountApi
import api.CardManagerApi
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.ActionType
import enums.PartnerType
import enums.ResultStatus
import app.enums.TransactionStatus2
import enums.TransactionType
import app.handlers.ResponseHandler
import auth.AuthOperation
import network.ObservableFactory
import io.sentry.hints.i_2
import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.OtherServiceActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TncActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransactionHistoryActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

/**
 * Implements (View) -> Unit, so one instance can be passed wherever a click lambda is expected.
 * Any index outside 0 to 15 falls to the same KYC-status handler as index 2.
 */
class HomeClickHandler(
    private val fragment: HomePageFragment,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            // Ends the flow back from the home page with the fragment's initial status; every status
            // except TransactionStatus2.New counts as a completed flow.
            0 -> {
                val status = fragment.initialStatus
                fragment.finishTransaction(
                    transactionStatus = status,
                    isBackFromHomePage = true,
                    isFlowComplete = status != TransactionStatus2.New.value
                )
            }
            // Index 1 opens the account or top-up screen only once a user id is loaded; index 7
            // makes the same call with no such check.
            1 -> if (SdkState.userProfile.profileModel.userId.isNotEmpty()) {
                HomePageFragment.openAccountOrTopup(fragment)
            }
            2 -> fragment.processKycStatus()
            3 -> fragment.openPaymentFlow(flowEnum = ActionType.Normal.value)
            4 -> Intent(fragment.requireActivity(), TncActivity::class.java).run {
                fragment.requireActivity().startActivity(this)
            }
            // Toggles the single balance display. When visible, it hides the balance by drawing an
            // empty BalanceModel. When hidden with a request already running, it only logs.
            // Otherwise it either shows the cached SdkState balance or asks the server.
            5 -> {
                if (!fragment.isBalanceVisibleSingle) {
                    if (!fragment.isBalanceRequesting) {
                        // A fresh request is made when the tab is not visible or the cached
                        // balance equals -1. For example, with the tab visible and a cached
                        // balance of 500, no request is made and 500 is shown at once.
                        if (!fragment.isTabVisible || SdkState.userProfile.balance.balance == -1) {
                            fragment.isBalanceRequesting = true
                            val viewModel = fragment.homepageViewModel
                            // The balance request goes out only when i_2.w0 returns true for the
                            // view model's requestEvent and 6.
                            if (i_2.w0(viewModel.requestEvent, 6)) {
                                viewModel.homeRepository.getBalance(viewModel.balanceData, null)
                            }
                        } else {
                            fragment.isBalanceVisibleSingle = true
                            fragment.updateBalanceView(SdkState.userProfile.balance, false, true)
                        }
                    } else {
                        Log.e("", "API BALANCE IS CALLING")
                    }
                } else {
                    fragment.isBalanceVisibleSingle = false
                    fragment.updateBalanceView(BalanceModel(), false, true)
                }
            }
            // Same toggle for the multi balance view, but it guards on isLoadingHome. It chooses
            // between request and cache by isKycFlowActive instead of by tab visibility and the -1
            // value.
            6 -> {
                if (!fragment.isBalanceVisibleMulti) {
                    if (!fragment.isLoadingHome) {
                        if (!fragment.isKycFlowActive) {
                            fragment.isLoadingHome = true
                            val viewModel = fragment.homepageViewModel
                            if (i_2.w0(viewModel.requestEvent, 6)) {
                                val call = (viewModel.homeRepository.service as AccountApi).getSubBalance()
                                // Marks subBalanceData as LOADING with no data before the call
                                // starts, so observers can show progress while it runs.
                                viewModel.subBalanceData.postValue(BaseResponse(ResultStatus.LOADING, null))
                                call.enqueue(ResponseHandler(viewModel, 2))
                            }
                        } else {
                            fragment.isBalanceVisibleMulti = true
                            fragment.updateBalanceView(SdkState.userProfile.subBalance, isSingle = false, isSwith = false)
                        }
                    } else {
                        Log.e("", "SUB API IS CALLING")
                    }
                } else {
                    fragment.isBalanceVisibleMulti = false
                    fragment.updateBalanceView(BalanceModel(), false, false)
                }
            }
            7 -> HomePageFragment.openAccountOrTopup(fragment)
            8 -> (fragment.requireActivity() as HomePageActivity).openNotification(null)
            // Same as index 5, except that updateBalanceView gets true as its second argument and
            // the in-flight log text differs.
            9 -> {
                if (!fragment.isBalanceVisibleSingle) {
                    if (!fragment.isBalanceRequesting) {
                        if (!fragment.isTabVisible || SdkState.userProfile.balance.balance == -1) {
                            fragment.isBalanceRequesting = true
                            val viewModel = fragment.homepageViewModel
                            if (i_2.w0(viewModel.requestEvent, 6)) {
                                viewModel.homeRepository.getBalance(viewModel.balanceData, null)
                            }
                        } else {
                            fragment.isBalanceVisibleSingle = true
                            fragment.updateBalanceView(SdkState.userProfile.balance, true, true)
                        }
                    } else {
                        Log.e("", "GET BALANCE API IS CALLING")
                    }
                } else {
                    fragment.isBalanceVisibleSingle = false
                    fragment.updateBalanceView(BalanceModel(), true, true)
                }
            }
            // Top-up entry; index 11 follows the identical gate order for transfer.
            10 -> {
                fragment.log("onPress button topup")
                // The KYC gate applies only when both conditions hold: KYC is not complete, and
                // SdkState.clientName equals one specific PartnerType value.
                if (!SdkState.userProfile.isKycComplete && SdkState.clientName == PartnerType.MOVIPAY.value) {
                    fragment.isEidDialogPending = true
                    fragment.showKycDialog()
                } else if (fragment.hasLinkedBank(false)) {
                    if (FeatureFlags.useNativeFlow) {
                        fragment.isServicePending = true
                        fragment.onServiceSelected(TransactionType.TOPUP.value, null)
                    } else {
                        Intent(fragment.requireActivity(), TopupActivity::class.java).run {
                            fragment.requireActivity().startActivity(this)
                        }
                    }
                } else {
                    fragment.openNormalFlow(false)
                }
            }
            11 -> {
                fragment.log("onPress button transfer")
                if (!SdkState.userProfile.isKycComplete && SdkState.clientName == PartnerType.MOVIPAY.value) {
                    fragment.isEidDialogPending = true
                    fragment.showKycDialog()
                } else if (fragment.hasLinkedBank(false)) {
                    if (FeatureFlags.useNativeFlow) {
                        fragment.isServicePending = true
                        fragment.onServiceSelected(TransactionType.TRANSFER.value, null)
                    } else {
                        Intent(fragment.requireActivity(), TransferActivity::class.java).run {
                            fragment.requireActivity().startActivity(this)
                        }
                    }
                } else {
                    fragment.openNormalFlow(false)
                }
            }
            // Withdraw: when SdkState has no pending requests, linked banks are fetched first;
            // otherwise onWithdrawClick runs at once.
            12 -> {
                fragment.log("onPress button withdraw")
                if (SdkState.pendingRequests.isNullOrEmpty()) {
                    val viewModel = fragment.homepageViewModel
                    if (i_2.w0(viewModel.requestEvent, 6)) {
                        // An empty list is wrapped in a Ref.ObjectRef; the call's callback fills
                        // it with the linked cards.
                        val banks = Ref.ObjectRef<ArrayList<Any>>()
                        banks.element = ArrayList()
                        val call = ObservableFactory.getLinkedBanks(viewModel.cardRepository.service as CardManagerApi)
                        viewModel.baseEvent.showLoading(true)
                        call.enqueue(object : retrofit2.Callback<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel>> {
                            // The linked cards become SdkState's pending requests, then withdrawing goes on with them.
                            override fun onResponse(c: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel>>, r: retrofit2.Response<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel>>) {
                                viewModel.baseEvent.showLoading(false)
                                r.body()?.takeIf { it.isSuccess }?.resData?.let { banks.element.addAll(it.cardList) }
                                SdkState.pendingRequests = banks.element
                                fragment.onWithdrawClick()
                            }

                            override fun onFailure(c: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel>>, t: Throwable) {
                                viewModel.baseEvent.showLoading(false)
                                Log.e("", "GET LINKED BANKS FAILED", t)
                                SdkState.pendingRequests = banks.element
                                fragment.onWithdrawClick()
                            }
                        })
                    }
                } else {
                    fragment.onWithdrawClick()
                }
            }
            // QR scan skips the KYC gate used by top-up and transfer. It falls back to openQrCode
            // when the native flow flag is off.
            13 -> {
                fragment.log("onPress button scanQR")
                if (fragment.hasLinkedBank(false)) {
                    if (FeatureFlags.useNativeFlow) {
                        fragment.isServicePending = true
                        fragment.onServiceSelected(TransactionType.QRCODE.value, null)
                    } else {
                        fragment.openQrCode()
                    }
                } else {
                    fragment.openNormalFlow(false)
                }
            }
            14 -> {
                val profile = SdkState.userProfile
                // The KYC dialog appears only when the profile lacks KYC, is not marked
                // isKycWaiting and has a non-empty KYC status string. An empty status skips the
                // dialog and falls through to the link-bank check.
                if (!profile.profileModel.kyc && !profile.isKycWaiting && profile.kycStatus.status.isNotEmpty()) {
                    fragment.isEidDialogPending = true
                    fragment.showKycDialog()
                } else if (SdkState.userProfile.profileModel.linkBank) {
                    fragment.isServicePending = true
                    fragment.onServiceSelected("OtherServiceMore", null)
                } else {
                    fragment.log("onPress seeMore other service")
                    val context = fragment.activity as HomePageActivity
                    context.startActivity(Intent(context, OtherServiceActivity::class.java))
                }
            }
            // Opens the transaction history screen from the hosting HomePageActivity.
            15 -> {
                fragment.log("onPress seeMore transaction history")
                val context = fragment.activity as HomePageActivity
                context.startActivity(Intent(context, TransactionHistoryActivity::class.java))
            }
            else -> fragment.processKycStatus()
        }
    }
}
