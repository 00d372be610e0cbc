/*
 * Shows one transaction's details by writing a TransactionModel into a BaseSummaryBinding, which
 * exists only between onCreateView and onDestroyView. onViewCreated builds a
 * TransactionListViewModel, calls populateDetails, then observes the view model's status LiveData.
 * If the model has no trace number but the constructor received one, it asks the view model to
 * fetch the details by that number. Toolbar, original id, trace number and bottom-action clicks go
 * to DetailClickListener with a case number. setLoading shows or dismisses the shared InAppParser
 * loading dialog.
 */
package app.transaction.history

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.commit
import app.bank.link.SwitchObserver
import app.cache.SdkState
import app.inapp2.InAppParser
import app.ui.binding.BaseSummaryBinding
import app.ui.transactions.TransactionListViewModel
import androidx.activity.result.contract.ActivityResultContracts
import enums.PartnerType
import app.enums.PaymentKind
import enums.TransactionStatus
import io.sentry.hints.getStringRes
import io.sentry.hints.orDefault
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

/**
 * traceNumber is the key used to load details. An empty string means the given model is shown as
 * it is and nothing is fetched.
 */
class TransactionDetailFragment(dataModel: TransactionModel, val traceNumber: String) :
    BaseBellaNoFragment() {
    lateinit var transactionHistoryViewModel: TransactionListViewModel
    /**
     * This is nullable because onCreateView sets it and onDestroyView clears it. The let-guards in
     * showError, setBackgroundState and setLoading make those calls do nothing while no view
     * exists.
     */
    var binding: BaseSummaryBinding? = null
    var transactionModel: TransactionModel = dataModel
    var selectedModel: TransactionModel? = null

    /**
     * The dialog appears only while a view is bound. Otherwise the elvis yields Unit, which gives
     * the expression body a Unit result.
     */
    override fun showError(e: BaseErrorModel) =
        binding?.let {
            showErrorDialog(
                e.getErrorMessage,
                requireContext().getStringRes(R.string.text_ok, true),
            )
        } ?: Unit

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun setupViews() {}

    override fun setBackgroundState(flag: Boolean) {
        binding?.let { setLoading(flag) }
    }

    override fun releaseResources() {}

    override fun refreshData() {}

    /**
     * The new instance gets an empty trace number, so it never fetches and shows the data exactly
     * as passed. Using add rather than replace keeps this fragment underneath, and the back stack
     * entry lets Back return to it.
     */
    fun showDetails(data: TransactionModel) {
        val dataFrag = TransactionDetailFragment(data, "")

        requireActivity().supportFragmentManager.commit {
            add(R.id.flBaseSingle, dataFrag)
            addToBackStack("transDetails")
        }
    }

    /**
     * This must run only while a view exists, because binding is dereferenced with !! and throws
     * once onDestroyView has cleared it.
     */
    fun populateDetails() {
        binding!!.let { binding ->
            binding.summaryHeader.thirdImage.visibility = View.INVISIBLE
            binding.summaryHeader.firstImage.setOnClickListener(
                DetailClickListener(
                    this, 0
                )
            )
            binding.summaryHeader.setLabel(requireContext().getStringRes(R.string.com_pn_trs_detail_title, true))

            binding.imgStatus.setImageResource(transactionModel.getTransStatusIcon())

            binding.txtTitle.text = transactionModel.titleTrans
            binding.tvAmount.text = transactionModel.amount
            binding.tvMessage.text = transactionModel.errMessage

            // Succeeded and Failed each get their own status background. Every other status falls
            // back to the date drawable.
            val materialDrawable = when (transactionModel.getTransactionStatus()) {
                TransactionStatus.SUCCESS -> {
                    ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_success_green, null)!!
                }

                TransactionStatus.FAILED -> {
                    ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_w_caution, null)!!
                }

                else -> {
                    ResourcesCompat.getDrawable(requireContext().resources, R.drawable.ic_date, null)!!
                }
            }
            binding.layoutStatus.background = materialDrawable

            // The message colour follows the same three-way split as the status background.
            binding.tvMessage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    when (transactionModel.getTransactionStatus()) {
                        TransactionStatus.SUCCESS -> R.color.green
                        TransactionStatus.FAILED -> R.color.color_red
                        else -> R.color.colorWhiteEx
                    }
                )
            )

            // A non-empty original id is underlined across its full length and made clickable. An
            // empty id hides the row with GONE, so it takes no space.
            if (transactionModel.originalId.isNotEmpty()) {
                binding.layoutOriginalId.visibility = View.VISIBLE
                val spanText = SpannableString(transactionModel.originalId)
                spanText.setSpan(UnderlineSpan(), 0, spanText.length, 0)
                binding.tvOriginalId.text = spanText
                binding.tvOriginalId.setOnClickListener(DetailClickListener(this, 1))
            } else {
                binding.layoutOriginalId.visibility = View.GONE
            }

            binding.transactionInfo.tvTraceNumber.text = transactionModel.traceNumber.orDefault("-")
            // The displayed text is compared with the "-" placeholder, so the trace-number button
            // gets a click listener only when a real trace number is shown. When orDefault yields
            // "-", the button is left without a handler.
            if (!binding.summaryItemView.labelTop.text.toString().equals("-", ignoreCase = true)) {
                binding.transactionInfo.btnTraceNumber.setOnClickListener(DetailClickListener(this, 2))
            }

            binding.transactionInfo.tvDate.text = transactionModel.date
            // A zero fee shows the free-fee label instead of the amount
            binding.transactionInfo.tvFee.text = (if (transactionModel.fee != "0\u00a0\u20ab") {
                // The extra fee row appears only next to a non-zero fee amount.
                binding.transactionInfo.feeExtra.visibility = View.VISIBLE
                transactionModel.fee
            } else {
                binding.transactionInfo.feeExtra.visibility = View.GONE
                requireContext().getStringRes(R.string.title_fee_0d, true)
            })
            // Refund and payment service codes use the receive-service label. Every other service
            // code uses the from-source label.
            binding.transactionInfo.tvSourceLabel.text = if (transactionModel.serviceCode == PaymentKind.REFUND.value || transactionModel.serviceCode == PaymentKind.PAYMENT.value) {
                requireContext().getStringRes(R.string.title_service_name_receive, true)
            } else {
                requireContext().getStringRes(R.string.title_from_source, true)
            }
            binding.transactionInfo.tvSource.text = transactionModel.source

            if (transactionModel.details.isNotEmpty()) {
                binding.layoutDetails.visibility = View.VISIBLE
            } else {
                binding.layoutDetails.visibility = View.GONE
            }
            // A NOTE entry adds two views, a title and a sub, while any other type adds one
            // combined view. For example, one NOTE plus one other entry appends three views in
            // order.
            for (i in 0 until transactionModel.details.size) {
                if (transactionModel.details[i].type == "NOTE") {
                    val title =
                        layoutInflater.inflate(R.layout.item_transaction_details_view_note_title, null)
                    val sub =
                        layoutInflater.inflate(R.layout.item_transaction_details_view_note_sub, null)
                    title.findViewById<TextView>(R.id.tv_note_title)!!
                        .setText(transactionModel.details[i].name)
                    // With an empty value the sub text stays as the inflated layout defines it.
                    if (transactionModel.details[i].value.length > 0) {
                        sub.findViewById<TextView>(R.id.tv_note_sub)!!
                            .setText(transactionModel.details[i].value)
                    }

                    binding.detailsContainer.addView(title)
                    binding.detailsContainer.addView(sub)
                }
                else
                {
                    val title =
                        layoutInflater.inflate(R.layout.item_transaction_details_view_title, null)
                    title.findViewById<TextView>(R.id.tv_title)!!
                        .setText(transactionModel.details[i].name)
                    if (transactionModel.details[i].value.length > 0) {
                        title.findViewById<TextView>(R.id.tv_sub)!!
                            .setText(transactionModel.details[i].value)
                    }

                    binding.detailsContainer.addView(title)
                }
            }

            // For the MOVIPAY client the footer is hidden. Other clients keep the layout's own
            // visibility.
            if (SdkState.clientName == PartnerType.MOVIPAY.value) {
                binding.layoutFooter.visibility = View.GONE
            }

            binding.bottomBar.btnAction.setOnClickListener(DetailClickListener(this, 3))
        }
    }

    /**
     * This does nothing when no view is bound. Showing builds a new InAppParser dialog. Hiding
     * dismisses the static InAppParser.loadingDialog and nulls it, so a second hide does nothing,
     * and an exception from dismiss is logged instead of thrown.
     */
    override fun setLoading(
        flag: Boolean
    ) {
        binding?.let {
            if (flag) {
                InAppParser.showLoading(InAppParser(9), requireActivity(), null, 2)
            } else {
                try {
                    InAppParser.loadingDialog?.apply {
                        dismiss()
                        InAppParser.loadingDialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("DialogUtils.hideLoading", "kotlin.Unit")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = BaseSummaryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment waits
        // on the back stack. The guarded calls then skip their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh view model is built every time the view is created, tied to this fragment and
        // its activity.
        transactionHistoryViewModel = TransactionListViewModel(this, requireActivity())

        // Details are filled before the fetch, so the model passed in is visible at once. Binding
        // the observer to viewLifecycleOwner stops delivery when the view is destroyed.
        populateDetails()
        transactionHistoryViewModel.statusLiveData.observe(viewLifecycleOwner, SwitchObserver(this, 16))

        // Without a trace number on the model, load the details by the one passed in
        if (transactionModel.traceNumber.isEmpty() && traceNumber.isNotEmpty()) {
            // The trace number is stored on the model before fetching. When the view is recreated
            // after returning from the back stack, the model's trace number is no longer empty, so
            // the fetch is not repeated.
            transactionModel.traceNumber = traceNumber
            transactionHistoryViewModel.fetchTransactionDetail(transactionID = traceNumber)
        }
    }

    /** The session has expired: the flow ends as one whose data is no longer valid. */
    fun onTokenIssuesLogin() = finishTransaction(isInValidData = true)
}
