/*
 * Front-side capture screen. It sets front-side texts and the FRONT step bar. On processing it
 * dims the use button, crops the capture to the card mask and uploads it as base64 under id_card
 * to the configured front endpoint. CardUploadCallback handles the response.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.navigation.TrueID

class FrontCardFragment : CardCaptureFragment() {


    override fun bindClickListeners() {
        binding2?.let { b2 ->
            b2.titleTop.setHtmlFromResource(R.string.true_id_front_side_photo)
            b2.messageTop.setHtmlFromResource(R.string.true_id_front_side_message)
            b2.btnTakePhoto.setHtmlFromResource(R.string.true_id_front_take_photo)
            b2.closeButton.setOnClickListener { viewModel.stopSdk() }
            b2.btnRetakePhoto.setOnClickListener { resetCapture() }
            b2.btnUseThisPhoto.setOnClickListener { showProcessingState() }
            b2.btnTakePhoto.setOnClickListener { cropAndValidate() }
            b2.progressBarLayout.buildStepBar("FRONT")
        }
    }

    override fun showProcessingState() {
        super.showProcessingState()
        binding2?.let { b2 ->
            hostActivity().runOnUiThread {
                b2.btnUseThisPhoto.alpha = 0.6f
                b2.btnUseThisPhoto.isEnabled = false
            }
        }
        // Without a capture nothing is uploaded. postUiAction shows the uploading state before the
        // request, and the callback receives the same cropped bitmap that was sent.
        capturedBitmap?.let {
            postUiAction()
            val frameChildView = binding2!!.cardMask
            val cropearBitmap = frameChildView.cropBitmap(it)
            val callback = CardUploadCallback(
                this,
                cropearBitmap)
            val endpoint = TrueID.configInfo.configEndPoint.front
            TrueIdApi.helper.requestWithToken(
                endpoint,
                mapOf("id_card" to Helpers2.encodeImageToBase64(cropearBitmap)),
                TokenResponseCallback(callback)
            )
        }
    }

    companion object
}
