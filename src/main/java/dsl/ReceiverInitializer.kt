/*
 * Stores the action in the receiver for kinds 0 to 3 instead of calling it, while other kinds run
 * the action at once and hand back its result.
 */
package dsl

import util.Wrapper

// Kinds 0 to 3 fill a Holder receiver; any other kind just runs the action.
class ReceiverInitializer(val kind: Int, val action: () -> Any?) : (Any) -> Any? {

    override fun invoke(receiverScope: Any): Any? {
        when (this.kind) {
            // Kinds 0 to 3 all do the same thing, and the receiver must be a Holder or the cast
            // throws.
            0 -> {
                (receiverScope as Holder).message = Wrapper.wrap(action)
            }
            1 -> {
                (receiverScope as Holder).message = Wrapper.wrap(action)
            }
            2 -> {
                (receiverScope as Holder).message = Wrapper.wrap(action)
            }
            3 -> {
                (receiverScope as Holder).message = Wrapper.wrap(action)
            }
            else -> return action.invoke()
        }
        // The branches that fill the Holder return Unit, not the action's result.
        return Unit
    }
}
