/*
 * Shows the result of a bank-link transaction and decides where the user goes next. setupViews
 * copies the argument bundle into fields. onViewCreated then builds the view model and countdown
 * timer and reads the flow type from the host activity. With no traceId argument it derives status
 * locally and calls updateUi; otherwise it requests the transaction detail and observes the view
 * model's live data. updateUi maps status, sourceScreen, retryCount and SdkState.paymentEnabled
 * onto icons, texts, colours and button visibility, and may start the countdown. startCountDown
 * must have assigned countDownTimer before restartCountDown, onPause or releaseResources touch it.
 */
package app.bank.link

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.cache.FeatureFlags
import app.cache.SdkState
import app.bridge.PlatformAdapter
import app.callback.FragmentCallback
import app.dialog.ActionDialog
import app.ui.binding.ProgressBinding4
import passcode.BaseBellaNoFragment
import repository.WalletRepository
import enums.ActionType
import enums.PartnerType
import enums.TransactionStatus
import app.viewmodel.InquiryBillViewModel
import io.sentry.hints.i_2
import java.text.SimpleDateFormat
import java.util.Calendar
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.transaction.BankDataTransactionModel
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

class ResultFragment : BaseBellaNoFragment() {
    /**
     * Nullable so releaseResources can drop the view; methods that use binding!! assume the view
     * still exists.
     */
    var binding: ProgressBinding4? = null
    /**
     * Read from the "success" argument and consulted only when no traceId is supplied, to pick
     * SUCCESS over PENDING or FAILED.
     */
    var isSuccess = false
    lateinit var resultTransactionDetailModel: InquiryBillViewModel
    /**
     * Five is the threshold: while PENDING and retryCount < 5, the progress bar shows, the third
     * row hides and, with payment disabled, both buttons hide; setting it to 5 forces the settled
     * pending layout.
     */
    var retryCount = 0
    /**
     * lateinit, assigned only by startCountDown, which onViewCreated calls before anything can
     * cancel or start it.
     */
    lateinit var countDownTimer: TicketCountDownTimer
    var transactionTime = ""
    var transactionModel: BankDataTransactionModel? = null
    /**
     * Gates both the timer cancel in onPause and the rebuild in refreshData, which clears it after
     * use.
     */
    var isActive = false
    /**
     * Set by restartCountDown so that a later restart cancels the running timer first.
     */
    var isTimerStarted = false
    var isVisibilityAllowed = true
    /**
     * Starts as PENDING; onViewCreated replaces it only when no traceId argument is present.
     */
    var status = TransactionStatus.PENDING
    var errorMessage = ""
    /**
     * Timer length in seconds, multiplied by 1000 in startCountDown: 5 gives 5000 ms, the
     * payment-flow override of 3 gives 3000 ms.
     */
    var countDownSeconds = 5
    /**
     * A negative value means no default was configured; startCountDown then applies the
     * payment-flow value of 3.
     */
    var defaultCountDownSeconds = -1
    /**
     * Copied from CardManagerActivity.flowType in onViewCreated and compared against ActionType
     * values throughout updateUi and the click handlers.
     */
    var sourceScreen = ""
    var bankShortName = ""
    var transactionTimeText = ""
    /**
     * Raw "status" argument; equal to TransactionStatus.PENDING.value it keeps a pending result
     * pending and hides the retry button.
     */
    var statusValue = ""
    /**
     * Its presence decides between a remote detail lookup and a status derived from the arguments.
     */
    var traceId: String? = null

    /**
     * Only acts while the view exists; with no transactionModel, the stored message becomes the
     * non-success title text on redraw.
     */
    override fun onError(error: BaseErrorModel) {
        binding?.apply {
            errorMessage = (error.getErrorMessage)
            updateUi()
        }
    }

    /**
     * Missing keys fall back to false or an empty string; a missing timeTransaction is replaced by
     * the current time as hour:minute followed by day/month/year.
     */
    override fun setupViews() {
        isSuccess = requireArguments().getBoolean("success", false)
        errorMessage = requireArguments().getString("errMessage", "")
        bankShortName = requireArguments().getString("bankShortName", "")
        statusValue = requireArguments().getString("status", "")
        transactionTime = if (requireArguments().getString("timeTransaction") == null) {
            SimpleDateFormat("HH:mm-dd/MM/yyyy").format(Calendar.getInstance().time)
        } else requireArguments().getString("timeTransaction").toString()
    }

    /**
     * After this, onError, loadTransactionDetail and setBackgroundState see a null binding and do
     * nothing.
     */
    override fun releaseResources() {
        binding = null
        countDownTimer.cancel()
    }

    /**
     * Runs only after the fragment was flagged active and a timer had already started; it rebuilds
     * the timer with the new duration and starts it. With defaultCountDownSeconds still -1 in a
     * payment flow, startCountDown resets the length to 3 seconds.
     */
    override fun refreshData() {
        if (isActive && isTimerStarted) {
            if (defaultCountDownSeconds >= 0) {
                countDownSeconds = defaultCountDownSeconds
            }
            isActive = false
            countDownTimer.cancel()
            startCountDown()
            restartCountDown()
        }
    }

    /**
     * The current status is converted through statusToTransactionStatus and the host activity is
     * closed with it.
     */
    fun returnToMerchant() {
        finishTransaction(
            transactionStatus = statusToTransactionStatus(status.value),
            isFlowComplete = true
        )
    }

    /**
     * Requires traceId to be non-null, which onViewCreated guarantees by calling this only when
     * the argument exists; without a view the request is skipped.
     */
    fun loadTransactionDetail() {
        if (binding != null) {
            val viewModel = resultTransactionDetailModel
            val id = traceId!!
            // The detail is requested into the view model's live data only when the activity check passes
            if (i_2.w0(viewModel.activity as FragmentActivity, 6)) {
                WalletRepository(this, 9).getTransaction(viewModel.paymentResult, id)
            }
        }
    }

    /**
     * The top-up flow only finishes the activity; other flows either return to the merchant or,
     * with payment enabled, open HomePageActivity and finish this one. The BELLANO logging
     * switch is set only in the non-top-up branch, after navigation.
     */
    fun onPrimaryButtonClick() {
        log("onPress button ${binding!!.strokeButton.text}")
        if (sourceScreen == ActionType.LinkBankFromTopup.value) {
            requireActivity().finish()
        } else {
            if (!SdkState.paymentEnabled) {
                returnToMerchant()
            } else {
                val intent = Intent(requireActivity(), HomePageActivity::class.java)
                requireActivity().startActivity(intent)
                requireActivity().finish()
            }

            if (SdkState.clientName == PartnerType.BELLANO.value) {
                SdkState.debugLogging = true
            }
        }
    }

    /**
     * On SUCCESS with payment enabled, a user whose profile lacks face authentication while the
     * feature flag is on gets an ActionDialog instead of TopupActivity. Every non-success path
     * except a pending QR request with payment disabled pops the back stack to the
     * "linkBankFragment" entry; flag 0 keeps that entry itself on the stack.
     */
    fun onSecondaryButtonClick() {
        log("onPress button ${binding!!.actionButton.text}")
        when (status) {
            TransactionStatus.SUCCESS -> {
                if (!SdkState.paymentEnabled) {
                    returnToMerchant()
                } else {
                    if (FeatureFlags.faceAuth && !SdkState.userProfile.profileModel.faceAuth) {
                        activity?.let { it ->
                            val dialog = ActionDialog(it, 7)
                            dialog.presenter = PlatformAdapter(this@ResultFragment, 7)
                            dialog.show()
                        }
                    } else {
                        val intent = Intent(requireActivity(), TopupActivity::class.java)
                        requireActivity().startActivity(intent)
                        requireActivity().finish()
                    }
                }
            }

            else -> {
                if (status == TransactionStatus.PENDING && sourceScreen == ActionType.ScanQRRequestLinkBank.value) {
                    if (!SdkState.paymentEnabled) {
                        returnToMerchant()
                    } else {
                        requireActivity().supportFragmentManager.popBackStack("linkBankFragment", 0)
                    }
                } else {
                    requireActivity().supportFragmentManager.popBackStack("linkBankFragment", 0)
                }
            }
        }
    }

    /**
     * Casts the host to CardManagerActivity, so this fragment must live in that activity; it
     * always replaces countDownTimer with a new instance.
     */
    fun startCountDown() {
        // Payment flows use a shorter countdown unless a default was set
        if ((requireActivity() as CardManagerActivity).flowType == ActionType.Payment.value) {
            if (defaultCountDownSeconds < 0) {
                countDownSeconds = 3
            }
        }
        countDownTimer = TicketCountDownTimer(this, (countDownSeconds * 1000).toLong(), 0)
    }

    /**
     * Three status branches are used everywhere below: SUCCESS, FAILED, and every other value
     * treated as pending.
     */
    fun updateUi() {
        binding!!.apply {
            iconSecondary.setImageDrawable(
                i_2.b0(requireContext(),
                    when (status) {
                        TransactionStatus.SUCCESS -> R.drawable.bg_rounded_rect
                        TransactionStatus.FAILED -> R.drawable.bg_dashed_stroke
                        else -> R.drawable.bg_status_processing
                    }
                )
            )
            captionText.text = when (status) {
                TransactionStatus.SUCCESS -> i_2.c0(
                    requireContext(), R.string.payment_transaction_err_complete_trans, true
                )

                TransactionStatus.FAILED -> i_2.c0(
                    requireContext(), R.string.payment_transaction_timeout, true
                )

                else -> getString(R.string.transaction_processing)
            }
            if (status == TransactionStatus.PENDING) {
                iconView.visibility = View.GONE
                // Screen width minus 132 dp converted to pixels; for example 1080 px at density 3
                // gives 1080 - 396 = 684.
                val maxWidth =
                    (resources.displayMetrics.widthPixels - (132 * resources.displayMetrics.density)).toInt()
                titleText.maxWidth = maxWidth
            } else {
                iconView.visibility = View.VISIBLE
                val resID = when (status) {
                    TransactionStatus.SUCCESS -> R.drawable.icon_payment
                    TransactionStatus.FAILED -> R.drawable.ic_transaction_fail
                    else -> R.drawable.bg_status_processing
                }
                val drawable = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    resID,
                    null
                )
                iconView.setImageDrawable(drawable)
            }

            // Non-success titles prefer the model's message, fall back to the default error string
            // when that message is empty, and use errorMessage when no model is set.
            titleText.text = when (status) {
                TransactionStatus.SUCCESS -> i_2.c0(
                    requireContext(), R.string.payment_error_card_success_toast_text, true
                )

                else -> {
                    transactionModel?.let {
                        val message = it.resMessage
                        if (message.isEmpty()) {
                            i_2.c0(
                                requireContext(), R.string.payment_transaction_error_default, true
                            )
                        } else {
                            message
                        }
                    } ?: errorMessage
                }
            }
            titleText.setTextColor(
                ContextCompat.getColor(requireContext(), when (status) {
                    TransactionStatus.SUCCESS -> R.color.bg_link_from_qr
                    TransactionStatus.FAILED -> R.color.bgInputError
                    else -> R.color.textSubColor
                })
            )

            // retryCount of 5, set for a pending status from the arguments, hides the spinner even
            // though the status stays PENDING.
            if (status == TransactionStatus.PENDING && retryCount < 5) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
            rowSecond.setBackgroundResource(
                when (status) {
                    TransactionStatus.SUCCESS -> R.drawable.bg_link_bank_data_data_model
                    TransactionStatus.FAILED -> R.drawable.bg_link_bank_data_data_model_error
                    else -> R.drawable.bg_link_bank_data_data_model_inprogress
                }
            )
            subtitleText.text = transactionTime
            // Always the opposite of the progress bar's visibility.
            rowThird.visibility = if (status == TransactionStatus.PENDING && retryCount < 5) {
                View.GONE
            } else View.VISIBLE

            strokeButton.setOnClickListener(TicketClickListener(this@ResultFragment, 0))

            // Reset to visible first because updateUi can run several times and each branch below
            // only hides or relabels.
            actionButton.visibility = View.VISIBLE
            when (status) {
                TransactionStatus.SUCCESS -> {
                    // These flows leave no button on success and start the countdown instead.
                    if (sourceScreen == ActionType.LinkBankFromTopup.value
                        || sourceScreen == ActionType.ScanQRRequestLinkBank.value ||
                        sourceScreen == ActionType.Payment.value
                    ) {
                        actionButton.visibility = View.GONE
                        restartCountDown()
                    } else {
                        if (SdkState.paymentEnabled) {
                            actionButton.text = getString(R.string.alert_confirm)
                        } else {
                            if (requireActivity() is PaymentActivity) {
                                actionButton.visibility = View.GONE
                            }
                            actionButton.text = getString(R.string.btn_pay_now)
                            restartCountDown()
                        }
                    }
                }

                TransactionStatus.FAILED -> {
                    actionButton.text = getString(R.string.layout_detail_trx_rp_btn_try_linkbank_again)
                }

                else -> {
                    // With payment disabled the retry rule decides visibility, but outside the
                    // QR-request flow a PENDING statusValue overrides it and hides the button
                    // regardless of retryCount.
                    if (!SdkState.paymentEnabled) {
                        if (retryCount < 5) {
                            actionButton.visibility = View.GONE
                        } else {
                            actionButton.visibility = View.VISIBLE
                        }
                        if (sourceScreen == ActionType.ScanQRRequestLinkBank.value) {
                            actionButton.text = getString(R.string.link_bank_qr_link_bank_screen_title)
                        } else {
                            actionButton.text = getString(R.string.layout_detail_trx_rp_btn_try_linkbank_again)

                            if (statusValue == TransactionStatus.PENDING.value) {
                                actionButton.visibility = View.GONE
                            } else {
                                actionButton.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        actionButton.visibility = View.GONE
                    }
                }
            }

            actionButton.setOnClickListener(TicketClickListener(this@ResultFragment, 1))
            // Hidden by default; each status branch decides whether to show it.
            strokeButton.visibility = View.GONE
            when (status) {
                TransactionStatus.SUCCESS -> {
                    if (sourceScreen == ActionType.Normal.value && SdkState.paymentEnabled) {
                        strokeButton.visibility = View.VISIBLE
                    } else {
                        strokeButton.visibility = View.GONE
                    }
                }

                // Always shown on failure; the text is set only for the top-up flow or when
                // payment is disabled, otherwise the button keeps its current text.
                TransactionStatus.FAILED -> {
                    strokeButton.visibility = View.VISIBLE
                    if (sourceScreen == ActionType.LinkBankFromTopup.value) {
                        strokeButton.text = i_2.c0(
                            requireContext(), R.string.alert_link_bank_try_other, true
                        )
                    } else {
                        if (!SdkState.paymentEnabled) {
                            if (sourceScreen == ActionType.ScanQRRequestLinkBank.value) {
                                strokeButton.text = i_2.c0(
                                    requireContext(), R.string.link_bank_qr_link_bank_screen_title, true
                                )
                            } else {
                                strokeButton.text = i_2.c0(
                                    requireContext(), R.string.ok_string, true
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Mirrors the approve button's pending rule when payment is disabled; with
                    // payment enabled this button is the only one shown while pending.
                    if (!SdkState.paymentEnabled) {
                        if (retryCount < 5) {
                            strokeButton.visibility = View.GONE
                        } else {
                            strokeButton.visibility = View.VISIBLE
                        }
                        if (sourceScreen == ActionType.ScanQRRequestLinkBank.value) {
                            strokeButton.text = i_2.c0(
                                requireContext(), R.string.link_bank_qr_link_bank_screen_title, true
                            )
                        } else {
                            strokeButton.text = i_2.c0(
                                requireContext(), R.string.ok_string, true
                            )
                        }
                    } else {
                        strokeButton.visibility = View.VISIBLE
                    }
                }
            }

            strokeButton.setOnClickListener(TicketClickListener(this@ResultFragment, 2))
        }
    }

    /**
     * Called from updateUi on certain successes and from refreshData; countDownTimer must already
     * be assigned.
     */
    fun restartCountDown() {
        if (isTimerStarted) {
            countDownTimer.cancel()
        }
        isTimerStarted = true
        countDownTimer.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated unattached so the fragment manager adds it to the container.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_result_transaction, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // Cancels the timer only when the fragment is flagged active.
        if (isActive) {
            countDownTimer.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before loadTransactionDetail and the live-data observer use
        // it, and startCountDown must run before updateUi can call restartCountDown.
        resultTransactionDetailModel = InquiryBillViewModel(this, requireActivity(), 3)
        startCountDown()
        sourceScreen = (requireActivity() as CardManagerActivity).flowType
        // Overrides the value setupViews stored; an absent key falls back to the result of i_2.c0
        // with R.string.transaction_error.
        errorMessage = requireArguments().getString("errMessage")
            ?: i_2.c0(requireContext(), R.string.transaction_error, true)

        traceId = requireArguments().getString("traceId")
        if (traceId == null) {
            log("transactionId = null, transactionStatus: $status")
            // A successful link also marks the cached profile as linked when the user had no
            // linked bank before.
            status = if (isSuccess) {
                if (!SdkState.userProfile.isHadLinkbank) {
                    SdkState.userProfile.profileModel.linkBank = true
                }

                TransactionStatus.SUCCESS
            } else {
                // A pending result without a traceId cannot be polled, so retryCount is set to 5
                // to show the settled pending layout.
                if (statusValue == TransactionStatus.PENDING.value) {
                    retryCount = 5
                    TransactionStatus.PENDING
                } else {
                    TransactionStatus.FAILED
                }
            }
            updateUi()
        } else {
            log("transactionID: $traceId")
            loadTransactionDetail()
        }

        // Bound to viewLifecycleOwner so observation stops with the view; LiveData still delivers
        // a value already set before this registration.
        resultTransactionDetailModel.paymentResult.observe(viewLifecycleOwner, SwitchObserver(this, 1))
    }

    /**
     * Loading is shown only when both the fragment allows it and the caller enables it; nothing
     * happens once the binding is gone.
     */
    override fun setBackgroundState(isEnabled: Boolean) {
        binding?.apply {
            setLoading(
                isVisibilityAllowed && isEnabled,
                false, FragmentCallback(this@ResultFragment, 5)
            )
        }
    }
}
