/*
 * Declares the biometric endpoints: registration takes a BiometricRequestModel and returns a
 * RegisterBiometricResponseModel, while activation and unregistration share
 * BiometricActiveRequestModel and return a plain JsonObject.
 */
package api;

import Qf.e_2;

import Sf.a_2;
import Sf.o_2;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricActiveRequestModel;
import vn.bellano.gpaysdkmodule.data.model.profile.BiometricRequestModel;
import vn.bellano.gpaysdkmodule.data.model.profile.RegisterBiometricResponseModel;

public interface BiometricApi {
    @o_2("/account/api/v1.0/biometric/register/auth")
    e_2<BaseResponseModel<RegisterBiometricResponseModel>> registerBiometric(@a_2 BiometricRequestModel request);

    /**
     * Activate and unregister differ only in path, so the same request object can be built for
     * either.
     */
    @o_2("/account/api/v1.0/biometric/activate/auth")
    e_2<BaseResponseModel<JsonObject>> activateBiometric(@a_2 BiometricActiveRequestModel request);

    @o_2("/account/api/v1.0/biometric/unregister/auth")
    e_2<BaseResponseModel<JsonObject>> unregisterBiometric(@a_2 BiometricActiveRequestModel request);
}
