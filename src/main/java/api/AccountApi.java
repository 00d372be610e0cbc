/*
 * Declares account endpoints as interface methods whose annotations carry the paths; each returns
 * e_2 wrapping a BaseResponseModel of the named payload, and JsonObject bodies are passed in
 * whole.
 */
package api;

import Qf.e_2;

import Sf.a_2;
import Sf.f_2;
import Sf.o_2;
import Sf.p_2;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel;
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel;

public interface AccountApi {
    @p_2("/account/api/v1.0/profile/update_tnc")
    e_2<BaseResponseModel<ProfileModel>> updateTnc(@a_2 JsonObject body);

    /**
     * getBalance and getSubBalance read the same BalanceModel type from v1.0 and v1.1 paths.
     */
    @f_2("/account/api/v1.0/balance")
    e_2<BaseResponseModel<BalanceModel>> getBalance();

    @f_2("/account/api/v1.2/profile")
    e_2<BaseResponseModel<ProfileModel>> getProfile();

    /**
     * Unlike the rest, this path sits outside /account.
     */
    @f_2("/api/v1/config")
    e_2<BaseResponseModel<ConfigModel>> getConfig();

    @o_2("/api/v1/mark/app_info")
    e_2<BaseResponseModel<Boolean>> markAppInfo(@a_2 JsonObject body);

    @f_2("/account/api/v1.1/sub_balance")
    e_2<BaseResponseModel<BalanceModel>> getSubBalance();

    @p_2("/account/api/v1.0/update_email")
    e_2<BaseResponseModel<ProfileModel>> updateEmail(@a_2 JsonObject body);
}
