/*
 * Orders sources by a first comparator and, where it finds them equal, by what the list adapter
 * holds: 0 sources that can pay the adapter's amount first, 1 the adapter's selected source first.
 */
package payment.adapter

import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class AdapterComparator(
    private val first: Comparator<SourceResponseModel>,
    private val adapter: PaymentSourceAdapter,
    private val kind: Int,
) : Comparator<SourceResponseModel> {
    override fun compare(a: SourceResponseModel, b: SourceResponseModel): Int {
        val order = first.compare(a, b)
        if (order != 0) return order
        return when (kind) {
            0 -> compareValues(!i_2.j(a, adapter.amount, adapter.context), !i_2.j(b, adapter.amount, adapter.context))
            else -> compareValues(a.id != adapter.selectedSourceId, b.id != adapter.selectedSourceId)
        }
    }
}
