/*
 * A screen's view model as a request callback sees it: the screen event that shows loading, and
 * the live data the request's outcome is posted to.
 */
package requests

import androidx.lifecycle.MutableLiveData
import app.cache.BaseResponse
import event.BaseEvent

interface RequestViewModel {
    val loading: BaseEvent
    val result: MutableLiveData<BaseResponse>
}
