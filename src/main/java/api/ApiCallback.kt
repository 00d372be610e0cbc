/*
 * The untyped Retrofit callback of the wallet API: ApiCall is a Call of any body, and onResponse
 * receives the response as an ApiResponse whose body is read as a property.
 */
package api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

typealias ApiCall = Call<Any>

interface ApiCallback : Callback<Any> {
    fun onResponse(call: ApiCall, response: ApiResponse)

    override fun onResponse(call: Call<Any>, response: Response<Any>) = onResponse(call, ApiResponse(response))
}
