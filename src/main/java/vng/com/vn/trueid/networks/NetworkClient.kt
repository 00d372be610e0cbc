/*
 * Sends POST requests through Retrofit and OkHttp and reports each outcome to a ResponseListener.
 * postJson turns the parameter map into a JSONObject and wraps it as a protobuf-typed or
 * JSON-typed RequestBody, based on the Content-Type header. It then enqueues the call
 * asynchronously. The callback sends HTTP 200 to onSuccess and every other result to onError with
 * a TrueError. The client from buildClient sets 90-second timeouts, adds a TlsSocketFactory when
 * one can be created, and installs GzipRequestInterceptor, which compresses protobuf-typed bodies.
 */
package vng.com.vn.trueid.networks

import vng.com.vn.trueid.Helpers2
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import vng.com.vn.trueid.TlsSocketFactory
import vng.com.vn.trueid.models.TrueError

/**
 * The converter factory must be able to turn a response body into a JSONObject, because ApiService
 * declares Call<JSONObject>.
 */
class NetworkClient(domain: String, converter: Converter.Factory) {

    private val retrofit: Retrofit = Retrofit.Builder().run {
        // Retrofit rejects a base URL whose path does not end in a slash. Each postJson call
        // supplies a full URL through @Url, which replaces this base.
        baseUrl("$domain/")
        addConverterFactory(converter)
        client(buildClient().build())
        callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        build()
    }

    fun postJson(
        fullURL: String,
        headers: Map<String, String>,
        params: Map<String, Any?>,
        listener: ResponseListener
    ) {
        // A new ApiService proxy is created on every postJson call.
        val client = retrofit.create(ApiService::class.java)
        Helpers2.run {
            logDebug("post url:", fullURL)
            logDebug("headers:", headers)
            logDebug("params:", params.toString())
        }

        val json = JSONObject(params)
        // Example: with the header "Content-Type: application/x-protobuf", the body is the UTF-8
        // bytes of the JSON text typed as protobuf, so GzipRequestInterceptor compresses it. Any
        // other value, or no header, gives an application/json body.
        val body = if (headers.containsKey("Content-Type") && headers["Content-Type"].equals("application/x-protobuf")) {
            json.toString().toByteArray(Charsets.UTF_8).toRequestBody("application/x-protobuf".toMediaTypeOrNull())
        } else {
            json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        }

        // Retrofit runs the request on OkHttp's dispatcher threads and delivers these callbacks on
        // the main thread through the callback executor set above.
        client.postJson(fullURL, headers, body).enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                listener?.run {
                    val res = response.raw()
                    val code = res.code
                    // Only exactly 200 counts as success. A 201 or 204 takes the error branch.
                    if (code == 200) {
                        Helpers2.logDebug("request success")
                        onSuccess(response.body() as JSONObject)
                    } else {
                        // Example: a 404 while Helpers2.isDebug is true gives TrueError(404,
                        // request URL). The same 404 with debug off, or any non-200 code below 400,
                        // gives TrueError.NetworkError.
                        if (code >= 400 && Helpers2.isDebug)
                            onError(TrueError(code, res.request.url.toString()))
                        else onError(TrueError.NetworkError)
                        Helpers2.logError(res.toString())
                    }
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                t.printStackTrace()
                listener?.run {
                    val str = t.message ?: t.toString()
                    // Example: "Unable to resolve host …" contains "host", so it maps to
                    // networkError, as does a "java.lang.String cannot be cast" conversion
                    // failure. Any other message becomes TrueError(-1, message).
                    if (str.contains("trueid") || str.contains("host") || str.contains("network") || str.contains("connect") || str.contains("java.lang.String cannot"))
                        onError(TrueError.NetworkError)
                    else onError(TrueError(-1, str))
                }
            }
        })
    }

    interface ApiService {
        @POST
        fun postJson(
            @Url fullURL: String,
            @HeaderMap headers: Map<String, String>,
            @Body params: RequestBody)
                : Call<JSONObject>
    }

    companion object {
        /**
         * Returns the builder unbuilt, so callers can add settings before calling build.
         */
        fun buildClient(domain: String = ""): OkHttpClient.Builder {
            val okBuilder = OkHttpClient.Builder().apply {
                connectTimeout(90L, TimeUnit.SECONDS)
                readTimeout(90L, TimeUnit.SECONDS)
                writeTimeout(90L, TimeUnit.SECONDS)
                // If TlsSocketFactory construction throws one of these three exceptions, only the
                // stack trace is printed. The builder then keeps OkHttp's default socket factory.
                try {
                    val tlsSocketFactory = TlsSocketFactory()
                    sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager())
                } catch (e: KeyManagementException) {
                    e.printStackTrace()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: KeyStoreException) {
                    e.printStackTrace()
                }
                // Registered as an application interceptor, so it sees the request as Retrofit
                // built it, headers from @HeaderMap included.
                interceptors().run {
                    add(GzipRequestInterceptor())
                }
            }
            return okBuilder
        }
    }

    /**
     * Exactly one of these methods is called per request, from the Retrofit callback.
     */
    interface ResponseListener {
        fun onSuccess(json: JSONObject)
        fun onError(error: TrueError)
    }

    // Gzip-compresses protobuf request bodies that carry no Content-Encoding yet.
    class GzipRequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val originalRequest = chain.request()
            // Requests without a body, and those that already declare a Content-Encoding, pass
            // through untouched, so no body is compressed twice.
            if (originalRequest.body == null
                || originalRequest.headers["Content-Encoding"] != null
            ) {
                return chain.proceed(originalRequest)
            }

            // Matches the header text exactly. "application/x-protobuf; charset=utf-8" would not
            // be compressed.
            if (originalRequest.headers["Content-Type"].equals("application/x-protobuf")) {
                val compressedRequest = originalRequest.newBuilder()
                compressedRequest.header("Content-Encoding", "gzip")
                // Keeps the HTTP method and swaps in a body that gzips the original on the fly.
                compressedRequest.method(originalRequest.method, GzipRequestBody(originalRequest.body!!))
                return chain.proceed(compressedRequest.build())
            }
            return chain.proceed(originalRequest)
        }
    }
}
