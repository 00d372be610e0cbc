/*
 * A screen that verifies an OTP: whether its view is still alive, the error text to show and the
 * call that shows it. PlatformAdapter hands OTP errors to it.
 */
package otp

interface VerifyOtpView {
    var errorMessage: String?
    fun isViewAlive(): Boolean
    fun showErrorMessage()
}
