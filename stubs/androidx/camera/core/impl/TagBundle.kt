/*
 * Stand-in for CameraX's TagBundle (androidx.camera:camera-core, not served on Maven Central): the
 * tags a capture request carried, by key, read back from the frames it produced. Written from the
 * caller TaskDispatcher.
 */
package androidx.camera.core.impl

open class TagBundle(private val tags: Map<String, Any?>) {
    fun getTag(key: String): Any? = tags[key]
    fun listKeys(): Set<String> = tags.keys

    companion object {
        private val EMPTY = TagBundle(emptyMap())
        @JvmStatic fun emptyBundle(): TagBundle = EMPTY
    }
}
