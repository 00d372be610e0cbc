/*
 * The home page's view model: the activity that gates its requests (i_2.w0), the fragment as the
 * event that shows loading and errors, the account and card repositories, and the LiveData of the
 * profile, the main balance and the sub-balance, each carrying a BaseResponse (loading, success
 * with its model, or error with the message); the remote config (its banners and services) and the
 * latest transactions, which loadHomeData asks for.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.BaseResponse
import app.http.logging.ServiceLocator
import event.BaseEvent

class HomePageViewModel(private val fragment: HomePageFragment) : ViewModel() {
    val requestEvent: FragmentActivity get() = fragment.requireActivity()
    val baseEvent: BaseEvent get() = fragment

    val homeRepository by lazy { HomeRepository(ServiceLocator.getAccountService()) }
    val cardRepository by lazy { HomeRepository(ServiceLocator.getLinkBankService()) }

    val profileData = MutableLiveData<BaseResponse>()
    val balanceData = MutableLiveData<BaseResponse>()
    val subBalanceData = MutableLiveData<BaseResponse>()

    /** Whether the last email update went through (HomeObserver kind 7 shows the toast). */
    val emailUpdated = MutableLiveData<Any?>()

    /** The remote config (HomeObserver kind 4) and the recent transactions (kind 1). */
    val configData = MutableLiveData<Any>()
    val recentData = MutableLiveData<BaseResponse>()

    /** The config, from the cache or the server, and the first page of the history (RECENT_SIZE rows). */
    fun loadHomeData() {
        app.cache.AppDataCache.loadCachedConfig(requestEvent, baseEvent, configData)
        if (!io.sentry.hints.i_2.w0(requestEvent, 6)) return
        recentData.value = BaseResponse(enums.ResultStatus.LOADING, null)
        ServiceLocator.create(api.TransactionHistoryApi::class.java).getTransactionHistory(0, RECENT_SIZE, null, null, null, null)
            .enqueue(object : retrofit2.Callback<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel>> {
                override fun onResponse(call: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel>>, response: retrofit2.Response<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel>>) {
                    val body = response.body()
                    recentData.value = if (body == null || !body.isSuccess) BaseResponse(enums.ResultStatus.ERROR, body?.getErrorMessage ?: response.message())
                    else BaseResponse(enums.ResultStatus.SUCCESS, body.resData?.transactionHistoryList, null, false)
                }

                override fun onFailure(call: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel>>, t: Throwable) {
                    recentData.value = BaseResponse(enums.ResultStatus.ERROR, t.message ?: t.toString())
                }
            })
    }

    companion object {
        const val RECENT_SIZE = 2
    }

    /** The tapped recent transaction's detail (HomeObserver kind 2): its model, or the error's message. */
    val transactionDetail = MutableLiveData<BaseResponse>()

    fun fetchTransactionDetail(traceId: String) {
        if (!io.sentry.hints.i_2.w0(requestEvent, 6)) return
        baseEvent.setLoading(true)
        ServiceLocator.create(api.TransactionHistoryApi::class.java).getTransactionDetail(traceId)
            .enqueue(object : retrofit2.Callback<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel>> {
                override fun onResponse(call: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel>>, response: retrofit2.Response<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel>>) {
                    baseEvent.setLoading(false)
                    val body = response.body()
                    transactionDetail.value = if (body?.isSuccess == true && body.resData != null) BaseResponse(enums.ResultStatus.SUCCESS, body.resData, null, false)
                    else BaseResponse(enums.ResultStatus.ERROR, body?.getErrorMessage ?: response.message())
                }

                override fun onFailure(call: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel>>, t: Throwable) {
                    baseEvent.setLoading(false)
                    transactionDetail.value = BaseResponse(enums.ResultStatus.ERROR, t.message ?: t.toString())
                }
            })
    }

    /** Sends the new email for the profile; true or false reaches emailUpdated, errors the page. */
    fun submit(email: String) {
        if (!io.sentry.hints.i_2.w0(requestEvent, 6)) return
        val body = com.google.gson.JsonObject().apply { addProperty("email", email) }
        ServiceLocator.getAccountService().updateEmail(body).enqueue(object : retrofit2.Callback<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel>> {
            override fun onResponse(call: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel>>, response: retrofit2.Response<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel>>) {
                emailUpdated.value = response.body()?.isSuccess == true
            }

            override fun onFailure(call: retrofit2.Call<vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel<vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel>>, t: Throwable) {
                emailUpdated.value = false
            }
        })
    }
}
