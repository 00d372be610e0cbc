/*
 * Handles results of activities launched from the home page fragment, with kind choosing when a
 * result ends the current transaction flow.
 */
package app.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class HomeActivityResultListener(
    val fragment: HomePageFragment,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {

            // Kind 0 finishes only on RESULT_OK with isFlowComplete true.
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        if (it.getBooleanExtra("isFlowComplete", false)) {
                            fragment.finishTransaction(isFlowComplete = true)
                        }
                    }
                }
            }

            else -> {
                // Other kinds finish unless the result is RESULT_OK with activeGJoy true.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data == null || !data.getBooleanExtra("activeGJoy", false)) {
                        fragment.finishTransaction()
                    }
                } else {
                    fragment.finishTransaction()
                }
            }
        }
    }
}
