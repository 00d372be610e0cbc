/*
 * Handles a button in KycPhotoListFragment: type 0 closes the activity and any other type uploads
 * the photos held by KycActivity. Each bitmap is compressed to JPEG, aiming for under 500KB, then
 * Base64-encoded. The images are keyed image0.jpeg, image1.jpeg and so on in one JSON body sent
 * through KycApi, with the result delivered to the view model's uploadLiveData.
 */
package app.kyc

import android.graphics.Bitmap
import android.util.Base64
import android.view.View

import app.cache.DispatchHolder
import app.network.callback.BankLinkCallback

import api.KycApi

import com.google.gson.JsonObject

import io.sentry.hints.i_2

import java.io.ByteArrayOutputStream
import retrofit2.Call

import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

class SubmitClickListener(private val owner: KycPhotoListFragment, private val type: Int): View.OnClickListener{

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                owner.requireActivity().finish()
            }
            else -> {
                owner.setLoading(true)
                val list: ArrayList<String> = ArrayList()
                val activity = owner.activity as KycActivity
                val bitmaps = activity.historyList.map { it as Bitmap }
                // Lowers JPEG quality in steps of 5 from 80 until the output is under 500KB. The
                // loop ends once quality reaches 40, so the last attempt is at 45 and a larger
                // image is sent at that quality. If the sizes at 80 and 75 are over the limit but
                // 70 is under, the 70-quality bytes are encoded.
                val results = bitmaps.map { bitmap ->
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val maxSizeInBytes = 500 * 1024  // 500KB
                    var currentQuality = 80  // Bắt đầu với chất lượng 80
                    var keepOptimizing = true

                    // Nén hình ảnh xuống dưới kích thước mong muốn
                    while (keepOptimizing && currentQuality > 40) {
                        // Without the reset each attempt would append to the previous one and the
                        // size check would count every attempt so far.
                        byteArrayOutputStream.reset() // Xóa dữ liệu cũ trong stream
                        bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, byteArrayOutputStream)

                        val byteArray = byteArrayOutputStream.toByteArray()
                        if (byteArray.size < maxSizeInBytes) {
                            keepOptimizing = false // Đạt mức nén mong muốn
                        } else {
                            currentQuality -= 5 // Giảm chất lượng nếu vẫn còn quá lớn
                        }
                    }

                    // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the
                    // JSON string values.
                    val encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                    encodedImage
                }

                results.forEach { base64 ->
                    list.add(base64)
                }

                val viewModel = owner.viewModel
                // The upload runs only when i_2.w0 returns true for the view model's activity and
                // 6.
                if (i_2.w0(viewModel.activity, 6)) {
                    val holder = DispatchHolder(owner, 19)
                    val liveData = viewModel.uploadLiveData
                    owner.setBackgroundState(true)
                    val body = JsonObject()
                    val size = list.size
                    // Key indices follow historyList order, so image0.jpeg is the first stored
                    // bitmap.
                    for (i in 0 until size) { //lấy key của image
                        body.addProperty("image$i.jpeg", list[i])
                    }
                    val call = (holder.api as KycApi).submitPartnerKycResult(body)
                    (call as Call<Any>).enqueue(BankLinkCallback(holder, liveData, 1))
                } else {
                    owner.setLoading(false)
                }

            }
        }
    }
}
