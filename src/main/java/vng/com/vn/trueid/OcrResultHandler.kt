/*
 * Receives the OCR outcome for the scanned document and stores it in
 * VerificationStore.documentRecord as an ocrScan CheckingRecord. On both paths the flow then moves
 * on to liveness detection through VerificationStore.uploader, so an OCR failure does not stop the
 * verification.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.CheckingRecord
import vng.com.vn.trueid.models.DetectionType
import vng.com.vn.trueid.models.Person
import vng.com.vn.trueid.models.RawImage
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.models.VerificationResult

class OcrResultHandler : TrueIdApi.PersonListener {
    override fun onError(error: TrueError) {
        val helper = Helpers2.SdkHelper
        helper.logDebug("ScanActivity OCR FAILED")
        val viewModel = VerificationStore.uploader
        // The error message becomes the record's description, with success false.
        VerificationStore.documentRecord = CheckingRecord(
            name = helper.getStringById(AppResources.string.true_ocr_scan),
            message = error.message,
            type = DetectionType.ocrScan,
            status = false
        )
        viewModel.startLivenessDetection()
    }

    override fun onSuccess(person: Person) {
        val helper = Helpers2.SdkHelper
        helper.logDebug("ScanActivity OCR SUCCESS")
        val verificationResult = VerificationStore.verificationResult
        val signatureImage = SessionState.signatureImage
        val faceImage = SessionState.faceImage
        val backImage = SessionState.backImage
        // Bundles the images already kept in SessionState during capture, such as the back image
        // saved after its upload, with the recognized person before the record is written.
        verificationResult.rawImage = RawImage(faceImage, backImage, signatureImage)
        verificationResult.idInfo = person
        val viewModel = VerificationStore.uploader
        VerificationStore.documentRecord = CheckingRecord(
            name = helper.getStringById(AppResources.string.true_ocr_scan),
            message = helper.getStringById(AppResources.string.true_success),
            type = DetectionType.ocrScan,
            status = true
        )
        viewModel.startLivenessDetection()
    }
}
