/*
 * Writes the captured isForced flag under the "isForced" key of the DataMapBuilder it is given,
 * whatever the selector; an argument of another type throws ClassCastException.
 */
package app.state

import app.data.DataMapBuilder
import kotlin.jvm.internal.Lambda

    internal class ForcedDataLambda(
    val isForced: Boolean,
    val selector: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) =
        when(selector) {
            0 -> {
                (value as DataMapBuilder).put("isForced", isForced)
                Unit
            }
            else -> {
                (value as DataMapBuilder).put("isForced", isForced)
                Unit
            }
        }
}
