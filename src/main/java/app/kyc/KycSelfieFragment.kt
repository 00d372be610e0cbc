/*
 * The selfie step of the document eKYC: the front camera's preview on the same camera layout as
 * the ID-card screen (KycNationalIdFragment), a capture button (TakePhotoClickListener 1) and a
 * back button (TakePhotoClickListener 0). The captured photo goes through EditingHolder kind 8 to
 * the confirm dialog (dialog, dismissed by DialogDismissListener 1) and is uploaded from there.
 * The selfie's KYC status (kycStatus) and the status after the profile poll (otpLiveData) are
 * routed by KycSelfieObserver: a profile to confirm opens KycUpdateProfileFragment.
 */
package app.kyc

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.camera.CameraController
import app.dialog.ActionDialog
import app.ui.binding.AbstractCameraPassportBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import viewmodel.KycNationalIdViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel

class KycSelfieFragment : BaseBellaNoFragment() {
    var binding: AbstractCameraPassportBinding? = null
    lateinit var kycSelfieViewModel: KycNationalIdViewModel
    lateinit var camera: CameraController
    var dialog: ActionDialog? = null
    var isMoveTrueIdFromPartner = false

    override fun setupViews() {
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            launcher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: AbstractCameraPassportBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_layout_camera, container, false)
        binding = b
        val activity = requireActivity()
        kycSelfieViewModel = KycNationalIdViewModel(this, activity, 2)
        isMoveTrueIdFromPartner = arguments?.getBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", false) ?: false
        b.backIcon.setOnClickListener(TakePhotoClickListener(this, 0))
        b.closeIcon.setOnClickListener(TakePhotoClickListener(this, 1))
        // The second camera is the front one on phones; the selfie is not cropped to a card.
        camera = CameraController(activity, b.cameraSurface, lifecycleScope, useSecondCamera = true).apply {
            startPreview(b.root, requireContext(), viewLifecycleOwner)
        }
        b.titleText.text = i_2.c0(requireContext(), R.string.title_take_selfie, true)
        kycSelfieViewModel.loadingLiveData.observe(viewLifecycleOwner) { setBackgroundState(it) }
        kycSelfieViewModel.kycStatus.observe(viewLifecycleOwner, KycSelfieObserver(this, 0))
        kycSelfieViewModel.otpLiveData.observe(viewLifecycleOwner, KycSelfieObserver(this, 1))
        return b.root
    }

    /** The profile read from the documents goes to the form where the user confirms it. */
    fun navigateToProfileUpdate(model: KycUpdateProfileModel) {
        val fragment = KycUpdateProfileFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("kycUpdateProfileModel", model)
            putBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", isMoveTrueIdFromPartner)
        }
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameContent, fragment)
            addToBackStack("kycUpdateInfoFragment")
            commit()
        }
    }

    override fun onKycError(error: BaseErrorModel) {
        binding?.apply { showErrorDialog(error.getErrorMessage) }
    }

    override fun setBackgroundState(isBackground: Boolean) {
        binding?.let { setLoading(isBackground) }
    }

    override fun onPause() {
        super.onPause()
        if (this::camera.isInitialized) camera.closeCamera()
    }

    override fun releaseResources() {
        try {
            if (this::camera.isInitialized) {
                camera.cameraThread.quitSafely()
                camera.imageReaderThread.quitSafely()
            }
            dialog?.dismiss()
        } catch (e: Exception) {
            log("onDestroy KycSelfieFragment error", null, e)
        }
        binding = null
    }
}
