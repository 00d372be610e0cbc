/*
 * The bank picker of a transfer to a bank account: lists the banks that take transfers
 * (SdkState.bankList), narrows them as the user types (TextChangeDispatcher kind 5) and opens the
 * transfer form of TransferActivity for the tapped bank.
 */
package app.receiver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.cache.AppDataCache
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.TextChangeDispatcher
import app.bank.ui.BankListAdapter
import app.bank.ui.BankSelectListener
import app.cache.SdkState
import app.ui.binding.SearchBinding
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

/**
 * Shows SdkState.bankList at once, then replaces it with whatever AppDataCache.loadBankIbft posts
 * to a LiveData observed for the view's lifetime. The fragment registers itself as the adapter's
 * listener, so a tapped row comes back through onBankSelected. bankList always holds the list last
 * given to the adapter. The binding is held only between onCreateView and releaseResources.
 */
class BankTransferFragment : BaseBellaNoFragment(), BankSelectListener {
    var binding: SearchBinding? = null
    var bankList: List<BankModel> = ArrayList()
    val adapterBankSupportTransfer = BankListAdapter(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SearchBinding>(inflater, R.layout.fragment_select_bank_transfer, container, false)
        this.binding = binding
        binding.headerBinding.firstImage.setOnClickListener { requireActivity().onBackPressed() }
        // Shown before the load answers, and replaced by the observer below when it does.
        bankList = SdkState.bankList
        adapterBankSupportTransfer.showHeader = true
        adapterBankSupportTransfer.listener = this
        binding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView2.adapter = adapterBankSupportTransfer
        adapterBankSupportTransfer.setData(bankList)
        // The banks come from the cache or the server (AppDataCache.loadBankIbft) into the list.
        val banks = MutableLiveData<Any>()
        // The observer is tied to viewLifecycleOwner, so an answer that arrives after the view is
        // destroyed is not delivered.
        banks.observe(viewLifecycleOwner) {
            // The load must post a List<BankModel>; any other value fails this cast.
            @Suppress("UNCHECKED_CAST")
            bankList = it as List<BankModel>
            adapterBankSupportTransfer.setData(bankList)
        }
        AppDataCache.loadBankIbft(requireActivity(), this, banks)
        binding.footerBinding.inputField.addTextChangedListener(TextChangeDispatcher(this, 5))
        return binding.root
    }

    override fun onBankSelected(bankModel: BankModel) {
        log("select bank transfer: " + bankModel.bankId)
        // The host is cast to TransferActivity, so a selection made under any other host throws
        // ClassCastException.
        TransferActivity.openTransferToBank(requireActivity() as TransferActivity, bankModel)
    }

    override fun setupViews() = Unit

    override fun releaseResources() {
        binding = null
    }
}
