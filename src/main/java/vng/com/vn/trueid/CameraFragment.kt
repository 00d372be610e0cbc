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

import G.J_2
import G.M_2
import G.Z_2
import G.r_2

import android.annotation.SuppressLint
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

import androidx.camera.core.impl.E_2
import androidx.camera.view.PreviewView

import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import vng.com.vn.trueid.models.SecurityEx

open class CameraFragment : BaseFragment() {

    /**
     * Set in onCreateView and read with !! by startCamera and bindUseCases, so those must only run
     * while the view exists.
     */
    var binding: CameraFragmentBinding? = null

    var preview: G.o0_2? = null
    var imageCapture: Z_2? = null
    var imageAnalysis: M_2? = null
    var camera: G.l? = null
    var cameraProvider: U.f_2? = null
    lateinit var cameraExecutor: ExecutorService
    lateinit var cameraSelector: G.s_2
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
        /**
         * True only when every entry of CameraPermissions.permissions is granted; an empty list
         * yields true, because all() is true on an empty list.
         */
        fun hasPermissions(context: Context) = CameraPermissions.permissions.all {
            n0.h_2.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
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
        val cameraProviderFuture = U.f_2.f(requireContext())
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                lensFacing = when {
                    hasBackCamera() -> 1
                    hasFrontCamera() -> 0
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                bindUseCases()
            }, n0.h_2.getMainExecutor(requireContext())
        )
    }

    fun startCamera() {
        // post defers the work until the view finder is attached, so its display can be read;
        // onDisplayConfigChanged always runs before the provider is requested.
        binding!!.viewFinder.post {
            displayId = try {
                binding!!.viewFinder.display.displayId
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            onDisplayConfigChanged()
            observeCameraProvider()
        }
    }

    fun unbindCameraDelayed() {
        // Calls the provider's i() 100 ms later on the main looper; nothing happens if
        // cameraProvider is still null.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                cameraProvider?.i()
            },
            100L
        )
    }

    /**
     * The provider's i() runs after 100 ms and reset after delayInMillis, so with the default 1000
     * the i() call comes first; a delay under 100 reverses that order.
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
     * Called from the provider listener and from onConfigurationChanged; a configuration change
     * before the provider arrives hits the "Camera initialization failed." exception below.
     */
    open fun bindUseCases() {
        val realMetrics = DisplayMetrics()
        binding!!.viewFinder.display.getRealMetrics(realMetrics)
        Helpers2.logDebug(
            "Screen metrics: ${realMetrics.widthPixels} x ${realMetrics.heightPixels}"
        )
        val screenAspectRatio = getAspectRatio(realMetrics.widthPixels, realMetrics.heightPixels)
        Helpers2.logDebug(
            "Preview aspect ratio: $screenAspectRatio"
        )
        val rotation = binding!!.viewFinder.display.rotation

        val cameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")

        // A local copy, so the check and the selector see one value.
        val lensFacing = lensFacing
        m4.f_2.i(lensFacing != -1, "The specified lens facing is invalid.")
        cameraSelector = G.s_2(LinkedHashSet(listOf(androidx.camera.core.impl.f0_2(lensFacing))))

        // Preview builder gets the screen ratio and current rotation; the capture and analysis
        // builders below get the same rotation and ratio through their option sets.
        val previewBuilder = J_2(2)
        previewBuilder.g(screenAspectRatio)
        previewBuilder.j(rotation)
        preview = previewBuilder.e()

        // An aspect ratio of -1 falls back to 0 (4:3)
        val targetAspectRatio = if (screenAspectRatio == -1) 0 else screenAspectRatio

        val builder = J_2(1)
        val captureOptions = builder.b
        captureOptions.v(androidx.camera.core.impl.a0_2.b, 1)
        captureOptions.v(androidx.camera.core.impl.c0_2.t0, targetAspectRatio)
        captureOptions.v(androidx.camera.core.impl.c0_2.u0, rotation)
        imageCapture = builder.b()

        val imageAnalysisBuilder = J_2(0)
        val analysisOptions = imageAnalysisBuilder.b
        analysisOptions.v(androidx.camera.core.impl.c0_2.t0, targetAspectRatio)
        analysisOptions.v(androidx.camera.core.impl.c0_2.u0, rotation)
        imageAnalysisBuilder.f()
        imageAnalysis = imageAnalysisBuilder.a()

        // The provider's i() is called before c(); if c() throws, the error is only logged, camera
        // keeps its old value and no surface provider is attached.
        cameraProvider.i()
        try {
            camera = cameraProvider.c(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
            // Attached only after c() returns, so a failed binding leaves the preview without a
            // surface.
            preview?.E(binding!!.viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            Helpers2.logError(
                "Use case binding failed",
                exc
            )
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
    fun observeCameraInfo(cameraInfo: r_2) {
        cameraInfo.b().observe(viewLifecycleOwner) { cameraState ->
            val state = cameraState as G.d_2
            when (state.a) {
                G.t_2.PENDING_OPEN -> {
                    Helpers2.logDebug("CameraState: Pending Open")
                }
                G.t_2.OPENING -> {
                    Helpers2.logDebug("CameraState: Opening")
                }
                G.t_2.OPEN -> {
                    Helpers2.logDebug(
                        "CameraState: Open"
                    )
                }
                G.t_2.CLOSING -> {
                    Helpers2.logDebug("CameraState: Closing")
                }
                G.t_2.CLOSED -> {
                    Helpers2.logDebug("CameraState: Closed")
                }
                else -> {}
            }

            val error = state.b
            if (error != null) {
                // Error codes as defined by CameraX's CameraState
                when (error.a) {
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
        val viewFinder: PreviewView? = M4.b_2.s(viewFinderId, rootView)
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
        return cameraProvider?.g(G.s_2.c) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.g(G.s_2.b) ?: false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds on every configuration change, using fresh screen metrics and rotation.
        bindUseCases()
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
                    // Rotate the crop aspect ratio together with the new target rotation
                    imageCapture?.let {
                        val rotation = view.display.rotation
                        // Read before it.z(rotation) runs, so it holds the rotation from before
                        // this change.
                        val outputImageRotation = (it.f as androidx.camera.core.impl.c0_2).s(0)
                        // Only when z accepts the new rotation and s is set is s replaced. The
                        // first argument is the absolute difference between the new and old
                        // rotations, each converted by de.k_2.D.
                        if (it.z(rotation) && it.s != null) {
                            val outputImageDegrees = de.k_2.D(outputImageRotation)
                            it.s = V5.b_2.u(
                                abs(de.k_2.D(rotation) - outputImageDegrees), it.s)
                        }
                    }
                    // Update the analyzer's relative rotation for the bound camera
                    imageAnalysis?.let {
                        if (it.z(view.display.rotation)) {
                            // Skipped when c() returns null, so the analyzer's field is only
                            // updated while a camera is bound.
                            val boundCamera: E_2? = it.c()
                            if (boundCamera != null) {
                                it.o.b = it.h(boundCamera, false)
                            }
                        }
                    }
                }
            }
        }
    }

}
