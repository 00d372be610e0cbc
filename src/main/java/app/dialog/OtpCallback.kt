/*
 * Receives what happens in an OtpDialog: the entered code on submit, a resend request, a close,
 * and each edit of the code.
 */
package app.dialog

interface OtpCallback {
    fun onClose()

    fun onSubmit(otp: String)

    fun onResend()

    /** Each edit of the code; nothing is done with it unless the receiver wants it. */
    fun onChanged(otp: String) {}
}
