/*
 * The camera-permission dialog of the KYC screens: tells that the camera permission is needed and,
 * on the positive button, runs the screen's action (which opens the app's settings). Kind 9 is the
 * camera dialog the callers build.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import vn.bellano.gpaysdkmodule.R

class PermissionDialog(val kind: Int) {
    companion object {
        @JvmStatic fun show(dialog: PermissionDialog, activity: Activity, action: DialogInterface.OnClickListener) {
            if (activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setTitle(R.string.facesdk_camera_permission_required)
                .setMessage(R.string.permission_denied_explanation)
                .setPositiveButton(android.R.string.ok, action)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
