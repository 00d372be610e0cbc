/*
 * The positive action of the KYC camera-permission dialog shown from the document screens: opens
 * this app's settings page. The target is the fragment that showed the dialog; kind 12 is the
 * document-capture case.
 */
package listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

class DialogAction(val target: Fragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = target.activity ?: return
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
