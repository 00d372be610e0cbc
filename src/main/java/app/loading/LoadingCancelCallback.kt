/*
 * Told when the user closes a screen's loading overlay; the screen stops showing it as loading.
 */
package app.loading

import app.dialog.ErrorListener
import passcode.BaseBellaNoFragment

class LoadingCancelCallback(private val fragment: BaseBellaNoFragment) : ErrorListener {
    override fun onClose() {
        fragment.setLoading(false)
    }
}
