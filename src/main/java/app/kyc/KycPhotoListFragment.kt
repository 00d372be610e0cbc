/*
 * Shows the photos collected for KYC in a three-column grid and lets the user submit them. The
 * photo list is stored on the hosting KycActivity as historyList, so the adapter, the counter
 * title and the submit button all read the same list. setupViews empties that list and creates the
 * view model, and onCreateView builds the views. The adapter's listener keeps the "n/5" title and
 * the button state in step with the list. Tapping submit calls the view model, which reports a
 * status through uploadStatus, and a KycResultFragment is then pushed with the matching result.
 */
package app.kyc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.cardinput.SpacingItemDecoration
import app.ui.binding.HeaderButtonBinding
import constants.KycStatus
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import app.viewmodel.KycPhotoListViewModel
import ui.adapter.GalleryActionListener
import ui.adapter.GalleryAdapter
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

class KycPhotoListFragment : BaseBellaNoFragment() {

    var binding: HeaderButtonBinding? = null
    lateinit var viewModel: KycPhotoListViewModel
    lateinit var adapter: GalleryAdapter

    lateinit var permReqLauncher: ActivityResultLauncher<Array<String>>
    lateinit var takePhotoLauncher: ActivityResultLauncher<Void?>

    override fun onKycError(error: BaseErrorModel) {
        // Only acts while the binding exists, between onCreateView and releaseResources, which
        // clears it; an error reported after the view is gone is dropped.
        binding?.let {
            val bundle = Bundle().apply {
                putString("statusResultKyc", KycStatus.KYC_FAIL.value)
                putString("errMessage", error.getErrorMessage)
            }
            val fragment = KycResultFragment()
            fragment.arguments = bundle
            // The result screen is added over R.id.container rather than replacing it, so popping
            // this back stack entry shows the photo list again.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment, null)
                addToBackStack("kycSelfieFragment")
                commit()
            }
        }
    }

    override fun setupViews() {
        // Start with an empty photo list
        (activity as KycActivity).historyList = ArrayList()
        // The view model gets this fragment as owner; its uploadStatus is observed in onCreateView
        // to open the result screen.
        viewModel = KycPhotoListViewModel(this, requireActivity(), 1)
    }

    override fun releaseResources() {
        binding = null
    }

    override fun refreshData() {
    }

    @SuppressLint("SetTextI18n")
    fun updateCountText() {
        // binding!! throws if called before onCreateView assigns the binding or after
        // releaseResources clears it.
        binding!!.let {
            val text =
                i_2.c0(requireContext(), R.string.string_kyc_photo_title, true)
                    .replace("%s", "${(activity as KycActivity).historyList.size}/5")
            it.titleView.text = text
        }
    }

    fun updateSubmitState() {
        binding!!.let {
            // The button is enabled only while at least one photo is in the shared list, so an
            // empty list cannot be submitted.
            it.button.isEnabled = (activity as KycActivity).historyList.isNotEmpty()
        }
    }

    fun showResultFragment(status: String?) {
        val fragment = KycResultFragment()
        val bundle = Bundle().apply {
            putString("statusResultKyc", status)
            putString("Action", (activity as KycActivity).action)
        }
        fragment.arguments = bundle
        // Uses the same add-plus-back-stack pattern as onKycError, so the result screen stacks
        // over this one.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragment, null)
            addToBackStack("KycUpdateProfileFragment")
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = DataBindingUtil
            .inflate<HeaderButtonBinding>(inflater, R.layout.fragment_additional_documents, container, false)
        binding = root

        //Header view
        root.headerBinding.let {
            it.img.visibility = View.INVISIBLE

            // Close clicked
            it.firstImage.setOnClickListener {
                // Ends the whole activity and removes its task, not just this fragment.
                requireActivity().finishAndRemoveTask()
            }
        }

        //Setup views
        updateCountText()

        adapter = GalleryAdapter(requireActivity(), true).apply {
            // The adapter is handed the activity's list; its listener refreshes the title and the
            // button whenever it reports a change.
            items = (this@KycPhotoListFragment.activity as KycActivity).historyList
            listener = object : GalleryActionListener, app.dispatch5.GalleryActionListener { override fun onItemClick(position: Int) {
                updateCountText()
                updateSubmitState()
            }
                // The add tile asks for the camera; a photo's remove button drops it.
                override fun requestCameraPermission() = app.dispatch5.TaggedDispatcher(this@KycPhotoListFragment, 0).requestCameraPermission()
                override fun removeItemAt(i: Int) = app.dispatch5.TaggedDispatcher(this@KycPhotoListFragment, 0).removeItemAt(i)
            }
        }

        root.recyclerView.apply {
            // Photos are laid out three per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(SpacingItemDecoration(10, this@KycPhotoListFragment.resources, 4))
            adapter = this@KycPhotoListFragment.adapter
        }
        // Sets the initial button state; after setupViews empties the list, it starts disabled.
        updateSubmitState()

        root.button.setOnClickListener {
            // The outcome does not come back from this call; it arrives later through
            // uploadLiveData.
            SubmitClickListener(this@KycPhotoListFragment, 1).onClick(it)
        }

        viewModel.apply {
            // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
            uploadLiveData.observe(viewLifecycleOwner) {
                app.bank.link.SwitchObserver(this@KycPhotoListFragment, 2).onChanged(it)
            }
        }

        permReqLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            if (granted[android.Manifest.permission.CAMERA] == true) takePhotoLauncher.launch(null)
        }
        // The camera's photo joins the list, and the title and the button follow it.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
            if (photo == null) return@registerForActivityResult
            (activity as KycActivity).historyList.add(photo)
            adapter.updateItems((activity as KycActivity).historyList)
            updateCountText()
            updateSubmitState()
        }

        return root.root
    }

    override fun setBackgroundState(isLoading: Boolean) {
        // Loading is shown only while the view binding exists.
        binding?.let {
            setLoading(isLoading)
        }
    }
}
