/*
 * Observes a LiveData for as long as the owner is alive, handing each value to the block.
 */
package vn.ai.trueid.sdk.face

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

object LiveDataObserver {
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        liveData.observe(owner) { block(it) }
    }
}
