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
                val async = action
                receiverScope.message = Wrapper.wrap(async)
                receiverScope.throwable = cause
            }
            else -> {
                val async2 = action
                receiverScope.message = Wrapper.wrap(async2)
                receiverScope.throwable = cause
            }
        }
    }
}
