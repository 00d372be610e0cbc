/*
 * Shows one linked payment source, passed in under the "cardModel" argument, and loads its data
 * through a KycPhotoListViewModel. onCreateView inflates the binding, reads the model, sets the
 * header and starts the request when the id is present and the network is up. It then observes the
 * view model's loading, error and result streams against the view lifecycle. releaseResources
 * clears the binding and closes any open dialog, and showError and setBackgroundState return early
 * on a null binding, so callbacks arriving after the view is gone do nothing.
 */
package app.bank.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.cache.AppDataCache
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dialog.Acceptor
import enums.Language
import event.BaseEvent
import app.ui.binding.BaseSourceBinding
import app.viewmodel.KycPhotoListViewModel
import io.sentry.hints.AppUtils
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel

class CardDetailFragment : BaseBellaNoFragment() {
    var binding: BaseSourceBinding? = null
    lateinit var cancelLinkBankViewModel: KycPhotoListViewModel
    /**
     * Set by ClickDispatcher kind 0 when the cancel-link confirmation opens, and dismissed on
     * release.
     */
    var dialog: ActionDialog? = null
    /**
     * Placeholder until onCreateView replaces it with the argument.
     */
    var cardModel: SourceResponseModel =  SourceResponseModel()
    var items: ArrayList<BankModel> = ArrayList()

    /** Confirmed in the cancel-link dialog (ClickDispatcher kind 0): unlinks [model] through the shared cancel request. */
    fun onConfirmCancelLink(model: SourceResponseModel) = app.dispatch5.TaskDispatcher(0, this, model).cancelLinkedBank()

    override fun showError(error: BaseErrorModel) {
        if (binding == null) {
            return
        }
        showErrorDialog(error.getErrorMessage, dismissCallback = object : Acceptor {
            override fun onClose() = handleErrorAction(error)
        }, isPromptDigitalList = true)
    }

    /** Once the error dialog is closed the card's detail cannot be shown or acted on: back to the card list. */
    fun handleErrorAction(error: BaseErrorModel) {
        log("card detail error ${error.resCode}")
        if (binding != null) requireActivity().supportFragmentManager.popBackStack()
    }

    override fun setupViews() {
    }

    override fun releaseResources() {
        binding = null
        try {
            // The dismiss is wrapped so that any exception during teardown is logged instead of
            // thrown.
            if (dialog?.isShowing == true) dialog?.dismiss()
        } catch (e: Exception) {
            log("onDestroyView InputInfoBill error", exception = e)
        }
    }

    override fun refreshData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558477, container, false)
        cancelLinkBankViewModel = KycPhotoListViewModel(this, requireActivity(), 0)
        // requireArguments throws if the fragment was created without arguments.
        cardModel = requireArguments().getSerializable("cardModel") as SourceResponseModel

        binding!!.includedHeader.setLabel(getString(R.string.chi_tiet_tk))

        binding!!.includedHeader.thirdImage.isInvisible = true

        binding!!.includedHeader.firstImage.setOnClickListener(
            DispatchClickListener(this, 0)
        )

        // An empty id sends no request and shows a generic error, in English or Vietnamese
        // depending on the SDK language.
        if (cardModel.id.isNotEmpty()) {
            val activity = cancelLinkBankViewModel.activity
            // Request only when the network is reachable
            if (AppUtils.isNetworkAvailable(activity)) {
                // The response arrives through resultLiveData, which the observer registered below
                // handles.
                AppDataCache.loadBankInfo(
                    activity,
                    this,
                    cancelLinkBankViewModel.bankInfoLiveData as MutableLiveData<Any>
                )
            }
        } else {
            showErrorDialog(error = if (SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau")
        }

        cancelLinkBankViewModel.resultLiveData.observe(viewLifecycleOwner, LinkBankObserver(this, 0))

        cancelLinkBankViewModel.statusLiveData.observe(viewLifecycleOwner, LinkBankObserver(this, 1))

        cancelLinkBankViewModel.bankInfoLiveData.observe(viewLifecycleOwner, LinkBankObserver(this, 2))

        return binding!!.root
    }

    override fun setBackgroundState(loading: Boolean) {
        if (binding == null) return
        setLoading(loading)
    }
}
