/*
 * Stands in for a media player library's renderer capability flags (not served here): one int that
 * packs the format, adaptive, tunneling and hardware-acceleration support values, each in its own
 * bits. Written from the caller TaggedDispatcher.
 */
package loader

object LoaderFlags {
    @JvmStatic
    fun flags(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAcceleration: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareAcceleration
}
