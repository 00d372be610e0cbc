/*
 * Function of three arguments that ignores them all and returns null.
 */
package app.select

import kotlin.jvm.functions.Function3

internal object NoOpSelectFunction : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null
}
