/*
 * Stands in for ML Kit's cleaner thread body (ML Kit internals, not served), built as kind 5 with the
 * cleaner's queue and reference set: it cleans each enqueued reference until none is left. Written from
 * the caller ComponentCreator.
 */
package tasks

import crypto.keyset.HomeFragment
import java.lang.ref.ReferenceQueue

class TaskRunner(private val kind: Int, private val queue: ReferenceQueue<Any>, private val references: Set<Any>) : Runnable {
    override fun run() {
        while (references.isNotEmpty()) {
            try { (queue.remove() as? HomeFragment)?.clean() } catch (e: InterruptedException) {}
        }
    }
}
