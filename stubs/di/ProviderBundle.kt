/*
 * Stands in for a dependency-injection factory's inputs (outside code, not served): seven slots read
 * by position. Written from the caller TaggedDispatcher.
 */
package di

class ProviderBundle(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
                     @JvmField val fifth: Any?, @JvmField val sixth: Any?, @JvmField val seventh: Any?)
