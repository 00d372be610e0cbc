/*
 * The positive action of the KYC camera-permission dialog: opens this app's settings page, where the
 * camera permission can be granted. The target is the fragment that showed the dialog; the kind (12,
 * 13) says which KYC screen it was.
 */
package actions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

class PermissionAction(val target: Fragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = target.activity ?: return
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
