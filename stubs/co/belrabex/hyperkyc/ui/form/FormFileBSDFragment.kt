/*
 * Stands in for the eKYC SDK's file-type bottom sheet (HyperKYC, not served): each file-type row
 * runs the pick callback it was bound with when tapped.
 */
package co.belrabex.hyperkyc.ui.form

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callback.HKCallback

class FormFileBSDFragment : Fragment() {
    class FileTypeVH(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmStatic fun a(onPick: HKCallback, view: View?) { onPick() }
        }
    }
}
