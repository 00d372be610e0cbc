/*
 * The log line of the start-up task that prepares the image encoder.
 */
package work

class WorkLogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_SdkInitTask prepareEncoder() : preparing the image encoder"

    companion object {
        @JvmField val startMessage = WorkLogMessage(0)
    }
}
