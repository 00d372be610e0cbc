package api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.FeeModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseWalletModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasFastRequestModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.TopupNapasRequestModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.WalletRequestModel;

/**
 * TopUp API specification interface
 */
public interface WalletTopupApi {

    /**
     * Load cash
     */
    @POST("/transaction/api/v2.0/loadCash")
    Call<BaseResponseModel<AuthenticationResponseModel>> loadCash(@Body WalletRequestModel model);

    /**
     * Confirm load cash
     */
    @POST("/transaction/api/v2.0/confirmLoadCash")
    Call<BaseResponseModel<ResponseWalletModel>> confirmLoadCash(@Body WalletRequestModel model);

    /**
     * Load cash via napas.
     */
    @POST("/transaction/api/v2.0/napas/requestLoadCash")
    Call<BaseResponseModel<AuthenticationResponseModel>> requestNapasFastLoadCash(@Body TopupNapasFastRequestModel topupNapasFastRequestModel);

    /**
     * Calculate transaction fee
     */
    @GET("/transaction/api/v1.0/calculateTransactionFee")
    Call<BaseResponseModel<FeeModel>> calculateTransactionFee(
            @Query("groupUserCode") String groupUserCode,
            @Query("transactionCode") String transactionCode,
            @Query("amount") String amount
    );

    /**
     * Load cash via napas
     */
    @POST("/transaction/api/v1.1/napas/requestLoadCash")
    Call<BaseResponseModel<AuthenticationResponseModel>> requestNapasLoadCash(@Body TopupNapasRequestModel topupNapasRequestModel);


}
