/*
 * Removes images from a memory cache shared by the whole process and logs each outcome through the
 * instance's logger.
 */
package app.push

import java.util.HashMap
import core.model.SdkInstance

class MemoryCache(@JvmField val sdkInstance: SdkInstance) {

    companion object {
        /**
         * Lives in the companion object, so every MemoryCache instance reads and writes this same
         * map.
         */
        @JvmField
        val imageCache: HashMap<String, Any> = HashMap()
    }

    fun removeImageFromCache(imageUrl: String) {
        // Blank covers empty and whitespace-only URLs; these are logged and skipped without
        // touching the map.
        if (imageUrl.isBlank()) {
            sdkInstance.logger.log {
                MemoryCacheLog(this@MemoryCache, 0).invoke()
            }
            return
        }
        // Any throwable from removal is caught and logged at level 1 with the exception attached
        // instead of being passed to the caller.
        try {
            imageCache.remove(imageUrl)
            sdkInstance.logger.log {
                MemoryCacheImageLog(this@MemoryCache, imageUrl, 0).invoke()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                MemoryCacheLog(this@MemoryCache, 1).invoke()
            }
        }
    }
}
