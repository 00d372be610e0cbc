/*
 * Holds a resumed result together with an optional cancel handler, cancellation callback,
 * idempotent-resume token and cancel cause, each defaulting to null.
 */
package coroutines.cancellable

public data class CompletedResult(
    @JvmField public val result: Any?,
    @JvmField public val cancelHandler: CancelHandler? = null,
    @JvmField public val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField public val idempotentResume: Any? = null,
    @JvmField public val cancelCause: Throwable? = null
) {
    /**
     * The string lists all five fields in declaration order.
     */
    override fun toString(): String =
        "CompletedContinuation(result=$result, cancelHandler=$cancelHandler, onCancellation=$onCancellation" +
                ", idempotentResume=$idempotentResume, cancelCause=$cancelCause)"
}
