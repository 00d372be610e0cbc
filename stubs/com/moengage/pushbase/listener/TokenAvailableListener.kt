/*
 * Stands in for the marketing push module's token listener (not served): told once a new push token
 * is available. The token arrives wrapped with the push service it came from (the app's kind-15
 * app.callback.ApiCallback, typed loosely here since stand-ins compile before the SDK group).
 */
package com.moengage.pushbase.listener

fun interface TokenAvailableListener {
    fun a(token: Any)
}
