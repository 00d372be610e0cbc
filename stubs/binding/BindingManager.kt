/*
 * Stands in for the social SDK's view-binding (codeless) manager (outside code, not rebuilt): a
 * worker thread started once, and the switch that enables it. Written from the caller ActionTask.
 */
package binding

import java.util.concurrent.atomic.AtomicBoolean

object BindingManager {
    @JvmField val started = AtomicBoolean(false)
    @JvmStatic var enabled = false
    @JvmField val worker = Thread({ }, "BindingManager")

    @JvmStatic fun enable() { enabled = true }
}
