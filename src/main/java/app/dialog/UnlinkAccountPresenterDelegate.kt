/*
 * The presenter of the ActionDialog unlink-account sheet (type 5): one call per button.
 */
package app.dialog

interface UnlinkAccountPresenterDelegate {
    fun onConfirm()

    fun onClose()

    fun onCancel()
}
