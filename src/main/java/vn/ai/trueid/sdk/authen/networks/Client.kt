/*
 * Sends JSON GET and POST requests through Retrofit to one base domain and reports each result to
 * a listener, either as a parsed JSONObject or as an AuthenError. The constructor builds a single
 * Retrofit instance on the OkHttp builder from the companion object, which sets 90-second
 * timeouts, a TLS socket factory, platform hostname checking and a gzip interceptor. Each call
 * stores its URL in the shared currUrl field before it is enqueued; get's error callback reads it
 * later. POST bodies whose Content-Type header names protobuf are relabelled here and then
 * gzip-compressed by the interceptor.
 */
package vn.ai.trueid.sdk.authen.networks

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import vn.ai.trueid.sdk.authen.networks.Helpers.Companion.errorLog
import vn.ai.trueid.sdk.authen.networks.Helpers.Companion.printLog
import vng.com.vn.trueid.JsonConverterFactory
import vng.com.vn.trueid.TlsSocketFactory

/**
 * The domain gets a trailing slash to become the Retrofit base URL. The converter must yield
 * JSONObject, because every API method returns Call<JSONObject>.
 */
class Client(domain: String, converter: Converter.Factory = JsonConverterFactory()) {

    interface API {
        @POST
        fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<JSONObject>

        /**
         * Builds a multipart body with a text part named request_id and one file part.
         */
        @Multipart
        @POST
        fun postFile(@Url url: String, @HeaderMap headers: Map<String, String>, @Part("request_id") request_id: RequestBody, @Part file: MultipartBody.Part): Call<JSONObject>

        @GET
        fun get(@Url url: String, @HeaderMap headers: Map<String, String>): Call<JSONObject>

    }

    companion object {
        /**
         * Returns the builder, not a built client, so callers can add more settings. If
         * TLSSocketFactory throws one of the three caught exceptions, the stack trace is printed
         * and OkHttp's default socket factory stays in place.
         */
        fun getUnsafeOkHttpClient(domain: String = ""): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(90, TimeUnit.SECONDS)
            builder.readTimeout(90,TimeUnit.SECONDS)
            builder.writeTimeout(90, TimeUnit.SECONDS)
            try {
                val sslSocketFactory = TlsSocketFactory()
                builder.sslSocketFactory(sslSocketFactory , sslSocketFactory.getTrustManager())
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyStoreException) {
                e.printStackTrace()
            }
            // Delegates to the platform default verifier, so hostnames are checked the same way
            // HttpsURLConnection checks them.
            builder.hostnameVerifier(object : HostnameVerifier {
                override fun verify(hostname: String, session: SSLSession): Boolean {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                }
            })

            // Added as an application interceptor, so it sees each request with the headers passed
            // through @HeaderMap.
            val interceptor = GzipRequestInterceptor()
            builder.interceptors().add(interceptor)
            return builder
        }
    }

    private var retrofit: Retrofit
    /**
     * Holds the URL of the most recently started call and is shared by all calls.
     */
    private var currUrl = ""

    /**
     * Uses the builder's default domain argument.
     */
    init {
        retrofit = Retrofit.Builder()
            .baseUrl("$domain/")
            .addConverterFactory(converter)
            .client(getUnsafeOkHttpClient().build())
            .build()
    }

    /**
     * For each request, exactly one of these methods is called with the outcome.
     */
    interface RequestListener {
        fun success(data: JSONObject)
        fun fail(error: AuthenError)
    }

    /**
     * Maps a transport failure by case-sensitive substring match on its message. For example,
     * "Unable to resolve host x" contains "host" and gives networkError, while "timeout" matches
     * nothing and gives AuthenError(-1, "timeout").
     */
    private fun handleOnFailure(t: Throwable, listener: RequestListener?) {
        t.printStackTrace()
        if (listener == null) {
            return
        }
        val msg = t.message ?: t.toString()
        if (msg.contains("trueid") || msg.contains("host") || msg.contains("network") || msg.contains("connect") || msg.contains("java.lang.String cannot")) {
            listener.fail(AuthenError.networkError)
        } else {
            listener.fail(AuthenError(-1, msg))
        }
    }

    /**
     * Only status 200 counts as success. Status 400 or above gives AuthenError with that code and
     * the URL of the request it answers, so a 404 gives AuthenError(404, that URL). Any other
     * status, such as 204 or 302, gives networkError.
     */
    private fun handleOnResponse(response: Response<JSONObject>, listener: RequestListener?) {
        if (listener == null) {
            return
        }
        val res = response.raw()
        val status = res.code
        if (status == 200) {
            printLog("request success")
            listener.success(response.body() as JSONObject)
        } else {
            if (status >= 400)  {
                listener.fail(AuthenError(res.code, res.request.url.toString()))
            } else {
                listener.fail(AuthenError.networkError)
            }
            errorLog(res.toString())
        }
    }

    /**
     * Unlike post, every transport failure becomes networkError whatever its message. Statuses of
     * 400 or above carry their code only when isDebug is true; in a non-debuggable build a 500
     * also becomes networkError.
     */
    fun get(fullURL: String, headers: Map<String, String>, listener: AuthenClient.CompleteListener) {
        val api = retrofit.create(API::class.java)
        printLog("post url:", fullURL)
        printLog("headers:", headers)
        // Set before enqueue so the callback can read it when building an error.
        currUrl = fullURL
        val call = api.get(fullURL, headers)
        call.enqueue(object: Callback<JSONObject> {
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                listener.fail(AuthenError.networkError)
                return
            }
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
               val res = response.raw()
                val status = res.code
                if (status == 200) {
                    printLog("request success")
                    listener.success(response.body() as JSONObject)
                } else {
                    if (status >= 400 && Helpers.isDebug) {
                        listener.fail(AuthenError(res.code, currUrl))
                    } else {
                        listener.fail(AuthenError.networkError)
                    }
                    errorLog(res.toString())
                }
            }
        })
    }

    /**
     * Serializes params through JSONObject, so a map of a to 1 is sent as the text {"a":1}.
     */
    fun post(fullURL: String, headers: Map<String, String>, params: Map<String, Any>, listener: RequestListener) {
        val api = retrofit.create(API::class.java)
        printLog("post url:", fullURL)
        printLog("headers:", headers)
        printLog("params:", params.toString())
        val json = JSONObject(params)
        var body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The bytes stay the same JSON text; only the media type changes to protobuf. That header
        // is what makes GzipRequestInterceptor compress the body.
        if (headers.containsKey("Content-Type")) {
            val conv = headers["Content-Type"]
            if (conv != null && conv.isNotEmpty()) {
                if (conv.contains("application/x-protobuf")) {
                    val bytes = json.toString().toByteArray(Charsets.UTF_8)
                    body = bytes.toRequestBody("application/x-protobuf".toMediaTypeOrNull())
                }
            }
        }
        currUrl = fullURL
        // Both outcomes go through the shared handlers, so post and get classify errors
        // differently.
        api.post(fullURL, headers, body).enqueue(object: Callback<JSONObject> {
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                handleOnFailure(t, listener)
            }
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                handleOnResponse(response, listener)
           }
        })
    }

    /**
     * Compresses only requests that have a body, carry a protobuf Content-Type and have no
     * Content-Encoding yet. Skipping already encoded requests avoids compressing a body twice.
     */
    class GzipRequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val originalRequest = chain.request()
            if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest)
            }
            val ct = originalRequest.header("Content-Type")
            if (ct != null && ct.contains("application/x-protobuf")) {
                // Keeps the original method and media type and swaps in the compressing body.
                val compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method, gzip(originalRequest.body!!))
                    .build()
                return chain.proceed(compressedRequest)
            } else {
                return chain.proceed(originalRequest)
            }
        }

        /**
         * Wraps the body so its bytes are deflated while OkHttp writes them, with no intermediate
         * buffer of the whole payload.
         */
        private fun gzip(body: RequestBody): RequestBody {
            return object : RequestBody() {
                override fun contentType(): MediaType? {
                    return body.contentType()
                }

                override fun contentLength(): Long {
                    // A length of -1 makes OkHttp send the body with chunked transfer encoding.
                    return -1 // We don't know the compressed length in advance!
                }

                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    body.writeTo(gzipSink)
                    // Closing flushes the deflater and writes the gzip trailer; without this the
                    // compressed stream would be incomplete.
                    gzipSink.close()
                }
            }
        }
    }
}
