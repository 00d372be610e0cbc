/*
 * Shows the close-wallet screen. onCreateView inflates the layout, builds a CloseAccountViewModel,
 * may start an auth request, and wires four LiveData observers and several click listeners, each
 * given a code that picks its role. The title and body come from SdkState.templateModel in the
 * language held by SdkState.language. InputWatcher code 0 casts its owner to this class and
 * toggles skipButton through binding.
 */
package app.password

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import auth.AuthOperation
import app.cache.SdkState
import enums.Language
import app.ui.binding.LoginBinding
import app.viewmodel.CloseAccountViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.R

class CloseAccountFragment : BaseBellaNoFragment() {

    /**
     * Binding is null until onCreateView, and onError checks it so no dialog appears before the
     * view exists.
     */
    var binding: LoginBinding? = null
    lateinit var closeAccountViewModel: CloseAccountViewModel

    override fun setupViews() {
    }

    override fun onError(tError: BaseErrorModel) {
        if (binding != null) {
            showErrorDialog(tError.getErrorMessage)
        }
    }

    /**
     * Any language other than Vietnamese uses the English template text. A missing or empty title
     * falls back to R.string.close_wallet.
     */
    fun updateTitle() {
        binding?.sdk_header?.setLabel(if (SdkState.language == Language.Vi.value) {
            if (SdkState.templateModel?.closeWallet?.title?.vi.isNullOrEmpty()) {
                requireActivity().getString(R.string.close_wallet)
            } else {
                SdkState.templateModel?.closeWallet?.title?.vi
            }
        } else {
            if (SdkState.templateModel?.closeWallet?.title?.en
                    .isNullOrEmpty()
            ) {
                requireActivity().getString(R.string.close_wallet)
            } else {
                SdkState.templateModel?.closeWallet?.title?.en
            }
        })
        // The centre icon is hidden but keeps its space. The back icon gets listener code 2.
        binding?.sdk_header?.thirdImage?.visibility = View.INVISIBLE
        binding?.sdk_header?.firstImage?.setOnClickListener(CloseAccountClickListener(this, 2))
    }

    /**
     * The body is parsed as HTML with flags 0. If the template text is missing or empty, the
     * current text is left unchanged.
     */
    fun updateContent() {
        if (SdkState.language == Language.Vi.value) {

            if (!SdkState.templateModel?.closeWallet?.content?.vi
                    .isNullOrEmpty()
            ) {
                binding?.titleDescription?.text = Html.fromHtml(
                    SdkState.templateModel?.closeWallet?.content?.vi,
                    0
                )
            }
        } else {
            if (!SdkState.templateModel?.closeWallet?.content?.en
                    .isNullOrEmpty()
            ) {
                binding?.titleDescription?.text = Html.fromHtml(
                    SdkState.templateModel?.closeWallet?.content?.en,
                    0
                )
            }
        }
    }

    override fun refreshData() {

    }

    override fun releaseResources() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_close_account, container, false)
        // The view model receives this fragment and its activity, so it is built here, where
        // requireActivity is valid.
        closeAccountViewModel = CloseAccountViewModel(this, requireActivity(), 0)
        // Auth is requested only when i_2.w0 returns true. Its result goes into authLiveData,
        // whose observer below still gets the latest value after registration.
        if (i_2.w0(closeAccountViewModel.activity, 6)) {
            (closeAccountViewModel.authOperation as AuthOperation).request(
                closeAccountViewModel.authLiveData,
                this@CloseAccountFragment
            )
        }

        // The four observers share the CloseAccountObserver type and differ only by codes 0 to 3.
        // Binding them to viewLifecycleOwner stops delivery once the view is destroyed.
        closeAccountViewModel.closeResultLiveData.observe(viewLifecycleOwner, CloseAccountObserver(this, 0))

        closeAccountViewModel.authLiveData.observe(viewLifecycleOwner, CloseAccountObserver(this, 1))

        closeAccountViewModel.errorLiveData.observe(viewLifecycleOwner, CloseAccountObserver(this, 2))

        closeAccountViewModel.loadingLiveData.observe(viewLifecycleOwner, CloseAccountObserver(this, 3))
        // The close-wallet ticket's answer ends the loading the same way: true shows the request as sent.
        closeAccountViewModel.ticketLiveData.observe(viewLifecycleOwner) { CloseAccountObserver(this, 3).onChanged(it ?: false) }

        // confirmButton and backgroundButton get listener codes 0 and 1.
        binding?.registerButton?.setOnClickListener(CloseAccountClickListener(this, 0))

        binding?.skipButton?.setOnClickListener(CloseAccountClickListener(this, 1))
        return binding?.root
    }
}
