/*
 * Stands in for the marketing SDK's persistent store (outside code, not served): its state, which
 * takes a FinalState when the store's work ends with an error, and its storage connection, opened
 * on first use. Written from the caller LambdaAdapter (kind 8).
 */
package app.store

import java.io.Closeable

class FinalState(val error: Throwable)

class StoreState {
    @Volatile var current: Any? = null
        private set

    fun update(value: Any?) { current = value }
}

class PersistentStore(open: () -> Closeable) {
    val state = StoreState()
    val lazyConnection: Lazy<Closeable> = lazy(open)
}
