package api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.WalletRequestModel;

/**
 * Withdraw API specification interface
 */
public interface WithdrawApi {

    /**
     * Withdraw
     */
    @POST("/transaction/api/v2.0/withdraw")
    Call<BaseResponseModel<AuthenticationResponseModel>> withdraw(@Body WalletRequestModel model);
}
