/*
 * Builds the host application's SDK start log texts only when the logger invokes it, choosing the
 * text by kind: 22 before initialisation, any other kind for a failed start.
 */
package messages

class LogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            22 -> "MainApplication onCreate() : initialising the marketing SDK"
            else -> "MainApplication onCreate() : marketing SDK start failed"
        }
    }
}
