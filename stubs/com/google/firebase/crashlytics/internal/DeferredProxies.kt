/*
 * Stands in for the crash reporter's deferred components (Firebase crash reporting, not served):
 * the native crash component, kept once its provider is available, and the remote-config proxy
 * that registers the crash reporter's listener with Remote Config once that is available. Written
 * from the caller CallbackDispatcher2.
 */
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider

class CrashlyticsNativeComponentDeferredProxy {
    @Volatile @JvmField var availableComponent: Any? = null

    companion object {
        @JvmStatic fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<Any?>) { proxy.availableComponent = provider.get() }
    }
}

fun interface CrashlyticsRemoteConfigListener {
    fun onRolloutsStateChanged(rolloutsState: Any?)
}

object RemoteConfigDeferredProxy {
    /** The listeners registered with each available Remote Config component. */
    @JvmField val registered = HashMap<Any?, MutableList<CrashlyticsRemoteConfigListener>>()

    @JvmStatic
    fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<Any?>) {
        synchronized(registered) { registered.getOrPut(provider.get()) { ArrayList() }.add(listener) }
    }
}
