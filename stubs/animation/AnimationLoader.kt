/*
 * Stands in for an animation library's loading pieces (outside code, not served under these names):
 * the result of parsing an animation (its value or the failure), the parser of an animation from a
 * JSON stream or from a zip holding one, and the network cache that keeps downloaded animations as
 * files under the cache directory (written first as ".temp" files). Written from the caller
 * TaskDispatcher.
 */
package animation

import cache.CacheDirProvider
import cache.CacheFileExtension
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

class AnimationResult<V>(@JvmField val value: V?, @JvmField val exception: Throwable?)

object AnimationLoader {
    /** The animation JSON read from [stream], closed afterwards; [cacheKey] names it for the caller's cache. */
    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): AnimationResult<JSONObject> = try {
        stream.use { AnimationResult(JSONObject(it.readBytes().toString(Charsets.UTF_8)), null) }
    } catch (t: Throwable) { AnimationResult(null, t) }

    /** The first ".json" entry of the zip as the animation; a zip without one fails. */
    @JvmStatic
    fun fromZipStream(stream: ZipInputStream, cacheKey: String?): AnimationResult<JSONObject> = try {
        stream.use { zip ->
            var entry = zip.nextEntry
            while (entry != null && !entry.name.endsWith(".json")) entry = zip.nextEntry
            if (entry == null) AnimationResult(null, IllegalArgumentException("Unable to parse composition"))
            else AnimationResult(JSONObject(zip.readBytes().toString(Charsets.UTF_8)), null)
        }
    } catch (t: Throwable) { AnimationResult(null, t) }
}

class ResponseCache(private val provider: CacheDirProvider) {
    fun cacheDir(): File = File(provider.context.cacheDir, "lottie_network_cache").apply { mkdirs() }

    /** Copies [stream] into the temporary cache file of [url] and returns that file. */
    fun writeTempFile(url: String?, stream: InputStream, format: CacheFileExtension): File {
        val file = File(cacheDir(), cacheFileName(url, format, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        @JvmStatic
        fun cacheFileName(url: String?, format: CacheFileExtension, isTemp: Boolean): String =
            "lottie_cache_" + url.orEmpty().replace("\\W+".toRegex(), "") + if (isTemp) format.tempExtension() else format.extension
    }
}
