/*
 * Screen that changes the passcode. TaskDispatcher kind 20 writes the hashed passcode into the base's
 * authenticationRequest and sends it through confirmViewModel with an UpdatePasscodeListener; on
 * the create step a non-empty passcode goes on through onPasscodeCreated and an empty one closes
 * the screen through dismiss.
 */
package updatepasscode

import app.viewmodel.ConfirmTransactionViewModel
import passcode.BaseBellaNoFragment

class UpdatePasscodeFragment : BaseBellaNoFragment() {
    val confirmViewModel by lazy { ConfirmTransactionViewModel(this, requireActivity()) }

    override fun setupViews() {}

    fun logDebug(message: String) = log(message)

    /** The new passcode was entered: the request is sent for confirmation. */
    fun onPasscodeCreated() = confirmViewModel.authenticate(authenticationRequest, UpdatePasscodeListener(this))

    /** Passcode change was left: the screen closes. */
    fun dismiss() {
        requireActivity().supportFragmentManager.popBackStack()
    }
}
