/*
 * A Retrofit response as ApiCallback hands it on: the parsed body, the HTTP code and whether the
 * code was a success.
 */
package api

import retrofit2.Response

class ApiResponse(val response: Response<Any>) {
    val body: Any? get() = response.body()
    val code: Int get() = response.code()
    val isSuccessful: Boolean get() = response.isSuccessful
}
