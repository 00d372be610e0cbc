/*
 * Told which source of funds the user picked in PaymentSourceAdapter's list.
 */
package payment.adapter

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

interface ItemClickListener {
    fun selectSource(sourceModel: SourceResponseModel)
}
