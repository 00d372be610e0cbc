/*
 * Opens a camera chosen by `useSecondCamera`, sizes a preview through a CameraSurfaceCallback and
 * captures one image on request. Capture runs in a coroutine that saves the frame, then
 * saveResizedImage downsamples, rotates and optionally crops it, recompresses it to JPEG in the
 * cache directory, copies selected EXIF tags and hands the new path to an EditingHolder.
 * startPreview must run first, because it assigns `view` and `characteristics`, which later calls
 * read. `camera`, `session` and `imageReader` must be assigned before capture reads them.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.ExifInterface
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.database.SwitchLambda
import app.dispatch.EditingHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import vn.bellano.gpaysdkmodule.ui.customLayout.SurfaceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A class for interacting with the device's camera system.
 *
 * @property activity The activity that is hosting this camera controller.
 * @property surfaceView The surface view used for camera preview.
 * @property lifecycleScope The lifecycle scope for this camera controller.
 * @property useSecondCamera If true, uses the second camera on the device and skips cropping of the captured image.
 */
class CameraController(
    val activity: FragmentActivity,
    val surfaceView: SurfaceView,
    val lifecycleScope: LifecycleCoroutineScope,
    private val useSecondCamera: Boolean = false

) {
    /**
     * These lateinit properties throw UninitializedPropertyAccessException if read before
     * assignment.
     */
    lateinit var camera: CameraDevice
    lateinit var session: CameraCaptureSession
    private lateinit var characteristics: CameraCharacteristics
    lateinit var imageReader: ImageReader
    lateinit var view: View
    lateinit var cameraLiveData: PassCodeListener
    private lateinit var callbackSurfaceHolder: CameraSurfaceCallback
    val enabled = true

    /**
     * Both handler threads start when the controller is constructed, so camera callbacks and
     * image-reader callbacks each run on their own looper.
     */
    val cameraThread = HandlerThread("CameraThread").apply { start() }
    val cameraHandler = Handler(cameraThread.looper)

    val imageReaderThread = HandlerThread("imageReaderThread").apply { start() }
    val imageReaderHandler = Handler(imageReaderThread.looper)

    private val manager: CameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val cameraIds = manager.cameraIdList
    /**
     * Indexing the id list at construction throws if the device reports no camera.
     */
    var cameraId = cameraIds[0]

    private val lazyCameraState = lazy(SwitchLambda(this, 14))


    /**
     * Reading this before startPreview has assigned `characteristics` throws
     * UninitializedPropertyAccessException.
     */
    fun getCharacteristics(): CameraCharacteristics = characteristics

    fun closeCamera() {
        // Catching Throwable also covers a `camera` that was never assigned, so closing is always
        // possible without an exception escaping.
        try {
            camera.close()
        } catch (e: Throwable) {

            Log.e("TAG", "Error closing camera", e)
        }

    }


    /**
     * Needs `view` from startPreview; calling it earlier throws.
     */
    fun updateView() {
        view.post(AppConstants(this, 0))
    }

    /**
     * Characteristics are loaded before the surface callback is registered, because that
     * callback's surfaceCreated reads them to pick a preview size.
     */
    fun startPreview(view: View, context: Context, owner: LifecycleOwner) {
        this.view = view
        // With `useSecondCamera` the id list must contain at least two cameras, or the index
        // throws.
        cameraId = if (useSecondCamera) cameraIds[1] else cameraIds[0]
        characteristics = manager.getCameraCharacteristics(cameraId)
        callbackSurfaceHolder = CameraSurfaceCallback(this, 0)
        val surfaceHolder = surfaceView.holder
        surfaceHolder.addCallback(callbackSurfaceHolder)
        cameraLiveData = PassCodeListener(context, getCharacteristics())
        cameraLiveData.observe(owner, DismissCallback(0))
    }

    /**
     * Capture and saving run on the IO dispatcher inside `lifecycleScope`, so the coroutine ends
     * when that lifecycle is destroyed.
     */
    fun captureImage(constants: EditingHolder) {

        try {
            lifecycleScope.launch(Dispatchers.IO) {
                // Capture image
                captureAndSave(constants)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }


    companion object {
        /**
         * Downsamples, rotates and crops the captured image, saves it as JPEG into the cache
         * directory, copies the EXIF data and passes the new path to [constants].
         */
        fun saveResizedImage(controller: CameraController, constants: EditingHolder, activity: Activity, imgOrigin: String?, fileName: String) {

            // Decodes the file at a reduced size, rotates it by its EXIF orientation and, unless
            // `useSecondCamera` is set, crops a fixed band from it.
            fun compressBitmap1(
                filePath: String?, targetWidth: Int, targetHeight: Int
            ): Bitmap? {
                val bitmap: Bitmap
                val hp = BitmapFactory.Options()
                hp.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, hp)
                val heightRatio = hp.outHeight
                val widthRatio = hp.outWidth
                val t = "image height: $heightRatio---image width: $widthRatio"
                Log.e("MemoryInformation", t)
                var squareSize = 1
                // The sample size doubles while both halved sides, divided by it, still exceed the
                // target. For a 4000x3000 image and an 800x800 target, the halves are 2000 and
                // 1500; at size 1 both exceed 800, so it becomes 2, and then 750 fails, leaving 2
                // and a 2000x1500 decode.
                if (heightRatio > targetHeight || widthRatio > targetWidth) {
                    val halfHeight = heightRatio / 2
                    val halfWidth = widthRatio / 2
                    while (halfHeight / squareSize > targetHeight && halfWidth / squareSize > targetWidth) {
                        squareSize *= 2
                    }
                }
                val tsquare = squareSize.toString() + ""
                Log.e("MemoryInformation", "inSampleSize: $tsquare")

                // The second decode uses the computed sample size and ARGB_8888; the first pass
                // only filled in the bounds.
                hp.inSampleSize = squareSize
                hp.inJustDecodeBounds = false
                hp.inPreferredConfig = Bitmap.Config.ARGB_8888
                bitmap = BitmapFactory.decodeFile(filePath, hp)
                // `filePath!!` throws if the path is null, even though the bounds pass above
                // accepted it.
                val angle = ExifInterface(File(filePath!!)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                val sign = when (angle) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90

                    ExifInterface.ORIENTATION_ROTATE_180 -> 180

                    ExifInterface.ORIENTATION_ROTATE_270 -> 270

                    else -> 0
                }

                // Create a new matrix and set the rotation angle
                val matrix = Matrix().apply {
                    // Only the three rotate orientations give a non-zero angle, so every other
                    // orientation leaves the bitmap unrotated.
                    if (angle != ExifInterface.ORIENTATION_UNDEFINED) preRotate(sign.toFloat())
                }

                // Rotate the bitmap and return the rotated bitmap
                var rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val isIdCard = controller.useSecondCamera
                // CROP incase of not ID card
                if (!isIdCard) {
                    val rotatedBitmapWidth = rotatedBitmap.width
                    val rotatedBitmapHeight = rotatedBitmap.height
                    val marginX = rotatedBitmapWidth / 20
                    var drawableX = (marginX - 75).coerceAtLeast(0)
                    val drawableY = (rotatedBitmapHeight / 4 - 100).coerceAtLeast(0)

                    var drawableWidth = rotatedBitmapWidth - marginX - drawableX * 2 + 150
                    // Clamping keeps the crop rectangle inside the bitmap, since createBitmap
                    // throws if it runs past an edge.
                    if (drawableWidth + drawableX >= rotatedBitmapWidth) {
                        drawableWidth = rotatedBitmapWidth - drawableX
                    }
                    var drawableHeight =
                        (rotatedBitmapHeight.toDouble() / 1.9 - drawableY.toDouble()).toInt() + 200
                    if (drawableHeight + drawableY >= rotatedBitmapHeight) {
                        drawableHeight = rotatedBitmapHeight - drawableY
                    }
                    if (isIdCard) {
                        drawableHeight =
                            (rotatedBitmapHeight.toDouble() / 1.5 - drawableY.toDouble()).toInt() + 200
                        val scaledWidth = (drawableHeight * 1.35).toInt() + 150
                        drawableWidth =
                            if (scaledWidth + drawableX >= rotatedBitmapWidth) rotatedBitmapWidth - drawableX else scaledWidth
                        if (drawableHeight + drawableY >= rotatedBitmapHeight) {
                            drawableHeight = rotatedBitmapHeight - drawableY
                        }
                        drawableX = ((drawableX * 1.8).toInt() - 75).coerceAtLeast(0)
                        if (drawableX + drawableWidth >= rotatedBitmapWidth) {
                            drawableX = ((drawableX / 1.8).toInt() - 75).coerceAtLeast(0)
                            if (drawableHeight + drawableX >= rotatedBitmapWidth) {
                                drawableWidth = rotatedBitmapWidth - drawableX
                            } else {
                                drawableWidth = drawableHeight
                            }
                        }
                    }
                    rotatedBitmap = Bitmap.createBitmap(
                        rotatedBitmap,
                        drawableX,
                        drawableY,
                        drawableWidth,
                        drawableHeight
                    )
                }
                return rotatedBitmap
            }
            // The resized file keeps the original file name but is placed in the activity's cache
            // directory.
            val cacheDir = activity.cacheDir.toString()
            val destUrl = "$cacheDir/$fileName"
            // The `!!` throws if decoding returned no bitmap.
            val imageBitmap = compressBitmap1(imgOrigin, 800, 800)!!
            // Width & height of the saved image, set once it has been written.
            var imageWidth = 0
            var imageHeight = 0
            val compressFormat = Bitmap.CompressFormat.JPEG
            var quality = 100

            // Recompresses in memory, lowering quality by 5 each round from 100, and stops once
            // the JPEG is under 1024 KB.
            do {
                val os1 = ByteArrayOutputStream()
                val tQuality = "Quality: $quality"
                Log.e("compressBitmap", tQuality)
                imageBitmap.compress(compressFormat, quality, os1)
                val array: ByteArray = os1.toByteArray()
                val sizeKB = array.size / 1024
                if (sizeKB >= 1024) quality -= 5
                val temp2 = "Size: $sizeKB kb"
                Log.e("compressBitmap", temp2)
            } while (sizeKB >= 1024)
            try {
                val cache1 = "cacheDir: " + activity.cacheDir.toString()
                Log.e("compressBitmap", cache1)
                // The file is written with the quality value left by the loop.
                val os = FileOutputStream(destUrl)
                imageBitmap.compress(compressFormat, quality, os)
                imageWidth = imageBitmap.width
                imageHeight = imageBitmap.height
                os.flush()
                os.close()
            } catch (e: Exception) {
                Log.e("compressBitmap", "Error on saving file", e)
                return
            }

            // EXIF copying runs only when an original path was given.
            imgOrigin?.let { path ->
                val tagsList = arrayOf(
                    "DateTime",
                    "DateTimeDigitized",
                    "ExposureTime",
                    "Flash",
                    "FocalLength",
                    "GPSAltitude",
                    "GPSAltitudeRef",
                    "GPSDateStamp",
                    "GPSLatitude",
                    "GPSLatitudeRef",
                    "GPSLongitude",
                    "GPSLongitudeRef",
                    "GPSProcessingMethod",
                    "GPSTimeStamp",
                    "Make",
                    "Model",
                    "SubSecTime",
                    "WhiteBalance"
                )

                val oldExif = ExifInterface(path)
                val newExif = ExifInterface(destUrl)

                for (tag in tagsList) {
                    // Tags the original file lacks are skipped rather than written as empty
                    // values.
                    val value = oldExif.getAttribute(tag) ?: continue
                    newExif.setAttribute(tag, value)
                }

                // Pixel dimensions are written only when the save succeeded and recorded a
                // positive size.
                if (imageWidth > 0) {
                    newExif.setAttribute("PixelXDimension", imageWidth.toString())
                }
                if (imageHeight > 0) {
                    newExif.setAttribute("PixelYDimension", imageHeight.toString())
                }
                newExif.saveAttributes()

                // Both the original and the resized path are checked to be non-null after the new
                // EXIF data is saved.
                checkNotNull(path)
                checkNotNull(destUrl)
            }

            Log.e("", "CAPTURE IMAGE: origin IMG name: $fileName - path: $imgOrigin")
            Log.e("", "CAPTURE IMAGE: resize IMG name: $fileName - path: ${File(destUrl).absolutePath}")

            // The holder receives the cache path once the write above has succeeded.
            constants.onImageReady(destUrl)

        }
    }

}
