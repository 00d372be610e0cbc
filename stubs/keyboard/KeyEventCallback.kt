/*
 * Stands in for the engine embedding's key-event channel pieces (not served): the callback told
 * whether the framework handled a key event, and the event waiting for that answer.
 */
package keyboard

fun interface KeyEventCallback { fun onKeyEventHandled(handled: Boolean) }
