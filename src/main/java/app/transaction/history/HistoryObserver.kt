/*
 * Reacts to the transaction history screen's LiveData and picks its handling by case. Case 0
 * builds filter tabs from a ConfigModel, case 1 opens the detail screen from a BaseResponse
 * carrying a TransactionModel, and every other case refills the transaction list. Each branch
 * casts value to its expected type, so each instance must observe LiveData of that type only.
 */
package app.transaction.history

import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.SdkState
import app.inapp2.InAppParser
import enums.Language
import enums.ResultStatus
import enums.TransactionFilter
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

// caseId selects which of the history screen's LiveData values this observer handles
class HistoryObserver(val owner: TransactionHistoryFragment, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val cfg = value as ConfigModel

                // When more than one page exists, the page list is rebuilt starting from a single
                // ALL-filter page. Each reportFilter entry then adds one title and one page, so
                // two filters give three pages.
                if (owner.transHisFragmentList.size > 1) {
                    owner.transHisFragmentList = ArrayList()
                    owner.transHisFragmentList.add(TransactionHistoryFragment2(TransactionFilter.ALL.value, null))
                }

                for (i in 0 until cfg.reportFilter.size) {
                    val item = cfg.reportFilter[i]
                    // Vietnamese uses title, and every other language setting uses titleEn.
                    val title = if (SdkState.language == Language.Vi.value) item.title else item.titleEn
                    owner.tabTitles.add(title)
                    owner.transHisFragmentList.add(
                        TransactionHistoryFragment2(
                            title,
                            item.serviceCode
                        )
                    )
                }

                owner.setupTabs()
            }

            1 -> {
                val resp = value as BaseResponse
                when (resp.statusEnum) {
                    ResultStatus.SUCCESS -> {
                        val data: TransactionModel? = resp.data as TransactionModel?

                        val dataFrag = TransactionDetailFragment(data!!, "")
                        // replace swaps out the history view, whereas showDetails uses add. The
                        // empty trace number means the detail screen shows this data without
                        // refetching.
                        owner.requireActivity().supportFragmentManager.commit {
                            replace(R.id.flBaseSingle, dataFrag)
                            addToBackStack("transDetails")
                        }

                        owner.setBackgroundState(false)
                        // statusLiveData now points at a new empty instance, so observers attached
                        // later are not given the success that was already handled.
                        owner.transactionHistoryViewModel.statusLiveData = MutableLiveData()
                    }

                    else -> {
                        InAppParser.showErrorDialog(owner.requireActivity(), resp.message!!, "", null, false, null)
                    }
                }
            }

            else -> {
                // A null list is ignored. An empty list shows layoutEmpty, and the adapter is
                // cleared before the new items are added, so results replace the old ones instead
                // of being appended.
                val list = value as ArrayList<TransactionModel>?
                if(list != null) {
                    owner.binding!!.let {
                        if (list.isEmpty()) it.layoutEmpty.visibility = View.VISIBLE else it.layoutEmpty.visibility = View.GONE

                        val adp = owner.transactionAdapter
                        adp.clearTransactions()

                        adp.updateTransactions(list)

                        owner.toggleEmptyState(true)
                    }
                }
            }
        }
    }
}
