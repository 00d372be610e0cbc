/*
 * Stands in for the lifecycle library's dispatch queue (internal to androidx.lifecycle): runnables
 * queued while a lifecycle is paused and run in order once it resumes. Written from the caller
 * DispatchTask.
 */
package dispatchqueue

import java.util.ArrayDeque

class DispatchQueue {
    @JvmField var paused = true
    private val queue = ArrayDeque<Runnable>()

    fun enqueue(runnable: Runnable) {
        if (paused) queue.add(runnable) else runnable.run()
    }

    fun resume() {
        paused = false
        while (queue.isNotEmpty()) queue.poll()?.run()
    }

    companion object {
        /** The posted step of dispatchAndEnqueue: queue [runnable]. */
        @JvmStatic fun a(queue: DispatchQueue, runnable: Runnable) = queue.enqueue(runnable)
    }
}
