/*
 * The bill list's event handler (BillAdapter.host): told which bill row was chosen to pay or top up.
 */
package app.listener

import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel

interface BillSelectionListener {
    fun onDismiss(bill: DetailBillModel)
}
