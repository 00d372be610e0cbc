/*
 * Declares card and bank-link endpoints, each returning Call around a BaseResponseModel. Listing
 * calls take page and size as strings, and linking, OTP verification and unlinking each send their
 * own request model.
 */
package api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.AlreadyLinkedRequestModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankInfoResponseModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.CancelLinkBankRequestModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.CardLinkedResponseModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.DirectLinkBankResponseModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankLinkBankRequestModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.HDBankVerifyOtpRequestModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkDomesticModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.NapasLinkBankRequestModel;
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;

public interface CardManagerApi {
    /**
     * linkMerchantHosted and linkNapasBank both return LinkDomesticModel from v2.0 and v1.0
     * paths but take different request model types, so callers must build the one that matches the
     * chosen version.
     */
    @POST("/transaction/api/v2.0/napas/requestLinkCard")
    Call<BaseResponseModel<LinkDomesticModel>> linkMerchantHosted(@Body LinkMerchantHostedRequestModel requestModel);

    /**
     * getBankInfo and getIbftBankInfo return the same BankInfoResponseModel and take the same page
     * parameters; only the path, v3 profile versus v1 ibft, tells them apart.
     */
    @GET("/bank/api/v3/profile/bank-info")
    Call<BaseResponseModel<BankInfoResponseModel>> getBankInfo(
            @Query("page") String page,
            @Query("size") String size
    );

    /**
     * Looks up one card by cardId and returns it as a SourceResponseModel, not the
     * CardLinkedResponseModel of the list below.
     */
    @GET("/bank/api/v1/profile/bank-card")
    Call<BaseResponseModel<SourceResponseModel>> getSourceDetail(@Query("cardId") String cardId);

    @GET("/bank/api/v1/profile/bank-cards")
    Call<BaseResponseModel<CardLinkedResponseModel>> getLinkedCards(
            @Query("page") String page,
            @Query("size") String size
    );

    @POST("bank/api/v1/already-linked")
    Call<BaseResponseModel<JsonObject>> checkAlreadyLinked(@Body AlreadyLinkedRequestModel requestModel);

    @GET("/bank/api/v1/ibft/bank-info")
    Call<BaseResponseModel<BankInfoResponseModel>> getIbftBankInfo(
            @Query("page") String page,
            @Query("size") String size
    );

    /**
     * linkBankV2 returns a DirectLinkBankResponseModel, while verifyLinkBankOtp and unlinkBank
     * answer with plain JSON (an object, or null).
     */
    @POST("/bank/api/v2/link-bank")
    Call<BaseResponseModel<DirectLinkBankResponseModel>> linkBankV2(@Body HDBankLinkBankRequestModel requestModel);

    @POST("/transaction/api/v1.0/napas/requestLinkCard")
    Call<BaseResponseModel<LinkDomesticModel>> linkNapasBank(@Body NapasLinkBankRequestModel requestModel);

    @POST("/bank/api/v1/link-bank/verify")
    Call<BaseResponseModel<JsonElement>> verifyLinkBankOtp(@Body HDBankVerifyOtpRequestModel requestModel);

    @POST("/bank/api/v1/unlink-bank")
    Call<BaseResponseModel<JsonElement>> unlinkBank(@Body CancelLinkBankRequestModel body);
}
