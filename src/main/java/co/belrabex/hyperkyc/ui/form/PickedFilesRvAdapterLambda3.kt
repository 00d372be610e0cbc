/*
 * Binds one picked file into its row holder for the form's files review list.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object PickedFilesRvAdapterLambda3
    : Lambda<Unit>(2), Function2<RecyclerView.ViewHolder, PickedFile, Unit> {
    override fun invoke(h: RecyclerView.ViewHolder, item: PickedFile) {
        (h as FormFilesReviewFragment.PickedFileReviewVH).bind(item)
    }
}
