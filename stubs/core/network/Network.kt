/*
 * Stands in for the marketing SDK's request layer (not served): a request being built (URL, method, headers, the
 * interceptors it passes through, its encryption key) and the interceptor and handler types that
 * app.inapp2.SdkUtilsKt.buildRequestWithInterceptors puts in it.
 */
package core.network

import android.content.Context
import android.net.Uri
import core.encryption.ChildHandle
import core.model.SdkInstance
import core.network.interceptor.RequestInterceptor
import org.json.JSONObject

enum class RequestType { GET, POST, PUT, DELETE }

class RequestBuilder(val uri: Uri, val requestType: RequestType) {
    val headers = LinkedHashMap<String, String>()
    val interceptors = ArrayList<RequestInterceptor>()
    var encryptionKey: ChildHandle? = null
    var enableEncryption: Boolean = false

    fun addHeader(key: String, value: String): RequestBuilder = apply { headers[key] = value }
}

/** Gives the host a request of an instance is sent to. */
class AuthorityHandler(val context: Context, val sdkInstance: SdkInstance)

/** The device headers a request carries. */
class DevicePayload {
    var headers: JSONObject = JSONObject()
}
