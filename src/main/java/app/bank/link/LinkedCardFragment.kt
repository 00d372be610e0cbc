/*
 * Shows the user's linked cards in a list and, when KYC is incomplete, either a waiting panel or a
 * panel that starts KYC. onCreateView builds the binding, the PasswordViewModel, the adapter and
 * the bankList observer, so refreshCardList, which uses the lateinit view model and adapter, must
 * not run before it. Card data comes either from cached pending requests or from a fresh load
 * through the view model's repositories, whose list result arrives through the observed bankList.
 * releaseResources clears binding, after which showError and setBackgroundState do nothing.
 */
package app.bank.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ItemClickAction
import app.bank.ui.LinkedCardAdapter
import app.viewmodel.PasswordViewModel
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cache.AppDataCache
import app.cache.RouterUtils
import app.cache.SdkState
import app.cardinput.SpacingItemDecoration
import enums.PartnerType
import app.tracking.TrackingAction
import app.ui.binding.AbstractListSectionsBinding
import repository.WalletRepository
import io.opentelemetry.api.trace.Span
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity

/**
 * fragment hiển thị danh sách thẻ đã liên kết trong ví của người dùng
 * và cho phép liên kết thêm thẻ mới nếu người dùng đã xác thực KYC.
 */
class LinkedCardFragment(val eventBus: ((Int) -> Unit)? = null) : BaseBellaNoFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cardManagerViewModel: PasswordViewModel
    /**
     * Non-null from onCreateView until releaseResources; UI callbacks check it before touching
     * views.
     */
    var binding: AbstractListSectionsBinding? = null
    lateinit var mCardLinkedAdapter: LinkedCardAdapter
    var logTag: Span? = null

    override fun setupViews() {
    }

    override fun showError(error: BaseErrorModel) {
        if (binding == null) return
        BaseBellaNoFragment.showErrorDialog(this, error.getErrorMessage, null, null, false, null, 30)
    }

    /**
     * Uses the cache only when both SdkState.pendingRequests and AppDataCache.bankList are
     * non-empty; if either is empty, it reloads the bank list and KYC status and empties the
     * adapter while those loads run.
     */
    fun refreshCardList() {
        if (SdkState.pendingRequests.isNotEmpty() && AppDataCache.bankList.isNotEmpty()) {
            val sources = ArrayList(SdkState.pendingRequests.filterIsInstance<SourceResponseModel>())
            RouterUtils.logHint.applyBankInfo(AppDataCache.bankList, sources, FlowTransaction.Payment.value, 4)
            mCardLinkedAdapter.items = sources
        } else {
            // cần gọi api để đồng bộ thông tin thẻ đã link mới nhất.
            val ownerActivity = cardManagerViewModel.activity
            if (i_2.w0(ownerActivity, 6)) {
                AppDataCache.loadBankInfo(
                    ownerActivity,
                    this,
                    cardManagerViewModel.bankList
                )
            }
            // The i_2.w0 check is evaluated again before the KYC load, separately from the bank
            // list load above.
            if (i_2.w0(cardManagerViewModel.activity, 6)) {
                (cardManagerViewModel.walletRepository as WalletRepository).loadKycStatus(cardManagerViewModel.kycStatus)
            }
            // The linked cards themselves: SwitchObserver kind 0 observes them once the bank list is in.
            if (i_2.w0(cardManagerViewModel.activity, 6)) cardManagerViewModel.loadLinkedCards()
            mCardLinkedAdapter.items = ArrayList()
        }
    }

    override fun refreshData() {
        // The eventBus call runs only with debug logging on and the client name equal to
        // PartnerType.BELLANO's value; a null eventBus skips it, and the list refresh always
        // follows.
        if (SdkState.debugLogging && SdkState.clientName == PartnerType.BELLANO.value) eventBus?.invoke(0)
        refreshCardList()
    }

    override fun setBackgroundState(backgroundStateResId: Boolean) {
        if (binding == null) return
        // Toggles loading with the given flag; skipped once the view is released.
        BaseBellaNoFragment.setLoading(this, backgroundStateResId, true, null, 4)
    }

    override fun releaseResources() {
        this.binding = null
    }


    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onViewCreated(View, Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131558478, container, false) as AbstractListSectionsBinding
        cardManagerViewModel = PasswordViewModel(this, requireActivity(), 2)

        // requireArguments throws when the fragment has no arguments, so any exception falls back
        // to false and hides the back icon.
        val isShowIconConBack: Boolean = try {
            requireArguments().getBoolean("showIconConBack", false)
        } catch (e: Exception) {
            false
        }
        // The back icon works only when requested and hosted by CardManagerActivity, where tapping
        // it finishes the activity; otherwise it is INVISIBLE and keeps its space in the header.
        if (isShowIconConBack && requireActivity() is CardManagerActivity) {
            RouterUtils.setDebouncedClickListener(ViewClickHandler(this, 0), binding!!.bannerSection.firstImage)
        } else {
            binding!!.bannerSection.firstImage.visibility = View.INVISIBLE
        }
        binding!!.bannerSection.img.visibility = View.INVISIBLE
        // Both KYC panels start hidden; the KYC branch below reveals at most one of them.
        binding!!.headerSection.cardView.visibility = View.GONE
        binding!!.footerSection.cardView.visibility = View.GONE
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.addItemDecoration(SpacingItemDecoration(10, resources, 0))

        // Card taps go to ItemClickAction(this, 2), and the adapter's click listener is
        // TrackingAction(this, 4).
        mCardLinkedAdapter = LinkedCardAdapter(requireContext()).apply {
            clickListener = TrackingAction(this@LinkedCardFragment, 4)
            val itemClickAction = ItemClickAction(this@LinkedCardFragment, 2)
            isItemClickEnabled = true
            hasHeader = true
            callback = itemClickAction
        }
        binding!!.recyclerView.adapter = mCardLinkedAdapter


        // Without complete KYC, isHasAddCard is turned off and the adapter redrawn before the code
        // chooses which KYC panel to show.
        if (!SdkState.userProfile.isKycComplete) {
            // người dùng chưa xác thực kyc
            BaseBellaNoFragment.log(
                this, "user isKycComplete: false, isKycWaiting: ${SdkState.userProfile.isKycWaiting}", logTag, null, 4
            )
            mCardLinkedAdapter.addEnabled = false
            mCardLinkedAdapter.notifyDataSetChanged()
            // Waiting status shows the waiting panel and hides the new-KYC footer; otherwise the
            // new-KYC footer is shown, the waiting panel is hidden, and tapping imgNewKyc starts
            // KYC through ViewClickHandler state 1.
            if (SdkState.userProfile.isKycWaiting) {
                // đang chờ xác thực kqua xác thực kyc
                i_2.L0(
                    binding!!.footerSection.iconView,
                    binding!!.footerSection.titleText,
                    binding!!.footerSection.subtitleText,
                    binding!!.footerSection.progressBar,
                    requireContext()
                )
                binding!!.headerSection.cardView.visibility = View.GONE
                binding!!.footerSection.cardView.visibility = View.VISIBLE
            } else {
                // chưa làm xác thực kyc
                // hiển thị giao diện ban đầu cho phép người dùng làm xác thực kyc
                binding!!.headerSection.cardView.visibility = View.VISIBLE
                binding!!.footerSection.cardView.visibility = View.GONE
                i_2.M0(
                    binding!!.headerSection.iconLeft,
                    binding!!.headerSection.titleView,
                    binding!!.headerSection.subtitleView,
                    binding!!.headerSection.progressBar,
                    binding!!.headerSection.amountView,
                    binding!!.headerSection.iconRight,
                    requireContext()
                )

                RouterUtils.setDebouncedClickListener(ViewClickHandler(this, 1), binding!!.headerSection.iconLeft)
            }
        }

        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed and a recreated view subscribes again.
        cardManagerViewModel.bankList.observe(
            viewLifecycleOwner, SwitchObserver(
                this, 0
            )
        )
        return binding!!.root
    }
}
