/*
 * One callback class for several owners; the kind, fixed at construction, says which owner's
 * callback it is. Kind 6: the wallet bridge activity's sources-of-funds answer, which goes back to
 * the bridge's caller as the "banks" extra (the BankData as JSON) before the bridge finishes.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData

class EditingHolder(val owner: Any, val kind: Int) : GPayEvent<BankData> {

    override fun callBack(data: BankData) {
        when (kind) {
            6 -> {
                val activity = owner as Activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("banks", Gson().toJson(data)))
                activity.finish()
            }
        }
    }
}
