/*
 * Lists bills vertically and other services in a four-column grid. Bills come from the shared
 * SdkState.listMyBill cache. When the cache is empty, they come from a request whose callback
 * posts to the view model's transferLiveData, which onCreateView observes along with otpLiveData.
 * showBills sorts the bills, caches them and shows three, and onDestroyView swaps in fresh live
 * data.
 */
package app.bill.fragment

import api.BillApi
import app.core2.ActionHolder
import app.cache.SdkState
import app.listener.BillAdapter
import otherservice.OtherServiceAdapter
import app.rtsp.RtspRequest
import app.ui.binding.RecyclerPagerBinding
import app.wallet.TransferViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import event.BaseEvent
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import kotlin.math.min

class PayBillFragment : BaseBellaNoFragment() {
    // region - Properties
    lateinit var payBillViewModel: TransferViewModel
    var detailBillModel = DetailBillModel()
    private lateinit var otherServiceAdapter: OtherServiceAdapter
    var binding: RecyclerPagerBinding? = null
    val billAdapter = BillAdapter()

    // endregion

    // region - Override methods
    override fun setupViews() {
        // A new empty list makes the isEmpty check in onCreateView start a fresh inquiry instead
        // of reusing cached bills.
        SdkState.listMyBill = ArrayList()
    }

    /**
     * Both UI hooks do nothing once releaseResources has cleared binding, so errors or loading
     * changes that arrive after the view is gone are dropped.
     */
    override fun showError(error: BaseErrorModel) {
        binding?.let { showErrorDialog(error.getErrorMessage) }
    }

    override fun setBackgroundState(isLoading: Boolean) {
        binding?.let { setLoading(isLoading) }
    }

    override fun releaseResources() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerPagerBinding.inflate(inflater, container, false)
        this.binding = binding
        payBillViewModel = TransferViewModel(this, requireActivity(), 0)

        // One listener class serves both buttons, and the second argument (0 here, 1 below) tells
        // them apart.
        binding.footer.firstImage.setOnClickListener(BillNavigationClickListener(this, 0))
        binding.footer.img.visibility = View.INVISIBLE
        // event button click
        binding.actionButton.setOnClickListener(BillNavigationClickListener(this, 1))

        billAdapter.host = RtspRequest(this)
        binding.secondRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecycler.addItemDecoration(DividerItemDecoration(binding.secondRecycler.context, LinearLayoutManager.VERTICAL))
        binding.secondRecycler.adapter = billAdapter

        otherServiceAdapter = OtherServiceAdapter(this, this)
        otherServiceAdapter.items = i_2.E()
        otherServiceAdapter.notifyDataSetChanged()
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recycler.adapter = otherServiceAdapter
        if (SdkState.listMyBill.isEmpty()) {
            getBillInquiry(payBillViewModel)
        } else {
            showBills(SdkState.listMyBill)
        }
        // Observers use viewLifecycleOwner, so they stop with this view and are added again on the
        // next onCreateView.
        payBillViewModel.transferLiveData.observe(viewLifecycleOwner, BillInquiryObserver(this, 0))
        payBillViewModel.otpLiveData.observe(viewLifecycleOwner, BillInquiryObserver(this, 1))
        return binding.root
    }

    override fun refreshData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its last value to new observers, so fresh instances keep a recreated view
        // from replaying an old result; a reply still in flight posts to the old instance, which
        // nothing observes.
        payBillViewModel.transferLiveData = MutableLiveData()
        payBillViewModel.otpLiveData = MutableLiveData()
    }

    // endregion

    // region - Private Methods
    fun showBills(listMyBill: ArrayList<Any>) {
        val list1 = ArrayList<Any>()
        // Bills are sorted by billStatus, highest first, and the sort is stable for ties: statuses
        // 2, 0, 1, 2, 1 become 2, 2, 1, 1, 0, and the first three (2, 2, 1) are shown. Every
        // element must be a MyBillModel or the cast throws.
        val list = ArrayList(listMyBill.sortedByDescending {
            val item = it as DetailBillModel
            item.billStatus
        })
        // only the first three bills are shown
        for (i in 0 until min(3, list.size)) {
            list1.add(list[i])
        }
        // The cache keeps the whole sorted list, not just the three shown.
        SdkState.listMyBill = list
        billAdapter.setItems(ArrayList<Any?>(list1))
    }

    private fun getBillInquiry(vmParam: TransferViewModel) {
        // When this check fails, nothing is requested and no loading state is shown.
        if (i_2.w0(vmParam.activity, 6)) {
            // request the bill list and post the result to the live data
            val mutableLiveData = vmParam.transferLiveData
            // The view model must be built with kind 0 (the bill use case) or this cast throws. The
            // loading state is switched on through its event before the request is queued.
            val repository = vmParam.actionHandler as ActionHolder
            (repository.event as BaseEvent).setBackgroundState(true)
            ((repository.api as BillApi).getUserBill() as retrofit2.Call<BaseResponseModel<*>>)
                .enqueue(ActionHolder(0, repository, mutableLiveData))
        }
    }

    // endregion
}
