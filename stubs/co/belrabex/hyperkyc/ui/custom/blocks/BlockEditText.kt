/*
 * Stands in for the eKYC SDK's block text field (HyperKYC, not served): one box per character; a
 * focused box selects its text, so typing replaces it.
 */
package co.belrabex.hyperkyc.ui.custom.blocks

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

class BlockEditText(context: Context) : LinearLayout(context) {
    companion object {
        @JvmStatic
        fun a(blockEditText: BlockEditText, view: View?, hasFocus: Boolean) {
            if (hasFocus && view is EditText) view.selectAll()
        }
    }
}
