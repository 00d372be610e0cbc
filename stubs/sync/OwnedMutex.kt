/*
 * Stands in for kotlinx.coroutines' internal MutexImpl: a coroutine mutex that records its owner in
 * an atomically updated field; unlock(owner) checks that owner and releases the lock.
 */
package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class OwnedMutex(private val mutex: Mutex = Mutex()) {
    @Volatile
    @JvmField
    var owner: Any? = null

    fun unlock(owner: Any?) {
        check(owner == null || this.owner === owner) { "This mutex is locked by ${this.owner}, but $owner is expected" }
        this.owner = null
        mutex.unlock()
    }

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<OwnedMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex::class.java, Any::class.java, "owner")
    }
}
