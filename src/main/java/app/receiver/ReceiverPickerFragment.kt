/*
 * Builds the screen for picking a receiver: a search box, a grid of recent receivers (only inside
 * TransferActivity), a contact list and an info line that ends in a tappable span. Contacts come
 * from SdkState.selectedBanks when that list is non-empty. Otherwise they come from the view
 * model's LiveData, which ReceiverObserver instances route back into this fragment. Picking a
 * contact goes through showTransferDetail, which sets returnedFromDetail so the READ_CONTACTS
 * request is skipped once when the view is rebuilt on return. releaseResources clears the binding,
 * so later callbacks must check isBindingReady before touching views.
 */
package app.receiver

import android.view.Gravity
import android.Manifest
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.http.logging.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.DispatchClickListener
import app.bank.link.TextChangeDispatcher
import app.bank.ui.HomeListAdapter
import app.cache.AppDataCache
import app.cache.SdkState
import app.core.ProxyHandler
import app.dialog.ActionDialog
import app.dispatch2.CallbackDispatcher2
import enums.Language
import enums.LocalRepository as TransactionType
import app.flow.MultiCallback
import app.inapp2.InAppParser
import app.kyc.LinkSpan
import app.recent.RecentTransactionAdapter
import app.result.PermissionRequestContract
import app.ui.binding.SearchListBinding2
import app.viewmodel.KycPhotoListViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseSearchPhoneModel
import vn.bellano.gpaysdkmodule.data.model.wallet.TransactionRecentlyModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class ReceiverPickerFragment : BaseBellaNoFragment() {
    /**
     * Null before onCreateView and after releaseResources. The binding getter uses !! and throws
     * in those windows, so onError and setBackgroundState check isBindingReady first.
     */
    private var _binding: SearchListBinding2? = null
    val binding: SearchListBinding2
        get() = _binding!!
    var dialog: ActionDialog? = null
    lateinit var receiverPickerViewModel: KycPhotoListViewModel
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * showTransferDetail sets this before navigating away. The next onCreateView consumes it and
     * resets it to false, so only one permission prompt is skipped.
     */
    var returnedFromDetail = false

    /**
     * Starts with an empty list so the adapter has data before any contacts arrive. showContacts
     * later swaps in the real list.
     */
    val contactAdapter =
        HomeListAdapter(5).apply { data = ArrayList<ContactModel>() }
    val recentAdapter = RecentTransactionAdapter(4)

    var contacts: ArrayList<ContactModel> = ArrayList()
    var searchResults: ArrayList<ContactModel> = ArrayList()
    var initialLoad = true
    /**
     * Filled only when hosted by TransferActivity and stays empty otherwise.
     * updateSectionVisibility relies on that to keep the recent section hidden.
     */
    var recentReceivers: ArrayList<TransactionRecentlyModel> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_receiver_picker, container, false)

        // Created anew on every onCreateView, so each rebuilt view gets a fresh view model and
        // fresh observers.
        this.receiverPickerViewModel = KycPhotoListViewModel(this, requireActivity(), 4)

        binding.header.firstImage.visibility = View.INVISIBLE
        binding.header.thirdImage.setOnClickListener(DispatchClickListener(this, 11))

        if (requireActivity() is BillActivity) {
            binding.header.setLabel(i_2.c0(requireContext(), R.string.titleChooseMerchant, true))
        } else {
            binding.header.setLabel(i_2.c0(requireContext(), R.string.titleTransferToWallet, true))
        }

        binding.search.inputField.hint =
            i_2.c0(requireContext(), R.string.placeholder_search_by_phone, true)
        binding.search.inputField.addTextChangedListener(TextChangeDispatcher(this, 4))

        // The recent section is set up only for wallet transfers, from cached TransferWallet
        // entries. With an empty cache its views keep the visibility they were inflated with.
        if (requireActivity() is TransferActivity) {

            binding.suggestionList.layoutManager = GridLayoutManager(requireContext(), 4)
            recentAdapter.clickListener = ProxyHandler(this, 10)
            recentReceivers = AppDataCache.getRecentTransactions(requireActivity(), TransactionType.TransferWallet)

            if (recentReceivers.isNotEmpty()) {
                recentAdapter.items = recentReceivers
                binding.suggestionList.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE

                // When the recent grid is visible, the loading text is re-centred and pushed down
                // so it does not overlap the grid.
                binding.container.gravity = Gravity.CENTER_HORIZONTAL
                val params = binding.container.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 136, 0, 0)
                binding.container.layoutParams = params
            }

            binding.suggestionList.adapter = recentAdapter
        }

        binding.resultList.layoutManager = LinearLayoutManager(requireContext())

        contactAdapter.extraData = MultiCallback(this, 18)

        binding.resultList.adapter = contactAdapter

        val infoText = i_2.c0(requireContext(), R.string.info_wallet, true)
        val wordToSpan: Spannable = SpannableString(infoText)
        val clickableSpan = LinkSpan(this, 1)

        // độ dài phần link ở cuối chuỗi khác nhau theo ngôn ngữ
        if (SdkState.language == Language.En.value) {
            // The span always covers a fixed-length tail of the string: the last 27 characters in
            // English and the last 29 otherwise. For example, a 100-character English text gets
            // the span on 73 to 100.
            wordToSpan.setSpan(
                clickableSpan,
                wordToSpan.length - 27,
                wordToSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            wordToSpan.setSpan(
                clickableSpan,
                wordToSpan.length - 29,
                wordToSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.emptyText.text = wordToSpan
        // Without this movement method, taps on the text would not reach the span.
        binding.emptyText.movementMethod = LinkMovementMethod.getInstance()

        // The launcher is registered during view creation. Its result goes to CallbackDispatcher2.
        permissionLauncher =
            registerForActivityResult(PermissionRequestContract(4), CallbackDispatcher2(this, 1))

        if (returnedFromDetail) {
            returnedFromDetail = false
        } else {
            permissionLauncher?.launch(arrayOf(Manifest.permission.READ_CONTACTS))
        }

        // dùng danh sách đã lưu nếu có
        if (SdkState.selectedBanks.isNotEmpty()) {
            contacts = SdkState.selectedBanks
            showContacts(contacts)
        } else {
            // Tying the observers to viewLifecycleOwner removes them when the view is destroyed,
            // so the next onCreateView does not stack duplicates.
            receiverPickerViewModel.contacts.observe(
                viewLifecycleOwner,
                ReceiverObserver(this, 2)
            )
            receiverPickerViewModel.contactsStateLiveData.observe(
                viewLifecycleOwner,
                ReceiverObserver(this, 1)
            )
            receiverPickerViewModel.contactsResultLiveData.observe(
                viewLifecycleOwner,
                ReceiverObserver(this, 3)
            )
        }
        receiverPickerViewModel.contactModel.observe(viewLifecycleOwner, ReceiverObserver(this, 0))

        return binding.root
    }

    override fun setupViews() {
    }

    override fun refreshData() {

    }

    override fun onError(error: BaseErrorModel) {
        if (isBindingReady()) {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun setBackgroundState(isVisible: Boolean) {
        if (isBindingReady()) {
            setLoading(isVisible, true)
        }
    }

    /**
     * Dismisses the loading dialog held in the shared InAppParser field and drops the reference,
     * so it does not stay up while this screen is paused.
     */
    override fun onPause() {
        super.onPause()
        InAppParser.loadingDialog?.dismiss()
        InAppParser.loadingDialog = null
    }

    /**
     * After this runs, any access through binding throws until onCreateView runs again.
     */
    override fun releaseResources() {
        InAppParser.loadingDialog?.dismiss()
        InAppParser.loadingDialog = null
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        _binding = null
    }

    /**
     * Rejects a receiver only when it equals the current user's id or phone and the host is
     * TransferActivity. In that case it shows an error dialog with a title and returns false. In
     * BillActivity an equal value still returns true.
     */
    fun isValidReceiver(receiverPhoneOrId: String): Boolean {
        val selfPhoneOrId = if (SdkState.getUserIdOrPhone() == receiverPhoneOrId) {
            true
        } else {
            false
        }

        // chuyển cho chính mình
        if (selfPhoneOrId && requireActivity() is TransferActivity) {
            val errorMessage = i_2.c0(requireContext(), R.string.errInvalidReceiver, true)
            log(
                "${errorMessage}show dialog error: "
            )
            showErrorDialog(
                errorMessage,
                i_2.c0(requireContext(), R.string.errInvalidReceiverTitle, true)
            )
            return false
        }

        return true
    }

    fun isBindingReady(): Boolean {
        return _binding != null
    }

    /**
     * GONE, not INVISIBLE, so the hidden loading text gives up its layout space.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Takes the fragment as a parameter because a companion function has no instance. The
         * contact travels as a Serializable under "contactModel". The back-stack entry makes Back
         * return to this picker, whose view is rebuilt with returnedFromDetail already true.
         */
        fun showTransferDetail(selectFragment: ReceiverPickerFragment, item: ContactModel) {
            // khi quay lại từ các fragment khác thì không xin quyền lại

            selectFragment.returnedFromDetail = true

            val transferFragment = TransferAmountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("contactModel", item)
                }
            }

            selectFragment.requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.flow_container, transferFragment, null)
                .addToBackStack("transferFragment")
                .commit()
        }
    }

    /**
     * The adapter receives the same list reference that was passed in, and the whole list is
     * redrawn.
     */
    fun showContacts(contacts: ArrayList<ContactModel>) {

        binding.titleText.visibility = View.VISIBLE
        binding.resultList.visibility = View.VISIBLE

        contactAdapter.data = contacts
        contactAdapter.notifyDataSetChanged()
    }

    /**
     * hideAll hides the contacts title and the recent section but leaves rvContacts as it is.
     * Otherwise the sections are restored only if at least one of the three views is GONE. The
     * contacts title always comes back, but the recent section returns only with data and a
     * TransferActivity host. For example, in BillActivity the recent views stay GONE, so every
     * non-hiding call sets tvContacts to VISIBLE again.
     */
    fun updateSectionVisibility(hideAll: Boolean) {
        if (hideAll) {
            binding.titleText.visibility = View.GONE

            binding.footerText.visibility = View.GONE
            binding.suggestionList.visibility = View.GONE
        } else {
            if (binding.titleText.visibility == View.GONE
                || binding.footerText.visibility == View.GONE
                || binding.suggestionList.visibility == View.GONE
            ) {

                binding.titleText.visibility = View.VISIBLE

                // có data mới show tiêu đề và listview
                if (recentReceivers.isNotEmpty() && requireActivity() is TransferActivity) {
                    binding.footerText.visibility = View.VISIBLE
                    binding.suggestionList.visibility = View.VISIBLE
                }
            }
        }
    }

    /** Whether the contacts permission was granted; set from the permission result. */
    var isContactPermissionGranted = false

    /** Shows the empty view (the wallet info text) in place of a contact list with nothing to show, or hides it. */
    fun setEmptyViewVisible(visible: Boolean) {
        binding.emptyText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** With the contacts permission denied no contacts are listed: the empty view shows instead. */
    fun showPermissionDenied(denied: Boolean) {
        binding.resultList.visibility = if (denied) View.GONE else View.VISIBLE
        setEmptyViewVisible(denied)
    }

    /**
     * Uploads the phone book's contacts and posts the list the server gives back, each contact
     * with its wallet (if any), to the view model's contacts; a failed call posts [phoneBook].
     */
    fun uploadContacts(phoneBook: ArrayList<ContactModel>) {
        val api = ServiceLocator.getTransactionService()
        @Suppress("UNCHECKED_CAST")
        val post = { list: ArrayList<ContactModel>? -> (receiverPickerViewModel.contacts as MutableLiveData<ArrayList<ContactModel>>).setValue(list ?: phoneBook) }
        api.uploadContacts(phoneBook).enqueue(object : Callback<BaseResponseModel<ResponseSearchPhoneModel>> {
            override fun onResponse(call: Call<BaseResponseModel<ResponseSearchPhoneModel>>, response: Response<BaseResponseModel<ResponseSearchPhoneModel>>) {
                if (response.body()?.isSuccess != true) return post(null)
                api.downloadContacts().enqueue(object : Callback<BaseResponseModel<ArrayList<ContactModel>>> {
                    override fun onResponse(call: Call<BaseResponseModel<ArrayList<ContactModel>>>, response: Response<BaseResponseModel<ArrayList<ContactModel>>>) =
                        post(response.body()?.takeIf { it.isSuccess }?.resData)

                    override fun onFailure(call: Call<BaseResponseModel<ArrayList<ContactModel>>>, t: Throwable) = post(null)
                })
            }

            override fun onFailure(call: Call<BaseResponseModel<ResponseSearchPhoneModel>>, t: Throwable) = post(null)
        })
    }
}
