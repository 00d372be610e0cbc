/*
 * Handles the clicks on the ticket creation screen, switching on the action number fixed at
 * construction. Action 0 gathers the fragment's topic, description, chosen title, details and
 * selected bitmaps into a CreateTicketRequestModel. It shrinks and Base64-encodes each image, then
 * sends the request through the view model's repository, handing the response to DispatchHolder
 * along with the view model's observed data. The other actions go back, hide the keyboard, or hide
 * it and open the issue dialog.
 */
package app.support

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import api.SupportTicketApi
import app.cache.TicketRepository
import app.cache.SdkState
import app.dispatch.ScreenStepRunnable
import io.sentry.hints.i_2
import java.io.ByteArrayOutputStream
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.supportCenter.CreateTicketRequestModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.ImageData

internal class SupportClickListener(
    val fragment: CreateTicketFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().runOnUiThread(ScreenStepRunnable(fragment, 17))
                val model = CreateTicketRequestModel(
                    fragment.topic,
                    fragment.binding.edDescriptionProblem.text.toString(),
                )

                // The title counts as an issue only once it no longer shows the
                // topic_choose_service placeholder, so an untouched title leaves model.issue
                // unset.
                if (fragment.binding.footerText.text.toString() != fragment.requireContext()
                        .getString(R.string.topic_choose_service)
                ) {
                    model.issue = fragment.binding.footerText.text.toString()
                }

                val listImageRequest: ArrayList<ImageData> = arrayListOf()
                if (fragment.selectedImages.size > 0) {
                    fragment.selectedImages.map { bmpPic ->
                        val bmpStream = ByteArrayOutputStream()
                        var imgEncode = ""
                        var imageSize: Int

                        // Quality runs 80, 75, … 45. After the pass at 45 it drops to 40 and the
                        // loop stops, so at most eight passes run. The last encoding is kept even
                        // if it is still 512 KB or larger.
                        var compressQuality = 80 // Initial compression quality
                        // Lower the JPEG quality until the image is under 512 KB
                        do {
                            // Resetting the stream means each pass measures only its own output
                            // rather than every pass appended together.
                            bmpStream.reset()
                            bmpPic.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpStream)
                            val bmpPicByteArray = bmpStream.toByteArray()
                            imageSize = bmpPicByteArray.size
                            compressQuality -= 5 // Decrease quality by 5 each iteration
                            // Only the final pass's encoding survives the loop. NO_WRAP keeps the
                            // Base64 text on a single line.
                            imgEncode = Base64.encodeToString(bmpPicByteArray, Base64.NO_WRAP)
                        } while (imageSize >= 512 * 1024 && compressQuality > 40)

                        // When saving the image, put format date time
                        val uniqueImageName =
                            "${SdkState.userProfile.profileModel.userId}${
                                i_2.u(fragment.topic)
                            }${i_2.x("dd-MM-yyyy-HH:mm:ss")}-${listImageRequest.size}"

                        listImageRequest.add(
                            ImageData(
                                imgEncode,
                                uniqueImageName,
                            )
                        )
                    }
                }

                // An empty list leaves model.images as built, rather than assigning an empty list.
                if (listImageRequest.isNotEmpty()) {
                    model.images = listImageRequest
                }

                model.details = fragment.details
                val viewModel = fragment.viewModel
                // The request is enqueued only when this check on the activity passes; the
                // keyboard is hidden either way.
                if (i_2.w0(viewModel.activity, 6)) {
                    val liveData = viewModel.observing
                    val repository = viewModel.repository
                    (repository.api as SupportTicketApi).createTicket(model)
                        .enqueue(TicketRepository(20, repository, liveData))
                }
                fragment.hideKeyboard()
            }

            1 -> {
                fragment.requireActivity().onBackPressed()
            }

            2 -> {
                fragment.hideKeyboard()
            }

            else -> {
                fragment.hideKeyboard()
                // Any action other than 0, 1 or 2 hides the keyboard and then shows the dialog
                // whose list holds the fragment's issues.
                fragment.problemCommonDialog.show()
            }
        }
    }
}
