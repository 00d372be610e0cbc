/*
 * Stands in for the engine embedding's key event waiting for the framework's answer (not served).
 */
package keyevent

import android.view.KeyEvent
import keyboard.KeyEventCallback

class PendingKeyEvent(@JvmField val event: KeyEvent, @JvmField val callback: KeyEventCallback)
