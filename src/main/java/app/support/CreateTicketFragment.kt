/*
 * Screen for composing a support ticket. It takes the ticket context from SupportCenterActivity
 * and picks the topic and issue list from the cached ticket-support configuration. It wires its
 * views to listener objects that call back into its public fields, such as topic, details,
 * selectedImages and problemCommonDialog. selectedImages is handed to GalleryAdapter and read by
 * the submit click. The binding exists only between onCreateView and releaseResources, and
 * setupViews must create the view model before onCreateView observes it.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.bank.link.SwitchObserver
import app.cache.AppDataCache
import app.cache.SdkState
import app.callback.MultiCallbackHandler
import app.cardinput.SpacingItemDecoration
import app.dialog.OptionsDialog
import app.flow.MultiCallback
import app.kyc2.CallbackDispatcher
import app.password.InputWatcher
import app.ui.binding.BaseListBinding
import androidx.core.graphics.ColorUtils
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import enums.KycScreenType
import enums.PartnerType
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import ui.adapter.GalleryAdapter
import app.history.HistoryViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity

internal class CreateTicketFragment : BaseBellaNoFragment() {
    var _binding: BaseListBinding? = null
    /**
     * Throws once releaseResources has cleared _binding, which is why the error and loading
     * callbacks test _binding instead.
     */
    val binding: BaseListBinding get() = _binding!!
    lateinit var adapter: GalleryAdapter
    lateinit var viewModel: HistoryViewModel
    lateinit var problemCommonDialog: OptionsDialog
    /**
     * Read by the submit click, which compresses each bitmap, and counted by updateImageCounter.
     */
    val selectedImages: ArrayList<Bitmap> = arrayListOf()
    var issues: ArrayList<String> = arrayListOf()
    var topic: String = ""
    var details: DetailTicketData = DetailTicketData()

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. Results go to MultiCallbackHandler with code 24.
     */
    val imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult() as ActivityResultContract<android.content.Intent, Any?>, MultiCallbackHandler(this, 24))

    override fun releaseResources() {
        _binding = null
        // problemCommonDialog is lateinit, so if onCreateView never ran, reading it throws. The
        // catch absorbs that as well as any failure from dismiss.
        try {
            if (problemCommonDialog.isShowing) {
                problemCommonDialog.dismiss()
            }
        } catch (e: Exception) {
            log("onDestroy SelectPackageBillFragment error", exception = e)
        }
    }

    override fun showError(errorData: BaseErrorModel) {
        if (_binding != null) {
            showErrorDialog(
                errorData.getErrorMessage,
            )
        }
    }

    override fun setBackgroundState(b: Boolean) {
        if (_binding != null) {
            setLoading(b)
        }
    }

    override fun setupViews() {
        viewModel = HistoryViewModel(this, this.requireActivity(), 0)
    }

    override fun refreshData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BaseListBinding.inflate(inflater, container, false)
        // The activity's ticket data is stored in details as a side effect, and its service code
        // drives the topic search. An empty code falls back to the OtherScreen value.
        var serviceCode =
            (requireActivity() as SupportCenterActivity).detailTicketData.let {
                details = it
                it.serviceCode
            }
        if (serviceCode.isEmpty()) {
            serviceCode = KycScreenType.OtherScreen.value
        }

        val config = AppDataCache.config
        val ticketSupportScreen = config?.ticketSupportScreen
        var isFound = false
        if (ticketSupportScreen != null) {
            // An exact service match wins and sets isFound; an OtherScreen entry fills issues and
            // topic only while no exact match has been seen. For service X, entries
            // [OtherScreen→A, X→B] take A and then replace it with B, while [X→B, OtherScreen→A]
            // keep B. A later exact match still overwrites an earlier one.
            for (item in ticketSupportScreen) {
                item.services.map {
                    if (it == serviceCode) {
                        issues = item.issues
                        topic = item.topic
                        isFound = true
                    } else if (!isFound && it == KycScreenType.OtherScreen.value) {
                        issues = item.issues
                        topic = item.topic
                    }
                }
            }
        }
        binding.rowTwo.setOnClickListener(SupportClickListener(this, 2))
        binding.includedSection.setLabel(
            i_2.c0(
                this.requireContext(), R.string.support_create_header, true
            )
        )
        binding.includedSection.firstImage.setOnClickListener(SupportClickListener(this, 1))
        binding.includedSection.thirdImage.visibility = View.INVISIBLE
        binding.footerText.text = topic

        // The notification background tint uses alpha 65 for that partner client and 25 for all
        // others. The cast requires the background to be a GradientDrawable.
        if (SdkState.clientName == PartnerType.GALAXYJOY.value) {
            (binding.layoutNotification.background as GradientDrawable).setColor(
                ColorUtils.setAlphaComponent(i_2.h0(), 65)
            )
        } else {
            (binding.layoutNotification.background as GradientDrawable).setColor(
                ColorUtils.setAlphaComponent(i_2.h0(), 25)
            )
        }

        i_2.K0(binding.icNotification, null)
        binding.rowThree.setOnClickListener(SupportClickListener(this, 3))
        // Starting value of the description counter, with 500 as the shown limit.
        binding.subtitleText.text = "0/500"
        binding.edDescriptionProblem.addTextChangedListener(InputWatcher(this, 2))
        updateImageCounter()
        adapter = GalleryAdapter(requireActivity(), false)
        adapter.items = selectedImages as ArrayList<Any>
        adapter.listener = CallbackDispatcher(this, 8)
        binding.itemList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.itemList.addItemDecoration(
            SpacingItemDecoration(10, resources, 4)
        )
        binding.itemList.adapter = adapter

        binding.actionButton.setOnClickListener(SupportClickListener(this, 0))
        // Ticket creation responses reach the screen through this observer, which is scoped to the
        // view's lifecycle.
        viewModel.observing.observe(viewLifecycleOwner, SwitchObserver(this, 12))
        problemCommonDialog = OptionsDialog(this.requireContext())
        problemCommonDialog.payload = MultiCallback(this, 4)
        // The issue list is filled after the topic search above, so the dialog shows the chosen
        // entry's issues, which the list sheet's adapter shows as its rows.
        val issueAdapter = problemCommonDialog.adapter
        issueAdapter.data = issues
        issueAdapter.notifyDataSetChanged()
        return binding.root
    }

    /**
     * The string's %s placeholder becomes count/5; for example, two selected bitmaps give "2/5".
     */
    fun updateImageCounter() {
        binding.footerNote.text = i_2.c0(requireContext(), R.string.support_create_add_image, true)
            .replace("%s", "${selectedImages.size}/5")
    }

    /**
     * Drops focus from the description field, then hides the soft keyboard using that field's
     * window token; flag 0 asks for no special hide behaviour.
     */
    fun hideKeyboard() {
        binding.edDescriptionProblem.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            binding.edDescriptionProblem.windowToken, 0
        )
    }
}
