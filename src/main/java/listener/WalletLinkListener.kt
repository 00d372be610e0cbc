/*
 * The presenter of the face-authentication notice dialog (ActionDialog type 7): its confirm button
 * starts the face authentication that the next step needs.
 */
package listener

interface WalletLinkListener {
    fun launchWalletSdk()
}
