/*
 * Tells whether two picked files are equal.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object PickedFilesRvAdapterLambda4
    : Lambda<Boolean>(2), Function2<PickedFile, PickedFile, Boolean> {
    // The == check calls PickedFile's equals, so the result follows that class's own definition of
    // equality.
    override fun invoke(o: PickedFile, n: PickedFile) = o == n
}
