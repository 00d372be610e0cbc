/*
 * Stands in for the marketing SDK's logger (not served): one per SdkInstance, tagged with the
 * instance's app id. The companion holds the compiled default-argument forms that callers use, with
 * and without an instance logger; each writes the lazy message to android.util.Log.
 */
package logging

import logprint.LogPrinter

class Logger2(val tag: String) {
    fun log(level: Int = 0, throwable: Throwable? = null, tag: Any? = null, message: () -> Any?) {
        LogPrinter.print(level, throwable, tag ?: this.tag, message, 0)
    }

    companion object {
        @JvmStatic
        fun log(logger: Logger2, level: Int, throwable: Throwable?, tag: Any?, message: () -> Any?, mask: Int) {
            logger.log(level, throwable, tag, message)
        }

        @JvmStatic
        fun log(level: Int, throwable: Throwable?, tag: Any?, message: () -> Any?, mask: Int) {
            LogPrinter.print(level, throwable, tag, message, mask)
        }
    }
}
