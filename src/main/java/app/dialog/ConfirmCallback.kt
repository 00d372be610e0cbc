/*
 * The presenter of the ActionDialog confirm sheet (type 2): told when the user confirms.
 */
package app.dialog

interface ConfirmCallback {
    fun onConfirm()
}
