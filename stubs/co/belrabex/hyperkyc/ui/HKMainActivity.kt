/*
 * Stands in for the eKYC SDK's main screen (HyperKYC, not served): it holds its binding, and m is
 * the click of its bar's action, which runs the action the screen gave the button.
 */
package co.belrabex.hyperkyc.ui

import android.view.View
import co.belrabex.hyperkyc.databinding.HkActivityMainBinding

class HKMainActivity : BaseActivity() {
    lateinit var binding: HkActivityMainBinding

    companion object {
        @JvmStatic
        fun m(binding: HkActivityMainBinding, activity: HKMainActivity, action: () -> Unit, view: View?) = action()
    }
}
