/*
 * Stands in for an animation library's network cache pieces (outside code, not served under these
 * names): the context whose cache directory holds the files, and the file kinds with their final
 * and temporary extensions. Written from the caller TaggedDispatcher.
 */
package cache

import android.content.Context

class CacheDirProvider(@JvmField val context: Context)

enum class CacheFileExtension(@JvmField val extension: String) {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");
    fun tempExtension() = ".temp$extension"
}
