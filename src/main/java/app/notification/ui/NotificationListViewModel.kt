/*
 * View model of a notification list page: the state of its notification request, which the page
 * shows as loading, an error, or done, and the balance reload a tapped notification asks for.
 */
package app.notification.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthOperation
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class NotificationListViewModel(val event: BaseEvent) : ViewModel() {
    val notificationResponseData = MutableLiveData<ResponseState>()
    /** The account use case that reloads the balance a tapped notification changed, and its answer. */
    val operation = AuthOperation(event, 0)
    val resultLiveData = MutableLiveData<Any?>()
}

/** A request's state: under way, refused with an error, answered (with or without success), or done. */
sealed class ResponseState {
    object Loading : ResponseState()
    class DataError(val errorModel: BaseErrorModel) : ResponseState()
    class ResponseSuccess(val data: Any?) : ResponseState()
    class ResponseError(val data: Any?) : ResponseState()
    class Success(val data: Any?) : ResponseState()
}
