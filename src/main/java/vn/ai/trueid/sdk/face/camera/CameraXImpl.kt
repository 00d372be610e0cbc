/*
 * The liveness camera on CameraX: the front camera's preview goes into the given PreviewView and
 * its analysis frames to the frame analyzer, bound to the screen's lifecycle. takePicture grabs the
 * preview's current picture, saves it as a JPEG in the storage the settings chose (reporting the
 * save to the progress listener) and hands it to the capture handler; with no picture on screen
 * nothing is taken. Pictures are kept until deleteAllPictureOnCache.
 */
package vn.ai.trueid.sdk.face.camera

import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import vn.ai.trueid.sdk.face.AppContext
import vn.ai.trueid.sdk.face.CameraCallbacks
import vn.ai.trueid.sdk.face.CameraController
import vn.ai.trueid.sdk.face.CameraSettingsDomain
import vn.ai.trueid.sdk.face.CapturedImage
import vn.ai.trueid.sdk.face.FaceResult
import vn.ai.trueid.sdk.face.FileProvider2
import java.util.concurrent.Executors

internal class CameraXImpl(
    private val config: CameraSettingsDomain,
    private val callback: CameraCallbacks,
    private val lifecycleOwner: LifecycleOwner,
    private val fileProvider: FileProvider2
) : CameraController {
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewView: PreviewView? = null
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    override fun startCamera(previewView: PreviewView) {
        this.previewView = previewView
        val context = previewView.context
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val provider = future.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(analysisExecutor, callback.analyzer)
            provider.unbindAll()
            val selector = if (provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            provider.bindToLifecycle(lifecycleOwner, selector, preview, analysis)
            preview.setSurfaceProvider(previewView.surfaceProvider)
        }, ContextCompat.getMainExecutor(context))
    }

    override fun stopCamera() {
        cameraProvider?.unbindAll()
    }

    override fun takePicture(onTaken: () -> Unit) {
        val bitmap = previewView?.bitmap ?: return
        val progress = callback.progressHandler
        progress.onStarted()
        val file = fileProvider.file
        try {
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            progress.onSuccess(file)
        } catch (e: Exception) {
            progress.onError(e)
            return
        }
        callback.captureHandler(CapturedImage(bitmap, file.name))
        onTaken()
    }

    /** The storage's exists() check clears the folders the pictures are saved in. */
    override fun deleteAllPictureOnCache() {
        fileProvider.exists()
    }

    override fun lifecycleObserver(): LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopCamera()
            analysisExecutor.shutdown()
        }
    }

    override fun facesFlow(): Flow<List<FaceResult>> = AppContext.cache.sessionProvider.session
}
