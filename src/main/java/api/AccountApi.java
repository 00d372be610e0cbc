/*
 * Declares account endpoints as interface methods whose annotations carry the paths; each returns
 * Call wrapping a BaseResponseModel of the named payload, and JsonObject bodies are passed in
 * whole.
 */
package api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel;
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel;

public interface AccountApi {
    @PUT("/account/api/v1.0/profile/update_tnc")
    Call<BaseResponseModel<ProfileModel>> updateTnc(@Body JsonObject body);

    /**
     * getBalance and getSubBalance read the same BalanceModel type from v1.0 and v1.1 paths.
     */
    @GET("/account/api/v1.0/balance")
    Call<BaseResponseModel<BalanceModel>> getBalance();

    @GET("/account/api/v1.2/profile")
    Call<BaseResponseModel<ProfileModel>> getProfile();

    /**
     * Unlike the rest, this path sits outside /account.
     */
    @GET("/api/v1/config")
    Call<BaseResponseModel<ConfigModel>> getConfig();

    @POST("/api/v1/mark/app_info")
    Call<BaseResponseModel<Boolean>> markAppInfo(@Body JsonObject body);

    @GET("/account/api/v1.1/sub_balance")
    Call<BaseResponseModel<BalanceModel>> getSubBalance();

    @PUT("/account/api/v1.0/update_email")
    Call<BaseResponseModel<ProfileModel>> updateEmail(@Body JsonObject body);
}
