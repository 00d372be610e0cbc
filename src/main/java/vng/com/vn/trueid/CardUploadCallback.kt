/*
 * Handles the front-card upload response. Success ends the uploading state, shows the status icon,
 * stores the cropped image and returned token in SessionManager and goes to the next step. Failure
 * shows the message with the retake button and always registers a retry.
 */
package vng.com.vn.trueid

import android.graphics.Bitmap

import vng.com.vn.trueid.models.TrueError

class CardUploadCallback(
    private val fragment: FrontCardFragment,
    private val bitmap: Bitmap
) : TrueIdApi.TokenListener {

    override fun onToken(token: String) {
        fragment.postToUi()
        fragment.binding2?.statusIcon?.showView()
        SessionState.frontImage = bitmap
        SessionState.cardNumber = token

        fragment.gotoNextStep()
    }

    override fun onError(error: TrueError) {
        fragment.postToUi()

        fragment.binding2?.let {
            fragment.hostActivity().runOnUiThread { showUploadFailure(it, error) }
        }

        // Only codes above 400 end verification: 400 stays retryable, while 401 is stored and
        // finishes.
        if (error.code > 400) {
            SessionState.error = error
            fragment.viewModel.finishVerification()
        }

        fragment.registerRetry()
    }

    private fun showUploadFailure(binding: ScanLayoutBinding, error: TrueError) {
        binding.errorView.showView()
        binding.errorMessage.setHtmlText(error.message)
        binding.btnRetakePhoto.setVisible()
    }
}
