/*
 * Builds the source-of-funds list call of the payment service for a service code and amount.
 */
package network

import api.PaymentApi
import app.cache.SdkState
import retrofit2.Call
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

object RequestHelper {
    /**
     * Bit 1 of defaults takes the default page ("0"), bit 2 the default size ("100"); the tenant
     * is the session's.
     */
    @JvmStatic
    fun createCall(
        service: PaymentApi, page: String?, size: String?, serviceCode: String, amount: Int, defaults: Int
    ): Call<BaseResponseModel<ArrayList<SourceResponseModel>>> = service.getSourceList(
        if (defaults and 1 != 0 || page == null) "0" else page,
        if (defaults and 2 != 0 || size == null) "100" else size,
        "", serviceCode, SdkState.clientName, amount
    )
}
