/*
 * Stands in for a screen's loading state (outside code, written from its caller SdkBridge), observed by
 * the screen to show or hide its progress.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    fun setLoading(isLoading: Boolean) = loading.postValue(isLoading)
}
