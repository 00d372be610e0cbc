/*
 * Orders sources by a first comparator and, where it finds them equal, by one more key: 2 points
 * sources first, 3 active sources first, 4 bank short name, 5 newest linked first.
 */
package comparators

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class ThenComparator(private val first: Comparator<SourceResponseModel>, private val kind: Int) : Comparator<SourceResponseModel> {
    override fun compare(a: SourceResponseModel, b: SourceResponseModel): Int {
        val order = first.compare(a, b)
        if (order != 0) return order
        return when (kind) {
            2 -> compareValues(!a.isSkyPoint, !b.isSkyPoint)
            3 -> compareValues(!a.active, !b.active)
            4 -> a.bankShortName.compareTo(b.bankShortName, ignoreCase = true)
            else -> b.createdAt.compareTo(a.createdAt)
        }
    }
}
