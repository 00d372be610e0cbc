/*
 * Screen that lists recent transfer beneficiaries and offers a search box. onCreateView builds the
 * binding and view model, wires the search watcher and adapter, then registers BankListObserver on
 * three view-model LiveData streams before calling loadData, so the first results reach observers
 * that are already in place. The observers and SearchTextWatcher read and replace the
 * beneficiaries field and the adapter's list. releaseResources nulls the binding, and hasBinding
 * guards every later callback.
 */
package app.receiver

import adapter.BeneficiaryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import databinding.FragmentBeneficiaryListBinding
import dialog.DialogManager
import viewmodel.BeneficiaryViewModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel

class BeneficiaryFragment :
    BaseFragment() {

    /**
     * Null before onCreateView and after releaseResources, so callers test hasBinding before using
     * it.
     */
    var binding: FragmentBeneficiaryListBinding? = null
    lateinit var adapter: BeneficiaryAdapter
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
            this.showLoadingDialog(isBackground, true)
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
        binding!!.headerBinding.rightIcon.visibility = View.INVISIBLE
        binding!!.headerBinding.backButton.setOnClickListener {
            this.requireActivity().supportFragmentManager.popBackStack()
        }
        binding!!.searchEditText.hint =
            io.sentry.hints.i_2.c0(requireContext(), 2131951694, true)
        binding!!.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        adapter = BeneficiaryAdapter(0)
        // Tapping a beneficiary only logs whether the list was filtered and then closes the
        // screen.
        adapter.onItemClick = {
            if (binding!!.searchEditText.text.toString().isEmpty()) {
                writeLog(
                    "onPress click item directory recent transaction"
                )
            } else {
                writeLog(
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
        if (DialogManager.loadingDialog != null) {
            DialogManager.loadingDialog!!.dismiss()
            DialogManager.loadingDialog = null
        }
    }

    /**
     * Clears the shared dialog again and drops the binding, which makes hasBinding false for every
     * observer that fires afterwards.
     */
    override fun releaseResources() {
        if (DialogManager.loadingDialog != null) {
            DialogManager.loadingDialog!!.dismiss()
            DialogManager.loadingDialog = null
        }
        binding = null
    }
}
