/*
 * The OTP dialog of ConfirmTransferToBankFragment: the entered OTP verifies the pending auth code,
 * whose answer (ConfirmObserver 0) opens the result screen; a resend asks for a new OTP, whose auth
 * code (ConfirmObserver 3) reopens the dialog.
 */
package app.receiver

import app.dialog.OtpCallback

class BankOtpCallback(private val fragment: ConfirmTransferToBankFragment) : OtpCallback {
    override fun onClose() {}

    override fun onSubmit(otp: String) {
        fragment.authRequest.authValue = otp
        val viewModel = fragment.confirmTransferToBankViewModel
        viewModel.transferRepository.authenticate(fragment.authRequest, viewModel.balanceLiveData)
    }

    override fun onResend() {
        val viewModel = fragment.confirmTransferToBankViewModel
        viewModel.transferRepository.requestOtp(viewModel.bankListLiveData, "OTP")
    }
}
