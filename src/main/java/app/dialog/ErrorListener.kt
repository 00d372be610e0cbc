/*
 * Told when a loading dialog is cancelled or closed; the default one that the flow activity
 * installs finishes it, the token-expiry one returns to the SDK flow.
 */
package app.dialog

fun interface ErrorListener {
    fun onClose()
}
