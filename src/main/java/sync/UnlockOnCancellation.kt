/*
 * Wraps an OwnedMutex and a continuation into a one-argument callback that releases the mutex for
 * that continuation's owner.
 */
package sync

import kotlin.jvm.internal.Lambda

/**
 * Cancellation handler that unlocks [mutex] for the continuation's owner.
 * Mode 0 only unlocks; any other mode first stores the owner on the mutex.
 */
class UnlockOnCancellation(
    private val mutex: OwnedMutex,
    private val continuation: OwnerContinuation,
    private val mode: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    /**
     * The cause argument is ignored, and both branches end in the same unlock call with the same
     * owner.
     */
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> mutex.unlock(continuation.owner)
            else -> {
                OwnedMutex.ownerUpdater.set(mutex, continuation.owner)
                mutex.unlock(continuation.owner)
            }
        }
    }
}
