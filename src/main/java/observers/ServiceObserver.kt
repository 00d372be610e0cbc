/*
 * The providers of a bill or top-up service picked among the other services (kind 3): once they
 * have loaded, the bill screen opens on them.
 */
package observers

import android.content.Intent
import androidx.lifecycle.Observer
import otherservice.OtherServiceAdapter
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class ServiceObserver(private val kind: Int, private val service: String, private val adapter: OtherServiceAdapter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val providers = value as? ArrayList<DetailProviderBillModel> ?: return
        if (providers.isEmpty()) return
        val activity = adapter.fragment.requireActivity()
        activity.startActivity(Intent(activity, BillActivity::class.java).putExtra("listDetailProviderBillModel", providers))
    }
}
