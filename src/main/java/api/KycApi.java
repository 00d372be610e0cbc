/*
 * Declares identity-check endpoints, most of which return KycStatusModel; takeId and uploadSelfie
 * are also annotated @Multipart and send MultipartBody.Part parts alongside named values.
 */
package api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel;
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel;

public interface KycApi {
    /**
     * takeId pairs a RequestBody under the name idType with front and back MultipartBody.Part parts, and its answer
     * comes back as a plain JsonObject.
     */
    @Multipart
    @POST("/kyc/api/v2/take_id")
    Call<BaseResponseModel<JsonObject>> takeId(
            @Part("idType") RequestBody idType,
            @Part MultipartBody.Part front,
            @Part MultipartBody.Part back
    );

    @Multipart
    @POST("/kyc/api/v2/take_selfie")
    Call<BaseResponseModel<KycStatusModel>> uploadSelfie(
            @Part("transactionId") String transactionId,
            @Part("data") String faceData,
            @Part MultipartBody.Part selfie
    );

    @POST("/kyc/api/v3/take_visa")
    Call<BaseResponseModel<KycStatusModel>> takeVisa(
            @Body JsonObject requestModel
    );

    @POST("/kyc/api/v2/update_profile")
    Call<BaseResponseModel<KycStatusModel>> updateProfile(@Body KycUpdateProfileModel requestModel);

    /**
     * The isKyc flag goes through @Header rather than the @Part used by the uploads.
     */
    @GET("/kyc/api/v1/status")
    Call<BaseResponseModel<KycStatusModel>> getKycStatus(@Header("isKyc") boolean isKyc);

    @POST("/partner-kyc/api/v1/true/result")
    Call<BaseResponseModel<KycStatusModel>> submitPartnerKycResult(
            @Body JsonObject requestModel
    );
}
