/*
 * What the bill screens and the flow activity ask of their host: go back, end the flow, and take
 * the bill whose detail was loaded.
 */
package app.rtsp

import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel

interface CancelHandler {
    fun onBack()

    fun finish()

    fun onBillDetailLoaded(model: DetailBillModel)
}
