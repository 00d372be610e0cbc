/*
 * Hands every child handle reachable from the job's current state to collector, in list order.
 */
package coroutines.cancellable

import coroutines.internal.LockFreeLinkedList

internal suspend fun JobState.CancelHandlerLoop(collector: suspend (ChildHandle) -> Unit) {
    val state = state
    when (state) {
        is ChildHandleNode -> collector.invoke(state.childHandle)
        is FaceData -> {
            val list = state.list ?: return
            var node: LockFreeLinkedList.LockFreeNode = list.next() as LockFreeLinkedList.LockFreeNode
            // The list is circular with itself as head, so the walk stops on returning to it;
            // nodes that are not ChildHandleNode are skipped.
            while (node != list) {
                if (node is ChildHandleNode) {
                    collector.invoke(node.childHandle)
                }
                node = node.nextNode()
            }
        }
    }
}
