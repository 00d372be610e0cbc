/*
 * Shows a screen with a header and a list of bills, and shows or hides a loading overlay. When the
 * view is created, it builds the view model, sets up the header and the RecyclerView, and asks
 * AppDataCache to fill the view model's config live data. It then observes that live data with a
 * SwitchObserver that is tied to the view lifecycle. The binding only exists between onCreateView
 * and onDestroyView, so callbacks that can arrive outside that window check it for null.
 */
package app.otherservice.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.DispatchClickListener
import app.bank.link.SwitchObserver
import app.cache.AppDataCache
import app.listener.BillAdapter
import passcode.BaseBellaNoFragment
import app.ui.binding.HeaderPageBinding
import app.viewmodel.InquiryBillViewModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class OtherServiceFragment() : BaseBellaNoFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the fragment itself can outlive its view.
     */
    var binding: HeaderPageBinding? = null
    private lateinit var otherServiceViewModel: InquiryBillViewModel
    lateinit var otherServiceAdapter: BillAdapter
    private val items = ArrayList<Any>()
    override fun setupViews() {}

    override fun refreshData() {}

    override fun releaseResources() {}

    /**
     * The grey state shows the loading overlay and any other state hides it; if the view is
     * already gone, the safe call skips the update.
     */
    override fun setBackgroundState(isGrey: Boolean) {
        binding?.let {
            it.footerLayout.root.visibility = if (isGrey) View.VISIBLE else View.GONE
        }
    }

    /**
     * Errors only hide the loading overlay, so a failed request never leaves the spinner showing.
     */
    override fun onError(error: BaseErrorModel) {
        binding?.let {
            it.footerLayout.root.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HeaderPageBinding.inflate(inflater, container, false)
        // The non-null assertion cannot fail because the binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is built each time the view is created; requireActivity throws if the
        // fragment is not attached.
        otherServiceViewModel = InquiryBillViewModel(this, requireActivity(), 5)
        binding!!.includedLayout.firstImage.visibility = View.VISIBLE
        // The back button's click is passed to DispatchClickListener, which gets this fragment as
        // its target.
        binding!!.includedLayout.firstImage.setOnClickListener(DispatchClickListener(this, 4))
        binding!!.includedLayout.thirdImage.visibility = View.GONE
        otherServiceAdapter = BillAdapter(this, this)
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is attached before the config is fetched and observed, so the observer
        // already has a list to fill when data arrives.
        binding!!.listView.adapter = otherServiceAdapter

        // Load the service config into the view model's live data
        AppDataCache.loadCachedConfig(
            otherServiceViewModel.activity,
            otherServiceViewModel.baseEvent,
            otherServiceViewModel.configLiveData
        )

        // Observe the service config
        otherServiceViewModel.configLiveData.observe(viewLifecycleOwner, SwitchObserver(this, 8))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The cached items are dropped together with the binding, so a recreated view starts with
        // an empty list.
        items.clear()
    }
}
