/*
 * Stands in for the eKYC SDK's web-core configuration loading screen (HyperKYC, not served). i is
 * its retry button: the screen starts over and loads the configuration again.
 */
package co.belrabex.hyperkyc.webCore.ui

import android.view.View
import co.belrabex.hyperkyc.ui.BaseActivity

class HKConfigLoadingActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun i(activity: HKConfigLoadingActivity, errorCode: Int?, retryError: String?, view: View?) = activity.recreate()
    }
}
