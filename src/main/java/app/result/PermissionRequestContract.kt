/*
 * The activity-result contract the screens ask runtime permissions with: kind 4 asks several
 * permissions at once and hands back a map of each permission to whether it was granted, as the
 * platform's request-multiple-permissions contract does.
 */
package app.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class PermissionRequestContract(val kind: Int) : ActivityResultContract<Array<String>, Any?>() {
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent = permissions.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Any?>? =
        permissions.getSynchronousResult(context, input)?.let { SynchronousResult(it.value) }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = permissions.parseResult(resultCode, intent)
}
