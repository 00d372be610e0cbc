/*
 * Handles taps on the my-QR screen, with the action code fixed at construction choosing what
 * happens. Code 0 goes back and code 1 shows an information dialog with a tappable part of its
 * message. Code 2 saves a capture of the QR layout to the gallery, and any other code shares that
 * capture through an app chooser. The dialog branch keeps its dialog in the shared
 * InAppParser.actionDialog field and sets it up through that field before showing it. Save and
 * share run only when SdkState's profile holds a non-empty qrInfo and MyQrFragment.captureView
 * returns a bitmap; otherwise the tap does nothing.
 */
package app.payment.confirm

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dialog.LinkClickSpan
import enums.Language
import app.inapp2.InAppParser
import app.ui.binding.ButtonStrokeBinding2
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import java.io.File
import java.io.FileOutputStream

/**
 * Each instance serves one action. For codes 2 and above, the fragment's binding must be set,
 * because it is force-unwrapped there.
 */
class QrClickListener(
    val fragment: MyQrFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            1 -> {
                val context = fragment.requireContext()
                val message = i_2.c0(context, 2131951847, false)
                val newDialog = ActionDialog(context)
                // The steps below read InAppParser.actionDialog rather than newDialog, so the
                // field must be assigned first. The span also receives that same dialog instance.
                InAppParser.actionDialog = newDialog
                (newDialog.binding as ButtonStrokeBinding2).imageIcon.setImageResource(2131231353)
                // INVISIBLE hides the close button but keeps its space in the layout, unlike the
                // GONE used for the confirm button below.
                InAppParser.actionDialog?.let {
                    (it.binding as ButtonStrokeBinding2).buttonClose.visibility = View.INVISIBLE
                }
                InAppParser.actionDialog?.let {
                    val title = i_2.c0(context, 2131952923, true)
                    (it.binding as ButtonStrokeBinding2).textTitle.text = title
                }
                // The clickable part of the message sits at a language-dependent position
                val spanStart = if (SdkState.language == Language.Vi.value) {
                    // For a Vietnamese message of 100 characters the span covers 57..88. At 60
                    // characters it covers 57..60. At 50 characters both limits fall back and the
                    // whole text, 0..50, becomes tappable.
                    if (message.length > 57) 57 else 0
                } else {
                    // Other languages use 79 and 107 the same way, so a 90-character message gets
                    // a span of 79..90.
                    if (message.length > 79) 79 else 0
                }
                val spanEnd = if (SdkState.language == Language.Vi.value) {
                    if (message.length > 88) 88 else message.length
                } else {
                    if (message.length > 107) 107 else message.length
                }
                InAppParser.actionDialog?.let {
                    val spannable = SpannableString(message)
                    spannable.setSpan(LinkClickSpan(it), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val dialogBinding = it.binding as ButtonStrokeBinding2
                    dialogBinding.textContent.text = spannable
                    val content = dialogBinding.textContent
                    // LinkMovementMethod lets the TextView pass touches on to the span. Setting
                    // the highlight color to 0 removes the tint drawn while the span is pressed.
                    content.movementMethod = LinkMovementMethod.getInstance()
                    content.highlightColor = 0
                }
                InAppParser.actionDialog?.let {
                    (it.binding as ButtonStrokeBinding2).buttonConfirm.visibility = View.GONE
                }
                InAppParser.actionDialog?.show()
            }

            2 -> {
                fragment.log("onPress download myQR")
                if (SdkState.userProfile.profileModel.qrInfo.isNotEmpty()) {
                    val bitmap = MyQrFragment.captureView(fragment.mBinding!!.panelTwo)

                    if (bitmap != null) {
                        // A millisecond timestamp serves as the display name, so saves made at
                        // different moments get separate gallery entries.
                        val fileName = System.currentTimeMillis().toString()

                        // Any exception raised in this block goes to the catch below, which only
                        // logs it and shows no toast.
                        try {
                            fragment.log("start save image")
                            val resolver = fragment.requireContext().contentResolver
                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                            // RELATIVE_PATH puts the image under DCIM in shared storage.
                            // MediaStore supports this column from Android 10 on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM")
                            }
                            val imageUri =
                                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            val fos = resolver.openOutputStream(imageUri!!)
                            val success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos!!)
                            var messageSaved = ""
                            // The result of compress only chooses which toast text appears. The
                            // MediaStore entry was already inserted either way.
                            if (success) {
                                fragment.log("save image success")
                                messageSaved = i_2.c0(fragment.requireContext(), R.string.message_save_on_gallery, true)
                            } else {
                                fragment.log("save image fail")
                                messageSaved = i_2.c0(fragment.requireContext(), R.string.message_save_on_cache, true)
                            }
                            Toast.makeText(fragment.requireContext(), messageSaved, Toast.LENGTH_SHORT).show()

                            fos!!.flush()
                            fos.close()
                        } catch (e: Exception) {
                            fragment.log("save image error")
                            Log.e("", e.toString())
                        }
                    }
                }
            }

            else -> {
                fragment.log("onPress share myQR")
                if (SdkState.userProfile.profileModel.qrInfo.isNotEmpty()) {
                    val bitmap = MyQrFragment.captureView(fragment.mBinding!!.panelTwo)
                    if (bitmap != null) {
                        val fileName = System.currentTimeMillis().toString()
                        try {
                            fragment.log("start share image myQR")
                            val cachePath =
                                File(fragment.requireContext().cacheDir, "$fileName.png")
                            val stream1 = FileOutputStream(cachePath)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                            stream1.flush()
                            stream1.close()
                            // Passing false for ownerOnly makes the file readable by everyone, not
                            // just the app.
                            cachePath.setReadable(true, false)
                            // The authority is ".provider" followed by SdkState.sdkVersion, and it
                            // must match a declared FileProvider. If no provider matches,
                            // getUriForFile throws, and the catch below logs it.
                            val newFile: Uri = FileProvider.getUriForFile(
                                fragment.requireContext(),
                                ".provider" + SdkState.sdkVersion,
                                cachePath
                            )
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_STREAM, newFile)
                            intent.type = "image/png"
                            // A chooser with a null title lets the user pick which app receives
                            // the image.
                            fragment.startActivity(Intent.createChooser(intent, null))
                        } catch (e: Exception) {
                            fragment.log("share image error")
                        }
                    }
                }
            }
        }
    }
}
