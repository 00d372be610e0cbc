/*
 * Stands in for the camera library's GL helpers (outside code, not served): the renderer's input
 * formats and the state checks it runs before each change. Written from the caller CallbackDispatcher.
 */
package gl

enum class InputFormat { UNKNOWN, DEFAULT, YUV }

object GlChecks {
    @JvmStatic fun checkInitialized(initialized: Boolean, expected: Boolean) =
        check(initialized == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }

    @JvmStatic fun checkGlThread(glThread: Thread?) =
        check(glThread === Thread.currentThread()) { "Method call must be called on the GL thread." }
}
