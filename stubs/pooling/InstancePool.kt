/*
 * Stands in for the object-pool contract of androidx's Pools.Pool: acquire hands out a pooled
 * instance or null, recycle returns one and says whether the pool kept it.
 */
package pooling

interface InstancePool {
    fun acquire(): Any?

    fun recycle(instance: Any): Boolean
}
