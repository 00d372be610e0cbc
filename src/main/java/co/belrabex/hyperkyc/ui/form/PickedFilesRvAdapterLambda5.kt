/*
 * Treats two picked files as the same item when their uri values match.
 */
package co.belrabex.hyperkyc.ui.form

import co.belrabex.hyperkyc.ui.form.models.PickedFile
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object PickedFilesRvAdapterLambda5
    : Lambda<Boolean>(2), Function2<PickedFile, PickedFile, Boolean> {
    // Two files with the same uri but other differing fields still give true here, unlike the full
    // equality check.
    override fun invoke(
        o: PickedFile,
        n: PickedFile
    ) = o.uri == n.uri
}
