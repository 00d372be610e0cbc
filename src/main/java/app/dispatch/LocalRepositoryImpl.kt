/*
 * The remote-config callback of AppDataCache.loadConfig. A successful config is cached for the
 * current user under the master data's appInfo version (the entry loadCachedConfig reads back),
 * kept in AppDataCache.config, applied to the feature flags and limits, and posted to data; the
 * GPayEvent gets the config's hashPassword flag (SdkWallet.hashPassWord waits for it). Loading is
 * turned off first; a failure is shown through the event and the GPayEvent gets the default flag.
 */
package app.dispatch

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.cache.AppDataCache
import app.cache.SdkState
import event.GenericError
import com.google.gson.Gson
import event.BaseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigLocalModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

class LocalRepositoryImpl(
    val event: BaseEvent?,
    val activity: Activity,
    val data: MutableLiveData<Any>?,
    val evt: GPayEvent<*>?
) : Callback<BaseResponseModel<ConfigModel>> {

    override fun onFailure(call: Call<BaseResponseModel<ConfigModel>>, t: Throwable) {
        event?.setLoading(false)
        event?.let { GenericError.show(it) }
        answer(ConfigModel().hashPassword)
    }

    override fun onResponse(call: Call<BaseResponseModel<ConfigModel>>, response: Response<BaseResponseModel<ConfigModel>>) {
        event?.setLoading(false)
        val body = response.body()
        val config = body?.resData
        if (body == null || !body.isSuccess || config == null) {
            if (body == null) event?.let { GenericError.show(it) }
            else event?.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
            answer(ConfigModel().hashPassword)
            return
        }
        val profile = SdkState.userProfile.profileModel
        val json = Gson().toJson(ConfigLocalModel(profile.masterData.appInfo.version, profile.userId, config))
        AppDataCache.getPrefs(activity).edit().putString("ConfigSharedPrefName", json).apply()
        AppDataCache.configJson = json
        AppDataCache.config = config
        AppDataCache.applyConfig(config)
        data?.value = config
        answer(config.hashPassword)
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(hashPassword: Boolean) {
        (evt as GPayEvent<Boolean>?)?.callBack(hashPassword)
    }
}
