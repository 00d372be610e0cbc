/*
 * Collects a customer code for one bill provider before a bill inquiry is made. onCreateView reads
 * a DetailProviderBillModel from the arguments and settles selectedProvider first: a lone child is
 * picked automatically, several children open a picker dialog, and a non-dropdown model selects
 * itself. bindProviderView and loadBillSample both read selectedProvider, so it must be settled
 * before they run. The confirm button starts disabled, and updateConfirmButton enables it only
 * once both a non-blank code and a provider id exist. The fields live on the fragment rather than
 * the view, so a chosen provider survives the view being rebuilt.
 */
package app.bill.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.bank.link.SwitchObserver
import app.bank.link.TextChangeDispatcher
import app.cache.loadImage
import app.constant.ProviderViewType
import app.dialog.ListDialog
import app.inquiry.InquiryBillViewModel
import app.loading.LoadingCancelCallback
import app.select.ProviderSelectListener
import app.ui.binding.EditTextImageBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel

class InputInfoBillFragment : BaseBellaNoFragment() {
    // - core componen - //
    var binding: EditTextImageBinding? = null
    /**
     * Built in onCreateView before anything else reads it. onDestroyView resets its
     * mutableLiveData.
     */
    lateinit var inquiryBillViewModel: InquiryBillViewModel
    var detailProviderBillModel = DetailProviderBillModel()
    /**
     * Starts as an empty model whose empty id means nothing is chosen yet. Both bindProviderView
     * and updateConfirmButton test that id.
     */
    var selectedProvider: DetailProviderBillModel = DetailProviderBillModel()
    var providerDialog: ListDialog? = null

    override fun setupViews() {
    }

    override fun releaseResources() {
        binding = null
    }

    override fun onError(error: BaseErrorModel) {
        binding?.let {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun refreshData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_info_bill, container, false)
        inquiryBillViewModel = InquiryBillViewModel(this, requireActivity(), 2)
        // A missing or wrongly typed argument is caught and logged, so the screen still builds
        // from the default empty model.
        try {
            val modelString = requireArguments().getSerializable("detailProviderBillModel")
            detailProviderBillModel = modelString as DetailProviderBillModel
            log("provider name: ${detailProviderBillModel.name}, title: ${detailProviderBillModel.title}, child item: ${detailProviderBillModel.child.size}")
        } catch (e: Exception) {
            log("${e.message}parse detail provider error: ")
        }

        // For example, a dropdown with one child selects that child with no dialog. A dropdown
        // with three children and no chosen id opens the picker at once. A dropdown whose provider
        // was already chosen in an earlier view keeps that choice.
        if (detailProviderBillModel.view == ProviderViewType.DROPDOWN.value) {
            if (detailProviderBillModel.child.size == 1) {
                selectedProvider = detailProviderBillModel.child[0]
            } else if (selectedProvider.id.isEmpty()) {
                showProviderDialog()
            }
        } else {
            selectedProvider = detailProviderBillModel
        }
        binding!!.header.firstImage.setOnClickListener(InputInfoBillClickListener(this, 0))
        binding!!.header.txtSubtitle.visibility = View.INVISIBLE
        // - Logo
        binding!!.imgLogoService.loadImage(detailProviderBillModel.getUrlLogo, R.drawable.ic_place_holder_11)
        binding!!.txtDescription.text = detailProviderBillModel.name
        if (detailProviderBillModel.name.isEmpty()) {
            binding!!.txtDescription.visibility = View.GONE
        } else {
            binding!!.txtDescription.visibility = View.VISIBLE
        }
        binding!!.txtTitle.text = detailProviderBillModel.title
        if (detailProviderBillModel.title.isEmpty()) {
            binding!!.txtTitle.visibility = View.GONE
        } else {
            binding!!.txtTitle.visibility = View.VISIBLE
        }
        bindProviderView()
        binding!!.edInputCustomerCode.addTextChangedListener(
            TextChangeDispatcher(
                this,
                11
            )
        )
        // show the selected provider's bill sample
        loadBillSample()
        // Stays disabled until updateConfirmButton finds both a code and a selected provider.
        binding!!.btnOneCta.isEnabled = false
        binding!!.button.setOnClickListener(InputInfoBillClickListener(this, 2))
        inquiryBillViewModel.mutableLiveData.observe(
            viewLifecycleOwner,
            SwitchObserver(this, 21)
        )
        return binding!!.root
    }

    fun loadBillSample() {
        binding!!.imgBillSample.loadImage(selectedProvider.providerSampleUrl)
    }

    fun bindProviderView() {
        // The picker row appears only for a dropdown with more than one child. A single child is
        // already selected and needs no choice.
        binding!!.layoutTwo.visibility =
            if (detailProviderBillModel.view == ProviderViewType.DROPDOWN.value && detailProviderBillModel.child.size > 1) View.VISIBLE else View.GONE
        if (selectedProvider.id.isNotEmpty()) {
            binding!!.imgLogoProvider.loadImage(selectedProvider.getUrlLogo, R.drawable.ic_place_holder_11)
            binding!!.imgLogoProvider.visibility = View.VISIBLE
        } else {
            binding!!.imgLogoProvider.visibility = View.GONE
        }

        // Shows the chosen provider's name, or the choose_provider prompt while the id is still
        // empty.
        binding!!.txtDescriptionThree.text = if (selectedProvider.id.isNotEmpty()) selectedProvider.name else i_2.c0(requireContext(), R.string.choose_provider, true)
        binding!!.container.setOnClickListener(InputInfoBillClickListener(this, 1))
    }

    fun showProviderDialog() {
        // The dialog is built once and reused, so its list stays fixed to the child list it was
        // first given.
        if (providerDialog == null) {
            providerDialog = ListDialog(
                this,
                ArrayList<Any?>(detailProviderBillModel.child),
                ProviderSelectListener(this, 7)
            )
        }
        // The isShowing guard stops a second tap from showing the dialog twice.
        if (!providerDialog!!.isShowing) {
            // hide the keyboard before the provider list opens
            val context = requireContext()
            val view: View = binding!!.edInputCustomerCode
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            providerDialog!!.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // A fresh instance holds no stored value, so a rebuilt view does not replay the last
            // inquiry result through its new observer.
            inquiryBillViewModel.mutableLiveData = MutableLiveData()
            if (providerDialog?.isShowing == true) {
                providerDialog?.dismiss()
            }
        } catch (e: Exception) {
            log("onDestroyView InputInfoBill error", exception = e)
        }
    }

    override fun setBackgroundState(isBackground: Boolean) {
        // Loading is toggled only while the view exists. Calls after releaseResources are ignored.
        binding?.let {
            setLoading(isBackground, errorListener = LoadingCancelCallback(this))
        }
    }

    companion object {
        /**
         * For example, a code of "  " trims to empty and keeps the button disabled. A code of
         * "PE123" with an empty provider id also keeps it disabled. Only both together enable it.
         */
        fun updateConfirmButton(fragment: InputInfoBillFragment) {
            val idNotEmpty = fragment.binding!!.edInputCustomerCode.text.toString().trim().isNotEmpty()
            fragment.binding!!.btnOneCta.isEnabled = idNotEmpty && fragment.selectedProvider.id.isNotEmpty()
        }
    }
}
