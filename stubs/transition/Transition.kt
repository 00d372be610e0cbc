/*
 * Stands in for a transition library's transition, its listener and the one-method notifier that
 * tells a listener of one event (outside code, not served under these names). Written from the
 * caller SwitchDispatcher: start, end and cancel carry the transition; pause and resume don't.
 */
package transition

open class Transition

interface TransitionListener {
    fun onStart(transition: Transition)
    fun onEnd(transition: Transition)
    fun onCancel(transition: Transition)
    fun onPause()
    fun onResume()
}

interface ListenerNotifier {
    fun applyAction(listener: TransitionListener, transition: Transition, flag: Boolean)
}
