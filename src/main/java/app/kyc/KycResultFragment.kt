/*
 * Shows the outcome of an identity check chosen by the "statusResultKyc" argument. It sets the
 * icon, texts and visible buttons for the error, fail, retry-limit, success and waiting states,
 * then routes the main button to a retry, a profile step, a terms step, bank linking or finishing.
 * Arguments read in onCreateView are stored in fields that the click handlers and
 * showAutoFinishCountdown later consult. finishWithResult turns the status into a transaction
 * status and returns it to the hosting KycActivity. It is reached from the left stroke button, the
 * view model's result LiveData, the bank-link launcher and the countdown button.
 */
package app.kyc

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.bank.link.TicketCountDownTimer
import app.cache.SdkState
import app.dialog.Acceptor
import app.cache.RouterUtils.setDebouncedClickListener
import app.trueid.dispatch.DispatchRunnable
import app.ui.binding.StrokeButtonsBinding2
import enums.KycScreenType
import constants.KycStatus
import enums.PartnerType
import app.enums.TransactionStatus2
import passcode.BaseBellaNoFragment
import viewmodel.KycViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.supportCenter.DetailTicketData
import vn.bellano.gpaysdkmodule.enums.RouterEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

class KycResultFragment : BaseBellaNoFragment() {

    /**
     * Set from the "trueID" argument. It decides whether a retry pops the back stack or goes to
     * the named national-ID fragment, and where the retry-limit title text comes from.
     */
    var isTrueId : Boolean = false
    /**
     * Only created in showAutoFinishCountdown and stays null otherwise, so the safe calls in the
     * launcher callback and the countdown button do nothing.
     */
    var countDownTimer: TicketCountDownTimer? = null
    /**
     * Created together with the fragment; releaseResources swaps its resultLiveData for a new one.
     */
    val kycViewModel : KycViewModel = KycViewModel()

    /**
     * Countdown length, which showAutoFinishCountdown turns into 1000 * 5 = 5000 ms.
     */
    val timeoutSeconds = 5
    /**
     * Filled from R.string.finish on the first countdown and reused by later calls.
     */
    var finishLabel: String = ""
    lateinit var binding: StrokeButtonsBinding2

    /**
     * While true, showAutoFinishCountdown returns before showing anything.
     */
    var isRepeatConfirm = true
    /**
     * Router action from the "Action" argument. It is compared with RouterEnum values to hide the
     * home button, change labels and choose between finishing with a result and a plain finish.
     */
    var action = ""

    /**
     * Loading changes are ignored while the fragment is not visible, so the loading UI is only
     * toggled on a shown screen.
     */
    override fun setBackgroundState(isLoading: Boolean) {
        if (!this.isVisible) return
        setLoading(isLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // KYC result layout
        val binding: StrokeButtonsBinding2 = DataBindingUtil.inflate(inflater, 2131558500, container, false)
        // Kept in the field so that click handlers and showAutoFinishCountdown, which run outside
        // this method, reach the same views.
        this.binding = binding

        // A missing arguments bundle or a missing key both give false.
        val isStatusType = arguments?.getBoolean("trueID", false) ?: false
        isTrueId = isStatusType
        arguments?.getBoolean("IS_SHOW_CONTACT", true)

        // This is read before the status branches below, because each branch calls
        // showAutoFinishCountdown, which depends on it.
        isRepeatConfirm = arguments?.getBoolean("IS_REPEAT_CONFIRM", true) ?: false
        action = arguments?.getString("Action") ?: ""

        // requireArguments throws if the fragment has no arguments. A status that matches no
        // branch leaves the layout's default views with only the shared listeners below.
        val statusResultKyc = requireArguments().getString("statusResultKyc")
        if (statusResultKyc == KycStatus.ERROR_KYC.value) {
            binding.img.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_ekyc_reject_v2,
                    null
                )
            )
            // The subtitle comes straight from the caller's "errMessage"; a missing key sets null
            // text.
            binding.tvSubTitle.text = requireArguments().getString("errMessage")
            binding.title.visibility = View.GONE
            // Only the error branch shows both side containers; every other branch hides them.
            binding.layoutRight.visibility = View.VISIBLE
            binding.layoutLeft.visibility = View.VISIBLE
            binding.btnLeft.text = requireContext().resources.getString(R.string.retry)
            setDebouncedClickListener({ onActionButtonClick() }, binding.btnLeft)
            showAutoFinishCountdown()
        }
        else if (statusResultKyc == KycStatus.KYC_FAIL.value) {
            binding.img.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_ekyc_reject,
                    null
                )
            )
            binding.tvSubTitle.text = requireContext().resources.getString(R.string.error_msg_fail)
            binding.title.text = requireContext().resources.getString(R.string.information_not_enough)
            binding.btnLeft.text = requireContext().resources.getString(R.string.retry)
            setDebouncedClickListener({ onActionButtonClick() }, binding.btnLeft)
            binding.title.visibility = View.VISIBLE
            binding.layoutRight.visibility = View.GONE
            binding.layoutLeft.visibility = View.GONE
            showAutoFinishCountdown()
        }
        else if (statusResultKyc == KycStatus.ERROR_RETRY_5_TIMES.value) {
            binding.img.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_ekyc_reject_red,
                    null
                )
            )
            binding.tvSubTitle.text = requireContext().resources.getString(R.string.please_recheck_and_try_again)
            // With trueID the caller's message is used, or an empty title if it is absent;
            // otherwise a fixed input-error string is shown.
            val errorMessage = if (isTrueId) {
                arguments?.getString("errMessage") ?: ""
            } else {
                requireContext().resources.getString(R.string.error_msg_input)
            }
            binding.title.text = errorMessage
            // The retry-limit state has no next-action button, so only home, support and, for NFC
            // actions, the left stroke remain.
            binding.btnLeft.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.layoutRight.visibility = View.GONE
            binding.layoutLeft.visibility = View.GONE
            showAutoFinishCountdown()
        }
        else if (statusResultKyc == KycStatus.KYC_SUCCESS.value) {
            binding.img.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_ekyc_approved,
                    null
                )
            )
            binding.tvSubTitle.text = requireContext().resources.getString(R.string.ekyc_success)
            binding.title.text = requireContext().resources.getString(R.string.information_success)

            // Until the terms are accepted, the button reads confirm and home is hidden, so the
            // user can only continue to the terms step that handleKycSuccess opens.
            if (!SdkState.userProfile.profileModel.tnc) {
                binding.btnLeft.text = requireContext().resources.getString(R.string.confirm)

                val a = requireContext().resources.getString(R.string.content_link_bank3)
                val b = requireContext().resources.getString(R.string.content_link_bank4)
                val fullText = "$a $b"
                val spannable = SpannableString(fullText)
                // The bold span starts at the first occurrence of b in the joined text. For
                // example, a = "Read" and b = "terms" give "Read terms", with start 5 and end 10.
                val startIndex = fullText.indexOf(b)
                val endIndex = startIndex + b.length

                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.title.text = spannable
                binding.btnRight.visibility = View.GONE
            } else {
                // After the terms are accepted, the label offers bank linking until linkBank is
                // true. After that, only a ScannerQR action changes it to confirm and hides home;
                // otherwise the layout's default label stays.
                if (!SdkState.userProfile.profileModel.linkBank) {
                    binding.btnLeft.text = requireContext().resources.getString(R.string.link_bank_account)
                } else {
                    if (action == RouterEnum.ScannerQR.value) {
                        binding.btnLeft.text = requireContext().resources.getString(R.string.confirm)
                        binding.btnRight.visibility = View.GONE
                    }
                }
            }
            // onActionButtonClick re-reads the status argument itself, so the label chosen above
            // affects only what the user sees.
            setDebouncedClickListener({ onActionButtonClick() }, binding.btnLeft)
            binding.title.visibility = View.VISIBLE
            binding.layoutRight.visibility = View.GONE
            binding.layoutLeft.visibility = View.GONE
            showAutoFinishCountdown()
        }
        else if (statusResultKyc == KycStatus.KYC_WAITING.value) {
            binding.img.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_ekyc_pending,
                    null
                )
            )
            binding.tvSubTitle.text = requireContext().resources.getString(R.string.ekyc_waiting_info)
            binding.title.text = requireContext().resources.getString(R.string.ekyc_waiting_hr)
            binding.btnLeft.text = requireContext().resources.getString(R.string.ok_add)
            binding.btnRight.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.layoutRight.visibility = View.GONE
            binding.layoutLeft.visibility = View.GONE
            setDebouncedClickListener({ onActionButtonClick() }, binding.btnLeft)
            showAutoFinishCountdown()
        }
        // Wired for every status, even where a branch above hid the button, in which case it
        // receives no taps.
        setDebouncedClickListener({ goToHomePage() }, binding.btnRight)

        // Clients other than BellaNo get no support-center link.
        if (SdkState.clientName != PartnerType.BELLANO.value) {
            binding.actionButton.visibility = View.GONE
        }

        // For NFC routes, home is replaced by the left stroke, which finishes with a result
        // instead of navigating.
        if (action == RouterEnum.EkycWithNFC.value || action == RouterEnum.EkycWithNFCGJOYV2.value) {
            binding.btnRight.visibility = View.GONE
            binding.leftBtnStroke.visibility = View.VISIBLE
        }

        setDebouncedClickListener({
            // The ticket carries only the eKYC screen type as its kycStatus.
            val ticketData = DetailTicketData(
                kycStatus =  KycScreenType.EKycScreen.value
            )
            startSupportCenter(ticketData)
        }, binding.actionButton)

        binding.leftBtnStroke.setOnClickListener {
            finishWithResult()
        }

        // Bound to the view lifecycle, so the observer goes away with the view. Only a true value
        // ends the screen; false is ignored.
        kycViewModel.resultLiveData.observe(this.viewLifecycleOwner, Observer { success ->
            if (success) {
                finishWithResult()
            }
        })
        // The profile flow's answer (the reloaded profile) lets handleKycSuccess pick the next step.
        kycViewModel.statusLiveData.observe(this.viewLifecycleOwner, Observer { handleKycSuccess() })

        return binding.root
    }

    /**
     * Dispatches on the same status as onCreateView: error and fail retry, success moves on
     * through the onboarding steps, and waiting leaves. The retry-limit status has no branch and
     * does nothing.
     */
    fun onActionButtonClick() {
        log("onPress button " + binding.btnLeft.text)
        val statusResultKyc = requireArguments().getString("statusResultKyc")
        if (statusResultKyc == KycStatus.ERROR_KYC.value || statusResultKyc == KycStatus.KYC_FAIL.value) {
            if (isTrueId) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                requireActivity().supportFragmentManager.popBackStack("kycNationIDFragment", 0)
            }
        }
        else if (statusResultKyc == KycStatus.KYC_SUCCESS.value) {
            // A profile without the kyc flag, or with an empty full name, goes through the view
            // model's profile flow first. Otherwise handleKycSuccess picks the next step.
            if (!SdkState.userProfile.profileModel.kyc || SdkState.userProfile.profileModel.kycInfo.fullName.isEmpty()) {
                val activity = requireActivity()
                kycViewModel.startProfileFlow(this, activity)
            } else {
                handleKycSuccess()
            }
        }
        else if (statusResultKyc == KycStatus.KYC_WAITING.value) {
            if (SdkState.clientName == PartnerType.BELLANO.value) {
                goToHomePage()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Performs only the first unmet onboarding step, in this order: terms, then bank linking, then
     * leaving with or without a result.
     */
    fun handleKycSuccess() {
        if (!SdkState.userProfile.profileModel.tnc) {

            // The cast throws ClassCastException if the host is not a KycActivity.
            val activity = requireActivity() as KycActivity

            // The new fragment gets the "Action" flag only when the host activity's action is
            // ScannerQR; otherwise it has no arguments.
            val termAndConditionFragment = KycFragment()
            val bundle = Bundle()
            if (activity.action.isNotEmpty() && activity.action == RouterEnum.ScannerQR.value) {
                bundle.putBoolean("Action", true)
                termAndConditionFragment.arguments = bundle
            }
            // Posted to the main looper, so the dispatch runs after the current click handling
            // returns.
            Handler(Looper.getMainLooper()).post(DispatchRunnable(13, activity, termAndConditionFragment))
        } else {
            if (!SdkState.userProfile.profileModel.linkBank) {
                // The outcome arrives in linkBankLauncher, which finishes with a result on
                // RESULT_OK and restarts the countdown otherwise.
                launchLinkBank(launcher = linkBankLauncher)
            } else {
                // NFC routes report the status to the caller. A ScannerQR action inside
                // KycActivity returns linkBankSuccess = true, and anything else just closes the
                // activity.
                if (action == RouterEnum.EkycWithNFCGJOYV2.value || action == RouterEnum.EkycWithNFC.value) {
                    finishWithResult()
                } else {
                    if (requireActivity() is KycActivity && action == RouterEnum.ScannerQR.value) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("linkBankSuccess", true)
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        activity?.finish()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * ERROR_KYC and KYC_FAIL map to Fail, KYC_SUCCESS to Success and KYC_WAITING to Pending. Any
     * other status, such as ERROR_RETRY_5_TIMES, keeps New.
     */
    fun finishWithResult() {
        var transactionStatus = TransactionStatus2.New.value
        val statusResultKyc = requireArguments().getString("statusResultKyc")

        when (statusResultKyc) {
            KycStatus.ERROR_KYC.value -> {
                transactionStatus = TransactionStatus2.Fail.value
            }
            KycStatus.KYC_FAIL.value -> {
                transactionStatus = TransactionStatus2.Fail.value
            }
            KycStatus.KYC_SUCCESS.value -> {
                transactionStatus = TransactionStatus2.Success.value
            }
            KycStatus.KYC_WAITING.value -> {
                transactionStatus = TransactionStatus2.Pending.value
            }
            else -> {}
        }
        // Without an attached activity nothing is reported. The extras are written onto the
        // activity's own launch intent, which is then returned as the result data, so its earlier
        // extras go back as well.
        if (activity != null) {
            val kycActivity = activity as KycActivity
            kycActivity.intent.putExtra("IS_MOVE_TRUE_ID_FROM_PARTNER", true)
            kycActivity.intent.putExtra("transactionStatus", transactionStatus)
            kycActivity.intent.putExtra("isFlowComplete", true)
            kycActivity.setResult(Activity.RESULT_OK, kycActivity.intent)
            kycActivity.finish()
        }
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created.
     */
    val linkBankLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The timer is cancelled before reporting, so the countdown stops once the result is
            // sent.
            countDownTimer?.cancel()
            finishWithResult()
        } else {
            // When no countdown was ever shown, the timer is null and nothing restarts.
            countDownTimer?.start()
        }
    }

    override fun setupViews() {
    }

    override fun refreshData() {
    }

    /**
     * Errors are shown only while the fragment is visible; confirming the dialog closes the whole
     * activity.
     */
    override fun showError(error: BaseErrorModel) {
        if (!this.isVisible) return
        showErrorDialog(error.getErrorMessage, dismissCallback = object : Acceptor { override fun onClose() = requireActivity().finish() }, isPromptDigitalList = true)
    }

    /**
     * For BellaNo, the home page is started on top and this activity stays; other clients just
     * close the KYC activity.
     */
    fun goToHomePage() {
        log("onPress go to HomePage")
        if (SdkState.clientName == PartnerType.BELLANO.value) {
            val homeIntent = Intent(requireActivity(), HomePageActivity::class.java)
            requireActivity().startActivity(homeIntent)
        } else {
            requireActivity().finish()
        }
    }

    fun showAutoFinishCountdown() {
        // The countdown runs only when isRepeatConfirm is false and the action is one of the two
        // NFC routes. For example, false with EkycWithNFC passes, while false with ScannerQR
        // returns at once.
        if (isRepeatConfirm || !(action == RouterEnum.EkycWithNFC.value || action == RouterEnum.EkycWithNFCGJOYV2.value)) {
            return
        }
        // The alternate button replaces the normal next button, so a tap cancels the countdown and
        // finishes with a result.
        binding.rightBtnStroke.visibility = View.VISIBLE
        binding.btnLeft.visibility = View.GONE

        if (finishLabel.isEmpty()) {
            finishLabel = requireActivity().getString(R.string.finish)
        }

        val totalMillis = 1000L * timeoutSeconds

        // Each call builds and starts a new timer with this fragment and 5000 ms, storing it where
        // the launcher callback can cancel or restart it.
        countDownTimer = TicketCountDownTimer(this, totalMillis, 1)
        countDownTimer?.start()

        setDebouncedClickListener({
            countDownTimer?.cancel()
            finishWithResult()
        }, binding.rightBtnStroke)
    }

    /**
     * A fresh LiveData holds no value, so a later observer cannot receive a true left over from
     * this screen.
     */
    override fun releaseResources() {
        kycViewModel.resultLiveData = MutableLiveData<Boolean>()
    }
}
