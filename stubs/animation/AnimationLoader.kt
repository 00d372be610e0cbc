/*
 * Stands in for an animation library's loading pieces (outside code, not served under these names):
 * the result of parsing an animation (its value or the failure), the parser of an animation from a
 * JSON stream or from a zip holding one. Written from the caller TaskDispatcher.
 */
package animation

import org.json.JSONObject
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
