/*
 * Lists the user's saved bills and runs in two modes, chosen by the UpdateMyBill argument. Update
 * mode gives the adapter a TaggedAdapter controller, while list mode gives it a TaggedCallback
 * handler. Three view model streams feed MyBillObserver, and the list comes from the
 * SdkState.billList cache when that is non-empty, else from a getUserBill request. onDestroyView
 * swaps in fresh LiveData so a rebuilt view starts without stale values.
 */
package app.bill.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.SdkState
import app.callback2.TaggedAdapter
import app.dialog.CountdownDialog
import app.dialog.OptionsDialog
import app.install.TaggedCallback
import app.listener.BillAdapter
import app.mybill.PasswordViewModel
import api.BillApi
import app.core2.ActionHolder
import event.BaseEvent
import app.ui.binding.ButtonListBinding
import app.ui.binding.ListItemBinding2
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel

class MyBillFragment : BaseBellaNoFragment() {
    // - core componen - //
    lateinit var myBillViewModel: PasswordViewModel
    /**
     * Created once with the fragment, so it outlives view rebuilds and keeps its data.
     */
    val billAdapter: BillAdapter = BillAdapter()
    /**
     * MyBillObserver reads this bill to know which cached entry to remove or replace.
     */
    var selectedBill: DetailBillModel = DetailBillModel()
    var detailDialog: CountdownDialog? = null
    /**
     * Set in onCreateView. BillFragmentClickListener and onDestroyView both rely on it being set
     * by then.
     */
    lateinit var addBillDialog: OptionsDialog
    var binding: ButtonListBinding? = null
    /**
     * Stays false when there are no arguments or the flag is absent.
     */
    var isUpdateMode = false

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bill, container, false)
        myBillViewModel = PasswordViewModel(this, requireActivity(), 1)
        if (arguments != null) {
            isUpdateMode = arguments!!.getBoolean("UpdateMyBill", false)
        }
        addBillDialog = OptionsDialog(this, this)
        (addBillDialog.viewHolder as ListItemBinding2).label.text = i_2.c0(requireContext(), R.string.add_bill_code, true)
        binding!!.header.buttonBack.setOnClickListener(BillFragmentClickListener(this, 0))
        binding!!.header.txtSubtitle.visibility = View.INVISIBLE
        binding!!.header.txtTitle.visibility = View.VISIBLE
        if (isUpdateMode) {
            binding!!.header.txtTitle.text = i_2.c0(requireContext(), R.string.bill_list, true)
        } else {
            binding!!.header.txtTitle.text = i_2.c0(requireContext(), R.string.update_bill, true)
        }
        binding!!.header.txtTitle.setOnClickListener(BillFragmentClickListener(this, 1))

        // The adapter gets exactly one of the two handlers, depending on the mode.
        if (isUpdateMode) {
            billAdapter.controller = (
                TaggedAdapter(
                    this,
                    15
                )
            )
        } else {
            billAdapter.host = (
                TaggedCallback(
                    this,
                    16
                )
            )
        }
        binding!!.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recycler.addItemDecoration(
            DividerItemDecoration(
                binding!!.recycler.context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding!!.recycler.adapter = billAdapter
        binding!!.submitButton.setOnClickListener(BillFragmentClickListener(this, 2))
        // The type numbers must match MyBillObserver's branches. 0 is the success flag, 1 is the
        // detail and 2 reaches the list branch through else.
        myBillViewModel.successLiveData.observe(
            viewLifecycleOwner,
            MyBillObserver(this, 0)
        )
        myBillViewModel.detailLiveData.observe(
            viewLifecycleOwner,
            MyBillObserver(this, 1)
        )
        myBillViewModel.listLiveData.observe(
            viewLifecycleOwner,
            MyBillObserver(this, 2)
        )
        // The list is filled only when this check passes. Otherwise the adapter stays empty until
        // listLiveData changes.
        if (i_2.w0(myBillViewModel.activity, 6)) {
            if (SdkState.billList.isNotEmpty()) {
                // Setting the value reaches the list observer registered above once the view
                // lifecycle is active, so no network call is made.
                myBillViewModel.listLiveData.value = SdkState.billList
            } else {
                // no cached bills: show loading and request the user's bills
                val billRepository = myBillViewModel.repository
                // Loading is shown before the request. The callback is given listLiveData, the
                // stream the list observer watches.
                (billRepository.event as BaseEvent).setBackgroundState(true)
                ((billRepository.api as BillApi).getUserBill() as retrofit2.Call<BaseResponseModel<*>>).enqueue(
                    ActionHolder(0, billRepository, myBillViewModel.listLiveData)
                )
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // The fresh instances drop stored values, so a rebuilt view does not replay an old
            // success, detail or list.
            myBillViewModel.successLiveData = MutableLiveData()
            myBillViewModel.detailLiveData = MutableLiveData()
            myBillViewModel.listLiveData = MutableLiveData()
            // The try also covers the case where onCreateView never set addBillDialog. Any error
            // is only logged.
            if (addBillDialog.isShowing) {
                addBillDialog.dismiss()
            }
        } catch (e: Exception) {
            log("onDestroyView MyBillFragment error", exception = e)
        }
    }

    override fun setBackgroundState(isBackground: Boolean) {
        // Loading is toggled only while the view exists.
        binding?.let {
            setLoading(isBackground)
        }
    }

    /**
     * The remove-bill dialog was accepted: the selected bill is deleted on the server and a
     * success flag reaches successLiveData, whose observer drops the bill from the list.
     */
    fun showSuccessDialog() {
        detailDialog?.dismiss()
        if (!i_2.w0(myBillViewModel.activity, 6)) return
        val event = myBillViewModel.repository.event as BaseEvent
        event.setBackgroundState(true)
        (myBillViewModel.repository.api as BillApi).deleteUserBill(selectedBill.orderId).enqueue(object : retrofit2.Callback<BaseResponseModel<org.json.JSONObject>> {
            override fun onResponse(call: retrofit2.Call<BaseResponseModel<org.json.JSONObject>>, response: retrofit2.Response<BaseResponseModel<org.json.JSONObject>>) {
                event.setBackgroundState(false)
                val body = response.body()
                if (body != null && !body.isSuccess) event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                myBillViewModel.successLiveData.value = body?.isSuccess == true
            }

            override fun onFailure(call: retrofit2.Call<BaseResponseModel<org.json.JSONObject>>, t: Throwable) {
                event.setBackgroundState(false)
                log("remove bill error", exception = Exception(t))
            }
        })
    }
}
