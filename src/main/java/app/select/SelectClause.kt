/*
 * Holds one clause of a select: the select it belongs to, its parameter, its processor and clause
 * functions, an optional guard and block, and an optional register function. invokeRegister calls
 * registerFn with the instance, guard and internal result, and gives back the resulting function,
 * or null when there is no registerFn. dispose releases whatever handle has been stored on the
 * clause. invokeClause runs the block with or without the argument, depending on whether the guard
 * is NO_PARAM.
 */
package app.select

import coroutines.cancellable.DisposableHandle
import app.coroutines.internal.PrepareResult
import app.coroutines.internal.SelectCancellable
import app.coroutines.jvm.SelectOnTimeout
import kotlin.coroutines.Continuation

class SelectClause internal constructor(
        @JvmField val select: SelectImplementation<*>,
        @JvmField val param: Any?,
        @JvmField val processor: Function3<Any?, Any?, Any?, Any?>,
        @JvmField val clauseFn: Function3<Any?, Any?, Any?, Any?>,
        guard: PrepareResult?,
        clauseBlock: SelectOnTimeout?,
        @JvmField val registerFn: Function3<Any?, Any?, Any?, Any?>?
) {

    @JvmField val guard: Any? = guard
    @JvmField val clauseBlock: Any? = clauseBlock
    /**
     * The handle stays null until one is assigned; dispose ignores null and any type other than
     * the two it checks.
     */
    @JvmField var handle: Any? = null
    /**
     * Stays -1 until an index is assigned; dispose passes this value to onCancellation.
     */
    @JvmField var index = -1

    @Suppress("UNCHECKED_CAST")
    internal fun invokeRegister(instance: SelectInstance<*>, internalResult: Any?) =
            registerFn?.invoke(instance, guard, internalResult) as ((Any?) -> Any?)?

    internal fun dispose() {
        // A SelectCancellable handle gets this clause's index and the select's context, while a
        // DisposableHandle is simply disposed.
        when (val h = handle) {
            is SelectCancellable -> h.onCancellation(index, select.context)
            is DisposableHandle -> h.dispose()
        }
    }

    // A clause without a parameter gets only the continuation.
    @Suppress("UNCHECKED_CAST")
    internal fun invokeClause(continuation: Continuation<Any?>, argument: Any?): Any? =
            if (guard === SelectSymbols.NO_PARAM) {
                (clauseBlock as (Continuation<Any?>) -> Any?).invoke(continuation)
            } else {
                (clauseBlock as (Any?, Continuation<Any?>) -> Any?).invoke(argument, continuation)
            }
}
