/*
 * Provides one shared single-argument function that returns a context element when it is a
 * TargetElement and null for any other element.
 */
package coroutines.cancellable

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ElementCast(arity: Int) : Lambda<Any?>(arity), Function1<CoroutineContext.Element, Any?> {
    override fun invoke(element: CoroutineContext.Element): Any? {
        return element as? TargetElement
    }

    companion object {
        @JvmField
        val ELEMENT_CAST = ElementCast(1)
    }
}
