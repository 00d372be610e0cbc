/*
 * Stands in for the HTTP client's callback-executor call (package-private in retrofit): a call that
 * forwards to its delegate, with the callback and response types named as their callers do.
 */
package app.http

import retrofit2.Call

typealias HttpCallback = retrofit2.Callback<Any?>
typealias HttpResponse = retrofit2.Response<Any?>

class DelegatingCall(@JvmField val delegate: Call<Any?>) : Call<Any?> by delegate
