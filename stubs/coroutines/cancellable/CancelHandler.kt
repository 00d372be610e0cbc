/*
 * Stands in for kotlinx.coroutines' internal CancelHandler type: the handler a completed
 * cancellable continuation keeps (CompletedResult only holds it).
 */
package coroutines.cancellable

interface CancelHandler
