/*
 * Maps an integer to one of two view type codes.
 */
package co.belrabex.hyperkyc.ui.form

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Maps 0 to view type 10 and every other value to view type 11.
private object PickedFilesRvAdapterLambda6 : Lambda<Int>(1), Function1<Int, Int> {
    /**
     * For example, 0 gives 10, while 1, -3 or 5 all give 11.
     */
    override fun invoke(t: Int) = if (t == 0) 10
    else 11
}
