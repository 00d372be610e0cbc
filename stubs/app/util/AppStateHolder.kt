/*
 * Stands in for the social SDK's thread check that R8 placed in this package (outside code; the
 * served library is an Android archive the build doesn't link): a thread is relevant when one of
 * its current frames runs code of the SDK's own packages. Written from its caller AnrDetector.
 */
package app.util

object AppStateHolder {
    /** The packages that hold the SDK's report code in this build. */
    private val sdkPackages = listOf("app.reporting.", "anr.", "crash.", "crashreport.", "shield.", "graph.", "sdk.")

    @JvmStatic
    fun isRelevantThread(thread: Thread): Boolean =
        thread.stackTrace.any { frame -> sdkPackages.any { frame.className.startsWith(it) } }
}
