/*
 * Holds a user profile exchanged as JSON through Gson. Each property is bound to its wire key by
 * @SerializedName. Nested KYC, virtual-account, master-data and sub-account models are embedded as
 * typed fields.
 */
package vn.bellano.gpaysdkmodule.data.model.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileModel (

    @SerializedName("customerType") val customerType: String = "",

    @SerializedName("email") var email: String = "",

    @SerializedName("groupUser") val groupUser: String = "",

    @SerializedName("kyc") var kyc: Boolean = false,

    @SerializedName("kycInfo") val kycInfo: KycInfoModel = KycInfoModel(),

    @SerializedName("linkBank") var linkBank: Boolean = false,

    @SerializedName("lock") val lock: Int = 0,

    @SerializedName("passcode") var passcode: Boolean = false,

    @SerializedName("phone") val phone: String = "",

    @SerializedName("userId") val userId: String = "",

    @SerializedName("walletId") val walletId: String = "",

    @SerializedName("subAccountList") val subAccountList: List<SubAccountModel> = listOf(),

    @SerializedName("linkVietJet") val linkVietJet: Boolean = false,

    @SerializedName("gjoyLinked") val gJoyLinked: Boolean = false,

    @SerializedName("qrInfo") var qrInfo: String = "",

    @SerializedName("qrImage") var qrImage: String = "",

    @SerializedName("virtualAccount") var virtualAccount: VirtualAccount = VirtualAccount(),

    @SerializedName("enableBiometric") var enableBiometric: Boolean = false,

    @SerializedName("masterData") var masterData: MasterData = MasterData(),

    @SerializedName("tenantId") var tenantId: String = "",

    @SerializedName("faceAuth") var faceAuth: Boolean = true,

    @SerializedName("tnc") var tnc: Boolean = false
)
