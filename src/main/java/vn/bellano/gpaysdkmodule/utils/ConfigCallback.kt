/*
 * Handles the config API result. Tenant-specific or default feature flags are applied to
 * AppDataCache, and transaction limits are copied into FeatureFlags, before the caller is told
 * through a GPayEvent. The event always receives a new empty ConfigModel, on success and on
 * failure alike, so callers learn only that the request finished.
 */
package vn.bellano.gpaysdkmodule.utils

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.JsonObject
import app.cache.AppDataCache
import app.cache.FeatureFlags
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

/**
 * Callback của API cấu hình: áp dụng feature flags và hạn mức giao dịch, sau đó trả về ConfigModel rỗng
 */
class ConfigCallback(val callback: GPayEvent<ConfigModel>) : Callback<BaseResponseModel<ConfigModel>> {
    override fun onFailure(call: Call<BaseResponseModel<ConfigModel>>, t: Throwable) {
        // A failure leaves the existing flags and limits exactly as they were.
        callback.callBack(ConfigModel())

    }
    override fun onResponse(
        call: Call<BaseResponseModel<ConfigModel>>,
        response: Response<BaseResponseModel<ConfigModel>>
    ) {
        // A null re skips both the flag and limit updates but still calls back.
        val re = response.body()

        // Ưu tiên flags theo tenant, nếu không có thì dùng "DEFAULT"
        re?.resData?.features?.let { features ->
            (features[SdkState.clientName] as? JsonObject)?.let { clientFlags ->
                AppDataCache.applyFeatureFlags(clientFlags)
            } ?: (features["DEFAULT"] as? JsonObject)?.let { defaultFlags ->
                AppDataCache.applyFeatureFlags(defaultFlags)
            }
        }

        // All eight limits are overwritten together from the cashIn, transferMoney, transferIBFT
        // and cashOut groups. When limitConfig is absent, the previous limits stay.
        re?.resData?.limitConfig?.let { limitConfig ->
            FeatureFlags.let {
                it.CASH_IN_MIN = limitConfig.cashIn.min
                it.CASH_IN_MAX = limitConfig.cashIn.max
                it.TRANSFER_MONEY_MIN = limitConfig.transferMoney.min
                it.TRANSFER_MONEY_MAX = limitConfig.transferMoney.max
                it.TRANSFER_IBFT_MIN = limitConfig.transferIBFT.min
                it.TRANSFER_IBFT_MAX = limitConfig.transferIBFT.max
                it.CASHOUT_MIN = limitConfig.cashOut.min
                it.CASHOUT_MAX = limitConfig.cashOut.max
            }
        }
        val configModel = ConfigModel()
        callback.callBack(configModel)
    }


}
