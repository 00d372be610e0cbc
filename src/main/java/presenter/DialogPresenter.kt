/*
 * What a message dialog's presenter holds: the dialog it shows, which its close button dismisses
 * (and a row pick dismisses too), the kind of value it picks and the screen that takes the pick.
 */
package presenter

import android.app.Dialog

interface DialogPresenter {
    val dialog: Dialog?

    /** The kind of value the dialog picks (a KYC info type: 0 occupation, 1 position, 2 resident), read by the row click (ClickDispatcher kind 11). */
    val secondary: Any?
    /** The screen that takes the picked value (a KycFragment). */
    val tertiary: Any?
}
