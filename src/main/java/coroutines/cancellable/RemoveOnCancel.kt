/*
 * Acts as a two-phase atomic list operation: prepare lets it go ahead only while the job still
 * holds expectedState, and complete then swings the affected node's link off this operation, to
 * node on success or to next on failure.
 */
package coroutines.cancellable

import coroutines.internal.LockFreeLinkedList

internal class RemoveOnCancel(
    val node: LockFreeLinkedList.LockFreeNode,
    val job: JobState,
    val expectedState: FaceData
) : LockFreeLinkedList.AtomicOp<LockFreeLinkedList.LockFreeNode>() {
    /**
     * Must be set before a successful complete, which dereferences it with !!; if it is null, a
     * failed complete returns without touching the link.
     */
    var next: LockFreeLinkedList.LockFreeNode? = null

    override fun prepare(affected: LockFreeLinkedList.LockFreeNode): LockFreeLinkedList.PrepareResult? {
        // proceed only while the job is still in the expected state
        if (job.state !== expectedState) return LockFreeLinkedList.LockFreeFailure.CONDITION_FALSE
        return null // ok
    }

    override fun complete(affected: LockFreeLinkedList.LockFreeNode, failure: Any?) {
        val success = failure == null
        val update = if (success) node else next
        update ?: return
        val updater = LockFreeLinkedList.LockFreeNode.updater
        // retry while the affected node still points to this operation
        do {
            if (updater.compareAndSet(affected, this, update)) {
                if (success) {
                    val nextNode = next!!
                    node.finishRemove(nextNode)
                }
                return
            }
        } while (updater.get(affected) === this)
    }
}
