/*
 * Shows the outcome of a payment or top-up transaction. It reads a ResultTransactionPaymentModel
 * from the fragment arguments. When that model carries a transaction id, it hands the view model's
 * transactionLiveData and the id to WalletRepository and observes that LiveData. Otherwise it
 * marks a local TransactionModel as failed and renders it directly. renderTransaction fills the
 * status icon, amount, fee, time, source and detail rows, then picks the close button, retry row
 * and auto-close countdown from the host activity type, SdkState.paymentEnabled, flowType, the
 * status and retryCount. onCreateView must run first, because it creates the binding, the view
 * model and countDownTimer that every other method uses.
 */
package app.payment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.bank.link.SwitchObserver
import app.bank.link.TicketCountDownTimer
import androidx.databinding.DataBindingUtil
import app.cache.SdkState
import app.callback.MultiCallbackHandler
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import enums.ActionType
import enums.PartnerType
import enums.TransactionStatus
import app.enums.TransactionStatus2
import enums.TransactionType
import event.BaseEvent
import repository.WalletRepository
import app.ui.binding.DetailBinding
import app.viewmodel.ResultTransactionViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.NotificationActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class ResultTransactionFragment : BaseBellaNoFragment() {
    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment starts, as the AndroidX result API requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MultiCallbackHandler(this, 22).onActivityResult(it) }

    /**
     * Stays null until onCreateView, and most methods dereference it with !!, so they may only run
     * while the view exists.
     */
    var binding: DetailBinding? = null
    lateinit var resultTransactionPaymentViewModel: ResultTransactionViewModel
    /**
     * The threshold is 5. While the status is pending and fewer than 5 retries have been counted,
     * the close button stays hidden. At 5 or more, the retry row appears.
     */
    var retryCount = 0
    /**
     * Set by startCountdown. It lets a repeated start cancel the running timer first, and it lets
     * refreshData restart only a countdown that had actually begun.
     */
    var isWaitingForCountdown = false
    /**
     * onPause cancels the timer only when this is true. refreshData rebuilds the timer only when
     * this and isWaitingForCountdown are both true, then clears it.
     */
    var isReadyForTimer: Boolean = false
    /**
     * Built in onCreateView and rebuilt in refreshData with a length of countdownSeconds × 1000
     * ms.
     */
    lateinit var countDownTimer: TicketCountDownTimer
    var hostActivity: FragmentActivity? = null
    /**
     * Creation time formatted as HH:mm-dd/MM/yyyy. It stays empty under NotificationActivity, and
     * "--" is shown instead.
     */
    var timeNow = ""
    var transactionId: String = ""


    /**
     * The default-constructed model remains if the argument cannot be read.
     */
    var resultTransactionModel: ResultTransactionPaymentModel = ResultTransactionPaymentModel()

    /**
     * Its status string drives the icon, texts, colours, buttons and the code from
     * resolveStatusCode. The failure path fills it locally.
     */
    var transactionModel: TransactionModel = TransactionModel()

    /**
     * When empty, renderTransaction formats resultTransactionModel.fee instead.
     */
    var fee: String = ""
    /**
     * Shown only for statuses other than SUCCESS and PENDING. When empty, a generic error string
     * is used.
     */
    var errMessage = ""
    /**
     * With the default 5, the timer lasts 5000 ms and the button label counts from 5.
     */
    var countdownSeconds = 5
    /**
     * A negative value means no override. refreshData copies any value of 0 or more into
     * countdownSeconds before rebuilding the timer.
     */
    var countdownOverride = -1


    /**
     * Taken from TopupActivity.flowType or HomePageActivity.normalType, and empty for every other
     * host.
     */
    var flowType = ""

    override fun setupViews() {

    }

    override fun releaseResources() {
        countDownTimer.cancel()
    }

    val isBindingInitialized: Boolean
        get() = binding != null

    /**
     * Handles the main button and, on top-up, the stroke button. With payment disabled, it always
     * finishes the transaction. Otherwise the route depends on the host and flowType.
     */
    fun onDoneClicked() {
        val b = binding!!
        log("onPress button " + b.button.text.toString())

        if (!SdkState.paymentEnabled) {
            finishTransaction(false, resolveStatusCode(), false, true)
        } else if (hostActivity is TopupActivity ) {

            // A top-up outside the Normal flow finishes only on success. Any other status calls S
            // on the activity's fragment manager with the "topupFragment" tag.
            if (flowType != ActionType.Normal.value) {

                if (transactionModel.status == TransactionStatus.SUCCESS.value) {
                    finishTransaction(false, resolveStatusCode(), false, true)
                } else {
                    requireActivity().supportFragmentManager.popBackStack("topupFragment", 0)
                }
            } else {
                // In the Normal top-up flow, it opens HomePageActivity with flowEnum set to Normal
                // and closes this activity.
                val intent1 = Intent(requireActivity(), HomePageActivity::class.java)
                intent1.putExtra("flowEnum", ActionType.Normal.value)
                requireActivity().startActivity(intent1)
                requireActivity().finish()
            }
        } else {
            val intent1 = Intent(requireActivity(), HomePageActivity::class.java)
            intent1.putExtra("flowEnum", ActionType.Normal.value)
            requireActivity().startActivity(intent1)
            requireActivity().finish()
        }
    }


    /**
     * Appends one entry to table and also makes the toggle row visible. An empty value
     * leaves the layout's own text in the value view.
     */
    fun addDetailRow(key: String, value: String, type: String) {
        val b = binding!!
        b.toggleField.toggleRow.visibility = View.VISIBLE
        // A note row is made of a title view followed by a separate value view
        if (type == "NOTE") {
            val view = layoutInflater.inflate(
                R.layout.item_transaction_details_view_note_title,
                null,
            )
            val view1 = layoutInflater.inflate(
                R.layout.item_transaction_details_view_note_sub,
                null,
            )
            view.findViewById<TextView>(R.id.tv_note_title)!!.text = key
            if (value.isNotEmpty()) {
                view1.findViewById<TextView>(R.id.tv_note_sub)!!.text = value
            }
            binding!!.detailContainer.addView(view)
            binding!!.detailContainer.addView(view1)
        } else {
            // Every non-NOTE type, including the empty type used for book and order ids, gets a
            // single layout holding both name and value.
            val view = layoutInflater.inflate(
                R.layout.item_transaction_details_view_title,
                null,
            )
            view.findViewById<TextView>(R.id.tv_title)!!.text = key
            if (value.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tv_sub)!!.text = value
            }
            binding!!.detailContainer.addView(view)
        }
    }

    /**
     * Can run more than once (from onCreateView, onError and after loading), so it rebuilds every
     * view state from the current fields.
     */
    fun renderTransaction() {
        // The progress bar stays visible while the transaction is still pending.
        if (transactionModel.status != TransactionStatus.PENDING.value) {
            setProgressVisible(false)
        }
        val b = binding!!
        b.resultContainer.visibility = View.VISIBLE
        val iconRes = if (transactionModel.status == TransactionStatus.SUCCESS.value) {
            R.drawable.ic_checkbox_ok
        } else if (transactionModel.status == TransactionStatus.PENDING.value) {
            R.drawable.ic_timer_clock
        } else {
            R.drawable.ic_error
        }
        b.icon.setImageDrawable(i_2.b0(requireContext(), iconRes))
        b.titleText.text = resultTransactionModel.titleTransaction
        // Prefix the amount with a sign unless it already carries one
        b.amountText.text = resultTransactionModel.amount.let {
            if (it.indexOf("+") < 0 && it.indexOf("-") < 0) {
                if (it.isNotEmpty()) {
                    if (resultTransactionModel.typeTransaction == TransactionType.TOPUP.value) {
                        "+$it"
                    } else {
                        "-$it"
                    }
                } else {
                    ""
                }
            } else {
                it
            }
        }
        b.statusText.text = if (transactionModel.status == TransactionStatus.SUCCESS.value) {
            resultTransactionModel.contentTransactionSuccess
        } else if (transactionModel.status == TransactionStatus.PENDING.value) {
             i_2.c0(requireContext(), R.string.transaction_processing, true)
        } else {
            errMessage.ifEmpty {  i_2.c0(requireContext(), R.string.error_common, true) }
        }

        b.statusText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (transactionModel.status == TransactionStatus.SUCCESS.value) {
                    R.color.green_dark
                } else if (transactionModel.status == TransactionStatus.PENDING.value) {
                    R.color.pending
                } else {
                    R.color.red_btn
                },
            ),
        )
        b.statusBackground.setBackgroundResource(
            if (transactionModel.status == TransactionStatus.SUCCESS.value) {
                R.drawable.bg_status_success
            } else if (transactionModel.status == TransactionStatus.PENDING.value) {
                R.drawable.bg_status_pending
            } else {
                R.drawable.bg_status_fail
            },
        )
        b.formField.valueText.text = timeNow.ifEmpty { "--" }
        var feeOrTag = fee

        if (feeOrTag.isEmpty()) {
            feeOrTag = if (resultTransactionModel.fee > 0) {
                val formatter = DecimalFormat("#,###")
                val formattedNumber = formatter.format(resultTransactionModel.fee)
                "${formattedNumber.replace(",", ".")}\u0111"
            } else {
                getString(R.string.memoryCard_freeFee)
            }
        }

        b.formField.feeText.text = feeOrTag

        b.formField.transactionIdText.text = transactionId.ifEmpty {"--"}


        // The listener reads transactionId when clicked, so it copies whatever id the field holds
        // at that moment.
        b.formField.copyButton.setOnClickListener {
            val clipboard = requireActivity().getSystemService(
                Context.CLIPBOARD_SERVICE,
            ) as ClipboardManager
            val clip = ClipData.newPlainText("transactionId", transactionId)
            clipboard.setPrimaryClip(clip)

        }
        b.formField.copyRow.visibility = View.VISIBLE

        // Falls back from the transaction's source to the model's accountFunds, then to "--".
        b.formField.sourceText.text =
            transactionModel.source.ifEmpty { resultTransactionModel.accountFunds.ifEmpty { "--" } }

        b.toggleField.toggleRow.visibility = View.VISIBLE

        // Clearing first keeps repeated renders from stacking duplicate detail rows.
        binding!!.detailContainer.removeAllViews()
        // With an id, the rows come from transactionModel.details, and the toggle row is hidden
        // when there are none.
        if (resultTransactionModel.transactionId.isNotEmpty()) {
            if (transactionModel.details.isEmpty()) {
                binding!!.toggleField.toggleRow.visibility = View.GONE
            }
            for (i in transactionModel.details.indices) {
                addDetailRow(
                    transactionModel.details[i].name,
                    transactionModel.details[i].value,
                    transactionModel.details[i].type,
                )
            }
        } else {
            // addDetailRow shows the toggle row again, so it stays hidden only when neither a book
            // id nor an order id is present.
            binding!!.toggleField.toggleRow.visibility = View.GONE
            if (resultTransactionModel.bookId.trim().isNotEmpty()) {
                addDetailRow(
                    i_2.c0(requireContext(), R.string.book_id, true),
                    resultTransactionModel.bookId, ""
                )
            }
            if (resultTransactionModel.orderId.isNotEmpty()) {
                addDetailRow(
                    i_2.c0(requireContext(), R.string.order_id, true),
                    resultTransactionModel.orderId, ""
                )
            }
        }
        // Example: for a non-MOVIPAY client, a failed status shows the row at once. A pending
        // status shows it only when retryCount is at least 5.
        binding!!.retryRow.visibility =
            if (SdkState.clientName != PartnerType.MOVIPAY.value && (transactionModel.status != TransactionStatus.PENDING.value || retryCount >= 5)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Toggles the detail list and turns the arrow between 0° and -180° to match.
        binding!!.listView.listRow.setOnClickListener {
            if (binding?.detailContainer?.visibility == View.VISIBLE) {
                binding?.detailContainer?.visibility = View.GONE
                binding?.listView?.arrowIcon?.rotation = 0f
            } else {
                binding?.detailContainer?.visibility = View.VISIBLE
                binding?.listView?.arrowIcon?.rotation = -180f
            }
        }
        binding!!.button.visibility = View.VISIBLE
        binding!!.button.setOnClickListener { onDoneClicked() }
        // Button and countdown rules depend on the host. Each branch either hides the button or
        // calls startCountdown, which makes the button visible again.
        if (hostActivity is PaymentAppInAppActivity) {
            // An in-app payment that is still pending with retries left shows no button. Every
            // other case counts down.
            if (transactionModel.status == TransactionStatus.PENDING.value && retryCount < 5) {
                binding!!.button.visibility = View.GONE
            } else {
                startCountdown()
            }
        }else if (hostActivity is PaymentActivity || (hostActivity is QrCodeActivity && !SdkState.paymentEnabled)
            || (hostActivity is HomePageActivity && !SdkState.paymentEnabled && (flowType == ActionType.Normal.value))) {
            // PaymentActivity, a QR host with payment disabled, or a Normal-flow home page with
            // payment disabled counts down only once the status is final.
            if (transactionModel.status != TransactionStatus.PENDING.value) {
                startCountdown()
            }
        }else if (hostActivity is TopupActivity ) {
            // With payment enabled, the Payment top-up flow hides the button. Other top-up flows
            // keep the visible button.
            if (SdkState.paymentEnabled)
            {
                if ((requireActivity() as TopupActivity).flowType == ActionType.Payment.value)
                {
                    binding!!.button.visibility = View.GONE
                }
            }
            else{
                // With payment disabled, success counts down. Other statuses relabel the button as
                // a close action and hide it while pending with fewer than 5 retries.
                if (transactionModel.status == TransactionStatus.SUCCESS.value) {
                    startCountdown()
                } else {
                    val title =  i_2.c0(requireContext(), R.string.close_screen, true)
                    binding!!.button.text = title

                    if (transactionModel.status == TransactionStatus.PENDING.value && retryCount < 5) {
                        binding!!.button.visibility = View.GONE
                    } else {
                        binding!!.button.visibility = View.VISIBLE
                    }
                }
            }

        } else if (!SdkState.paymentEnabled && transactionModel.status != TransactionStatus.PENDING.value) {
            // Any other host counts down only when payment is disabled and the status is not
            // pending.
            startCountdown()
        }

        // The stroke button is hidden in the Payment top-up flow. With payment disabled on top-up,
        // it appears only after 5 pending retries or on failure, and then acts like the main
        // button.
        if (requireActivity() is TopupActivity &&
            (requireActivity() as TopupActivity).flowType == ActionType.Payment.value)
        {
            binding!!.let {
                it.strokeButton.visibility = View.GONE
            }
        }
        else if (hostActivity is TopupActivity && !SdkState.paymentEnabled  ) {
            if ((transactionModel.status == TransactionStatus.PENDING.value && retryCount >= 5) || transactionModel.status == TransactionStatus.FAILED.value)
            {
                binding!!.strokeButton.visibility = View.VISIBLE
                binding!!.strokeButton.setOnClickListener()
                {

                    onDoneClicked()
                }
            }
            else{
                binding!!.strokeButton.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing before the view exists, so background callbacks can call it at any time.
     */
    fun setProgressVisible(visible: Boolean) {
        if (!isBindingInitialized) {
            return
        }
        val b = binding ?: return
        if (visible) {
            b.progressBar.visibility = View.VISIBLE
        } else {
            b.progressBar.visibility = View.GONE
        }
    }

    /**
     * Cancels a timer already started, so two countdowns never run at once on the same instance.
     * Example label with the default length: "<close text>: (" + g0(5) + ")".
     */
    fun startCountdown() {
        if (isWaitingForCountdown) {

            countDownTimer.cancel()
        }
        isWaitingForCountdown = true
        binding!!.button.visibility = View.VISIBLE
        val title = i_2.c0(requireContext(), R.string.need_close_the_app, true)
        binding!!.button.text = title + ": " +"(" + i_2.g0(countdownSeconds) + ")"
        log("start timer")
        countDownTimer.start()
    }

    /**
     * Order matters: the binding, view model and timer must exist before either render path below,
     * because rendering can reach startCountdown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_result_payment_transaction, container, false)
        hostActivity = requireActivity()

        resultTransactionPaymentViewModel = ResultTransactionViewModel(this, requireActivity())

        countDownTimer = TicketCountDownTimer(this, (countdownSeconds * 1000).toLong(), 4)

        if (requireActivity() !is NotificationActivity) {
            @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                SimpleDateFormat("HH:mm-dd/MM/yyyy")
            timeNow = simpleDateFormat.format(Calendar.getInstance().time)

        }

        // If the argument is missing or of another type, the exception is printed and the default
        // model stays in place.
        try {
            resultTransactionModel =
                requireArguments().getSerializable("resultTransactionModel") as ResultTransactionPaymentModel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        flowType = when (val activity = hostActivity) {
            is TopupActivity -> activity.flowType
            is HomePageActivity -> activity.normalType
            else -> ""
        }

        // A non-empty id triggers the load. Without one, the source is copied and the status
        // forced to FAILED so the failure screen can render immediately.
        if (resultTransactionModel.transactionId.isNotEmpty()) {
            transactionId = resultTransactionModel.transactionId.also { log("call api transationId: $it") }
            sendEvent(this)
        } else {
            transactionModel.source = resultTransactionModel.accountFunds
            transactionModel.status = TransactionStatus.FAILED.value
            // In the Payment top-up flow nothing is rendered. The transaction finishes with the
            // Fail code, since the status was just set to FAILED.
            if (requireActivity() is TopupActivity &&
                (requireActivity() as TopupActivity).flowType == ActionType.Payment.value)
            {
                finishTransaction(false, resolveStatusCode(), false, true)
            }
            else{
                errMessage = resultTransactionModel.errMessage
                renderTransaction()
            }
        }

        // The observer is attached after sendEvent has run. LiveData still delivers its latest
        // value to an observer added later.
        if (isBindingInitialized) {
            val vm = resultTransactionPaymentViewModel
            vm.transactionLiveData.observe(
                viewLifecycleOwner,
                SwitchObserver(this, 9),
            )
        }
        return binding!!.root
    }

    /**
     * Only a timer flagged by isReadyForTimer is cancelled here. refreshData is what starts it
     * again.
     */
    override fun onPause() {
        super.onPause()
        if (isReadyForTimer) {
            countDownTimer.cancel()
        }
    }


    /**
     * A new timer of full length (or the override) replaces the old one, so the countdown restarts
     * rather than resumes.
     */
    override fun refreshData() {

        if (isReadyForTimer && isWaitingForCountdown) {
            if (countdownOverride >= 0) {
                countdownSeconds = countdownOverride
            }
            isReadyForTimer = false
            countDownTimer = TicketCountDownTimer(
                this,
                (countdownSeconds * 1000).toLong(),
                4
            )
            startCountdown()
        }
    }

    /**
     * Ignored before the view exists. Any exception from setLoading is swallowed.
     */
    override fun setBackgroundState(isLoading: Boolean) {
        if (isBindingInitialized) {
            try {
                setLoading(isLoading, false, null)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Uses the same split as the failure path in onCreateView but keeps the current status. The
     * error message therefore shows only when that status is neither SUCCESS nor PENDING.
     */
    override fun onError(error: BaseErrorModel) {
        if (isBindingInitialized) {
            if (requireActivity() is TopupActivity &&
                (requireActivity() as TopupActivity).flowType == ActionType.Payment.value)
            {
                finishTransaction(false, resolveStatusCode(), false, true)
            }
            else{
                errMessage = error.getErrorMessage
                renderTransaction()
            }

        }
    }

    /**
     * The load runs only when i_2.w0 returns true for the host activity. The view model's
     * transactionLiveData is passed to WalletRepository.getTransaction, which is the same LiveData that
     * onCreateView observes.
     */
    fun sendEvent(event: BaseEvent) {
        val vm = resultTransactionPaymentViewModel
        val transactionId = resultTransactionModel.transactionId
        if (i_2.w0(vm.activity, 6)) {
            val walletRepository = WalletRepository(event, 9)
            walletRepository.getTransaction(vm.transactionLiveData, transactionId)
        }
    }

    /**
     * Maps SUCCESS to Success and PENDING to Pending. Every other status, including an empty one,
     * maps to Fail.
     */
    fun resolveStatusCode(): Int {
        return if (transactionModel.status == TransactionStatus.SUCCESS.value) {
            TransactionStatus2.Success.value
        } else if (transactionModel.status == TransactionStatus.PENDING.value) {
            TransactionStatus2.Pending.value
        } else {
            TransactionStatus2.Fail.value
        }
    }

    /** Ends the flow with the given transaction status; fromIntro marks the flow as complete. */
    fun closeScreen(status: Int, from_intro: Boolean) = finishTransaction(transactionStatus = status, isFlowComplete = from_intro)
}
