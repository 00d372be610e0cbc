/*
 * Stands in for the engine embedding's settings channel queue (not served): the configurations sent
 * and not yet acknowledged, oldest first. Written from the caller TaskDispatcher.
 */
package common

import java.util.concurrent.ConcurrentLinkedQueue

class QueueHolder {
    @JvmField val queue = ConcurrentLinkedQueue<Any>()
}
