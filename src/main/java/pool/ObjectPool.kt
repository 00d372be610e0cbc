/*
 * Keeps reusable objects in a fixed array used as a stack: release and recycle push at index size,
 * and acquire pops from the top, so the most recently returned object is handed out first. For
 * example, with maxSize 2, release(a) and release(b) followed by acquire() returns b and leaves
 * size at 1.
 */
package pool

import pooling.InstancePool

/**
 * A basic fixed size object pool.
 *
 * @constructor a new pool with 256 slots.
 *
 * @param maxSize the *maxSize* of the pool.
 */
public open class ObjectPool : InstancePool {
    @JvmField
    public val items: Array<Any?>

    @JvmField
    public var size = 0

    /**
     * A new pool with 256 slots.
     */
    public constructor() {
        items = arrayOfNulls(256)
    }

    /**
     * A new pool.
     *
     * @param maxSize the *maxSize* of this pool.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public constructor(maxSize: Int) {
        // Zero and negative sizes are rejected before any array is allocated.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        items = arrayOfNulls(maxSize)
    }

    /**
     * Adds [instance] if there is room, without checking whether it is already pooled.
     */
    public open fun release(instance: Any?) {
        val size = size
        // When the pool is full the instance is dropped without notice.
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
        }
    }

    override fun acquire(): Any? {
        val size = size
        if (size > 0) {
            val index = size - 1
            val res = items[index]
            // Clearing the vacated slot stops the pool from keeping a reference to an object it
            // has handed out.
            items[index] = null
            this.size = index
            return res
        }

        // An empty pool yields null, so callers must create a fresh instance.
        return null
    }

    override fun recycle(instance: Any): Boolean {
        // Unlike release, this scans occupied slots by identity and throws IllegalStateException
        // on a duplicate.
        for (i in 0 until size)
            check(items[i] !== instance) {
                "Already in the pool!"
            }

        if (size < items.size) {
            items[size] = instance
            size += 1
            return true
        }

        // A full pool stores nothing and reports false.
        return false
    }
}
