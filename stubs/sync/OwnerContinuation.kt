/*
 * Stands in for kotlinx.coroutines' internal CancellableContinuationWithOwner: a waiting lock
 * request together with the owner it locks for.
 */
package sync

class OwnerContinuation(@JvmField val owner: Any?)
