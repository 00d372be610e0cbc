/*
 * Declares bill and mobile top-up endpoints, each returning Call around a BaseResponseModel.
 * Listing calls return ArrayList payloads, payment calls return PayBillModel and OTP confirmations
 * return OtpResponseModel, and every request body is one of the typed models.
 */
package api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;

import org.json.JSONObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel;
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel;
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel;
import vn.bellano.gpaysdkmodule.data.model.bill.OtpResponseModel;
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillModel;
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillRequestModel;
import vn.bellano.gpaysdkmodule.data.model.bill.TopupMobileRequestModel;

public interface BillApi {
    // ===================== GET APIs =====================
    @GET("/billing/api/v1.0/bill/user")
    Call<BaseResponseModel<ArrayList<DetailBillModel>>> getUserBill();

    /**
     * Top-up and bill provider lookups return the same DetailProviderBillModel list, each taking a
     * code under the name service.
     */
    @GET("/topup/api/v1.0/topup/provider")
    Call<BaseResponseModel<ArrayList<DetailProviderBillModel>>> getTopupProviders(@Query("service") String serviceCode);

    @GET("/billing/api/v1.0/bill/provider")
    Call<BaseResponseModel<ArrayList<DetailProviderBillModel>>> getBillProviders(@Query("service") String serviceCode);

    // ===================== POST / DELETE APIs =====================
    @POST("/transaction/api/v1.0/bill/pay")
    Call<BaseResponseModel<PayBillModel>> payBillLegacy(@Body PayBillRequestModel requestModel);

    /**
     * payBill shares payBillLegacy's request and response types and differs only in its v2.0 path; the
     * OTP confirm and top-up pairs below follow the same pattern.
     */
    @POST("/transaction/api/v2.0/bill/pay")
    Call<BaseResponseModel<PayBillModel>> payBill(@Body PayBillRequestModel requestModel);

    /**
     * Inquiry returns a single DetailBillModel, the same type that getUserBill lists.
     */
    @POST("/billing/api/v1.0/bill/get")
    Call<BaseResponseModel<DetailBillModel>> getBillInquiry(@Body InquiryBillRequestModel requestModel);

    @POST("/transaction/api/v2.0/bill/pay_confirm_otp_bank")
    Call<BaseResponseModel<OtpResponseModel>> confirmBill(@Body PayBillRequestModel requestModel);

    @POST("/transaction/api/v1.0/bill/pay_confirm_otp_bank")
    Call<BaseResponseModel<OtpResponseModel>> confirmBillLegacy(@Body PayBillRequestModel requestModel);

    /**
     * Shares getUserBill's path but uses a different method annotation and names the bill by
     * orderId; its payload is org.json's JSONObject, not Gson's JsonObject.
     */
    @DELETE("/billing/api/v1.0/bill/user")
    Call<BaseResponseModel<JSONObject>> deleteUserBill(@Query("orderId") String orderId);

    @POST("/transaction/api/v2.0/topup/pay_confirm_otp_bank")
    Call<BaseResponseModel<OtpResponseModel>> confirmTopup(@Body TopupMobileRequestModel requestModel);

    @POST("/transaction/api/v2.0/topup/pay")
    Call<BaseResponseModel<PayBillModel>> payTopup(@Body TopupMobileRequestModel requestModel);

    @POST("/transaction/api/v1.0/topup/pay")
    Call<BaseResponseModel<PayBillModel>> payTopupLegacy(@Body TopupMobileRequestModel requestModel);

    @POST("/transaction/api/v1.0/topup/pay_confirm_otp_bank")
    Call<BaseResponseModel<OtpResponseModel>> confirmTopupLegacy(@Body TopupMobileRequestModel requestModel);
}
