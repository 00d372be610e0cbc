/*
 * Stands in for the realtime database's token providers (Firebase database, not served): each keeps
 * the auth or app-check provider once it becomes available. Written from the caller h_2.
 */
package com.google.firebase.database.android

import com.google.firebase.inject.Provider

class AndroidAuthTokenProvider {
    @Volatile @JvmField var internalAuthProvider: Any? = null

    companion object {
        @JvmStatic fun d(tokenProvider: AndroidAuthTokenProvider, provider: Provider<Any?>) { tokenProvider.internalAuthProvider = provider.get() }
    }
}

class AndroidAppCheckTokenProvider {
    @Volatile @JvmField var internalAppCheck: Any? = null

    companion object {
        @JvmStatic fun b(tokenProvider: AndroidAppCheckTokenProvider, provider: Provider<Any?>) { tokenProvider.internalAppCheck = provider.get() }
    }
}
