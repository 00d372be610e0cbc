/*
 * Stands in for the engine embedding's keyboard channel (not served): the channel over which the
 * framework asks for the keys held down, answered by the keyboard manager once one is attached.
 * Written from the caller TaskDispatcher.
 */
package keyboard

import input.KeyboardManager

class KeyboardChannel {
    @JvmField var keyboardManager: KeyboardManager? = null
}
