/*
 * The back key on the KYC document-choice screen (KycSelectProfileUploadFragment), whose header
 * hides its back button: it closes the KYC activity. Other keys go on as usual.
 */
package app.kyc

import android.app.Activity
import android.view.KeyEvent
import android.view.View

class PassCodeListener : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) (v.context as? Activity)?.finish()
        return true
    }
}
