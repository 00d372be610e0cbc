/*
 * The face SDK's instruction screen (facesdk_fragment_instruction). a is its click handler: a tap
 * closes the instruction, leaving the screen beneath it.
 */
package vn.ai.trueid.sdk.face.present.presentation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import vn.ai.trueid.sdk.face.R

class InstructionFragment : Fragment(R.layout.facesdk_fragment_instruction) {
    companion object {
        @JvmStatic
        fun a(fragment: InstructionFragment, view: View?) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }
}
