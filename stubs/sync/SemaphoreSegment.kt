/*
 * Stands in for kotlinx.coroutines' internal SemaphoreSegment: one segment of the semaphore's queue
 * of waiters, numbered by id and linked to the segment before it.
 */
package sync

class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
