/*
 * Declares the biometric endpoints: registration takes a BiometricRequestModel and returns a
 * RegisterBiometricResponseModel, while activation and unregistration share
 * BiometricActiveRequestModel and return a plain JsonObject.
 */
package api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricActiveRequestModel;
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricRequestModel;
import vn.bellano.gpaysdkmodule.data.model.profile.RegisterBiometricResponseModel;

public interface BiometricApi {
    @POST("/account/api/v1.0/biometric/register/auth")
    Call<BaseResponseModel<RegisterBiometricResponseModel>> registerBiometric(@Body BiometricRequestModel request);

    /**
     * Activate and unregister differ only in path, so the same request object can be built for
     * either.
     */
    @POST("/account/api/v1.0/biometric/activate/auth")
    Call<BaseResponseModel<JsonObject>> activateBiometric(@Body BiometricActiveRequestModel request);

    @POST("/account/api/v1.0/biometric/unregister/auth")
    Call<BaseResponseModel<JsonObject>> unregisterBiometric(@Body BiometricActiveRequestModel request);
}
