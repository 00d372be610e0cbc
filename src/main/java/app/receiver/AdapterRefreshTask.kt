/*
 * Runnable that puts the given list into the fragment's adapter and redraws it; callers post it to
 * the UI thread.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel

class AdapterRefreshTask(
    private val fragment: BeneficiaryFragment,
    private val list: ArrayList<BankRecentlyModel>,
    val mode: Int
) : Runnable {
    override fun run() {
        fragment.adapter.data = list
        fragment.adapter.notifyDataSetChanged()
    }
}
