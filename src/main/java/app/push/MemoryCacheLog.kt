/*
 * Holds MemoryCache's two fixed removal messages: index 0 for a blank URL and every other index
 * for the failure case.
 */
package app.push

import kotlin.jvm.internal.Lambda

class MemoryCacheLog(@JvmField val cache: MemoryCache, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        when (this.caseIndex) {
            0 -> return ("PushBase_8.4.0_MemoryCache removeImageFromCache(): Image Url is Blank")
            else -> return ("PushBase_8.4.0_MemoryCache removeImageFromCache() : ")
        }
    }
}
