/*
 * Stands in for a media library's assertions (outside code, not served under this name).
 */
package checks

object StateChecks {
    @JvmStatic fun <T> checkStateNotNull(reference: T?): T = reference ?: throw IllegalStateException()
}
