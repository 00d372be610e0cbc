package dsl

import util.Wrapper

/**
 * Fills a Holder with a wrapped message supplier and its cause, so the receiver carries the error;
 * whichever branch a kind takes, it stores the same pair in the same order.
 */
class ReceiverErrorInitializer(
    val action: () -> Any?,
    val cause: Throwable,
    val kind: Int,
) : (Holder) -> Unit {

    override fun invoke(receiverScope: Holder) {
        when (this.kind) {
            0, 1, 2 -> {
                receiverScope.message = Wrapper.wrap(action)
                receiverScope.throwable = cause
            }
            else -> {
                receiverScope.message = Wrapper.wrap(action)
                receiverScope.throwable = cause
            }
        }
    }
}
