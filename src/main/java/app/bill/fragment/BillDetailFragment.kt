/*
 * Shows the details of one bill passed in the fragment arguments and picks a layout from the
 * provider's active flag, the bill list, the package list and the total amount. onCreateView
 * inflates the binding, reads the model, fills the header through bindBillInfo, then fills either
 * the content layout or the row layout, labels the main button and attaches observers to the view
 * model's LiveData. If the model has no title, it also requests the provider service, and the
 * result reaches the observer registered just before. onDestroyView swaps in fresh LiveData
 * objects, and release drops the binding, after which setBackgroundState and onError do nothing.
 */
package app.bill.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.cache.AppDataCache
import app.cache.RouterUtils
import app.ui.binding.FormContentBinding
import app.wallet.BillViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import text.search.StringUtils2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel

class BillDetailFragment : BaseBellaNoFragment() {
    /**
     * Set in onCreateView and cleared in release; every binding!! below assumes release has not
     * run yet.
     */
    var binding: FormContentBinding? = null
    private lateinit var detailBillViewModel: BillViewModel
    /**
     * Default model that stays in place when the arguments cannot be read, so the code below
     * always has a non-null model.
     */
    var detailBill = DetailBillModel()
    override fun setupViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_bill, container, false)
        // A new view model is built on every onCreateView, tied to this fragment and its activity.
        detailBillViewModel = BillViewModel(this, requireActivity(), 0)
        try {
            val arguments = requireArguments()
            // If the key is missing or holds another type, the exception is swallowed and the
            // empty default model is shown instead.
            detailBill = arguments.getSerializable("detailBillModel") as DetailBillModel
        } catch (e: Exception) {
        }
        binding!!.headerBinding.backButton.setOnClickListener(BillClickListener(this, 0))
        binding!!.headerBinding.header.visibility = View.INVISIBLE
        bindBillInfo()
        log("providerActive: " + detailBill.providerActive)
        // Five outcomes: an active provider with bills and a positive total, bills with a zero or
        // negative total, no bills but packages, neither, and an inactive provider; only the first
        // and third use the content layout.
        if (detailBill.providerActive) {
            log("billingList isEmpty: " + detailBill.billingList.isEmpty())
            log("packageList isEmpty: " + detailBill.packageList.isEmpty())
            if (!detailBill.billingList.isEmpty()) {
                if (detailBill.totalAmount > 0) {
                    binding!!.contentLayout.visibility = View.VISIBLE
                    binding!!.rowLayout.visibility = View.GONE
                    // Amount with dot thousand separators, followed by the currency sign
                    val money = StringUtils2.replaceAll(DecimalFormat("#,###").format(detailBill.totalAmount), ",", ".") + "đ"
                    binding!!.subtitleText.text = money
                    val status = detailBill.periodMY + " " + detailBill.billMY
                    binding!!.statusText.text = status
                    binding!!.labelText.text = detailBill.customerCode
                    binding!!.hintText.text = detailBill.customerName
                    binding!!.titleText.text = detailBill.customerAddress
                } else {
                    // A bill list with no positive total shows only the last updated period and
                    // the customer code in the row layout.
                    binding!!.contentLayout.visibility = View.GONE
                    binding!!.rowLayout.visibility = View.VISIBLE
                    binding!!.amountText.text = detailBill.lastUpdatedPeriod
                    binding!!.valueText.text = detailBill.customerCode
                }
            } else if (!detailBill.packageList.isEmpty()) {
                binding!!.contentLayout.visibility = View.VISIBLE
                binding!!.rowLayout.visibility = View.GONE
                // Package bills take their amount text from i_2.C rather than the pattern used for
                // the bill-list branch.
                val money = i_2.C(true, detailBill.totalAmount)
                binding!!.subtitleText.text = money
                val status = detailBill.periodMY + " " + detailBill.billMY
                binding!!.statusText.text = status
                val accountNoString = i_2.c0(requireContext(), R.string.string_contract_no, true)
                binding!!.labelText.text = accountNoString
                binding!!.labelText.text = detailBill.packageSelect.packageId
                val faultString = i_2.c0(requireContext(), R.string.string_balance, true)
                binding!!.hintText.text = faultString
                val amount = detailBill.packageSelect.promoMonth.toString() + " " + i_2.c0(requireContext(), R.string.string_month, true)
                binding!!.hintText.text = amount
                val packageString = i_2.c0(requireContext(), R.string.string_type_of_package, true)
                binding!!.featureText.text = packageString
                binding!!.titleText.text = detailBill.customerCode
                // The table row with the promotion note is made visible only in this package
                // branch.
                binding!!.tableRow.visibility = View.VISIBLE
                binding!!.noteText.text = detailBill.packageSelect.promoDesc
            } else {
                binding!!.contentLayout.visibility = View.GONE
                binding!!.rowLayout.visibility = View.VISIBLE
                binding!!.amountText.text = detailBill.lastUpdatedPeriod
                binding!!.valueText.text = detailBill.customerCode
            }
        } else {
            // An inactive provider gets the row layout with a support action and a headphone icon,
            // and both the divider button and the footer are hidden.
            binding!!.contentLayout.visibility = View.GONE
            binding!!.rowLayout.visibility = View.VISIBLE
            val supportString = i_2.c0(requireContext(), R.string.string_get_support, true)
            binding!!.actionText.text = supportString
            binding!!.dividerBinding.root.visibility = View.GONE
            binding!!.footerLayout.visibility = View.GONE
            binding!!.iconEnd.setImageResource(R.drawable.ic_headphone)
        }
        // Both conditions must hold for the pay-bill label; for example, an active provider with a
        // total of 0 gets the supplement label.
        if (detailBill.totalAmount > 0 && detailBill.providerActive) {
            binding!!.button.text = i_2.c0(requireContext(), R.string.string_pay_bill, true)
        } else binding!!.button.text = i_2.c0(requireContext(), R.string.string_supplement, true)
        val color = requireActivity().getColor(R.color.colorButtonText)
        binding!!.button.setTextColor(color)
        binding!!.button.setOnClickListener(BillClickListener(this, 1))
        detailBillViewModel.primaryLiveData.observe(viewLifecycleOwner, BillObserver(this, 0))
        detailBillViewModel.secondaryLiveData.observe(viewLifecycleOwner, BillObserver(this, 1))
        // An empty title means the model came without provider details, so the provider service is
        // fetched into getProviderListLiveData, which BillObserver code 1 already watches.
        if (detailBill.title.isEmpty()) {
            log("call api getProviderService")
            val service = detailBill.service
            AppDataCache.loadProviders(detailBillViewModel.activity, service, detailBillViewModel.baseEvent, detailBillViewModel.secondaryLiveData)
        }
        return binding!!.root
    }

    /**
     * Must run after the binding is inflated and the model is parsed; the logo falls back to the
     * default provider drawable, and empty provider name or title strings collapse their views.
     */
    fun bindBillInfo() {
        val imgUrl = detailBill.getUrlLogo
        log("imgUrl: $imgUrl")
        RouterUtils.loadImage(binding!!.imgLogoService, imgUrl, R.drawable.ic_provider_logo)
        binding!!.detailText.text = detailBill.providerName
        if (detailBill.providerName.isEmpty()) binding!!.detailText.visibility = View.GONE else binding!!.detailText.visibility = View.VISIBLE
        binding!!.extraText.text = detailBill.title
        if (detailBill.title.isEmpty()) binding!!.extraText.visibility = View.GONE else binding!!.extraText.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // New LiveData objects carry no value, so observers attached by a later view do not
        // receive results from the previous one.
        detailBillViewModel.primaryLiveData = MutableLiveData()
        detailBillViewModel.secondaryLiveData = MutableLiveData()
    }

    override fun refreshData() {
    }

    override fun releaseResources() {
        binding = null
    }

    override fun setBackgroundState(active: Boolean) {
        // The binding check ignores loading changes that arrive after release.
        if (binding != null) setLoading(active)
    }

    override fun onError(error: BaseErrorModel) {
        if (binding != null) {
            log("call api error: " + error.getErrorMessage)
            showErrorDialog(error.getErrorMessage)
        }
    }
}
