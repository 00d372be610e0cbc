/*
 * Stands in for a library's deferred task (outside code, not served): work run later by a dispatcher.
 */
package tasks

fun interface DeferredTask { fun execute() }
