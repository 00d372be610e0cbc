/*
 * Stands in for the engine embedding's keyboard manager (not served): the key responders a key
 * event is offered to, in order. Written from the caller TaskDispatcher.
 */
package input

import keys.KeyResponder

class KeyboardManager(@JvmField val responders: Array<KeyResponder>)
