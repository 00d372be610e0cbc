/*
 * Stands in for the eKYC SDK's review of the files picked for a form (HyperKYC, not served): each
 * row shows a picked file's name.
 */
package co.belrabex.hyperkyc.ui.form

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.ui.form.models.PickedFile

class FormFilesReviewFragment : Fragment() {
    class PickedFileReviewVH(private val nameView: TextView) : RecyclerView.ViewHolder(nameView) {
        fun bind(item: PickedFile) {
            nameView.text = item.name.ifEmpty { item.uri.lastPathSegment ?: item.uri.toString() }
        }
    }
}
