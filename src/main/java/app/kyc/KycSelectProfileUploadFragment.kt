/*
 * Lets the user choose between two document options, shows the photos taken so far, and starts the
 * camera flow and the submit call. The chosen option lives in SdkState.firstLaunch and the photos
 * in the shared pathImage1 and pathImage2 paths. Radio listeners change the flag, and
 * refreshCheckState, updateImagePreviews and updateSubmitButton redraw the screen from that state.
 * onCreateView must run before anything else, because it creates the binding, the view model and
 * the permission launcher that the other methods use. Results come back through KycStatusObserver
 * and onKycError, which open the next screen.
 */
package app.kyc

import vn.bellano.gpaysdkmodule.R
import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import app.cache.SdkState
import constants.KycStatus
import enums.PartnerType
import app.viewmodel.KycPhotoListViewModel
import app.ui.binding.RadioBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class KycSelectProfileUploadFragment : BaseBellaNoFragment() {

    /**
     * File paths of the captured images, held in the companion so that listeners, observers and
     * later instances all see them; an empty string means no photo yet.
     */
    companion object {
        var pathImage1 = ""
        var pathImage2 = ""
    }

    /**
     * Null once releaseResources has run; the observers check it before touching the view, while
     * methods that use binding!! require a live view.
     */
    var binding: RadioBinding? = null
    lateinit var kycSelectProfileUploadViewModel: KycPhotoListViewModel
    private lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>
    var hasResumed = false
    var isSubmitting = false
    var pendingStatus = ""

    override fun setupViews() {
        pathImage1 = ""
        pathImage2 = ""
    }

    override fun releaseResources() {
        binding = null
    }

    /**
     * Redraws the previews and the button from the shared paths, then takes focus so that key
     * events reach PassCodeListener.
     */
    override fun refreshData() {
        updateImagePreviews()
        updateSubmitButton()
        requireView().apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(PassCodeListener())
        }
    }

    fun refreshCheckState() {
        // When true, the left option asks for two images, so the right image slot is shown.
        // Otherwise only the first image is used and the right slot is hidden.
        if (SdkState.firstLaunch) {
            binding!!.leftRadio.isChecked = true
            binding!!.leftTitle.text = i_2.c0(requireContext(), R.string.b18, true)
            binding!!.rightTitle.visibility = View.VISIBLE
            binding!!.rightContainer.visibility = View.VISIBLE
        } else {
            binding!!.rightRadio.isChecked = true
            binding!!.leftTitle.text = i_2.c0(requireContext(), R.string.solidPassWarn4, true)
            binding!!.rightTitle.visibility = View.GONE
            binding!!.rightContainer.visibility = View.GONE
        }
        updateImagePreviews()
        updateSubmitButton()
    }

    /**
     * Left option: the button is enabled only when both paths are set. Right option: it needs
     * pathImage1 alone. Example: pathImage1 set and pathImage2 empty gives a disabled button on
     * the left and an enabled one on the right.
     */
    fun updateSubmitButton() {
        when {
            binding!!.leftRadio.isChecked -> {
                binding!!.button.isEnabled = pathImage1.isNotEmpty() && pathImage2.isNotEmpty()
                log("enable button: ${binding!!.button.isEnabled}, pathImage1 isEmpty: ${pathImage1.isEmpty()}, pathImage2 isEmpty: ${pathImage2.isEmpty()}")
            }
            binding!!.rightRadio.isChecked -> {
                log("enable button: ${binding!!.button.isEnabled}, pathImage1 isEmpty: ${pathImage1.isEmpty()}")
                binding!!.button.isEnabled = pathImage1.isNotEmpty()
            }
        }
    }

    /**
     * Every result screen gets its status under the key statusResultKyc, which is the same key
     * onKycError uses.
     */
    fun showResultFragment(status: String) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameContent, KycResultFragment().apply {
                arguments = Bundle().apply {
                    putString("statusResultKyc", status)
                }
            })
            addToBackStack("KycUpdateProfileFragment")
            commit()
        }
    }

    /**
     * permReqLauncher is lateinit and assigned only in onCreateView, so calling this earlier
     * throws.
     */
    fun launchCameraPermission() {
        permReqLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Drawable.createFromPath decodes the file on the main thread. If the file cannot be decoded
     * it returns null, which leaves the container with no background instead of the dashed
     * placeholder.
     */
    fun updateImagePreviews() {
        if (pathImage1.isNotEmpty()) {
            binding!!.leftContainer.background = Drawable.createFromPath(pathImage1)
        } else {
            binding!!.leftContainer.setBackgroundResource(R.drawable.bg_kyc_dash)
        }
        if (pathImage2.isNotEmpty()) {
            binding!!.rightContainer.background = Drawable.createFromPath(pathImage2)
        } else {
            binding!!.rightContainer.setBackgroundResource(R.drawable.bg_kyc_dash)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RadioBinding>(inflater, R.layout.fragment_kyc_select_profile_upload, container, false)
        // A new view model is made for every view, so the observers registered below always watch
        // this view's own LiveData.
        kycSelectProfileUploadViewModel = KycPhotoListViewModel(this, requireActivity(), 1)
        binding!!.headerBinding.img.visibility = View.INVISIBLE
        binding!!.headerBinding.firstImage.setOnClickListener(KycButtonListener(this, 0))
        // This runs before the radio listeners are attached, so setting the initial check state
        // cannot clear the saved paths.
        refreshCheckState()

        with(binding!!.leftRadio) {
            setOnCheckedChangeListener(OptionCheckListener(this@KycSelectProfileUploadFragment, 0))
            visibility = View.VISIBLE
        }

        with(binding!!.rightRadio) {
            setOnCheckedChangeListener(OptionCheckListener(this@KycSelectProfileUploadFragment, 1))
        }

        // The right option is hidden for one partner type. If firstLaunch is false at that point,
        // the right radio stays checked, just invisible.
        if (SdkState.clientName == PartnerType.MOVIPAY.value) {
            binding!!.rightRadio.visibility = View.GONE
        }

        binding!!.leftContainer.setOnClickListener(KycButtonListener(this, 3))
        binding!!.rightContainer.setOnClickListener(KycButtonListener(this, 1))
        binding!!.button.setOnClickListener(KycButtonListener(this, 2))

        // Observing with viewLifecycleOwner ties each observer to this view, and the observer
        // kinds 0, 1 and 2 select which branch of KycStatusObserver handles each stream.
        kycSelectProfileUploadViewModel.callApiSuccessLiveData.observe(viewLifecycleOwner, KycStatusObserver(this, 0))
        kycSelectProfileUploadViewModel.profileUpdateLiveData.observe(viewLifecycleOwner, KycStatusObserver(this, 1))
        kycSelectProfileUploadViewModel.kycStatusLiveData.observe(viewLifecycleOwner, KycStatusObserver(this, 2))

        permReqLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.CAMERA] == true) {
                KycNationalIdFragment.isFrontSide = true
                requireActivity().supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    // add rather than replace keeps this fragment alive underneath the camera
                    // screen, so popping back returns to it with its state.
                    // The camera screen needs the document type and the side to take.
                    add(R.id.frameContent, KycNationalIdFragment().apply {
                        arguments = Bundle().apply { putString("typeKyc", pendingStatus); putBoolean("isFontCMND", isSubmitting) }
                    }, "kycNationalIdFragment")
                    addToBackStack(null)
                }
            } else {
                showAlert(requireActivity(), "Bạn cần cấp quyền camera để thực hiện chức năng này")
            }
        }
        return binding!!.root
    }

    override fun onKycError(error: BaseErrorModel) {
        // Errors arriving after the view is released are dropped instead of opening a result
        // screen.
        if (binding == null) return
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameContent, KycResultFragment().apply {
                arguments = Bundle().apply {
                    putString("statusResultKyc", KycStatus.ERROR_KYC.value)
                    putString("errMessage", error.getErrorMessage)
                }
            })
            addToBackStack("kycSelfieFragment")
            commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empty instances take the place of the old ones, so anything that reads these fields
        // after the view is gone does not receive the last delivered result.
        kycSelectProfileUploadViewModel.callApiSuccessLiveData = MutableLiveData()
        kycSelectProfileUploadViewModel.profileUpdateLiveData = MutableLiveData()
    }

    override fun setBackgroundState(isLoading: Boolean) {
        setLoading(isLoading)
    }

    /** Whether the camera permission's rationale was already offered; a later denial then shows no dialog. */
    var permissionRationale = false
}
