/*
 * Lets the user pick a service package for a bill passed in the detailBillModel argument.
 * onCreateView reads that model, preselects its first package and fills a selection dialog with
 * one label per package. Choosing a label updates selectedPackage and redraws the amount,
 * package text and title. Buttons use SelectPackageBillClickListener codes: 0 shows the detail, 1 opens the dialog and 2
 * goes back.
 */
package app.bill.fragment

import app.cache.RouterUtils
import app.ui.binding.BaseButtonBinding2 as SelectPackageBillBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import app.loading.LoadingCancelCallback
import app.dialog.OptionsDialog
import app.dialog.InAppController
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.PackageListBillModel

class SelectPackageBillFragment: BaseBellaNoFragment() {
    /**
     * Created in onCreateView. releaseResources reaches it inside a try, so an uninitialized
     * dialog is logged rather than thrown.
     */
    lateinit var dialogSelectPack: OptionsDialog
    var detailBillModel = DetailBillModel()
    /**
     * Stays a default instance when the argument is missing or has no packages.
     */
    var selectedPackage = PackageListBillModel()
    /**
     * Labels follow packageList order, so a dialog position is also a packageList index.
     */
    val packageNames = arrayListOf<String>()
    var binding: SelectPackageBillBinding? = null

    override fun setupViews() {
    }

    override fun setBackgroundState(isLoading: Boolean) {
        binding?.let {
            setLoading(
                isLoading,
                errorListener = LoadingCancelCallback(this)
            )
        }
    }

    override fun showError(error: BaseErrorModel) {
        binding?.let {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun releaseResources() {
        binding = null
        try {
            if (dialogSelectPack.isShowing) {
                dialogSelectPack.dismiss()
            }
        } catch (e: Exception) {
            log("onDestroy SelectPackageBillFragment error", exception = e)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SelectPackageBillBinding.inflate(inflater, container, false)
        this.binding = binding

        // show dialog list package
        dialogSelectPack = OptionsDialog(requireContext())
        dialogSelectPack.state = i_2.c0(
            requireContext(),
            R.string.gp_service_pack_select_text,
            true
        )
        dialogSelectPack.payload = object : InAppController {
            override fun onItemSelected(position: Int, data: String) {
                log("onItemClick SelectPackageFragment $data $position")
                // A click whose label equals the current promoDesc keeps the selection; any other
                // click picks packageList[position], relying on the matching order.
                if (data != selectedPackage.promoDesc
                ) {
                    selectedPackage = detailBillModel.packageList[position]
                }
                showTotalAmount()
                showPackageInfo()
                binding.titleView.text = selectedPackage.promoDesc
                dialogSelectPack.dismiss()
            }

        }
        // Any failure here is swallowed, such as absent arguments, which requireArguments rejects,
        // or a null or wrong-typed value. The defaults then stay and the dialog list is left
        // unfilled.
        try {
            detailBillModel = requireArguments().getSerializable("detailBillModel") as DetailBillModel
            if (detailBillModel.packageList.isNotEmpty()) {
                selectedPackage = detailBillModel.packageList[0]
                packageNames.addAll(detailBillModel.packageList.map {
                    "${it.packageId} - ${it.promoMonth} ${
                        i_2.c0(
                            requireContext(),
                            R.string.month,
                            true
                        )
                    }"
                })
            }
            // fill the dialog's list with the package names
            dialogSelectPack.adapter.data = packageNames
            dialogSelectPack.adapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }

        // handle click
        binding.includedHeader.firstImage.setOnClickListener(SelectPackageBillClickListener(this, 2))
        binding.includedHeader.img.visibility = View.INVISIBLE
        // cust image
        RouterUtils.loadImage(
            binding.logoView,
            detailBillModel.getUrlLogo,
            R.drawable.gif_app_check_loading
        )
        // These fields come from whatever detailBillModel ended up as, either the default or the
        // one read from arguments.
        binding.topView.text = detailBillModel.periodMY
        binding.bottomView.text = detailBillModel.customerCode
        showPackageInfo()
        showTotalAmount()
        binding.titleView.text = selectedPackage.promoDesc

        binding.button.setOnClickListener(SelectPackageBillClickListener(this, 0))
        return binding.root
    }

    override fun refreshData() {
    }

    /**
     * Commas in the formatted amount become dots, so a result of 1,250,000 shows as đ1.250.000.
     * Throws if called after releaseResources.
     */
    fun showTotalAmount() {
        binding!!.amountView.text =
            "đ${
                DecimalFormat("#,###").format(selectedPackage.amount).replace(
                    ",",
                    "."
                )
            }"
    }

    fun showPackageInfo() {
        binding!!.noteView.text = "${selectedPackage.packageId} - ${selectedPackage.promoMonth} ${
            i_2.c0(requireContext(), R.string.month, true)
        }"
        // Setting the listener again on each call replaces the earlier one, so feeView keeps a
        // single handler.
        binding!!.feeView.setOnClickListener(SelectPackageBillClickListener(this, 1))
    }
}
