/*
 * Builds a transfer-method screen from one inflated binding that holds a header, two tappable rows
 * and a grid of recent banks. Each tappable view gets its own TransferNavClickHandler with a
 * different action code. Grid items go to a BankClickHandler. Changes to viewModel.primaryLiveData
 * go to a SwitchObserver. The nullable binding is shared by all methods: releaseResources clears
 * it, and showError and setBackgroundState return early once it is null. Both onPause and
 * releaseResources dismiss and clear the loading dialog held in InAppParser.
 */
package app.receiver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.bank.link.SwitchObserver
import app.cache.AppDataCache
import enums.LocalRepository as RecentBankType
import androidx.databinding.DataBindingUtil
import app.flow.MultiCallback
import app.handler.BankClickHandler
import app.inapp2.InAppParser
import app.recent.RecentTransactionAdapter
import app.ui.binding.ThreeItemBinding2
import app.wallet.BillViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel

class TransferMethodFragment : BaseBellaNoFragment() {
    /**
     * Non-null only from onCreateView until releaseResources, so any method reached after release
     * must check it.
     */
    var binding: ThreeItemBinding2? = null
    var recentBankModel = BankRecentlyModel()
    /**
     * Created once per fragment instance and reused each time the view is rebuilt.
     */
    val bankAdapter = RecentTransactionAdapter(8)
    lateinit var viewModel: BillViewModel

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ThreeItemBinding2>(
            inflater,
            2131558530,
            parent,
            false
        ) as ThreeItemBinding2
        // A new view model is made on every onCreateView, and it must exist before the observe
        // call below.
        this.viewModel = BillViewModel(this, requireActivity(), 1)
        val binding2 = binding
        binding2!!.headerBinding.img.setVisibility(View.INVISIBLE)
        // The integer picks the handler's action: 1 for the submit button, 2 for the third row,
        // and 0 for the second row further down.
        binding2.headerBinding.firstImage.setOnClickListener(TransferNavClickHandler(this, 1))
        binding2.thirdBinding.container.setOnClickListener(TransferNavClickHandler(this, 2))
        i_2.K0(binding2.thirdBinding.rightIcon, null)
        i_2.K0(binding2.thirdBinding.leftIcon, null)
        i_2.K0(binding2.secondBinding.rightIcon, null)
        i_2.K0(binding2.secondBinding.leftIcon, null)
        binding2.secondBinding.subtitle.setText(
            i_2.c0(
                requireContext(),
                2131952756,
                true
            )
        )
        binding2.secondBinding.title.setText(i_2.c0(requireContext(), 2131951896, true))
        binding2.secondBinding.rightIcon.setImageResource(2131231283)
        binding2.secondBinding.container.setOnClickListener(TransferNavClickHandler(this, 0))
        // With four columns, six recent banks fill one full row and two cells of a second row.
        binding2.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 4))
        bankAdapter.clickListener = BankClickHandler(this, 22)
        // The recent banks section is only shown when there is something to list
        val recentTransactions = AppDataCache.getRecentTransactions(requireActivity(), RecentBankType.All)
        if (!recentTransactions.isEmpty()) {
            // When the list is empty, the adapter keeps its previous items but the whole section
            // is hidden.
            bankAdapter.items = recentTransactions
            binding2.container.setVisibility(View.VISIBLE)
        } else {
            binding2.container.setVisibility(View.GONE)
        }
        // The adapter is attached whether or not the section is visible.
        binding2.recyclerView.setAdapter(bankAdapter)
        // Bound to the view lifecycle, so the observer stops receiving updates once this view is
        // destroyed.
        viewModel.primaryLiveData.observe(
            viewLifecycleOwner, SwitchObserver(
                this, 17
            )
        )
        return binding!!.root
    }

    override fun setupViews() {
    }

    override fun refreshData() {
    }

    override fun showError(error: BaseErrorModel) {
        if (this.binding == null) {
            return
        }
        // The error text comes from the model, and the second argument is a string resource;
        // MultiCallback with code 20 handles the dialog's response.
        showErrorDialog(
            error.getErrorMessage,
            i_2.c0(requireContext(), 2131951813, true),
            MultiCallback(this, 20),
            true
        )
    }

    override fun onPause() {
        super.onPause()
        val dialog = InAppParser.loadingDialog
        if (dialog != null) {
            dialog.dismiss()
            // Nulling the shared field means a later onPause or releaseResources finds no dialog
            // and does not dismiss it again.
            InAppParser.loadingDialog = null
        }
    }

    override fun releaseResources() {
        val dialog = InAppParser.loadingDialog
        if (dialog != null) {
            dialog.dismiss()
            InAppParser.loadingDialog = null
        }
        // After this, showError and setBackgroundState become no-ops.
        this.binding = null
    }

    override fun setBackgroundState(isLoading: Boolean) {
        if (binding == null) {
            return
        }
        setLoading(isLoading, true)
    }
}
