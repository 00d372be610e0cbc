/*
 * Declares identity-check endpoints, most of which return KycStatusModel; takeId and takeSelfie
 * are also annotated Sf.l and send z_2 parts alongside named values.
 */
package api;

import Qf.e_2;

import Sf.a_2;
import Sf.f_2;
import Sf.i_2;
import Sf.o_2;
import Sf.q_2;

import bf.I_2;
import bf.z_2;

import com.google.gson.JsonObject;

import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel;
import vn.bellano.gpaysdkmodule.data.model.kyc.KycStatusModel;
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel;

public interface KycApi {
    /**
     * takeId pairs an I_2 under the name idType with front and back z_2 parts, and its answer
     * comes back as a plain JsonObject.
     */
    @Sf.l
    @o_2("/kyc/api/v2/take_id")
    e_2<BaseResponseModel<JsonObject>> takeId(
            @q_2("idType") I_2 idType,
            @q_2 z_2 front,
            @q_2 z_2 back
    );

    @Sf.l
    @o_2("/kyc/api/v2/take_selfie")
    e_2<BaseResponseModel<KycStatusModel>> takeSelfie(
            @q_2("transactionId") String transactionId,
            @q_2("data") String faceData,
            @q_2 z_2 selfie
    );

    @o_2("/kyc/api/v3/take_visa")
    e_2<BaseResponseModel<KycStatusModel>> takeVisa(
            @a_2 JsonObject requestModel
    );

    @o_2("/kyc/api/v2/update_profile")
    e_2<BaseResponseModel<KycStatusModel>> updateKycProfile(@a_2 KycUpdateProfileModel requestModel);

    /**
     * The isKyc flag goes through i_2 rather than the q_2 used by the uploads.
     */
    @f_2("/kyc/api/v1/status")
    e_2<BaseResponseModel<KycStatusModel>> getKycStatus(@i_2("isKyc") boolean isKyc);

    @o_2("/partner-kyc/api/v1/true/result")
    e_2<BaseResponseModel<KycStatusModel>> submitPartnerKycResult(
            @a_2 JsonObject requestModel
    );
}
