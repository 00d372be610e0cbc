/*
 * Captures one frame from the open camera session, closes the camera and saves the frame to a file
 * on the IO dispatcher. When the file is a JPEG, the frame's orientation is written into its EXIF
 * data, and the path is then passed to saveResizedImage.
 */
package app.camera

import android.content.ContentValues
import android.hardware.camera2.CameraDevice
import android.media.ExifInterface
import android.util.Log
import app.dispatch.EditingHolder
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Captures a single image, closes the camera, saves the result to a file and
 * hands the file on for resizing.
 */
suspend fun CameraController.captureAndSave(constants: EditingHolder) {
    // Suspends until the capture callback resumes `cont`; the image listener and that callback
    // share `resultQueue`, which holds at most three entries.
    val result = suspendCoroutine<CapturedImage> { cont ->
        val resultQueue = ArrayBlockingQueue<Any>(3)

        imageReader.setOnImageAvailableListener(BalanceCallback(resultQueue), imageReaderHandler)
        val captureBuilder = session.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        captureBuilder.addTarget(imageReader.surface)

        session.capture(captureBuilder.build(), FaceAuthSuccessCallback(this, cont, resultQueue), cameraHandler)
    }

    // `use` closes the captured image when the block ends, after the file has been written and the
    // resize has finished.
    result.use {
        Log.e(ContentValues.TAG, "Result received: $result")
        // The camera is closed before saving, so the device is free while the slower file work
        // runs.
        closeCamera()

        val output = suspendCoroutine<File> { cont ->
            lifecycleScope.launch(Dispatchers.IO, block = SaveResultTask(result, this, cont))
        }

        output.let {
            Log.e(ContentValues.TAG, "Image saved: ${it.absolutePath}")

            // The orientation tag is written only for files whose extension is exactly "jpg".
            if (it.extension == "jpg") {
                ExifInterface(it.absolutePath).run {
                    setAttribute(ExifInterface.TAG_ORIENTATION, result.orientation.toString())
                    saveAttributes()
                    Log.e(ContentValues.TAG, "EXIF metadata saved: ${it.absolutePath}")
                }
            }

            // The file name passed on is the part of the path after its last "/".
            CameraController.saveResizedImage(this, constants, activity, it.absolutePath, it.absolutePath.substring(it.absolutePath.lastIndexOf("/") + 1))
        }
    }

}
