/*
 * Stands in for the eKYC SDK's second form screen (HyperKYC, not served): keeps the result of the
 * activity it started for a form field (a picked file or a capture).
 */
package co.belrabex.hyperkyc.ui.form

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

class FormFragmentV2 : Fragment() {
    var lastResult: ActivityResult? = null
        private set

    companion object {
        @JvmStatic
        fun handleActivityResult(fragment: FormFragmentV2, result: ActivityResult) { fragment.lastResult = result }
    }
}
