/*
 * The home page's requests on one wallet API (service): the profile and the main balance of the
 * account API. Each posts LOADING, then the answer that ResponseHandler maps to a BaseResponse.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import api.AccountApi
import app.cache.BaseResponse
import app.handlers.ResponseHandler
import enums.ResultStatus
import event.BaseEvent

class HomeRepository(val service: Any) {

    fun getProfile(liveData: MutableLiveData<BaseResponse>, event: BaseEvent?) {
        liveData.postValue(BaseResponse(ResultStatus.LOADING, null))
        (service as AccountApi).getProfile().enqueue(ResponseHandler(liveData, 0))
    }

    fun getBalance(liveData: MutableLiveData<BaseResponse>, event: BaseEvent?) {
        liveData.postValue(BaseResponse(ResultStatus.LOADING, null))
        (service as AccountApi).getBalance().enqueue(ResponseHandler(liveData, 1))
    }
}
