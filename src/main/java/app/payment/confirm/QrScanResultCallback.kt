/*
 * Handles results delivered to ScanQrFragment, with action choosing what the incoming object
 * means. Action 0 decodes a picked image and passes any text found to parseQrCode. Action 1 reacts
 * to the camera permission result. Any other action ends the transaction using a returned status.
 */
package app.payment.confirm

import Rg.j_2
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import app.cache.SdkState
import app.enums.TransactionStatus2
import app.inapp2.InAppParser
import c8.h_2
import c8.l
import h.a_2
import h.b_2
import h8.d_2
import java.io.InputStream
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

class QrScanResultCallback(val fragment: ScanQrFragment, val action: Int)
    : b_2<Any> {

    override fun b(obj: Any?) {
        when (action) {
            0 -> {
                val result = obj as a_2
                if (result.a == Activity.RESULT_OK) {
                    // Any failure below ends in parseQrCode with an empty string, so the fragment
                    // gets a call on every OK result. Failures include null data, an image
                    // BitmapFactory cannot decode (it returns null, so bitmap.width throws), or no
                    // code being found.
                    try {
                        val imageUri = result.b!!.data
                        val imageStream: InputStream? = fragment.requireActivity().contentResolver.openInputStream(
                            imageUri!!
                        )
                        val bitmap = BitmapFactory.decodeStream(imageStream)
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
                        var source: l? =
                            l(bitmap.width, bitmap.height, search)
                        var binaryBitmap: j_2 = j_2(d_2(source))
                        val multiFormatReader = h_2()
                        multiFormatReader.c(null)
                        val result = multiFormatReader.b(binaryBitmap)
                        fragment.parseQrCode(result.a)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        fragment.parseQrCode("")
                    }
                } else Log.e("Result.resultCode", "[" + result.a + "]")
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
                        fragment.codeScanner.i()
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
                val result = obj as a_2
                // Returns before reading the result while SdkState.paymentEnabled is set, so no
                // transaction is finished then.
                if (SdkState.paymentEnabled) return
                if (result.a == Activity.RESULT_OK) {
                    val pd = TransactionStatus2.New.value
                    val data: Intent? = result.b
                    // With no data intent or no extra, the status falls back to
                    // TransactionStatus2.New.value.
                    val status: Int = data?.getIntExtra("transactionStatus", pd) ?: pd
                    fragment.finishTransaction(transactionStatus = status, showResult = true)
                } else {
                    // Any non-OK result calls finishTransaction with its defaults and no status.
                    fragment.finishTransaction()
                }
            }
        }
    }
}
