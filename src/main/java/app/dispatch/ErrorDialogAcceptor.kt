/*
 * The error dialog's button of a screen, told apart by kind. Kind 27: TicketDetailFragment's load
 * error; the button leaves the ticket detail.
 */
package app.dispatch

import androidx.fragment.app.Fragment
import app.dialog.Acceptor

class ErrorDialogAcceptor(val target: Any, val kind: Int) : Acceptor {
    override fun onClose() {
        if (kind == 27) (target as Fragment).parentFragmentManager.popBackStack()
    }
}
