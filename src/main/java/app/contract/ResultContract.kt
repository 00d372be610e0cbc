/*
 * The activity-result contract the screens register their launchers with: kind 6 starts the given
 * intent for a result and hands back the result code and data, as the platform's
 * start-for-result contract does.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class ResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
