/*
 * Supplies two shared two-argument fold functions for coroutine contexts: COMBINE adds each
 * element to the accumulated context with plus, while ACTIVE_FOLD returns its Boolean accumulator
 * unchanged.
 */
package coroutines.cancellable

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ContextFold(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, el: CoroutineContext.Element): Any? {
        // Any kind other than 0 or 1 behaves like 0.
        return when (kind) {
            0 -> (acc as CoroutineContext).plus(el)
            1 -> {
                val running = acc as Boolean
                el
                running
            }

            else -> (acc as CoroutineContext).plus(el)
        }
    }

    companion object {
        @JvmField
        val COMBINE = ContextFold(2, 0)

        @JvmField
        val ACTIVE_FOLD = ContextFold(2, 1)
    }
}
