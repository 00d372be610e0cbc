/*
 * Declares bill and mobile top-up endpoints, each returning e_2 around a BaseResponseModel.
 * Listing calls return ArrayList payloads, payment calls return PayBillModel and OTP confirmations
 * return OtpResponseModel, and every request body is one of the typed models.
 */
package api;

import Qf.e_2;

import Sf.a_2;
import Sf.b_2;
import Sf.f_2;
import Sf.o_2;
import Sf.t_2;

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
    @f_2("/billing/api/v1.0/bill/user")
    e_2<BaseResponseModel<ArrayList<DetailBillModel>>> getUserBills();

    /**
     * Top-up and bill provider lookups return the same DetailProviderBillModel list, each taking a
     * code under the name service.
     */
    @f_2("/topup/api/v1.0/topup/provider")
    e_2<BaseResponseModel<ArrayList<DetailProviderBillModel>>> getTopupProviders(@t_2("service") String serviceCode);

    @f_2("/billing/api/v1.0/bill/provider")
    e_2<BaseResponseModel<ArrayList<DetailProviderBillModel>>> getBillProviders(@t_2("service") String serviceCode);

    // ===================== POST / DELETE APIs =====================
    @o_2("/transaction/api/v1.0/bill/pay")
    e_2<BaseResponseModel<PayBillModel>> payBill(@a_2 PayBillRequestModel requestModel);

    /**
     * payBillV2 shares payBill's request and response types and differs only in its v2.0 path; the
     * OTP confirm and top-up pairs below follow the same pattern.
     */
    @o_2("/transaction/api/v2.0/bill/pay")
    e_2<BaseResponseModel<PayBillModel>> payBillV2(@a_2 PayBillRequestModel requestModel);

    /**
     * Inquiry returns a single DetailBillModel, the same type that getUserBills lists.
     */
    @o_2("/billing/api/v1.0/bill/get")
    e_2<BaseResponseModel<DetailBillModel>> getBillInquiry(@a_2 InquiryBillRequestModel requestModel);

    @o_2("/transaction/api/v2.0/bill/pay_confirm_otp_bank")
    e_2<BaseResponseModel<OtpResponseModel>> confirmBillPayOtpV2(@a_2 PayBillRequestModel requestModel);

    @o_2("/transaction/api/v1.0/bill/pay_confirm_otp_bank")
    e_2<BaseResponseModel<OtpResponseModel>> confirmBillPayOtpV1(@a_2 PayBillRequestModel requestModel);

    /**
     * Shares getUserBills' path but uses a different method annotation and names the bill by
     * orderId; its payload is org.json's JSONObject, not Gson's JsonObject.
     */
    @b_2("/billing/api/v1.0/bill/user")
    e_2<BaseResponseModel<JSONObject>> deleteUserBill(@t_2("orderId") String orderId);

    @o_2("/transaction/api/v2.0/topup/pay_confirm_otp_bank")
    e_2<BaseResponseModel<OtpResponseModel>> confirmTopupOtpV2(@a_2 TopupMobileRequestModel requestModel);

    @o_2("/transaction/api/v2.0/topup/pay")
    e_2<BaseResponseModel<PayBillModel>> payTopupV2(@a_2 TopupMobileRequestModel requestModel);

    @o_2("/transaction/api/v1.0/topup/pay")
    e_2<BaseResponseModel<PayBillModel>> payTopupV1(@a_2 TopupMobileRequestModel requestModel);

    @o_2("/transaction/api/v1.0/topup/pay_confirm_otp_bank")
    e_2<BaseResponseModel<OtpResponseModel>> confirmTopupOtpV1(@a_2 TopupMobileRequestModel requestModel);
}
