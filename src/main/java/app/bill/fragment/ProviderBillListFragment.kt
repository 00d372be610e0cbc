/*
 * Lists the provider bills of one service in a RecyclerView, using a serialized list from the
 * fragment arguments. The header title comes from the service of the first entry. Typing in the
 * edit field reaches PassCodeListener with code 10. The adapter receives the parsed list before it
 * is attached to the vertical, divided list. The binding is nulled in release, so the error and
 * loading callbacks check it first.
 */
package app.bill.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ActionClickListener
import app.listener.ProviderAdapter
import app.ui.binding.EditTextRecyclerBinding
import enums.ServiceType
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import app.bank.link.TextChangeDispatcher
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel

class ProviderBillListFragment : BaseBellaNoFragment() {
    private var binding: EditTextRecyclerBinding? = null
    lateinit var infoServiceBillAdapter: ProviderAdapter
    var detailProviderBills = arrayListOf<DetailProviderBillModel>()
    override fun setupViews() {
    }

    override fun onError(error: BaseErrorModel) {
        if (binding != null) {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_service_bill, container, false)
        try {
            val bundle = requireArguments()
            // A missing key or a list of another type throws here; the error is logged and the
            // list stays empty.
            detailProviderBills = bundle.getSerializable("listDetailProviderBillModel") as ArrayList<DetailProviderBillModel>
            log("list size detail provider: " + detailProviderBills.size)
        } catch (e: Exception) {
            log("parse list detail error: " + e.message)
        }
        binding!!.header.backButton.setOnClickListener(ActionClickListener(this, 6))
        // Only the first entry decides the title, and any unmatched service falls through to the
        // electricity string; for example, BILL_TV gives the cable bill title, while an empty list
        // gives an empty title.
        val headerText = if (detailProviderBills.isNotEmpty()) {
            val service = detailProviderBills[0].service
            if (service == ServiceType.BILL_WATTER.value) {
                i_2.c0(requireContext(), R.string.string_water_bill, true)
            } else if (service == ServiceType.BILL_INTERNET.value) {
                i_2.c0(requireContext(), R.string.string_internet_bill, true)
            } else if (service == ServiceType.BILL_LOAN.value) {
                i_2.c0(requireContext(), R.string.string_loan_bill, true)
            } else if (service == ServiceType.BILL_TV.value) {
                i_2.c0(requireContext(), R.string.string_cable_bill, true)
            } else {
                i_2.c0(requireContext(), R.string.string_electricity_bill, true)
            }
        } else ""
        binding!!.header.title = headerText
        binding!!.header.header.visibility = View.INVISIBLE
        binding!!.editText.addTextChangedListener(TextChangeDispatcher(this, 10))
        infoServiceBillAdapter = ProviderAdapter(this, true)
        infoServiceBillAdapter.setItems(detailProviderBills)
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(binding!!.recyclerView.context, DividerItemDecoration.VERTICAL)
        binding!!.recyclerView.addItemDecoration(dividerItemDecoration)
        binding!!.recyclerView.adapter = infoServiceBillAdapter
        return binding!!.root
    }

    override fun refreshData() {
    }

    override fun releaseResources() {
        binding = null
    }

    override fun setBackgroundState(active: Boolean) {
        // Along with the loading state, a callback that performs a back press is passed to
        // setLoading.
        if (binding != null) setLoading(active) { requireActivity().onBackPressed() }
    }

}
