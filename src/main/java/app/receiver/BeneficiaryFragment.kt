/*
 * Screen that lists recent transfer beneficiaries and offers a search box. onCreateView builds the
 * binding and view model, wires the search watcher and adapter, then registers BankListObserver on
 * three view-model LiveData streams before calling loadData, so the first results reach observers
 * that are already in place. The observers and SearchTextWatcher read and replace the
 * beneficiaries field and the adapter's list. releaseResources nulls the binding, and hasBinding
 * guards every later callback.
 */
package app.receiver

import app.bank.ui.HomeListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import passcode.BaseBellaNoFragment
import app.ui.binding.EditTextBinding2
import app.inapp2.InAppParser
import app.viewmodel.BeneficiaryViewModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel

class BeneficiaryFragment :
    BaseBellaNoFragment() {

    /**
     * Null before onCreateView and after releaseResources, so callers test hasBinding before using
     * it.
     */
    var binding: EditTextBinding2? = null
    lateinit var adapter: HomeListAdapter
    lateinit var viewmodel: BeneficiaryViewModel
    /**
     * The full bank-merged list; the adapter may be showing a filtered subset of it.
     */
    var beneficiaries = ArrayList<BankRecentlyModel>()
    var keyword = ""
    override fun setupViews() {
        //not thing to do here
    }

    override fun refreshData() {
        //not thing to do here

    }

    fun hasBinding(): Boolean {
        return binding != null
    }

    /**
     * Skipped once the view is released, so no loading dialog is opened for a screen that is gone.
     */
    override fun setBackgroundState(isBackground: Boolean) {
        if (hasBinding()) {
            this.setLoading(isBackground, true)
        }
    }

    override fun onError(error: BaseErrorModel) {
        if (hasBinding()) {
            this.showErrorDialog(error.getErrorMessage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558475, container, false)
        viewmodel = BeneficiaryViewModel(this, requireActivity(), 3)
        binding!!.headerBinding.thirdImage.visibility = View.INVISIBLE
        binding!!.headerBinding.firstImage.setOnClickListener {
            this.requireActivity().supportFragmentManager.popBackStack()
        }
        binding!!.editText.hint =
            io.sentry.hints.i_2.c0(requireContext(), 2131951694, true)
        binding!!.editText.addTextChangedListener(SearchTextWatcher(this))
        adapter = HomeListAdapter(0)
        // The rows' taps (RecentBankClickListener) find this screen through the ProxyHandler here.
        adapter.extraData = app.core.ProxyHandler(this, 15)
        // Tapping a beneficiary only logs whether the list was filtered and then closes the
        // screen.
        adapter.onItemClick = {
            if (binding!!.editText.text.toString().isEmpty()) {
                log(
                    "onPress click item directory recent transaction"
                )
            } else {
                log(
                    "onPress click item directory search"
                )
            }
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter


        // Observers are bound to viewLifecycleOwner, so they stop with the view. Modes 0, 1 and 2
        // select the recent-list, reload and bank-list handling in BankListObserver.
        viewmodel.recentBanks.observe(
            viewLifecycleOwner,
            BankListObserver(this, 0)
        )
        viewmodel.reloadTrigger.observe(
            viewLifecycleOwner,
            BankListObserver(this, 1)
        )
        viewmodel.bankList.observe(
            viewLifecycleOwner,
            BankListObserver(this, 2)
        )
        // Called only after all three observers are attached.
        viewmodel.loadData()
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // The loading dialog is shared through DialogManager; it is dismissed and cleared here so
        // it does not outlive a paused screen.
        if (InAppParser.loadingDialog != null) {
            InAppParser.loadingDialog!!.dismiss()
            InAppParser.loadingDialog = null
        }
    }

    /**
     * Clears the shared dialog again and drops the binding, which makes hasBinding false for every
     * observer that fires afterwards.
     */
    override fun releaseResources() {
        if (InAppParser.loadingDialog != null) {
            InAppParser.loadingDialog!!.dismiss()
            InAppParser.loadingDialog = null
        }
        binding = null
    }
}
