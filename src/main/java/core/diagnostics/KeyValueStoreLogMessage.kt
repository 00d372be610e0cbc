/*
 * Returns a fixed key-value store log prefix chosen by index when invoked: 0 for get, 1 for
 * insert, 2 for put, and any other value for update.
 */
package core.diagnostics

import app.callback.SdkHandler
import kotlin.jvm.internal.Lambda

class KeyValueStoreLogMessage(
    val target: SdkHandler,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (this.index) {
            0 -> {
                target.javaClass
                return "Core_KeyValueStore get() : "
            }

            1 -> {
                target.javaClass
                return "Core_KeyValueStore insert() : "
            }

            2 -> {
                target.javaClass
                return "Core_KeyValueStore put() : "
            }

            else -> {
                // Reached for 3 and for any out-of-range index, so a wrong index still gives the
                // update prefix instead of failing.
                target.javaClass
                return "Core_KeyValueStore update() : "
            }
        }
    }
}
