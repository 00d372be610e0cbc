/*
 * Pairs a result value with a non-null onCancellation callback that takes the cancel cause.
 */
package coroutines.cancellable

internal data class ResultWithCancellation(
    @JvmField public val result: Any?,
    @JvmField public val onCancellation: (cause: Throwable) -> Unit
) {
    override fun toString(): String =
        "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
