/*
 * Camera screen for photographing an identity document side. onCreateView inflates the layout,
 * starts a CameraController preview on the surface and reads the arguments that choose the
 * document type and side. It positions the title from the screen height and wires the back and
 * capture buttons through CameraClickListener. The view model's loading state drives the busy
 * overlay. onPause closes the camera, and releaseResources stops the camera threads and dismisses
 * any dialog. The current side is kept in a companion field, so it is shared by every instance.
 */
package app.kyc

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.camera.CameraController
import app.dialog.ActionDialog
import app.ui.binding.AbstractCameraPassportBinding
import constants.KycDocType
import io.sentry.hints.i_2
import viewmodel.KycNationalIdViewModel
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class KycNationalIdFragment : BaseBellaNoFragment() {
    /**
     * Public so DialogDismissListener can restore icons and the title after a retake.
     */
    var binding: AbstractCameraPassportBinding? = null
    private lateinit var kycNationalIdViewModel: KycNationalIdViewModel

    private lateinit var typeKyc: String
    var isMoveTrueIdFromPartner = false
    private lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Public so CameraClickListener and DialogDismissListener can capture and refresh; set in
     * onCreateView, so the isInitialized checks guard paths that may run before that.
     */
    lateinit var camera: CameraController

    private var isReady = false
    var dialog: ActionDialog? = null

    override fun onKycError(error: BaseErrorModel) {
        binding?.apply {
            showErrorDialog(error.getErrorMessage)
        }
    }


    override fun setupViews() {
        // Reset to the default here; onCreateView then overwrites it from the "isFontCMND"
        // argument.
        isFrontSide = true

        permReqLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            }

        // The permission dialog is launched only when the camera permission is not already
        // granted, and its result callback does nothing.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }

    }

    override fun releaseResources() {
        try {
            if (this::camera.isInitialized) {
                camera.apply {
                    // Thread shutdown errors are swallowed so the dialog is still dismissed and
                    // the binding still cleared.
                    try {
                        cameraThread.quitSafely()
                        imageReaderThread.quitSafely()
                    } catch (_: Throwable) {
                    }
                }
            }
            dialog?.dismiss()
        } catch (e: Exception) {
            log("onDestroy KycNationalIdFragment error", null, e)
        }

        // Cleared last, so every binding?. call after this, such as in onKycError, does nothing.
        binding = null
    }

    override fun refreshData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_layout_camera, container, false)

        val activity = requireActivity()
        // The view model is created with this fragment as owner; its loadingLiveData is observed
        // below.
        kycNationalIdViewModel = KycNationalIdViewModel(this, activity, 0)

        binding!!.let { binding ->

            // back button clicked
            binding.backIcon.setOnClickListener(CameraClickListener(this@KycNationalIdFragment, 0))

            //Camera
            camera = binding.cameraSurface.let { surface ->
                CameraController(activity, surface, lifecycleScope).apply {
                    // Preview is tied to viewLifecycleOwner and the root view, so it follows the
                    // view's lifetime rather than the fragment's.
                    startPreview(binding.root, requireContext(), viewLifecycleOwner)
                }
            }
            // toString on a missing argument gives the text "null", so a missing type does not
            // throw; it just skips the additional-document branch.
            typeKyc = requireArguments().getString("typeKyc").toString()
            // Writes the shared companion field, so every instance sees the side chosen by the
            // latest one.
            isFrontSide = requireArguments().getBoolean("isFontCMND")
            isMoveTrueIdFromPartner = requireArguments().getBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", false)
            // Only the additional-document type swaps the footer and shows the hint; other types
            // keep the layout defaults.
            if (typeKyc == KycDocType.AdditionalDocument.value) {
                binding.footerText.text = i_2.c0(requireContext(), R.string.screen_passport_support, true)
                binding.hintText.visibility = View.VISIBLE
                binding.hintText.text = i_2.c0(requireContext(), R.string.message_passport_info, true)
            }
            // Uses the system display metrics, which give the full screen size whatever the window
            // size.
            val displayMetrics = Resources.getSystem().displayMetrics // get screen size
            val screenHeight = displayMetrics.heightPixels
            val layoutParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
            // Puts the title just below mid-screen: with a 2100 px high screen, 2100 / 2.1 gives a
            // top margin of 1000 px.
            layoutParams.topMargin = (screenHeight / 2.1).toInt()
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            binding.titleText.layoutParams = layoutParams
            // Take photo clicked
            binding.closeIcon.setOnClickListener(CameraClickListener(this@KycNationalIdFragment, 1))

            kycNationalIdViewModel.apply {
                // Each loading change from the view model toggles the overlay, but only while the
                // binding exists.
                loadingLiveData.observe(viewLifecycleOwner) {
                    setBackgroundState(it)
                }
            }
        }
        return binding!!.root
    }


    override fun onPause() {
        super.onPause()
        if (this::camera.isInitialized) {
            // The camera is closed whenever the fragment pauses; the check avoids touching it
            // before onCreateView sets it.
            camera.closeCamera()
        }
    }

    override fun setBackgroundState(isLoading: Boolean) {
        binding?.let {
            setLoading(isLoading)
        }
    }

    companion object {
        /**
         * Static state: it outlives any one fragment and is shared by all of them.
         */
        var isFrontSide = true
    }

    /** Whether the camera permission's rationale was already offered; a later denial then shows no dialog. */
    var permissionRationale = false
}
