/*
 * Stands in for the social SDK's holder of its shown message dialog (outside code, not rebuilt).
 * Written from the caller ActionTask.
 */
package ui

import android.app.Dialog

object DialogHolder {
    @JvmStatic var messageDialog: Dialog? = null
}
