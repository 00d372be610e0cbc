package api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel;
import vn.bellano.gpaysdkmodule.data.model.payment.CalculateFeeResponseModel;
import vn.bellano.gpaysdkmodule.data.model.payment.MerchantValidateResponseModel;
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentAppInAppRequestModel;
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentRequestModel;
import vn.bellano.gpaysdkmodule.data.model.payment.PaymentResponseModel;
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointRequestModel;
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel;

/**
 * Payment API specification interface
 */
public interface PaymentApi {

    /**
     * Get validated merchant
     */
    @GET("/account/api/v1.0/merchant/validate")
    Call<BaseResponseModel<MerchantValidateResponseModel>> fetchStatus();

    /**
     * Exchange sky point
     */
    @POST("/account/api/v1.0/galaxyjoy/exchange")
    Call<BaseResponseModel<SkyPointResponseModel>> exchangeSkyPoint(@Body SkyPointRequestModel requestModel);

    /**
     * Merchant payment
     */
    @POST("/transaction/api/v1.0/merchant/pay")
    Call<BaseResponseModel<PaymentResponseModel>> submitBiometricPayment(@Body PaymentRequestModel requestModel);

    /**
     * Merchant payment v1.1
     */
    @POST("/transaction/api/v1.1/merchant/pay")
    Call<BaseResponseModel<PaymentResponseModel>> payInAppV11(@Body PaymentAppInAppRequestModel requestModel);

    /**
     * Merchant payment v2.0
     */
    @POST("/transaction/api/v2.0/merchant/pay")
    Call<BaseResponseModel<PaymentResponseModel>> submitBiometricPaymentNew(@Body PaymentRequestModel requestModel);

    /**
     * Merchant payment v2.1
     */
    @POST("/transaction/api/v2.1/merchant/pay")
    Call<BaseResponseModel<PaymentResponseModel>> payInAppV21(@Body PaymentAppInAppRequestModel requestModel);

    /**
     * Calculate fee
     */
    @GET("/transaction/api/v1.0/personal/calculate_fee")
    Call<BaseResponseModel<CalculateFeeResponseModel>> calculateFee(@Query("serviceCode") String serviceCode,
                                                                    @Query("amount") String amount);

    /**
     * Confirm otp bank
     */
    @POST("/transaction/api/v1.0/merchant/pay_confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> submitPayment(@Body PaymentRequestModel requestModel);

    /**
     * Confirm otp bank v1.1
     */
    @POST("/transaction/api/v1.1/merchant/pay_confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> confirmOtpBankInAppV11(@Body PaymentAppInAppRequestModel requestModel);

    /**
     * Confirm otp bank v2.0
     */
    @POST("/transaction/api/v2.0/merchant/pay_confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> submitPaymentNew(@Body PaymentRequestModel requestModel);

    /**
     * Confirm otp bank v2.1
     */
    @POST("/transaction/api/v2.1/merchant/pay_confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> confirmOtpBankInAppV21(@Body PaymentAppInAppRequestModel requestModel);

    /**
     * Get source list
     */
    @GET("/bank/api/v3/list_sof")
    Call<BaseResponseModel<ArrayList<SourceResponseModel>>> getSourceList(
            @Query("page") String page,
            @Query("size") String size,
            @Query("merchantId") String merchantId,
            @Query("service") String service,
            @Query("tenant") String tenant,
            @Query("amount") int amount
    );

}
