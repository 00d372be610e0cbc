/*
 * Declares passcode, password and authentication endpoints. Two methods share one auth request
 * path but send different model types, and apart from the authentication results the
 * rest return a plain JsonObject.
 */
package api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.ChangePassCodeRequestModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.ForgotPasscodeOTPRequestModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.NewForgotPassCodeRequestModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.RequestChangePasscode;
import vn.bellano.gpaysdkmodule.data.model.profile.RequestChangePassword;

public interface PassCodeApi {

    /**
     * requestPasscodeAuth receives the auth code to verify, as the forgot-flow call does.
     */
    @POST("/auth/api/v1/reqAuth")
    Call<BaseResponseModel<AuthenticationResponseModel>> requestPasscodeAuth(@Body RequestChangePasscode requestModel);


    /**
     * Uses the same path as requestPasscodeAuth, but this forgot-flow call takes a
     * ForgotPasscodeOTPRequestModel and returns an AuthenticationResponseModel.
     */
    @POST("/auth/api/v1/reqAuth")
    Call<BaseResponseModel<AuthenticationResponseModel>> requestForgotPasscodeAuth(@Body ForgotPasscodeOTPRequestModel requestModel);

    @POST("/account/api/v1.0/passcode/create")
    Call<BaseResponseModel<JsonObject>> createPassCode(@Body PassCodeRequestModel requestModel);

    /**
     * Passcode change and forgot-confirm use v1.1 paths, while creation stays on v1.0.
     */
    @POST("/account/api/v1.1/passcode/change")
    Call<BaseResponseModel<JsonObject>> changePassCode(@Body ChangePassCodeRequestModel requestModel);

    @POST("/account/api/v1.1/passcode/confirm_forgot")
    Call<BaseResponseModel<JsonObject>> confirmForgotPassCode(@Body NewForgotPassCodeRequestModel requestModel);

    @POST("auth/api/v2/verify")
    Call<BaseResponseModel<AuthenticationResponseModel>> verifyAuthentication(@Body AuthenticationRequestModel requestModel);

    @POST("account/api/v1.1/password/change")
    Call<BaseResponseModel<JsonObject>> changePassword(@Body RequestChangePassword requestChangePassword);
}
