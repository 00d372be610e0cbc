/*
 * Stands in for the social SDK's login client (outside code, not rebuilt), under the callers' names:
 * s_2 a login request, t_2 a result's code, u_2 a login result, v_2 the client that takes the
 * pending request's result, A_2 a login method handler bound to a client, o_2 the token-fetching
 * handler that completes a request from the service's reply bundle. Written from the caller
 * SdkHandler (the "me" request callback kind).
 */
package N4

import android.os.Bundle

class s_2(@JvmField val permissions: Set<String>, @JvmField val applicationId: String)

enum class t_2 { SUCCESS, CANCEL, ERROR }

class u_2(@JvmField val request: s_2?, @JvmField val code: t_2, @JvmField val token: Any?, @JvmField val errorMessage: String?, @JvmField val errorCode: String?)

class v_2 {
    /** The request being served, and the results handed in, in order. */
    @JvmField var g: s_2? = null
    @JvmField val results = ArrayList<u_2>()
    fun c(result: u_2) { results.add(result); g = null }
}

open class A_2(@JvmField val client: v_2) {
    fun d(): v_2 = client
}

class o_2(client: v_2) : A_2(client) {
    /** Completes [request] with the reply [bundle]: its access token, or an error when it holds none. */
    fun m(request: s_2?, bundle: Bundle) {
        val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
        client.c(if (token != null) u_2(request, t_2.SUCCESS, bundle, null, null) else u_2(request, t_2.ERROR, null, "No access token in the reply", null))
    }
}
