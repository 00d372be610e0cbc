/*
 * The "settings" button of the biometric notice (BiometricCheckTask): kind 1 opens the device's
 * security settings, where a fingerprint is enrolled; any other kind the main settings screen.
 */
package app.biometric

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class ClickListener(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(Intent(if (kind == 1) Settings.ACTION_SECURITY_SETTINGS else Settings.ACTION_SETTINGS))
    }
}
