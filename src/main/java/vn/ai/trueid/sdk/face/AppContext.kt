/*
 * Holds the process-wide Application, an optional LifecycleOwner and one lazily built AppState2
 * that the screens share; application must be set before any read.
 */
package vn.ai.trueid.sdk.face

import android.app.Application
import androidx.lifecycle.LifecycleOwner

/**
 * Shared state used across the screens.
 */
object AppContext {
    @Volatile
    lateinit var application: Application
    var lifecycleOwner: LifecycleOwner? = null

    public val cacheLazy = lazy {
        AppState2()
    }
    val cache: AppState2
        get() = cacheLazy.value
}
