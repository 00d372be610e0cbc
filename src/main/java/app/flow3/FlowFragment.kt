/*
 * Routes a payment flow: when its view is created it checks the launch parameters held by the host
 * GPSDKActivity, shows a loading layout that depends on the partner, and then either reports the
 * missing parameters or starts host-app setup. Setup sends a request through the view model, and
 * LiveData results chain through handleProfileResult to handleNextStep. handleNextStep checks the
 * KYC, terms and bank-link flags before openRoute starts the child activity for activity.action.
 * Child activities report back through the registered launchers, and onPaymentResult then either
 * moves to Home or finishes the transaction. State is shared through SdkState globals and the host
 * activity's fields, and viewModel is assigned only in setupViews, which must run before
 * onCreateView reads it.
 */
package app.flow3

import app.payment.ResultTransactionFragment
import device.DeviceInfoHelper
import app.cache.AppDataCache
import app.cache.BaseResponse
import app.cache.SdkState
import app.ui.binding.ProgressLayoutBinding
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import app.callback.AuthenCallback
import enums.ActionType
import event.BaseEvent
import constants.KycDocType
import constants.KycStatus
import enums.PartnerType
import app.enums.TransactionStatus2 as TransactionStatus
import enums.TransactionType
import io.sentry.hints.i_2
import app.callback.BoolMatcher
import app.viewmodel.CloseAccountViewModel
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.data.model.profile.UserProfileLocalModel
import vn.bellano.gpaysdkmodule.enums.RouterEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.AuthenVJActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TncActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import vn.bellano.gpaysdkmodule.utils.SdkWallet

// MARK: - Main Entry Fragment
class FlowFragment : BaseBellaNoFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, showMessage does
     * nothing.
     */
    var binding: ProgressLayoutBinding? = null
    lateinit var viewModel: CloseAccountViewModel
    /**
     * Assigned only in onCreateView by casting the host activity. Any method or launcher callback
     * that reads it earlier throws an uninitialized-property error.
     */
    private lateinit var activity: GPSDKActivity
    /**
     * Starts as an empty Bank and is replaced in onCreateView by the host's bankDetail. openRoute
     * sends it to PaymentAppInAppActivity under "bankDetail".
     */
    var bankDetail = Bank()

    init {
        // Result callback registered without keeping its launcher
        registerForActivityResult(StartActivityForResult()) { onPaymentResult(it) }
    }

    /**
     * Launchers are registered as property initializers, during construction, because the Activity
     * Result API requires registration before the fragment is created. topupLauncher is reused for
     * most routes, not only top-up; GpsdkResultHandler index 1 applies a language change and reopens
     * the route, and hands other results to onPaymentResult.
     */
    val topupLauncher = registerForActivityResult(StartActivityForResult(), GpsdkResultHandler(this, 1))

    /**
     * Passed to processKycStatus and processKycStatusDefault. A KYC screen's result is therefore
     * handled like a payment result.
     */
    val kycLauncher = registerForActivityResult(StartActivityForResult()) { onPaymentResult(it) }

    /**
     * Used for the bank-link screens opened by openNormalFlow in handleNextStep and by
     * openPaymentFlow in the LinkBank route.
     */
    val linkBankLauncher = registerForActivityResult(StartActivityForResult()) { onPaymentResult(it) }

    /**
     * The web payment page's answer (GpsdkResultHandler index 4): its success finishes the flow with
     * the page's data, anything else with an empty unsuccessful result.
     */
    val upcLauncher = registerForActivityResult(StartActivityForResult(), GpsdkResultHandler(this, 4))
    /**
     * After the terms screen returns, both branches leave activity.action set to LinkBank. The
     * next openRoute therefore always takes the LinkBank route, whatever the action was before.
     */
    val tncLauncher = registerForActivityResult(StartActivityForResult()) {
        if (activity.action == RouterEnum.LinkBank.value) {
            openRoute(recall = false)
        } else {
            activity.action = RouterEnum.LinkBank.value
            openRoute(recall = false)
        }
    }

    var isFirstLoad = true

    override fun onError(error: BaseErrorModel) {
        showMessage(error.getErrorMessage)
    }

    /**
     * Clears SdkState.pendingRequests and SdkState.userProfile, so the profile flags read by
     * handleNextStep stay at their defaults until a response fills them. It also caches the device
     * result that setupHostApp branches on.
     */
    override fun setupViews() {
        val context = requireActivity()
        viewModel = CloseAccountViewModel(this, context, 1)

        SdkState.pendingRequests = ArrayList()
        SdkState.userProfile = UserProfileLocalModel()

        val context2 = getContext()
        val deviceInfoHelper = DeviceInfoHelper(context2)

        // When check() returns true, verify() is never called. Otherwise verify() alone decides
        // the cached flag.
        SdkState.cachedOsFlag = if (deviceInfoHelper.check()) true else deviceInfoHelper.verify()
    }

    override fun setupObservers() {}

    override fun setupListeners() {}

    /**
     * Despite its name, loads bank info into bankInfoLiveData, whose observer calls openRoute. The
     * load happens only when the i_2.w0 gate on the host activity returns true, and a failure
     * shows the error dialog.
     */
    fun observeDeviceCheck() {
        val hostActivity = viewModel.hostActivity
        if (i_2.w0(hostActivity, 6)) {
            AppDataCache.loadBankInfo(hostActivity, object : BaseEvent { override fun onError(error: BaseErrorModel) = showErrorDialog() }, viewModel.bankInfoLiveData)
        }
    }

    /**
     * The profile lands in profileLiveData, whose observer runs handleNextStep. A failure shows
     * the error dialog instead.
     */
    fun observeKycStatus() {
        AppDataCache.loadProfile(viewModel.hostActivity, { showErrorDialog() }, viewModel.profileLiveData)
    }

    /**
     * Falls back to TransactionStatus.New.value when the result carries no intent or no
     * "transactionStatus" extra. isBackFromHomePage likewise defaults to false.
     */
    fun onPaymentResult(result: ActivityResult) {
        val statusCode = result.data?.getIntExtra("transactionStatus", TransactionStatus.New.value) ?: TransactionStatus.New.value
        val isBackFromHomePage = result.data?.getBooleanExtra("isBackFromHomePage", false) ?: false

        // For example, PaymentActivity returns status 0 while the action is PaymentVJ. The action
        // becomes Home and HomePageActivity opens through topupLauncher. When that screen returns,
        // the action is no longer PaymentVJ, so the flow finishes.
        if (statusCode == 0) {
            if (activity.action == RouterEnum.PaymentVJ.value) {
                activity.action = RouterEnum.Home.value
                openRoute(recall = false)
                return
            }
        }

        // Every other result closes the flow with isBackpress set. The activity is force-closed
        // only when the child reported isBackFromHomePage.
        finishTransaction(transactionStatus = statusCode, isBackFromHomePage = isBackFromHomePage, isFlowComplete = true)
    }

    /**
     * Called from the kycStatusLiveData and profileLiveData observers. It reads the profile flags
     * stored in SdkState.userProfile, so it depends on a profile having been loaded first.
     */
    fun handleNextStep() {
        val action = activity.action
        if (action == RouterEnum.Home.value) {
            openRoute(recall = false)
        } else if (!SdkState.userProfile.profileModel.kyc) {
            if (action == RouterEnum.ScannerQR.value) {
                if (SdkState.userProfile.isKycWaiting) {
                    processKycStatus(kycLauncher, KycStatus.KYC_WAITING.value, true, activity.action)
                } else {
                    processKycStatus(kycLauncher, isFromResume = true, action = activity.action)
                }
            } else if (action == RouterEnum.EkycWithNFC.value) {
                handleEkycNfc()
            } else {
                // The message text differs for the two partner types checked on the next line.
                // showMessage then chooses between a dialog and finishing the flow.
                var messageKyc = i_2.c0(requireContext(), R.string.profile_not_kyc, true)
                if (SdkState.clientName == PartnerType.VIETJET_APP.value || SdkState.clientName == PartnerType.GALAXYJOY.value) {
                    messageKyc = i_2.c0(requireContext(), R.string.aj_high_balance, true)
                }
                showMessage(messageKyc)
            }
        } else {
            // A verified user who has not accepted the terms is sent to TncActivity only on
            // ScannerQR. tncLauncher then continues to LinkBank, while other routes fall through
            // to the checks below.
            if (SdkState.userProfile.profileModel.kyc && !SdkState.userProfile.profileModel.tnc) {
                if (action == RouterEnum.ScannerQR.value) {
                    val intent = Intent(requireActivity(), TncActivity::class.java)
                    intent.putExtra("Action", true)
                    tncLauncher.launch(intent)
                    return
                }
            }

            // Opens the bank-link flow first when the user has no linked bank and the route is not
            // PaymentVJ, LinkBank or EkycWithNFC. For example, a Topup action with linkBank false
            // opens the link flow with the Normal type. With linkBank true it reaches openRoute,
            // which starts TopupActivity. ScannerQR uses the ScanQRRequestLinkBank type.
            if (action != RouterEnum.PaymentVJ.value &&
                action != RouterEnum.LinkBank.value && !SdkState.userProfile.profileModel.linkBank &&
                action != RouterEnum.EkycWithNFC.value) {
                openNormalFlow(true,
                    flowEnum = if (action == RouterEnum.ScannerQR.value) ActionType.ScanQRRequestLinkBank.value else ActionType.Normal.value,
                    launchV4Activity = linkBankLauncher)
            } else {
                openRoute(recall = false)
            }
        }
    }

    /**
     * Does nothing when no view is bound. Two partner types end the flow through finishTransaction
     * with isError and the message, and every other partner sees an error dialog.
     */
    override fun showMessage(message: String) {
        if (binding != null) {
            if (SdkState.clientName != PartnerType.BELLANO.value && SdkState.clientName != PartnerType.MOVIPAY.value) {
                showErrorDialog(message)
            } else {
                finishTransaction(isInValidData = true, data = message)
            }
        }
    }

    /**
     * Observer target for statusLiveData, which is filled by the auth request sent in
     * setupHostApp.
     */
    fun handleProfileResult(response: BaseResponse) {
        val pr = response as BaseResponse
        val action = activity.action

        if (action == RouterEnum.EkycWithNFCGJOYV2.value) {
            // requestId must be exactly 36 characters. For example, a 35-character value shows
            // "Request ID empty" and no activity starts.
            if (activity.requestId.isEmpty() || activity.requestId.length != 36) {
                showMessage("Request ID empty")
                return
            }

            val intent = Intent(activity, KycActivity::class.java)
            intent.putExtra("typeKyc", KycDocType.LivenessTrueId.value)
            intent.putExtra("statusResultKyc", "")
            intent.putExtra("requestId", activity.requestId)
            intent.putExtra("Action", activity.action)
            topupLauncher.launch(intent)
        } else if (action == RouterEnum.AuthenVJ.value) {
            openAuthenVj(false)
        } else {
            // When biometrics are off, a stored token is overwritten with empty values. An
            // already-empty token is left as it is.
            if (!SdkState.userProfile.profileModel.enableBiometric) {
                if (AppDataCache.getToken(activity).isNotEmpty()) {
                    AppDataCache.saveToken(activity, "", "")
                }
            }

            // Both branches end in handleNextStep. An unverified profile first fetches the KYC
            // status into kycStatusLiveData, while a verified or null profile reloads the profile
            // into profileLiveData.
            val profile = pr.data as ProfileModel?
            if (profile != null && !profile.kyc) {
                if (i_2.w0(viewModel.hostActivity, 6)) {
                    viewModel.authOperation.kycApi.getKycStatus(false).enqueue(AuthenCallback(viewModel.kycStatusLiveData, 4))
                }
            } else {
                observeKycStatus()
            }
        }
    }

    /**
     * Maps activity.action to a child activity. recall only affects the Home route, and an action
     * with no matching branch shows the error dialog.
     */
    fun openRoute(recall: Boolean) {
        when (activity.action) {
            RouterEnum.Topup.value -> {
                val intent = Intent(activity, TopupActivity::class.java)
                intent.putExtra("amountTopup", activity.amountTopup.toString())
                intent.putExtra("flowEnum", ActionType.Normal.value)
                // The config brings the top-up limits, as the home page loads it: the form opens once it has answered
                if (i_2.w0(activity, 4)) AppDataCache.loadConfig(activity, this, gPayEvent = vn.bellano.gpaysdkmodule.customInterface.GPayEvent<Boolean> { topupLauncher.launch(intent) })
                else topupLauncher.launch(intent)
            }
            RouterEnum.Home.value -> {
                val intent = Intent(activity, HomePageActivity::class.java)
                intent.putExtra("applicationId", SdkState.sdkVersion)
                // welcomeEnum is sent only on a first open. Every caller shown passes recall =
                // false.
                if (!recall) intent.putExtra("welcomeEnum", activity.welcomeEnum)

                // A pending notification payload is stored through SdkWallet before it is
                // forwarded, so HomePageActivity receives it both ways.
                if (activity.payLoadNotification.isNotEmpty()) {
                    val payload = activity.payLoadNotification
                    SdkWallet.saveItemNotification(requireContext(), payload, true)
                    intent.putExtra("payload", activity.payLoadNotification)
                }
                topupLauncher.launch(intent)
            }
            RouterEnum.ScannerQR.value -> {
                val intent = Intent(activity, QrCodeActivity::class.java)
                intent.putExtra("isScanQrAutoBack", true)
                intent.putExtra("isScanQRV2", activity.isScanQRV2)
                intent.putExtra("stringQR", activity.stringQR)
                topupLauncher.launch(intent)
            }
            RouterEnum.PaymentVJ.value -> {
                val intent = Intent(activity, PaymentActivity::class.java)
                intent.putExtra("Action", "paymentActivity")
                intent.putExtra("orderID", activity.orderId)
                intent.putExtra("PaymentAmount", activity.paymentAmount)
                intent.putExtra("bookingId", activity.bookingId)
                topupLauncher.launch(intent)
            }
            RouterEnum.LinkBank.value -> {
                // Unlike the other routes, the link result returns through linkBankLauncher rather
                // than topupLauncher.
                openPaymentFlow(flowEnum = ActionType.Normal.value, isSdkFlow = false, launchV4Activity = linkBankLauncher)
            }
            RouterEnum.PaymentGJ.value -> {
                val intent = Intent(requireContext(), PaymentAppInAppActivity::class.java)
                intent.putExtra("accessToken", activity.accessToken)
                intent.putExtra("clientKey", activity.clientKey)
                intent.putExtra("language", SdkState.language)
                intent.putExtra("Phone", activity.phone)
                intent.putExtra("xTenant", activity.xTenant)
                intent.putExtra("amount", activity.amount)
                intent.putExtra("orderID", activity.orderId)
                intent.putExtra("bankDetail", bankDetail)
                intent.putExtra("Action", "confirmPaymentAppInApp")
                intent.putExtra("applicationId", SdkState.sdkVersion)
                topupLauncher.launch(intent)
            }
            // Returns through upcLauncher, which finishes the flow with the page's answer.
            RouterEnum.PaymentUPC.value -> {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtra("ulrConfirmPayUPC", activity.urlConfirmPayUpc)
                intent.putExtra("Option", activity.option)
                intent.putExtra("payUPC", true)
                upcLauncher.launch(intent)
            }
            // Same screen as Home, but without applicationId or welcomeEnum.
            RouterEnum.Notifications.value -> {
                val intent = Intent(activity, HomePageActivity::class.java)
                if (activity.payLoadNotification.isNotEmpty()) {
                    SdkWallet.saveItemNotification(requireContext(), activity.payLoadNotification, true)
                    intent.putExtra("payload", activity.payLoadNotification)
                }
                topupLauncher.launch(intent)
            }
            RouterEnum.EkycWithNFC.value -> {
                handleEkycNfc()
            }
            RouterEnum.EnrollVJ.value -> {
                openAuthenVj(true)
            }
            RouterEnum.EkycAgentVJ.value -> {
                val intent = Intent(getContext(), KycActivity::class.java)
                intent.putExtra("Action", activity.action)
                topupLauncher.launch(intent)
            }
            else -> {
                showErrorDialog()
            }
        }
    }

    /**
     * PaymentUPC needs only its URL, and EnrollVJ and EkycAgentVJ always pass. Every other action
     * needs the cached user agent, app name and client name, plus a phone number except for two
     * partner types.
     */
    private fun isInputValid(): Boolean {
        val currentAction = activity.action

        if (currentAction == RouterEnum.PaymentUPC.value) {
            if (activity.urlConfirmPayUpc.isEmpty()) return false
        } else if (currentAction == RouterEnum.EnrollVJ.value || currentAction == RouterEnum.EkycAgentVJ.value) {
            return true
        } else {
            if (SdkState.cachedUserAgent.isEmpty() || SdkState.appName.isEmpty() || SdkState.clientName.isEmpty()) {
                return false
            }

            if (SdkState.clientName != PartnerType.MOVIPAY.value && SdkState.clientName != PartnerType.BELLANO.value && activity.phone.isEmpty()) {
                return false
            }

            if (currentAction == RouterEnum.PaymentGJ.value) {
                // The amount must lie in 0..1999999999 inclusive. For example, 2000000000 fails,
                // and 0 passes if orderId is set. The bank fields are checked only when
                // isBankEmpty() returns false.
                if (activity.amount < 0 || activity.amount > 1999999999 || activity.orderId.isEmpty()) return false
                if (!activity.isBankEmpty()) {
                    if (activity.bankDetail.bankId.isEmpty() || activity.bankDetail.bankToken.isEmpty() || activity.bankDetail.cardNumber.isEmpty()) return false
                }
            }

            // A top-up needs a positive amount, so 0 fails.
            if (currentAction == RouterEnum.Topup.value && activity.amountTopup <= 0) {
                return false
            } else if (currentAction == RouterEnum.PaymentVJ.value) {
                if (activity.orderId.isEmpty() || activity.bookingId.isEmpty()) return false
                val pAmount = activity.paymentAmount
                // null and -1 both count as a missing payment amount, while 0 passes. The upper
                // limit is the same one used for PaymentGJ.
                if (pAmount == null || pAmount == -1) return false
                if (pAmount > 1999999999) return false
            }

            if (currentAction == RouterEnum.AuthenVJ.value && activity.personId.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * The fragment's view is always the progress layout. The real screens are separate activities
     * started by openRoute.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_action_sdk, container, false)
        activity = requireActivity() as GPSDKActivity
        bankDetail = activity.bankDetail

        binding?.progressBar?.indeterminateTintList = ColorStateList.valueOf(i_2.h0())

        val partnerName = SdkState.clientName

        // The first partner type shows frameLayout instead of the spinner. The second also hides
        // layoutContent and shows a loading icon, and every other partner sees only progressView.
        if (partnerName == PartnerType.BELLANO.value) {
            binding?.frameLayout?.visibility = View.VISIBLE
            binding?.progressView?.visibility = View.GONE
        } else if (partnerName == PartnerType.MOVIPAY.value) {
            binding?.frameLayout?.visibility = View.VISIBLE
            binding?.layoutContent?.visibility = View.GONE
            binding?.iconImage?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_status_loading))
            binding?.progressView?.visibility = View.GONE
        } else {
            binding?.frameLayout?.visibility = View.GONE
            binding?.progressView?.visibility = View.VISIBLE
        }

        // Observers are attached before validation and setup, so the requests sent by setupHostApp
        // find their handlers. Tying them to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { handleProfileResult(it) }
        viewModel.kycStatusLiveData.observe(viewLifecycleOwner) { handleNextStep() }
        viewModel.profileLiveData.observe(viewLifecycleOwner) { handleNextStep() }
        viewModel.bankInfoLiveData.observe(viewLifecycleOwner) { openRoute(recall = false) }

        // Missing launch parameters are listed in the error message
        if (!isInputValid()) {
            val actionString = activity.action
            var arrMsg = i_2.c0(activity, R.string.invalid_input, true)
            var arrParam = ""

            if (actionString == RouterEnum.PaymentUPC.value) {
                arrParam += "url"
            } else {
                if (activity.accessToken.isEmpty()) arrParam += "token"
                // Each later name is put in front, so the list reads in reverse check order. For
                // example, with token and phone missing it reads "phone, token".
                if (activity.clientKey.isEmpty()) arrParam = "clientKey" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                if (activity.xTenant.isEmpty()) arrParam = "tenantID" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                if (activity.phone.isEmpty()) arrParam = "phone" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam

                val actionVal = activity.action
                if (actionVal == RouterEnum.Topup.value) {
                    if (activity.amountTopup <= 0) arrParam = "preAmount" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                } else if (actionVal == RouterEnum.PaymentGJ.value) {
                    if (!activity.isBankEmpty()) {
                        if (activity.bankDetail.bankId.isEmpty()) arrParam = "bankId" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                        if (activity.bankDetail.bankToken.isEmpty()) arrParam = "bankToken" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                        if (activity.bankDetail.channelId.isEmpty()) arrParam = "channelId" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                        if (activity.bankDetail.cardNumber.isEmpty()) arrParam = "cardNumber" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                    }
                    if (activity.orderId.isEmpty()) arrParam = "orderId" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                    if (activity.amount < 0) arrParam = "amount" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                } else if (actionVal == RouterEnum.PaymentVJ.value) {
                    if (activity.orderId.isEmpty()) arrParam = "orderId" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                    if (activity.bookingId.isEmpty()) arrParam = "bookingId" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                    val pAmount = activity.paymentAmount
                    if (pAmount == null || pAmount == -1) arrParam = "paymentAmount" + if (arrParam.isNotEmpty()) ", $arrParam" else arrParam
                }
            }
            // Every "%s" in the localized text becomes the parameter list. The early return means
            // setupHostApp never runs, so no request is sent.
            arrMsg = arrMsg.replace("%s", arrParam)
            showMessage(arrMsg)
            return binding!!.root
        }

        setupHostApp()
        return binding!!.root
    }

    /**
     * When cachedOsFlag is false and isEmulator() is true, the three routes that need no profile
     * open directly, and others send the auth request that feeds handleProfileResult. In any other
     * device state, the device details are reported through markAppInfo and the
     * multiple_client_key dialog is shown.
     */
    private fun setupHostApp() {
        log("isDeviceRooted: ${SdkState.cachedOsFlag} -- isLockSimulatorDevice: ${true} checkDevicePhysic: ${SdkState.isEmulator()}")

        if (!SdkState.cachedOsFlag && SdkState.isEmulator()) {
            if (activity.action == RouterEnum.PaymentUPC.value ||
                activity.action == RouterEnum.EnrollVJ.value ||
                activity.action == RouterEnum.EkycAgentVJ.value) {
                openRoute(recall = false)
                return
            }

            if (i_2.w0(viewModel.hostActivity, 6)) {
                viewModel.authOperation.request(viewModel.statusLiveData, viewModel.baseEvent)
            }
        } else {
            if (i_2.w0(viewModel.hostActivity, 6)) {
                val op = viewModel.authOperation
                val jsonObject = JsonObject()

                jsonObject.addProperty("deviceName", SdkState.getDeviceName())
                try {
                    // Filled once from Build.FINGERPRINT and kept in SdkState for later calls. It
                    // falls back to "unknown" when the value is null or reading it throws.
                    if (SdkState.deviceId.isEmpty()) {
                        SdkState.deviceId = Build.FINGERPRINT ?: "unknown"
                    }
                } catch (_: Exception) {
                    SdkState.deviceId = "unknown"
                }
                jsonObject.addProperty("buildNumber", SdkState.deviceId)
                jsonObject.addProperty("Version", SdkState.getOsVersion())
                jsonObject.addProperty("isDeviceRooted", SdkState.cachedOsFlag)
                jsonObject.addProperty("isRealDevice", SdkState.isEmulator())

                val accountApi = op.accountApi
                accountApi.markAppInfo(jsonObject).enqueue(BoolMatcher(26))
            }
            // Shown whether or not the gate passed, and without waiting for markAppInfo to
            // complete.
            showErrorDialog(i_2.c0(requireContext(), R.string.multiple_client_key, true))
        }
    }

    /**
     * Clearing binding turns showMessage into a no-op for results that arrive after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * isMoveEnroll is true from the EnrollVJ route and false from the AuthenVJ branch of
     * handleProfileResult. The result returns through topupLauncher.
     */
    fun openAuthenVj(isMoveEnroll: Boolean) {
        val intent = Intent(activity, AuthenVJActivity::class.java)
        intent.putExtra("personId", activity.personId)
        intent.putExtra("idNumber", activity.idNumber)
        intent.putExtra("eKYCRequestId", activity.eKYCRequestId)
        intent.putExtra("dob", activity.dob)
        intent.putExtra("isMoveEnroll", isMoveEnroll)
        topupLauncher.launch(intent)
    }

    /**
     * A waiting KYC opens the waiting status and a completed KYC opens the success status.
     * Anything else starts the default KYC flow, and all three return through kycLauncher.
     */
    fun handleEkycNfc() {
        val userProfile = SdkState.userProfile
        if (userProfile.isKycWaiting) {
            processKycStatus(kycLauncher, KycStatus.KYC_WAITING.value, true, activity.action)
        } else if (userProfile.isKycComplete) {
            processKycStatus(kycLauncher, KycStatus.KYC_SUCCESS.value, true, activity.action)
        } else {
            processKycStatus(kycLauncher, isFromResume = true, action = activity.action)
        }
    }

    override fun setBackgroundState(state: Boolean) {
    }

    companion object {
        /**
         * Builds a result model whose status is the error_mes_face_not_1 string and whose title
         * depends on the transaction type. It then puts the result fragment in nav_host_fragment.
         * Types outside the four listed get no arguments, so the model is discarded.
         */
        fun showResultFragment(fragmentBak: FlowFragment, transactionTypeEnum: TransactionType) {
            val transactionType = transactionTypeEnum.value
            val status = fragmentBak.getString(R.string.error_mes_face_not_1)

            val status2 = status
            val model = ResultTransactionPaymentModel("", "", 0, transactionType, status2, "")

            val bundle = Bundle()
            val resultTransactionFragment = ResultTransactionFragment()

            when (transactionTypeEnum) {
                TransactionType.TOPUP -> {
                    model.titleTransaction = i_2.c0(fragmentBak.requireContext(), R.string.topup_success, true)
                    model.contentTransactionSuccess = ""
                    bundle.putSerializable("resultTransactionModel", model)
                    resultTransactionFragment.setArguments(bundle)
                }
                TransactionType.TRANSFER -> {
                    model.titleTransaction = i_2.c0(fragmentBak.requireContext(), R.string.transfer_success, true)
                    resultTransactionFragment.setArguments(bundle)
                    bundle.putSerializable("resultTransactionModel", model)
                }
                TransactionType.QRCODE -> {
                    model.titleTransaction = i_2.c0(fragmentBak.requireContext(), R.string.payment_success, true)
                    resultTransactionFragment.setArguments(bundle)
                    bundle.putSerializable("resultTransactionModel", model)
                }
                TransactionType.WITHDRAW -> {
                    model.titleTransaction = i_2.c0(fragmentBak.requireContext(), R.string.title_withdraw, true)
                    bundle.putSerializable("resultTransactionModel", model)
                    resultTransactionFragment.setArguments(bundle)
                }
                else -> {}
            }

            // Once state is saved, commit() would throw IllegalStateException.
            // commitAllowingStateLoss lets the replace go through, but it can be lost if the
            // activity is restored.
            if (!fragmentBak.isStateSaved) {
                val transactionFragment = fragmentBak.requireActivity().supportFragmentManager.beginTransaction()
                transactionFragment.replace(R.id.nav_host_fragment, resultTransactionFragment)
                transactionFragment.commit()
            } else {
                val transactionFragment = fragmentBak.requireActivity().supportFragmentManager.beginTransaction()
                transactionFragment.replace(R.id.nav_host_fragment, resultTransactionFragment)
                transactionFragment.commitAllowingStateLoss()
            }
        }
    }

    /** The host flow activity, as the flow's observers and handlers read it. */
    val gpsdkActivity: GPSDKActivity get() = activity

    /** The face-authentication prompt is offered once per flow. */
    var canShowFaceAuthDialog = true

    fun showErrorMessage(message: String) = showErrorDialog(message)
}
