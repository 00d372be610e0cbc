/*
 * Hosts a camera view finder and binds a preview, a capture and an analysis use case to this
 * fragment's lifecycle. onViewCreated creates the executor, registers the display listener, and
 * then either starts the camera or asks for permission. Both the immediate grant and the later
 * permission result lead to startCamera, which waits for the view finder to be laid out, records
 * its display id and requests the camera provider. Once the provider arrives, a lens is chosen and
 * bindUseCases builds and binds all three use cases. Subclasses hook in through
 * onDisplayConfigChanged and onVolumeDown, or by overriding bindUseCases.
 */
package vng.com.vn.trueid

import app.request.RequestListenerItem
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions
import androidx.viewbinding.ViewBindings

import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import vng.com.vn.trueid.models.SecurityEx
import vng.com.vn.trueid.navigation.TrueID

open class CameraFragment : BaseFragment() {

    /**
     * Set in onCreateView and read with !! by startCamera and bindUseCases, so those must only run
     * while the view exists.
     */
    lateinit var binding: CameraFragmentBinding

    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var imageAnalysis: ImageAnalysis? = null
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    lateinit var cameraExecutor: ExecutorService
    lateinit var cameraSelector: CameraSelector
    /**
     * Stays -1 until startCamera reads it from the view finder's display, or sets 0 if that lookup
     * throws; displayListener reacts only to changes on this id.
     */
    var displayId: Int = -1
    /**
     * observeCameraProvider overwrites this with 1 when a back camera exists, otherwise 0 for a
     * front camera; bindUseCases rejects -1.
     */
    var lensFacing: Int = 1

    /**
     * Needs requireContext, so it is first touched in onViewCreated; onDestroyView unregisters the
     * listener from this same instance.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Only an int extra of 25 under key_event_extra reaches onVolumeDown; a missing extra reads as
     * 0 and is ignored.
     */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 25 is KeyEvent.KEYCODE_VOLUME_DOWN
            if (intent.getIntExtra("key_event_extra", 0) == 25) {
                onVolumeDown()
            }
        }
    }

    companion object {
        /** Whether leaving the screen counts as a security event (the app-switch check). */
        val permissionHelper = SecurityMonitor

        /**
         * True only when every entry of CameraPermissions.permissions is granted; an empty list
         * yields true, because all() is true on an empty list.
         */
        fun hasPermissions(context: Context) = CameraPermissions.permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        /** Asks for the camera provider and binds the use cases; the listener hears that it was asked. */
        fun bindCameraProvider(fragment: CameraFragment, listener: RequestListenerItem) {
            fragment.observeCameraProvider()
            listener.onRequestDone(true)
        }
    }

    /**
     * Security monitoring runs unless the configuration disables it; a pause while the activity is
     * finishing is not an app switch.
     */
    object SecurityMonitor {
        fun isSecurityActive(activity: Activity): Boolean = !TrueID.isDisableSecurity && !activity.isFinishing
    }

    // Returns 0 (4:3) or 1 (16:9), whichever is closer to the screen's ratio
    fun getAspectRatio(width: Int, height: Int): Int {
        // Example: 1080x2340 gives 2.167; its distance to 4:3 is 0.833 and to 16:9 is 0.389, so
        // the result is 1. 1200x1600 gives 1.333, so the result is 0, and exact ties also return
        // 0.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            0
        } else
            1
    }

    fun observeCameraProvider() {
        // The listener runs on the main executor, so cameraProvider is assigned and bindUseCases
        // touches views on the main thread; with no camera at all, it throws inside the listener.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                lensFacing = when {
                    hasBackCamera() -> 1
                    hasFrontCamera() -> 0
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                bindUseCases()
            }, ContextCompat.getMainExecutor(requireContext())
        )
    }

    fun startCamera() {
        // post defers the work until the view finder is attached, so its display can be read;
        // onDisplayConfigChanged always runs before the provider is requested.
        binding.viewFinder.post {
            displayId = try {
                binding.viewFinder.display.displayId
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            onDisplayConfigChanged()
            observeCameraProvider()
        }
    }

    fun unbindCameraDelayed() {
        // Calls the provider's unbindAll 100 ms later on the main looper; nothing happens if
        // cameraProvider is still null.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                cameraProvider?.unbindAll()
            },
            100L
        )
    }

    /**
     * The provider's unbindAll runs after 100 ms and reset after delayInMillis, so with the default 1000
     * the unbindAll call comes first; a delay under 100 reverses that order.
     */
    fun gotoNextStep(delayInMillis: Long = 1000L) {
        Helpers2.logDebug(
            "gotoNextStep $delayInMillis"
        )
        unbindCameraDelayed()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                getViewModel().reset()
            },
            delayInMillis
        )
    }

    /**
     * Called from the provider listener and from onConfigurationChanged; onConfigurationChanged
     * only calls it once the provider has arrived.
     */
    open fun bindUseCases() {
        val realMetrics = DisplayMetrics()
        binding.viewFinder.display.getRealMetrics(realMetrics)
        Helpers2.logDebug(
            "Screen metrics: ${realMetrics.widthPixels} x ${realMetrics.heightPixels}"
        )
        val screenAspectRatio = getAspectRatio(realMetrics.widthPixels, realMetrics.heightPixels)
        Helpers2.logDebug(
            "Preview aspect ratio: $screenAspectRatio"
        )
        val rotation = binding.viewFinder.display.rotation

        val cameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // A local copy, so the check and the selector see one value.
        val lensFacing = lensFacing
        Preconditions.checkArgument(lensFacing != -1, "The specified lens facing is invalid.")
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview builder gets the screen ratio and current rotation; the capture and analysis
        // builders below get the same rotation and ratio through their option sets.
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // An aspect ratio of -1 falls back to 0 (4:3)
        val targetAspectRatio = if (screenAspectRatio == -1) 0 else screenAspectRatio

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(targetAspectRatio)
            .setTargetRotation(rotation)
            .build()

        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(targetAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // All use cases are unbound before binding; if binding throws, the error is only logged,
        // camera keeps its old value and no surface provider is attached.
        cameraProvider.unbindAll()
        try {
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            // Attached only after binding returns, so a failed binding leaves the preview without a
            // surface.
            preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            Helpers2.logError(
                "Use case binding failed",
                exc
            )
        }

    }

    /** Starts the camera again on the main looper, once the current frame's work is done. */
    fun scheduleStartCamera() {
        Handler(Looper.getMainLooper()).post {
            if (view != null) startCamera()
        }
    }

    // Called once the display id is known, before the camera provider is requested
    open fun onDisplayConfigChanged() {
    }

    // Called by volumeDownReceiver on a volume-down key event
    open fun onVolumeDown() {
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each state is
     * logged; error codes 1 to 6 are logged as errors, 7 only as debug, and any other code is
     * ignored.
     */
    fun observeCameraInfo(cameraInfo: CameraInfo) {
        cameraInfo.cameraState.observe(viewLifecycleOwner) { state ->
            when (state.type) {
                CameraState.Type.PENDING_OPEN -> {
                    Helpers2.logDebug("CameraState: Pending Open")
                }
                CameraState.Type.OPENING -> {
                    Helpers2.logDebug("CameraState: Opening")
                }
                CameraState.Type.OPEN -> {
                    Helpers2.logDebug(
                        "CameraState: Open"
                    )
                }
                CameraState.Type.CLOSING -> {
                    Helpers2.logDebug("CameraState: Closing")
                }
                CameraState.Type.CLOSED -> {
                    Helpers2.logDebug("CameraState: Closed")
                }
                else -> {}
            }

            val error = state.error
            if (error != null) {
                // Error codes as defined by CameraX's CameraState
                when (error.code) {
                    1 -> {
                        Helpers2.logError("Max cameras in use")
                    }
                    2 -> {
                        Helpers2.logError("Camera in use")
                    }
                    3 -> {
                        Helpers2.logError("Other recoverable error")
                    }
                    4 -> {
                        Helpers2.logError("Stream config error")
                    }
                    5 -> {
                        Helpers2.logError("Camera disabled")
                    }
                    6 -> {
                        Helpers2.logError("Fatal error")
                    }
                    7 -> {
                        Helpers2.logDebug("Do not disturb mode enabled")
                    }
                }
            }
        }
    }

    /**
     * cameraExecutor is lateinit, so this relies on onViewCreated having run; the listener is
     * unregistered from the same lazy DisplayManager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view finder is looked up in the inflated root; if it is absent, the
        // NullPointerException names its resource. The RelativeLayout serves as both root
        // arguments of the binding.
        val rootView = inflater.inflate(R.layout.trueid_fragment_camera, container, false)
        val rootLayout = rootView as RelativeLayout
        val viewFinderId = R.id.viewFinder
        val viewFinder: PreviewView? = ViewBindings.findChildViewById(rootView, viewFinderId)
        if (viewFinder == null) {
            val resourceName = rootView.resources.getResourceName(viewFinderId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = CameraFragmentBinding(rootLayout, rootLayout, viewFinder)
        return rootLayout
    }

    /**
     * Only request code 10, the one sent from onViewCreated, is handled. Only the first result
     * counts, and an empty grantResults array (a cancelled request) is treated as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permission request granted", Toast.LENGTH_LONG).show()
                startCamera()
            } else {
                Toast.makeText(context, "Permission request denied", Toast.LENGTH_LONG).show()
                val viewModel = getViewModel()
                // On denial, status -1 is posted and PERMISSION_DENIED is reported, and the camera
                // is never started.
                viewModel.status.postValue(-1)
                viewModel.reportException(SecurityEx.PERMISSION_DENIED)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //initialize the camera executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Listen for display changes
        displayManager.registerDisplayListener(displayListener, null)

        // start the camera if permissions have already been granted
        if (hasPermissions(requireContext())) {
            startCamera()
        }
        // otherwise request them; 10 is the request code checked in onRequestPermissionsResult
        else {
            requestPermissions(CameraPermissions.permissions, 10)
            // Status 1 is posted while the permission request is pending.
            getViewModel()?.status?.postValue(1)
        }
    }

    private fun hasBackCamera(): Boolean {
        // Returns false while the provider is null, the same as hasFrontCamera.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds on a configuration change once the provider exists, using fresh screen metrics
        // and rotation.
        if (cameraProvider != null) bindUseCases()
    }

    private val displayListener = object : DisplayManager.DisplayListener {

        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Ignores changes on other displays and any event that arrives while the fragment has no
        // view.
        override fun onDisplayChanged(displayId: Int) {
            view?.let { view ->
                if (displayId == this@CameraFragment.displayId) {
                    Helpers2.logDebug(
                        "Rotation changed: ${view.display.rotation}"
                    )
                    // The new target rotation also turns the capture's crop aspect ratio and the
                    // analyzer's rotation relative to the bound camera.
                    imageCapture?.targetRotation = view.display.rotation
                    imageAnalysis?.targetRotation = view.display.rotation
                }
            }
        }
    }

}
