/*
 * The first order of the source-of-funds list: the wallet comes before every other source.
 */
package sorting

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class DefaultComparator(private val kind: Int) : Comparator<SourceResponseModel> {
    override fun compare(a: SourceResponseModel, b: SourceResponseModel): Int = compareValues(!a.isWallet, !b.isWallet)
}
