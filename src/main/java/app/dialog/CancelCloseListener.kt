/*
 * Listener of a CountdownDialog: its cancel and close buttons, and the end of its auto-dismiss
 * countdown. A listener may also give the text the dialog shows.
 */
package app.dialog

interface CancelCloseListener {
    fun onCancel() {}

    fun onClose() {}

    /** The auto-dismiss countdown ran out. */
    fun onComplete() {}

    val content: String?
        get() = null
}
