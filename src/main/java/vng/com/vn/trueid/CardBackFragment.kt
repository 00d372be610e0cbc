/*
 * Back-of-card capture step. bindClickListeners fills the screen texts and wires the buttons. The
 * upload button leads to showProcessingState, which crops the captured bitmap through cardFrame,
 * sends it as base64 to the back endpoint and hands the response to CardUploadCallback. That
 * callback either keeps the processed bitmap in SessionState.backImage for the later OCR result or
 * shows the error and allows a retry.
 */
package vng.com.vn.trueid

import android.graphics.Bitmap
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID

class CardBackFragment : CardCaptureFragment() {
  override fun bindClickListeners() {
    binding2?.let {
      it.cardFrame.setMode(0)
      it.titleTop.setHtmlFromResource(AppResources.string.true_id_back_side_photo)
      it.messageTop.setHtmlFromResource(AppResources.string.true_id_back_side_message)
      it.btnTakePhoto.setHtmlFromResource(AppResources.string.true_id_back_take_photo)
      it.btnClose.setOnClickListener {
        viewModel.stopSdk()
      }
      it.btnRetakePhoto.setOnClickListener { resetCapture() }
      it.btnUpload.setOnClickListener { showProcessingState() }
      it.btnTakePhoto.setOnClickListener { cropAndValidate() }
      buildStepBar(it.progressBarLayout, "BACK")
    }
  }

  override fun showProcessingState() {
    super.showProcessingState()
    binding2?.let {
      hostActivity.runOnUiThread {
        // The button is dimmed and disabled on the UI thread so the same capture cannot be
        // submitted again while the request runs.
        it.btnUpload.alpha = 0.6f
        it.btnUpload.isEnabled = false
      }
    }
    capturedBitmap?.let {
      postUiAction()
      val binding = this.binding2!!
      // The processed crop, not the raw capture, is both uploaded and kept on success.
      val processed = binding.cardFrame.process(it)
      TrueIdApi.helper.requestWithToken(
        TrueID.configInfo.configEndPoint.back,
        mapOf("id_card" to Helpers2.encodeImageToBase64(processed)),
        TokenCallback("id_card_token", CardUploadCallback(this, processed))
      )
    }
  }

  class CardUploadCallback(
      private val fragment: CardBackFragment,
      private val bitmap: Bitmap
  ) : TrueIdApi.TokenListener {
    override fun onToken(token: String) {
      fragment.dismissProgress()

      fragment.binding2?.let {
        it.previewImage?.showView()
      }
      SessionState.backImage = bitmap
      fragment.gotoNextStep()
    }

    override fun onError(error: TrueError) {
      fragment.dismissProgress()
      fragment.binding2?.let {
        fragment.hostActivity.runOnUiThread {
          it.errorView.showView()
          it.errorMessage.setHtmlText(error.message)
          it.btnRetakePhoto.setVisible()
        }
      }
      // Codes above 400 end the verification with the error saved in SessionState; lower codes
      // only show the message. registerRetry runs in both cases.
      if (error.code > 400) {
        SessionState.error = error
        fragment.viewModel.finishVerification()
      }
      fragment.registerRetry()
    }
  }
  companion object
}
