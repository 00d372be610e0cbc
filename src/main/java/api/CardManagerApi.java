/*
 * Declares card and bank-link endpoints, each returning e_2 around a BaseResponseModel. Listing
 * calls take page and size as strings, and linking, OTP verification and unlinking each send their
 * own request model.
 */
package api;

import Qf.e_2;

import Sf.a_2;
import Sf.f_2;
import Sf.o_2;
import Sf.t_2;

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
     * requestLinkCardV2 and requestLinkCardV1 both return LinkDomesticModel from v2.0 and v1.0
     * paths but take different request model types, so callers must build the one that matches the
     * chosen version.
     */
    @o_2("/transaction/api/v2.0/napas/requestLinkCard")
    e_2<BaseResponseModel<LinkDomesticModel>> requestLinkCardV2(@a_2 LinkMerchantHostedRequestModel requestModel);

    /**
     * getBankInfo and getIbftBankInfo return the same BankInfoResponseModel and take the same page
     * parameters; only the path, v3 profile versus v1 ibft, tells them apart.
     */
    @f_2("/bank/api/v3/profile/bank-info")
    e_2<BaseResponseModel<BankInfoResponseModel>> getBankInfo(
            @t_2("page") String page,
            @t_2("size") String size
    );

    /**
     * Looks up one card by cardId and returns it as a SourceResponseModel, not the
     * CardLinkedResponseModel of the list below.
     */
    @f_2("/bank/api/v1/profile/bank-card")
    e_2<BaseResponseModel<SourceResponseModel>> getBankCard(@t_2("cardId") String cardId);

    @f_2("/bank/api/v1/profile/bank-cards")
    e_2<BaseResponseModel<CardLinkedResponseModel>> getLinkedCards(
            @t_2("page") String page,
            @t_2("size") String size
    );

    @o_2("bank/api/v1/already-linked")
    e_2<BaseResponseModel<JsonObject>> checkAlreadyLinked(@a_2 AlreadyLinkedRequestModel requestModel);

    @f_2("/bank/api/v1/ibft/bank-info")
    e_2<BaseResponseModel<BankInfoResponseModel>> getIbftBankInfo(
            @t_2("page") String page,
            @t_2("size") String size
    );

    /**
     * linkBankV2 returns a DirectLinkBankResponseModel, while verifyLinkBankOtp and unlinkBank
     * answer with a plain JsonObject.
     */
    @o_2("/bank/api/v2/link-bank")
    e_2<BaseResponseModel<DirectLinkBankResponseModel>> linkBankV2(@a_2 HDBankLinkBankRequestModel requestModel);

    @o_2("/transaction/api/v1.0/napas/requestLinkCard")
    e_2<BaseResponseModel<LinkDomesticModel>> requestLinkCardV1(@a_2 NapasLinkBankRequestModel requestModel);

    @o_2("/bank/api/v1/link-bank/verify")
    e_2<BaseResponseModel<JsonObject>> verifyLinkBankOtp(@a_2 HDBankVerifyOtpRequestModel requestModel);

    @o_2("/bank/api/v1/unlink-bank")
    e_2<BaseResponseModel<JsonObject>> unlinkBank(@a_2 CancelLinkBankRequestModel body);
}
