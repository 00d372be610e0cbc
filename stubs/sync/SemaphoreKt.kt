/*
 * Stands in for the file class of kotlinx.coroutines' Semaphore.kt, which owns the createSegment
 * function that CreateSegmentFunction and CreateSegmentReference refer to.
 */
package sync

object SemaphoreKt {
    @JvmStatic
    fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
