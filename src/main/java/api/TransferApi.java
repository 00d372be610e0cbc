package api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;

import retrofit2.Call;
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel;
import vn.bellano.gpaysdkmodule.data.model.ibft.TemplateResponseModel;
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseSearchAccountBankModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseSearchPhoneModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.SearchAccountBankRequestModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferIBFTRequestModel;
import vn.bellano.gpaysdkmodule.data.model.wallet.TransferRequestModel;

/**
 * Wallet API specification interface
 */
public interface TransferApi {

    /**
     * Get template config
     */
    @GET("/api/v1/config/template")
    Call<BaseResponseModel<TemplateResponseModel>> getTemplateConfig();

    /**
     * Get ibft banks
     */
    @GET("/bank/api/v1/ibft/bank")
    Call<BaseResponseModel<ArrayList<BankRecentlyModel>>> getIbftBanks();

    /**
     * Remove the recent ibft beneficiary with this id (answers the removed one)
     */
    @POST("/bank/api/v1/ibft/bank")
    Call<BaseResponseModel<BankRecentlyModel>> getIbftBank(@Query("id") String id);

    /**
     * Get search account response model
     */
    @POST("/bank/api/v1/ibft/inquiry")
    Call<BaseResponseModel<ResponseSearchAccountBankModel>> searchAccountBank(@Body SearchAccountBankRequestModel request);

    /**
     * ibft transfer
     *
     * @param requestModel transfer request model
     */
    @POST("/transaction/api/v1.0/ibft/transfer")
    Call<BaseResponseModel<AuthenticationResponseModel>> transferIbft(@Body TransferIBFTRequestModel requestModel);

    /**
     * Transfer
     *
     * @param requestModel transfer request model
     */
    @POST("/transaction/api/v2.0/transfer")
    Call<BaseResponseModel<AuthenticationResponseModel>> transfer(@Body TransferRequestModel requestModel);

    /**
     * Transfer: confirm otp bank
     *
     * @param requestModel transfer otp bank request model
     */
    @POST("/transaction/api/v2.0/transfer/confirm_otp_bank")
    Call<BaseResponseModel<AuthenticationResponseModel>> confirmTransferOtpBank(@Body TransferRequestModel requestModel);

    /**
     * Get search profile response model by phone number
     */
    @GET("/account/api/v1.0/profile/search")
    Call<BaseResponseModel<ResponseSearchPhoneModel>> getProfileByPhone(@Query("phone") String phoneNumber);

    /**
     * Upload contacts
     */
    @POST("/account/api/v1.0/contact/upload")
    Call<BaseResponseModel<ResponseSearchPhoneModel>> uploadContacts(@Body ArrayList<ContactModel> requestModel);

    /**
     * Download contacts
     */
    @GET("/account/api/v1.0/contact/download")
    Call<BaseResponseModel<ArrayList<ContactModel>>> downloadContacts();


}
