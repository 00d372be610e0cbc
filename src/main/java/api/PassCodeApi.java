/*
 * Declares passcode, password and authentication endpoints. Two methods share one auth request
 * path but send and expect different model types, and apart from the authentication results the
 * rest return a plain JsonObject.
 */
package api;

import Qf.e_2;

import Sf.a_2;
import Sf.o_2;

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
     * requestPasscodeAuth receives an AuthenticationRequestModel, the same type that
     * verifyAuthentication sends as its body, so its result can be passed straight on.
     */
    @o_2("/auth/api/v1/reqAuth")
    e_2<BaseResponseModel<AuthenticationRequestModel>> requestPasscodeAuth(@a_2 RequestChangePasscode requestModel);


    /**
     * Uses the same path as requestPasscodeAuth, but this forgot-flow call takes a
     * ForgotPasscodeOTPRequestModel and returns an AuthenticationResponseModel.
     */
    @o_2("/auth/api/v1/reqAuth")
    e_2<BaseResponseModel<AuthenticationResponseModel>> requestForgotPasscodeAuth(@a_2 ForgotPasscodeOTPRequestModel requestModel);

    @o_2("/account/api/v1.0/passcode/create")
    e_2<BaseResponseModel<JsonObject>> createPassCode(@a_2 PassCodeRequestModel requestModel);

    /**
     * Passcode change and forgot-confirm use v1.1 paths, while creation stays on v1.0.
     */
    @o_2("/account/api/v1.1/passcode/change")
    e_2<BaseResponseModel<JsonObject>> changePassCode(@a_2 ChangePassCodeRequestModel requestModel);

    @o_2("/account/api/v1.1/passcode/confirm_forgot")
    e_2<BaseResponseModel<JsonObject>> confirmForgotPassCode(@a_2 NewForgotPassCodeRequestModel requestModel);

    @o_2("auth/api/v2/verify")
    e_2<BaseResponseModel<AuthenticationResponseModel>> verifyAuthentication(@a_2 AuthenticationRequestModel requestModel);

    @o_2("account/api/v1.1/password/change")
    e_2<BaseResponseModel<JsonObject>> changePassword(@a_2 RequestChangePassword requestChangePassword);
}
