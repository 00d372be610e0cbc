package api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel;
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrCheckResponseModel;
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrGenerateModel;
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoModel;
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoPaymentRequestModel;
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoResponseModel;
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrParseRequestModel;

/**
 * QR API specification interface
 */
public interface QrApi {

    /**
     * Generate qr
     */
    @GET("/account/api/v1.0/profile/genqr")
    Call<BaseResponseModel<QrGenerateModel>> getMyQrInfo();

    /**
     * Check qr
     */
    @POST("/transaction/api/v1.0/qr/check")
    Call<BaseResponseModel<QrCheckResponseModel>> checkQr(@Body QrInfoModel qrInfoModel);

    /**
     * Parse qr
     */
    @POST("/transaction/api/v1.0/qr/parse")
    Call<BaseResponseModel<QrInfoResponseModel>> parseQr(@Body QrParseRequestModel requestModel);

    /**
     * Pay qr
     */
    @POST("/transaction/api/v1.0/qr/pay")
    Call<BaseResponseModel<AuthenticationResponseModel>> payQrLegacy(@Body QrInfoPaymentRequestModel requestModel);

    /**
     * Pay qr v2.0
     */
    @POST("/transaction/api/v2.0/qr/pay")
    Call<BaseResponseModel<AuthenticationResponseModel>> payQr(@Body QrInfoPaymentRequestModel requestModel);

    /**
     * Confirm otp bank
     */
    @POST("/transaction/api/v1.0/qr/pay_confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> confirmQrPaymentLegacy(@Body QrInfoPaymentRequestModel requestModel);

    /**
     * Confirm otp bank v2.0
     */
    @POST("/transaction/api/v2.0/qr/pay_confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> confirmQrPayment(@Body QrInfoPaymentRequestModel requestModel);

}
