/*
 * Routes LiveData emissions to one of many screen reactions, chosen by an integer code fixed when
 * the observer is built, so a single Observer class can serve many screens. Each emission is cast
 * to the type that code expects, and the paired target is cast to the matching fragment or helper.
 * Most branches first check that the fragment still has a view binding, then update UI, write into
 * the shared SdkState profile and session fields, or swap the screen inside the flMain container.
 * The two pending-transaction branches re-poll through delayed main-thread runnables, capped by
 * each fragment's own retryCount.
 */
package app.bank.link

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dispatch.ScreenStepRunnable
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import app.core.ProxyHandler
import app.flow.MultiCallback
import app.kyc.KycNationalIdFragment
import app.kyc.KycPhotoListFragment
import app.kyc.KycResultFragment
import app.kyc.KycSelfieFragment
import app.kyc.KycTrueIdFragment
import app.kyc.KycUpdateProfileFragment
import app.notification.ui.NotificationListFragment
import app.otherservice.fragment.OtherServiceFragment
import app.password.KycProfileInfoFragment
import app.payment.ResultTransactionFragment
import app.payment.confirm.ConfirmPaymentFragment
import app.payment.confirm.ConfirmPaymentFragment2
import app.payment.confirm.QrInfoFragment
import app.receiver.TransferMethodFragment
import app.support.CreateTicketFragment
import app.support.PaymentResultFragment
import app.support.SupportCenterFragment
import app.support.TicketDetailFragment
import app.support.TransactionListFragment
import app.transaction.history.TransactionDetailFragment
import app.bill.fragment.InputInfoBillFragment
import app.ui.binding.ProviderHelper
import app.inapp2.InAppParser
import vn.ai.trueid.sdk.authen.models.AuthenResult
import passcode.BaseBellaNoFragment
import app.dispatch5.TaggedDispatcher
import io.sentry.hints.i_2
import app.callback.BoolMatcher
import enums.ActionType
import constants.KycStatus
import enums.Language
import enums.ProfileStatus
import enums.QrType
import enums.ResultStatus
import enums.TransactionStatus
import co.belrabex.hyperkyc.ui.custom.delegates.FragmentViewBindingDelegate
import co.belrabex.hyperkyc.ui.custom.delegates.`FragmentViewBindingDelegate$1`
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrCheckResponseModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.HistoryResponseModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.SupportTicketHistoryModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.NotificationActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity
import vng.com.vn.trueid.h_2

/**
 * Shared observer whose reaction is selected by [kind]; [target] is the object it acts on.
 */
class SwitchObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Chooses the branch by kind on every emission; a value or target of the wrong runtime type
     * throws ClassCastException, since every cast here is unchecked.
     */
    override fun onChanged(value: Any?) {
// Any kind outside 0 to 20, negatives included, falls through to the bill-detail branch at the
// end.
when (kind) {
        0 -> {
            // The card list is observed only after these models arrive, so LinkedCardObserver
            // receives both lists together, bound to the fragment's view lifecycle.
            val models = value as ArrayList<*>
            val frag = target as LinkedCardFragment
            frag.cardManagerViewModel.cardListLiveData.observe(frag.viewLifecycleOwner, LinkedCardObserver(0, frag, models))
        }

        1 -> {
            val tx = value as TransactionModel?
            val frag = target as ResultFragment
            // Null transactions and callbacks that arrive after the view binding is gone are
            // ignored.
            if (frag.binding != null && tx != null) {
                // A blank server error message falls back to the generic error string.
                frag.errorMessage = tx.errMessage.ifEmpty { frag.getString(R.string.error_default) }
                frag.status = tx.getTransactionStatus()
                if (tx.date.isNotEmpty()) {
                    frag.transactionTime = tx.date
                }
                frag.transactionTimeText = tx.titleTrans
                tx.serviceCode
                // The mapped transaction status is written to the shared SdkState.environment only
                // while the fragment reports itself active.
                if (frag.isActive) {
                    SdkState.environment = BaseBellaNoFragment.statusToTransactionStatus(tx.status)
                }

                when (tx.status) {
                    TransactionStatus.SUCCESS.value -> {
                        // A successful result clears the shared pending-request list and enables
                        // tracing before the UI is refreshed.
                        SdkState.pendingRequests = ArrayList()
                        SdkState.tracingEnabled = true
                        // A transaction can report SUCCESS while its card link did not go through;
                        // the screen then shows FAILED and keeps the bank data from the response.
                        if (!tx.isLinkNapasSuccess()) {
                            frag.status = TransactionStatus.FAILED
                            frag.transactionModel = tx.bankData
                        }
                        frag.updateUi()
                        val balance = BalanceModel()
                        balance.balance = tx.lastBalance.toInt()
                        SdkState.userProfile.balance = balance
                        // Marks the profile as linked only if it was not already, so an existing
                        // flag is left alone.
                        if (!SdkState.userProfile.isHadLinkbank) {
                            SdkState.userProfile.profileModel.linkBank = true
                        }
                    }

                    TransactionStatus.PENDING.value -> {
                        // Polls again at most five times, 3000 ms apart: with retryCount 4 the
                        // count becomes 5 and one last poll is scheduled; a later PENDING result
                        // with count 5 schedules nothing and only refreshes the UI.
                        if (frag.retryCount < 5) {
                            frag.retryCount++
                            frag.isVisibilityAllowed = false
                            // The runnable is posted to the main looper, so the re-poll runs on
                            // the UI thread after the delay.
                            Handler(Looper.getMainLooper()).postDelayed(
                                ScreenStepRunnable(frag, 2),
                                3000
                            )
                        }
                        frag.updateUi()
                    }

                    else -> frag.updateUi()
                }
            }
        }

        2 -> {
            val kyc = value as KycStatusModel?
            val frag = target as KycPhotoListFragment
            if (frag.binding != null && kyc != null) {
                // REVIEW maps to the waiting result, KYC_OK to success, and every other status,
                // including unknown ones, to failure.
                when (kyc.status) {
                    ProfileStatus.REVIEW.value -> frag.showResultFragment(KycStatus.KYC_WAITING.value)
                    ProfileStatus.KYC_OK.value -> frag.showResultFragment(KycStatus.KYC_SUCCESS.value)
                    else -> frag.showResultFragment(KycStatus.KYC_FAIL.value)
                }
            }
        }

        3 -> {
            val ok = value as Boolean
            val frag = target as KycNationalIdFragment
            // Both log lines use an empty tag.
            Log.e("", "-------------callApiSuccess: $ok")
            if (ok) {
                Log.e("", "-------------goToSelfieKyc")
                val bundle = Bundle()
                // Passes the partner flag on to the selfie screen under the bundle key that screen
                // is given.
                bundle.putBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", frag.isMoveTrueIdFromPartner)
                val selfie: Fragment = KycSelfieFragment()
                selfie.arguments = bundle
                val fm = frag.requireActivity().supportFragmentManager
                val tx = fm.beginTransaction()
                tx.replace(R.id.fragmentContainer, selfie, null)
                // Putting the replacement on the back stack lets Back return to the national ID
                // screen.
                tx.addToBackStack("kycSelfieFragment")
                tx.commit()
            }
        }

        4 -> {
            val response = value as BaseResponse?
            val frag = target as KycResultFragment
            // Emissions that arrive while the result screen is not visible are dropped.
            if (!frag.isVisible()) return
            // A null response throws at the non-null assertion below; that and any other exception
            // in this block closes the whole activity.
            try {
                when (response!!.statusEnum) {
                    ResultStatus.SUCCESS -> {
                        // Success is acted on only when the profile is both marked KYC and carries
                        // a non-empty full name; otherwise nothing happens.
                        if (SdkState.userProfile.profileModel.kyc &&
                            SdkState.userProfile.profileModel.kycInfo.fullName.isNotEmpty()
                        ) {
                            frag.handleKycSuccess()
                        }
                    }

                    // A loading state arrives before the final result and is ignored here.
                    ResultStatus.LOADING -> {
                        // no-op
                    }

                    else -> {
                        if (frag.isVisible()) {
                            var msg = response.message
                            if (msg == null) {
                                // With no server message, the English fallback is used when the
                                // session language is En and the other built-in text in every
                                // other case.
                                msg = if (SdkState.language == Language.En.value)
                                    "Something went wrong. Please try again later"
                                else
                                    "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
                            }
                            // TaggedDispatcher(frag, 12) is handed to the error dialog as its
                            // action runnable.
                            val runnable = TaggedDispatcher(frag, 12)
                            BaseBellaNoFragment.showErrorDialog(frag, msg!!, null, runnable, true, null, 18)
                        }
                    }
                }
            } catch (ignored: Exception) {
                frag.requireActivity().finish()
            }
        }

        5 -> {
            val kyc = value as KycStatusModel
            val frag = target as KycTrueIdFragment
            // Unlike the neighbouring KYC branches, this one does not check for null or for a live
            // binding before reading the status.
            when (kyc.status) {
                ProfileStatus.REVIEW.value ->
                    frag.showKycResult(KycStatus.KYC_WAITING.value)
                ProfileStatus.KYC_OK.value ->
                    frag.showKycResult(KycStatus.KYC_SUCCESS.value)
                else ->
                    frag.showKycResult(KycStatus.KYC_FAIL.value)
            }
        }

        6 -> {
            val kyc = value as KycStatusModel?
            val frag = target as KycUpdateProfileFragment
            if (frag.binding != null && kyc != null) {
                when (kyc.status) {
                    ProfileStatus.REVIEW.value -> frag.navigateToResult(KycStatus.KYC_WAITING.value)
                    ProfileStatus.KYC_OK.value -> frag.navigateToResult(KycStatus.KYC_SUCCESS.value)
                    // NXT_TAKE_VISA sends the user to the photo list screen instead of the result
                    // screen, keeping the update screen on the back stack.
                    ProfileStatus.NXT_TAKE_VISA.value -> {
                        val fm = frag.requireActivity().supportFragmentManager
                        val tx = fm.beginTransaction()
                        tx.replace(R.id.fragmentContainer, KycPhotoListFragment(), null)
                        tx.addToBackStack("kycUpdateInfoFragment")
                        tx.commit()
                    }
                    else -> frag.navigateToResult(KycStatus.KYC_FAIL.value)
                }
            }
        }

        7 -> {
            // The response is cast only for its type check; the branch acts on the fragment's last
            // notification.
            value as BaseResponse?
            val frag = target as NotificationListFragment
            // The tapped notification is opened only when it has an action attached.
            if (frag.lastNotification.action.isNotEmpty()) {
                frag.openNotificationAction(frag.lastNotification)
            }
        }

        8 -> {
            val config = value as ConfigModel?
            val frag = target as OtherServiceFragment
            if (frag.binding != null && config != null) {
                val adapter = frag.otherServiceAdapter
                // Services and the detail-screen config are handed to the adapter before a full
                // redraw.
                adapter.items = ArrayList(config.service)
                adapter.context = config.detailScreen
                adapter.notifyDataSetChanged()
            }
        }

        9 -> {
            val tx = value as TransactionModel
            val frag = target as ResultTransactionFragment
            // Every update in this branch is skipped until the fragment reports its binding is
            // ready.
            if (frag.isBindingInitialized) {
                // Empty date, trace number, title and amount fields leave the values already on
                // screen in place.
                if (tx.date.isNotEmpty()) {
                    frag.timeNow = tx.date
                }
                if (tx.traceNumber.isNotEmpty()) {
                    frag.transactionId = tx.traceNumber
                }
                if (tx.titleTrans.isNotEmpty()) {
                    frag.resultTransactionModel.titleTransaction = tx.titleTrans
                }
                frag.resultTransactionModel.contentTransactionSuccess = tx.errMessage
                frag.resultTransactionModel.serviceCode = tx.serviceCode
                frag.transactionModel = tx
                if (tx.amount.isNotEmpty()) {
                    frag.resultTransactionModel.amount = tx.amount
                }
                if (tx.fee.isNotEmpty()) {
                    val feeText: String
                    // A zero fee, written either as plain 0 or in its formatted currency form,
                    // hides the fee row and shows the free-of-charge label.
                    if (tx.fee != "0\u00A0\u20ab" && tx.fee != "0") {
                        frag.binding!!.formField.feeRow.visibility = View.VISIBLE
                        feeText = tx.fee
                    } else {
                        frag.binding!!.formField.feeRow.visibility = View.GONE
                        feeText = frag.getString(R.string.general_transaction_detail_free)
                    }
                    frag.fee = feeText
                }
                if (frag.isReadyForTimer) {
                    SdkState.environment = BaseBellaNoFragment.statusToTransactionStatus(tx.status)
                }
                // For a payment started from a top-up activity, the flow ends as soon as the
                // status is final or the five polls are used up, for example PENDING with
                // retryCount 5.
                if (frag.requireActivity() is TopupActivity &&
                    (frag.requireActivity() as TopupActivity).flowType == ActionType.Payment.value &&
                    (tx.status != TransactionStatus.PENDING.value || frag.retryCount >= 5)
                ) {
                    // Only a successful result updates the cached balance before the transaction
                    // is finished.
                    if (tx.status == TransactionStatus.SUCCESS.value) {
                        // A failed balance conversion or update is swallowed, so the previous
                        // balance stays in the profile.
                        try {
                            val balance = BalanceModel()
                            balance.balance = tx.lastBalance.toInt()
                            SdkState.userProfile.balance = balance
                        } catch (ignored: Exception) {
                        }
                    }
                    // resolveStatusCode supplies the result code passed along when the transaction
                    // finishes.
                    BaseBellaNoFragment.finishTransaction(frag, false, frag.resolveStatusCode(), false, true, null, 21)
                } else {
                    when (tx.status) {
                        TransactionStatus.SUCCESS.value -> {
                            frag.renderTransaction()
                            try {
                                val balance = BalanceModel()
                                balance.balance = tx.lastBalance.toInt()
                                SdkState.userProfile.balance = balance
                            } catch (ignored: Exception) {
                            }
                        }
                        TransactionStatus.PENDING.value -> {
                            // Without a server title, the pending message fills the content text,
                            // and in the notification activity it fills the title as well.
                            if (tx.titleTrans.isEmpty()) {
                                frag.resultTransactionModel.contentTransactionSuccess = (
                                    i_2.c0(frag.requireContext(), R.string.middle_service_pending, true)
                                )
                                if (frag.requireActivity() is NotificationActivity) {
                                    frag.resultTransactionModel.titleTransaction = (
                                        i_2.c0(frag.requireContext(), R.string.middle_service_pending, true)
                                    )
                                }
                            }
                            frag.renderTransaction()
                            // Follows the same limit of five polls 3000 ms apart as the link
                            // result branch, showing the pending indicator while polls remain.
                            if (frag.retryCount < 5) {
                                frag.retryCount++
                                frag.setProgressVisible(true)
                                frag.binding!!.pendingIndicator.visibility = View.VISIBLE
                                Handler(Looper.getMainLooper()).postDelayed(
                                    ScreenStepRunnable(frag, 15),
                                    3000
                                )
                            } else {
                                // Once the retries are used up, the progress display is turned off
                                // and the pending screen stays as rendered.
                                frag.setProgressVisible(false)
                            }
                        }
                        else -> {
                            // Failed and unknown statuses show the server-supplied error message.
                            frag.errMessage = tx.getErrorMessage
                            frag.renderTransaction()
                        }
                    }
                }
            }
        }

        10 -> {
            val ok = value as Boolean
            val frag = target as KycProfileInfoFragment
            // The progress bar is hidden for both outcomes.
            frag.binding!!.footerInclude.progressBar.visibility = View.GONE
            var msg = frag.getString(R.string.email_update_failed)
            if (ok) {
                msg = frag.getString(R.string.email_update_success)
                // On success the submit button is disabled and the field's text is copied into the
                // shared profile, so the cached email matches what was sent.
                frag.binding!!.btnContinue.isEnabled = false
                val profile = SdkState.userProfile.profileModel
                val email = frag.binding!!.emailField.text.toString()
                profile.email = email
            }
            val runnable = BoolMatcher(5)
            // A toast shows the success or failure text, with BoolMatcher(5) as its callback.
            InAppParser.showToast(InAppParser(9), frag.requireContext(), msg, 0, runnable, 4)
        }

        11 -> {
            val response = value as QrCheckResponseModel?
            val frag = target as QrInfoFragment
            if (frag.binding == null) return
            // For TYPE_2 codes the server returns the amount; other types go straight on to
            // confirmation once an amount is known.
            if (frag.qrInfo.type == QrType.TYPE_2.value) {
                if (response != null && response.totalAmount.isNotEmpty()) {
                    // A zero result from this check shows a retry warning whose action is
                    // MultiCallback(frag, 1) instead of filling in the amount.
                    if (i_2.o(response.totalAmount) == 0) {
                        val msg = i_2.c0(frag.requireContext(), R.string.qr_dynamic_failed_retry, true)
                        val title = i_2.c0(frag.requireContext(), R.string.general_title_warning, true)
                        BaseBellaNoFragment.showErrorDialog(frag, msg, title, MultiCallback(frag, 1), false, null, 24)
                    } else {
                        // Stores the returned total, turns off manual amount entry and refreshes
                        // the confirm button state.
                        frag.amount = i_2.n(response.totalAmount)
                        frag.qrInfo.transactionAmount = response.totalAmount
                        frag.qrInfo.isInputAmount = false
                        frag.updateConfirmButton()
                    }
                }
            } else if (frag.qrInfo.transactionAmount.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putSerializable("qrInfoResponseModel", frag.qrInfo)
                // The feature flag chooses which confirmation screen receives the QR info.
                val confirmFragment: Fragment = if (FeatureFlags.useNewConfirm) {
                    ConfirmPaymentFragment()
                } else {
                    ConfirmPaymentFragment2()
                }
                confirmFragment.arguments = bundle
                val fm = frag.requireActivity().supportFragmentManager
                val tx = fm.beginTransaction()
                tx.replace(R.id.flow_container, confirmFragment, null)
                tx.addToBackStack("qrCodeConfirmPaymentFragment")
                tx.commit()
                // Replaces the result holder with an empty MutableLiveData after navigating, so
                // the response that triggered it is not held there afterwards.
                frag.qrCodeInfoPaymentViewModel.paymentResult = MutableLiveData()
            }
        }

        12 -> {
            val ok = value as Boolean
            val frag = target as CreateTicketFragment
            // Only a successful ticket submission opens the result screen; a false result does
            // nothing here.
            if (ok) {
                val fm = (frag.requireActivity() as SupportCenterActivity).supportFragmentManager
                // The transaction is built through ProviderHelper with the same manager passed for
                // both arguments.
                val tx = ProviderHelper.wrapFragmentTransaction(fm, fm)
                tx.replace(R.id.flow_container, PaymentResultFragment(), null)
                tx.addToBackStack("infoRequestProblemFragment")
                tx.commit()
            }
        }

        13 -> {
            val history = value as SupportTicketHistoryModel
            val frag = target as TicketDetailFragment
            // Stores the history before rebuilding the message list, which reads from it.
            frag.ticketHistory = history
            frag.setupMessageList()
        }

        14 -> {
            val history = value as HistoryResponseModel?
            val frag = target as TransactionListFragment
            if (history == null) return
            // A pull-to-refresh clears the list first, so 3 old items followed by a page of 10
            // leave 10 items rather than 13.
            if (frag.refreshing) {
                frag.items = ArrayList()
                frag.adapter.setItems(frag.items)
            }
            frag.refreshing = false
            frag.binding!!.refreshLayout.isRefreshing = false
            // Each page received advances offset by one, whether or not it holds any tickets.
            frag.offset++
            frag.totalItems = history.totalElements
            // Ends the load-more state by telling the adapter there is nothing further to show at
            // the list end.
            if (frag.loading) {
                frag.adapter.hasMore = false
                frag.adapter.notifyDataSetChanged()
                frag.loading = false
            }
            // The page is appended to the shared items list and the adapter is given that same
            // list again.
            frag.items.addAll(history.supportTicketList)
            frag.adapter.setItems(frag.items)
            if (frag.items.isNotEmpty()) {
                // The header layout is hidden once at least one ticket is present.
                frag.binding!!.headerLayout.visibility = View.GONE
            }
        }

        15 -> {
            val history = value as HistoryResponseModel?
            val frag = target as SupportCenterFragment
            if (history == null) return
            // The refresh spinner is stopped only on the first page received.
            if (frag.firstPage) {
                frag.firstPage = false
                frag.binding!!.swipeRefreshLayout.isRefreshing = false
            }
            // Each page replaces the adapter's items instead of appending to them, and the content
            // layout is then hidden.
            frag.adapter.setItems(history.supportTicketList)
            frag.binding!!.layoutActionButtons.visibility = View.GONE
        }

        16 -> {
            val response = value as BaseResponse?
            val frag = target as TransactionDetailFragment
            if (frag.binding == null) return
            // A null response throws at this assertion, as no catch surrounds it.
            when (response!!.statusEnum) {
                ResultStatus.SUCCESS -> {
                    // On success the data payload is cast to TransactionModel before the details
                    // are filled in.
                    frag.transactionModel = response.data as TransactionModel
                    frag.populateDetails()
                }
                else -> {
                    val runnable = ProxyHandler(frag, 5)
                    // Any non-success status shows the server message in an error dialog with
                    // ProxyHandler(frag, 5) as its action.
                    InAppParser.showErrorDialogWithDefaults(frag.requireActivity(), response.message!!, null, runnable, null, 52)
                }
            }
        }

        17 -> {
            val banks = value as ArrayList<*>
            val frag = target as TransferMethodFragment
            if (frag.binding == null) return
            // Moves on to the bank transfer screen only when the bank list is non-empty, passing
            // the fragment's recent bank.
            if (!banks.isEmpty()) {
                TransferActivity.openTransferToBank(frag.requireActivity() as TransferActivity, null, frag.recentBankModel)
            }
        }

        18 -> {
            // Passes the new lifecycle owner, which may be null, on to the binding delegate's
            // handler.
            val owner = value as LifecycleOwner?
            `FragmentViewBindingDelegate$1`.a(target as FragmentViewBindingDelegate<*>, owner)
        }

        19 -> {
            // Forwards the authentication result to h_2.a together with the target.
            h_2.a(target as h_2, value as AuthenResult)
        }

        20 -> {
            // Copies the emission unchanged into the target holder.
            val newValue = value
            (target as MutableLiveData<Any?>).setValue(newValue)
        }

        else -> {
            // The bill detail is cast without a null check, before the binding is checked.
            val detail = value as DetailBillModel
            val frag = target as InputInfoBillFragment
            if (frag.binding == null) return
            // Every emission is appended to the shared network list, with no check for duplicates.
            SdkState.networkList.add(detail)
            // Bills that carry packages open package selection first; bills without packages go
            // straight to the detail screen.
            if (detail.packageList.isNotEmpty()) {
                (frag.requireActivity() as BillActivity).showSelectPackageBill(detail)
            } else {
                (frag.requireActivity() as BillActivity).showDetailBill(detail)
            }
        }
    }
    }
}
