/*
 * Handles the three beneficiary LiveData streams of BeneficiaryFragment, with mode choosing the
 * branch. Mode 0 stores the recent-beneficiary list on the fragment and, when the i_2.w0 check on
 * the activity passes, calls AppUtils.fetchBankList with the view model's callback and bankList.
 * Mode 1 reloads the view model. Any other mode takes a bank list and merges it into the stored
 * beneficiaries, so it depends on mode 0 having set fragment.beneficiaries first. Every branch
 * does nothing once the fragment's binding has been released.
 */
package app.receiver

import androidx.lifecycle.Observer
import app.cache.AppDataCache
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel

class BankListObserver(private val fragment: BeneficiaryFragment, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // Unchecked cast; a null value gets past it and is then ignored by the check
                // below.
                value as ArrayList<BankRecentlyModel>?
                if (fragment.hasBinding() && value != null) {
                    // Replaces the whole list; the bank-list merge in the last branch filters this
                    // field.
                    fragment.beneficiaries = value
                    val activity = fragment.viewmodel.activity
                    if (io.sentry.hints.i_2.w0(activity, 6)) {
                        AppDataCache.fetchBankList(
                            activity,
                            fragment.viewmodel.callback,
                            fragment.viewmodel.bankList
                        )
                    }
                }
            }

            1 -> {
                if (fragment.hasBinding()) {
                    // The emitted value is ignored; any emission simply triggers a reload.
                    fragment.viewmodel.loadData()
                }
            }

            else -> {
                value as ArrayList<BankModel>?

                if (fragment.hasBinding()) {
                    val beneficiaries = value!!
                    // toList copies the current beneficiaries so the field can be replaced after
                    // the loop without disturbing the iteration.
                    val pastBeneficiaries = fragment.beneficiaries.toList()
                    val filteredBeneficiaries = ArrayList<BankRecentlyModel>()
                    // keep recent beneficiaries whose bank code matches one of a bank's "&"-separated BIN codes
                    for (indexI in pastBeneficiaries.indices) {
                        // Banks are scanned for each recent beneficiary until one matches, and the
                        // break stops that beneficiary from being added again for a later bank.
                        // For example, bankCode "222" matches a bank whose binCode is "111&222" on
                        // its second part.
                        for (indexJ in beneficiaries.indices) {
                            var found = false
                            beneficiaries[indexJ].binCode.split("&").map {
                                // A beneficiary with an empty stored short name matches on bank
                                // code alone; otherwise its short name must also equal the bank's.
                                if (pastBeneficiaries[indexI].bankCode == it && (pastBeneficiaries[indexI].bankDetail.bankShortName.isEmpty() || pastBeneficiaries[indexI].bankDetail.bankShortName == beneficiaries[indexJ].bankShortName)
                                ) {
                                    // The object from the old list is updated in place with the
                                    // bank's icon, name and short name and reused, not copied.
                                    val beneficiary = pastBeneficiaries[indexI]
                                    beneficiary.urlBank = beneficiaries[indexJ].icon
                                    beneficiary.bankName = beneficiaries[indexJ].bankName
                                    beneficiary.bankShortName = beneficiaries[indexJ].bankShortName
                                    filteredBeneficiaries.add(beneficiary)
                                    found = true
                                }
                            }
                            if (found) break
                        }
                    }
                    // Beneficiaries that match no bank are dropped here.
                    fragment.beneficiaries = filteredBeneficiaries
                    // Reapplies any text already in the search box, so a refresh does not undo an
                    // active search.
                    val keyword = io.sentry.hints.i_2.y(
                        fragment.binding!!.editText.text.toString().trim(),
                        true
                    )
                    if (keyword.isNotEmpty() && fragment.beneficiaries.isNotEmpty()) {
                        // contains is case-sensitive and compares fullName with the keyword
                        // exactly as i_2.y returned it.
                        val filterList = fragment.beneficiaries.filterTo(ArrayList()) { item ->
                            item.fullName.contains(keyword)
                        }
                        // The filtered list is handed to the adapter through AdapterRefreshTask on
                        // the UI thread.
                        fragment.requireActivity()
                            .runOnUiThread(AdapterRefreshTask(fragment, filterList, 0))
                    } else {
                        // With no keyword, or an empty list, the adapter gets the same list
                        // instance as fragment.beneficiaries.
                        fragment.adapter.data = fragment.beneficiaries
                        fragment.adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
