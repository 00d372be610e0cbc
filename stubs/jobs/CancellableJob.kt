/*
 * Stands in for a work library's cancellable job (outside code, not served).
 */
package jobs

fun interface CancellableJob { fun cancel() }
