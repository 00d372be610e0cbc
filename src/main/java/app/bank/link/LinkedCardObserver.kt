/*
 * Routes LiveData emissions to one of five screens, chosen by kind: 0 fills the linked-card list,
 * 1 builds the bank pickers for linking, 2 shows a transaction detail, 3 opens bill screens, and
 * any other kind delivers a sky point result. The target and argument are untyped and are cast per
 * kind, so each kind must be paired with matching target and argument types, or the first emission
 * throws a ClassCastException. Kind 2 and the default branch remove their observers after one
 * delivery, while kinds 0 and 1 stay attached and redraw on every emission.
 */
package app.bank.link

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import auth.AuthOperation
import app.cache.BaseResponse
import app.cache.RouterUtils
import app.cache.SdkState
import app.transaction.history.TransactionDetailFragment
import app.ui.transactions.TransactionListViewModel
import io.sentry.hints.i_2
import otherservice.OtherServiceAdapter
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity
import vn.bellano.gpaysdkmodule.enums.FlowTransaction

class LinkedCardObserver(val kind: Int, val target: Any?, val argument: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null list is accepted here; it clears the linked-bank flag instead of touching
                // the adapter.
                val bankList = value as ArrayList<SourceResponseModel>?
                val cardLinkedFragment = target as LinkedCardFragment
                // A null binding means the view is gone, so the whole emission is ignored,
                // including the profile flag update.
                if (cardLinkedFragment.binding != null) {
                    if (bankList != null) {
                        val listBankInfo = argument as ArrayList<BankModel>
                        RouterUtils.logHint.applyBankInfo(listBankInfo, bankList, FlowTransaction.Payment.value, 4)
                        cardLinkedFragment.mCardLinkedAdapter.items = bankList
                        // linkBank becomes true only when at least one linked bank came back; an
                        // empty list sets it to false, the same as null.
                        SdkState.userProfile.profileModel.linkBank = bankList.isNotEmpty()
                    } else {
                        SdkState.userProfile.profileModel.linkBank = false
                    }
                }
            }

            1 -> {
                val bankInfo = value as ArrayList<BankModel>
                val linkBankFragment2 = target as LinkBankListFragment
                if (linkBankFragment2.isBindingActive()) {
                    // With no cached profile check result, the profile is fetched through a
                    // KycResultFragment wrapping this fragment, guarded by i_2.w0 on the view
                    // model's activity.
                    if (SdkState.profileCheckResult == null) {
                        val linkBankViewModel = linkBankFragment2.linkBankViewModel
                        val kycResultFragment = linkBankFragment2
                        if (i_2.w0(linkBankViewModel.activity, 6)) {
                            AuthOperation(kycResultFragment, 22).request(linkBankViewModel.statusLiveData, kycResultFragment)
                        }
                    }
                    val userProfile = SdkState.userProfile
                    val profileModel = userProfile.profileModel
                    // KYC status is requested again when the profile is missing, not marked kyc,
                    // or has an empty full name.
                    if (profileModel == null || !profileModel.kyc || profileModel.kycInfo.fullName.length <= 0) {
                        val linkBankViewModel = linkBankFragment2.linkBankViewModel
                        if (i_2.w0(linkBankViewModel.activity, 6)) {
                            linkBankViewModel.repository.loadKycStatus(
                                linkBankViewModel.kycStatus
                            )
                        }
                    }
                    linkBankFragment2.cardList = bankInfo
                    // Banks are split by type: exactly DOMESTIC goes to the domestic list, and
                    // every other type, including null, is treated as international.
                    val filterDomesticAtms = bankInfo.filter { it.type == "DOMESTIC" }
                    val internationalBankList = bankInfo.filter { it.type != "DOMESTIC" }
                    // In withdraw flow only DIRECT domestic banks are kept, unsorted; otherwise
                    // all domestic banks are sorted with ItemComparator(0). Example: DOMESTIC A
                    // (DIRECT), DOMESTIC B (other) and INTL C with followWithdraw true give
                    // domestic [A], and C is hidden below.
                    linkBankFragment2.domesticCardList = if (linkBankFragment2.followWithdraw) {
                        filterDomesticAtms.filter { it.connectType == "DIRECT" }
                    } else {
                        filterDomesticAtms.sortedWith(ItemComparator(0))
                    }
                    (argument as ArrayList<SourceResponseModel>).map { sourceListAtm ->
                        linkBankFragment2.domesticCardList = linkBankFragment2.domesticCardList.filter {
                            // A bank survives only if it differs from the source in both bankId
                            // and bankShortName, so a match on either field removes it; both lists
                            // are narrowed once per source entry.
                            it.bankId != sourceListAtm.bankId && it.bankShortName != sourceListAtm.bankShortName
                        }
                        linkBankFragment2.cardList = linkBankFragment2.cardList.filter {
                            it.bankId != sourceListAtm.bankId && it.bankShortName != sourceListAtm.bankShortName
                        }
                    }
                    linkBankFragment2.bankList = linkBankFragment2.cardList


                    // The domestic list is split on isDirectBank: non-direct banks always go to
                    // the Napas adapter, while direct ones show topLayout only when at least one
                    // exists.
                    linkBankFragment2.adapterLocalCardNapas.setData(linkBankFragment2.domesticCardList.filter { !it.isDirectBank })
                    val filterDirectBank = linkBankFragment2.domesticCardList.filter { it.isDirectBank }
                    if (filterDirectBank.isNotEmpty()) {
                        linkBankFragment2.adapterLocalCardDirect.setData(filterDirectBank)
                        linkBankFragment2.binding!!.linkCardLeft.visibility = View.VISIBLE
                    } else {
                        linkBankFragment2.binding!!.linkCardLeft.visibility = View.GONE
                    }

                    // International cards are shown only outside withdraw flow and only when any
                    // exist; otherwise firstLayout is hidden.
                    if (internationalBankList.isNotEmpty() && !linkBankFragment2.followWithdraw) {
                        linkBankFragment2.adapterInternationalCard.setData(internationalBankList)
                        linkBankFragment2.binding!!.listContent.visibility = View.VISIBLE
                    } else {
                        linkBankFragment2.binding!!.listContent.visibility = View.GONE
                    }
                }
            }

            2 -> {
                val baseResponse = value as BaseResponse?
                val transactionDetailFragment = target as TransactionDetailFragment
                val transactionDetailViewModel = argument as TransactionListViewModel
                // A null response or null data leaves the observer attached, so it waits for a
                // later emission that carries a transaction.
                val transaction = baseResponse?.data as TransactionModel?
                if (transaction != null) {
                    transactionDetailFragment.selectedModel = transaction
                    transactionDetailFragment.setLoading(false)
                    transactionDetailFragment.showDetails(transaction)
                    // After the first transaction, every observer the fragment's view lifecycle
                    // holds on statusLiveData is removed, so later emissions don't redraw the
                    // detail.
                    transactionDetailViewModel.statusLiveData.removeObservers(transactionDetailFragment.viewLifecycleOwner)
                }
            }

            3 -> {
                val list = value as ArrayList<DetailProviderBillModel>
                val service = target as String
                val otherServiceAdapter = argument as OtherServiceAdapter
                val fragment = otherServiceAdapter.fragment
                // When i_2.q0(service) holds, a single provider opens its input screen directly
                // and several open a service list; otherwise the list goes to package selection.
                if (i_2.q0(service)) {
                    if (list.size == 1) {
                        val item = list[0]
                        // If the host is already BillActivity, its method is called in place;
                        // otherwise a new BillActivity is started with an extra, keyed
                        // detailProviderBillModel for one item and listDetailProviderBillModel for
                        // a list.
                        if (fragment.requireActivity() is BillActivity) {
                            (fragment.requireActivity() as BillActivity).showInputInfoBill(item)
                        } else {
                            val intent = Intent(fragment.requireContext(), BillActivity::class.java)
                            intent.putExtra("detailProviderBillModel", item)
                            fragment.requireActivity().startActivity(intent)
                        }
                    } else {
                        if (fragment.requireActivity() is BillActivity) {
                            (fragment.requireActivity() as BillActivity).showInfoServiceBill(list)
                        } else {
                            val intent = Intent(fragment.requireContext(), BillActivity::class.java)
                            intent.putExtra("listDetailProviderBillModel", list)
                            fragment.requireActivity().startActivity(intent)
                        }
                    }
                } else {
                    if (fragment.requireActivity() is BillActivity) {
                        (fragment.requireActivity() as BillActivity).showSelectPackageTopup(list)
                    } else {
                        val intent = Intent(fragment.requireContext(), BillActivity::class.java)
                        intent.putExtra("listDetailProviderBillModel", list)
                        fragment.requireActivity().startActivity(intent)
                    }
                }
            }

            else -> {
                val result = value as SkyPointResponseModel
                val payment = target as CustomMethodPayment
                val fragment = argument as Fragment
                // Loading is cleared before the sky point goes to the source-of-funds dialog, then
                // all skyPoint observers of the fragment's view lifecycle are dropped so the
                // result is applied once.
                result.isLoading = false
                payment.dialogSelectSof.updateSkyPoint(result)
                payment.customMethodPaymentViewModel.skyPointLiveData.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }
}
