/*
 * Stands in for Firebase's dependency injection types (Firebase components, not served): a provider
 * of a value, and a deferred value whose handlers run once it is available. Written from the
 * callers h_2 and CallbackDispatcher2.
 */
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}

interface Deferred<T> {
    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }

    fun whenAvailable(handler: DeferredHandler<T>)
}
