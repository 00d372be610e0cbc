/*
 * Produces MemoryCache messages that name the image URL involved; index 0 reports a removal and
 * any other index a save.
 */
package app.push

import kotlin.jvm.internal.Lambda

class MemoryCacheImageLog(@JvmField val cache: MemoryCache, @JvmField val imageUrl: String, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            0 -> return ("PushBase_8.4.0_MemoryCache removeImageFromCache(): Removing image from Cache -" + imageUrl)
            else -> return ("PushBase_8.4.0_MemoryCache Saving image in Memory Cache - " + imageUrl)
        }
    }
}
