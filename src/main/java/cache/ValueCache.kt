/*
 * Keeps cached values in a two-level map, keyed first by TypeDescriptor and then by CacheKey, and
 * get returns null when either level has no entry.
 */
package cache

import cachekey.CacheKey
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import java.util.concurrent.ConcurrentHashMap

class ValueCache(mode: Int) {

    val cache: ConcurrentHashMap<TypeDescriptor, Map<CacheKey, Any>> = when (mode) {
        1 -> ConcurrentHashMap(16)
        else -> ConcurrentHashMap()
    }

    operator fun get(descriptor: TypeDescriptor, cacheKey: CacheKey?): Any? =
        cache[descriptor]?.get(cacheKey)

}
