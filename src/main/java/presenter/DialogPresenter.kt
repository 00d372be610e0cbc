/*
 * What a message dialog's presenter holds: the dialog it shows, which its close button dismisses.
 */
package presenter

import android.app.Dialog

interface DialogPresenter {
    val dialog: Dialog?
}
