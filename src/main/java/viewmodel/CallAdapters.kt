/*
 * Joins the view models' calls to the shared network callbacks: each API method names its own
 * envelope data type and each screen its own LiveData type, while one callback class serves many
 * calls (Callback<BaseResponseModel<*>> or Callback<Any>) and posts into a LiveData of its own type.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback

@Suppress("UNCHECKED_CAST")
fun Call<*>.enqueueAny(callback: Callback<*>) = (this as Call<Any>).enqueue(callback as Callback<Any>)

@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<*>.anyData(): MutableLiveData<T> = this as MutableLiveData<T>
