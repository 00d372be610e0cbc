/*
 * Stands in for the engine embedding's key-event pieces (not served): a responder a key event is
 * offered to, the responder that tracks which physical keys are held (physical to logical key), and
 * the channel key events travel on. Written from the caller TaskDispatcher.
 */
package keys

import android.view.KeyEvent

fun interface KeyResponder { fun handleEvent(event: KeyEvent, onKeyEventHandled: (Boolean) -> Unit) }

class KeyEventResponder : KeyResponder {
    @JvmField val pressedKeys = HashMap<Long, Long>()

    /** Records a key as held on ACTION_DOWN and releases it on ACTION_UP; the event is not consumed here. */
    override fun handleEvent(event: KeyEvent, onKeyEventHandled: (Boolean) -> Unit) {
        val physical = event.scanCode.toLong()
        if (event.action == KeyEvent.ACTION_DOWN) pressedKeys[physical] = event.keyCode.toLong() else pressedKeys.remove(physical)
        onKeyEventHandled(false)
    }
}

class KeyEventChannel
