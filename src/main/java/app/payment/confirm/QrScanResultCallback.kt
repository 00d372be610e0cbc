/*
 * Handles results delivered to ScanQrFragment, with action choosing what the incoming object
 * means. Action 0 decodes a picked image and passes any text found to parseQrCode. Action 1 reacts
 * to the camera permission result. Any other action ends the transaction using a returned status.
 */
package app.payment.confirm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import app.cache.SdkState
import app.enums.TransactionStatus2
import app.inapp2.InAppParser
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.InputStream
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

class QrScanResultCallback(val fragment: ScanQrFragment, val action: Int)
    : ActivityResultCallback<Any?> {

    override fun onActivityResult(obj: Any?) {
        when (action) {
            0 -> {
                val result = obj as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any failure below ends in parseQrCode with an empty string, so the fragment
                    // gets a call on every OK result. Failures include null data, an image
                    // BitmapFactory cannot decode (it returns null, so bitmap.width throws), or no
                    // code being found.
                    try {
                        val imageUri = result.data!!.data
                        val imageStream: InputStream? = fragment.requireActivity().contentResolver.openInputStream(
                            imageUri!!
                        )
                        val bitmap = imageStream.use { BitmapFactory.decodeStream(it) }
                        // Pixels are copied row by row with the width as stride, so a 1080×1920
                        // image needs a 2,073,600-entry array.
                        val search = IntArray(bitmap.width * bitmap.height)
                        bitmap.getPixels(
                            search,
                            0,
                            bitmap.width,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height
                        )
                        var source: RGBLuminanceSource? =
                            RGBLuminanceSource(bitmap.width, bitmap.height, search)
                        var binaryBitmap: BinaryBitmap = BinaryBitmap(HybridBinarizer(source))
                        val multiFormatReader = MultiFormatReader()
                        multiFormatReader.setHints(null)
                        val result = multiFormatReader.decodeWithState(binaryBitmap)
                        fragment.parseQrCode(result.text)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.parseQrCode("")
                    }
                } else Log.e("Result.resultCode", "[" + result.resultCode + "]")
            }
            1 -> {
                // Starts true so an empty result map counts as granted, and a single denied entry
                // makes the AND false.
                var allSuccess = true
                val permissionResult = obj as Map<String, Boolean>
                for (result in permissionResult.entries) {
                    allSuccess = allSuccess && result.value
                }
                fragment.log("$allSuccess" + "permisstion camera granted: ")
                if (allSuccess) {
                    // Only the non-V2 scanner uses codeScanner, so V2 skips the call.
                    if (!(fragment.requireActivity() as QrCodeActivity).isScanQrV2) {
                        fragment.codeScanner.startPreview()
                    }
                } else {
                    // scanEnabled stores whether Android would still show a rationale. Once it is
                    // false, as after a permanent denial, the next refusal opens a prompt with a
                    // settings listener instead.
                    if (!fragment.scanEnabled){
                        fragment.log("show dialog request permisstion")
                        InAppParser.showPromptDialog(
                            InAppParser(9),
                            fragment.requireActivity(),
                            SettingsCloseListener(fragment, 0)
                        )
                    }
                    else {
                        fragment.scanEnabled =
                            fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    }
                }
            }
            else -> {
                val result = obj as ActivityResult
                // Returns before reading the result while SdkState.paymentEnabled is set, so no
                // transaction is finished then.
                if (SdkState.paymentEnabled) return
                if (result.resultCode == Activity.RESULT_OK) {
                    val pd = TransactionStatus2.New.value
                    val data: Intent? = result.data
                    // With no data intent or no extra, the status falls back to
                    // TransactionStatus2.New.value.
                    val status: Int = data?.getIntExtra("transactionStatus", pd) ?: pd
                    fragment.finishTransaction(transactionStatus = status, isFlowComplete = true)
                } else {
                    // Any non-OK result calls finishTransaction with its defaults and no status.
                    fragment.finishTransaction()
                }
            }
        }
    }
}
