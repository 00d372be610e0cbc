/*
 * Shows the confirmation screen for one payment (a scanned QR, a bill or a mobile top-up), lets
 * the user pick a source of funds, and submits the matching request through PaymentViewModel.
 * onCreateView reads the payment from the fragment arguments, fills the view rows and registers
 * LiveData observers. The amount, fee, discount, selected source and balance fields are shared
 * state that the row builders, updateConfirmButton and submitPayment all read. The toggle feeds
 * the discount into both the displayed totals and the method sent with the request. Results and
 * errors end in navigateToResult, which replaces this screen with ResultTransactionFragment.
 */
package app.payment.confirm

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.biometric.PassCodeFragment
import app.cache.SdkState
import app.kyc.CheckedChangeListener
import app.payment.ResultTransactionFragment
import app.payment2.PaymentViewModel
import app.ui.binding.PaymentMethodFormBinding
import app.util.random.RandomUtil
import androidx.activity.result.contract.ActivityResultContracts
import enums.ErrorCode
import enums.IssuerType
import enums.QrType
import enums.ServiceType
import enums.TransactionType
import io.sentry.hints.i_2
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import text.search.StringUtils
import text.search.StringUtils2
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailsPayBillRequestModel
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillRequestModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupMobileRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.payment.DetailMethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.MethodPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.PointMethodPayModel
import vn.bellano.gpaysdkmodule.data.model.payment.ResultTransactionPaymentModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoPaymentRequestModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoResponseModel
import passcode.BaseBellaNoFragment

/**
 * Confirms a QR, bill or mobile top-up payment and submits it through [PaymentViewModel].
 */
internal class ConfirmPaymentFragment : BaseBellaNoFragment() {
    /**
     * Public mutable flag; nothing in this class reads or writes it.
     */
    var isSubmitting = false

    /**
     * Nullable so releaseResources can drop the view; every binding!! access throws once it is
     * null, so callbacks that may arrive late check isBindingAlive first.
     */
    var binding: PaymentMethodFormBinding? = null

    /**
     * Assigned in onCreateView; reading it earlier, for example through requestAuthentication,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var confirmPaymentNewViewModel: PaymentViewModel
    var qrInfo: QrInfoResponseModel? = null
    val authRequest: AuthenticationRequestModel = AuthenticationRequestModel()
    var balance: BalanceModel = BalanceModel()
    var source = SourceResponseModel()
    /**
     * Fee, amount and discount are whole currency units; fee is only ever set from the QR
     * arguments, so bill and top-up flows keep 0 unless set elsewhere.
     */
    var fee = 0
    /**
     * When true, submitPayment marks every request with auth mode BIOMETRIC and an empty auth
     * value.
     */
    var useBiometric = false
    var qrPaymentRequest: QrInfoPaymentRequestModel = QrInfoPaymentRequestModel()
    var passCode2 = ""
    var amount = 0
    var discount = 0
    var billDetail: DetailBillModel? = null
    var payBillRequest: PayBillRequestModel = PayBillRequestModel()
    var topupRequest: TopupMobileRequestModel? = null
    var serviceCode: String = ""

    /**
     * Launchers are created as field initializers because the Activity Result API only allows
     * registration before the fragment is created; the three differ only in the integer given to
     * ResultCallback.
     */
    val passcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))
    val verifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 2))
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 3))

    val activityListener = SourceSelectionCallback(this)
    val dismissListener = OtpCallback(this, 0)

    init {
        ArrayList<Any>()
    }

    /**
     * Delegates to the inherited showBankErrorWithDefaults, adding the selected source's bank
     * short name and isHdBank flag to the caller's amount and strings.
     */
    fun startBankPayment(amount: Long = 0L, s: String = "", qrInfo: Boolean = false, s2: String = "", s3: String = "") {
        val listener = PaymentOtpCallback(this)
        showBankErrorDialog(false, listener, amount, s, source.bankShortName, false, source.isHdBank, qrInfo, s2, s3)
    }

    /**
     * Shows the result screen with the given code and an empty message.
     */
    fun showResult(s: String? = "") {
        navigateToResult(s, "")
    }

    /**
     * Uses the view model and authRequest of the fragment passed in, not of this instance, and
     * reports through PasscodeCallback tagged 1.
     */
    fun requestAuthentication(fragment: ConfirmPaymentFragment) {
        fragment.confirmPaymentNewViewModel.authenticate(fragment.authRequest, PasscodeCallback(fragment, 1))
    }

    /**
     * Ignored once the view is released; otherwise the session token is always cleared before
     * either branch runs.
     */
    override fun onError(error: BaseErrorModel) {
        if (isBindingAlive()) {
            SdkState.userSessionToken = ""
            val isDuplicate = error.resCode == ErrorCode.NewPassCodeDup.value
            val message = error.resMessage.uppercase(Locale.ROOT)
            val duplicateMessage = "newPasscode equals oldPasscode".uppercase(Locale.ROOT)
            // Both sides are uppercased with Locale.ROOT, so the message match ignores case; a
            // matching error code alone is also enough.
            val isDuplicatePassCode = isDuplicate || StringUtils.contains(message, duplicateMessage, false)
            // A repeated passcode keeps the user on this screen with a dialog; any other error
            // leaves for the result screen and hides the progress view (8 is View.GONE).
            if (isDuplicatePassCode) {
                showErrorDialog(error.getErrorMessage)
            } else {
                navigateToResult(passCode2, error.getErrorMessage)
                binding!!.loading.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * showBalance makes the next onCreateView load the sources of funds once; tracingEnabled stops
     * refreshData from reopening the source picker.
     */
    override fun setupViews() {
        SdkState.showBalance = true
        SdkState.tracingEnabled = false
    }

    override fun releaseResources() {
        val androidId = SdkState.androidId
        SdkState.userSessionToken = ""
        binding = null
    }

    /**
     * Reloads the balance from the cached user profile, then re-evaluates the confirm button
     * against it.
     */
    override fun refreshData() {
        balance = SdkState.userProfile.balance
        updateConfirmButton()
        if (SdkState.tracingEnabled) {
            val methodPayment = binding!!.methodPayment
            CustomMethodPayment.openSourceSelection(methodPayment, this, this, false, false, PaymentOtpCallback(this))
        }
    }

    /**
     * A point source shows its maximum points; otherwise amount plus fee is grouped with "#,###"
     * and commas turned into dots, so 100000 + 1100 becomes "101.100đ".
     */
    fun updateAmountText() {
        val b = binding!!
        val onTap: String
        if (source.isSkyPoint) {
            val formatMoney = i_2.C(false, source.skyPointData.maxPoint)
            val context = requireContext()
            val stringRes = i_2.c0(context, 2131952594, true)
            onTap = "$formatMoney $stringRes"
        } else {
            val formatMoney2 = DecimalFormat("#,###").format((amount + fee).toLong())
            val grouped = StringUtils2.replace(formatMoney2, ",", ".")
            onTap = "$grouped\u0111"
        }
        b.valueH.text = onTap
    }

    /**
     * A top-up hides the whole amount section; bills and QR payments fill it, with point sources
     * replacing the money amount by points and hiding the fee rows.
     */
    fun bindAmountRows() {
        if (topupRequest == null) {
            binding!!.sectionA.visibility = View.VISIBLE
            if (source.isSkyPoint) {
                val b = binding!!
                b.labelA.text = i_2.C(false, source.skyPointData.maxPoint) + " " + i_2.c0(requireContext(), 2131952594, true)
                binding!!.valueI.text = i_2.c0(requireContext(), 2131952536, true)
            } else {
                binding!!.labelA.text = i_2.C(true, amount)
                binding!!.valueI.text = i_2.c0(requireContext(), 2131951671, true)
            }
            if (source.isSkyPoint) {
                binding!!.rowGroupB.visibility = View.GONE
            } else {
                binding!!.rowGroupB.visibility = View.VISIBLE
                // A zero fee gets a text label instead of the number "0".
                if (fee == 0) {
                    binding!!.valueC.text = i_2.c0(requireContext(), 2131952128, true)
                } else {
                    val formatMoney = DecimalFormat("#,###").format(fee.toLong())
                    val grouped = StringUtils2.replace(formatMoney, ",", ".")
                    // Fee is shown without a currency suffix
                    binding!!.valueC.text = grouped + ""
                }
            }
            updateSkyPointRows()
        } else {
            binding!!.sectionA.visibility = View.GONE
        }
    }

    /**
     * For money sources the total is amount minus the discount only while the toggle is checked,
     * floored at 0: amount 50000 with discount 60000 shows 0.
     */
    fun updateSkyPointRows() {
        if (source.isSkyPoint) {
            binding!!.rowGroupA.visibility = View.VISIBLE
            val b = binding!!
            val formatMoney = i_2.C(false, source.skyPointData.maxPoint)
            b.valueM.text = formatMoney + " " + i_2.c0(requireContext(), 2131952594, true)
            binding!!.valueJ.text = i_2.c0(requireContext(), 2131952785, true)
        } else {
            binding!!.rowGroupA.visibility = View.GONE
            val b = binding!!
            val discountVal = if (binding!!.toggle.isChecked()) discount else 0
            val total = amount - discountVal
            val coerced = total.coerceAtLeast(0)
            b.valueM.text = i_2.C(true, coerced)
            binding!!.valueJ.text = i_2.c0(requireContext(), 2131952784, true)
        }
    }

    /**
     * Picks exactly one request type: a bill if billDetail is set, else a top-up if topupRequest
     * is set, else a QR payment; each request gets a fresh audit number and a payment method built
     * from the selected source.
     */
    fun submitPayment() {
        val bankId = source.bankId
        val bankToken = source.bankToken
        val cardNumber = source.cardNumber
        val channelId = source.channelId
        // Bank details are attached only when the source has a non-empty bankId; otherwise the
        // method carries null details and only the toggle state.
        val methodDetail = DetailMethodPaymentModel(bankId, bankToken, cardNumber, channelId)

        val bill = billDetail
        if (bill != null) {
            // Audit number: timestamp followed by a random suffix
            val auditNumber = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time) + RandomUtil.nextInt(1, 999)
            val detailsPayBillRequestModel = DetailsPayBillRequestModel(
                bill.customerCode,
                customerName = bill.customerName,
                customerAddress = bill.customerAddress,
                period = bill.periodMY,
                periodDate = bill.billMY,
                provider = bill.providerName,
                packageId = bill.packageSelect.packageId,
                packageNumberOfMonth = bill.packageSelect.numberOfMonth.toString(),
                packageDescription = bill.packageSelect.promoDesc
            )
            // Rebuilt on every submit, so auth fields from an earlier attempt never carry over to
            // the bill request.
            payBillRequest = PayBillRequestModel(
                auditNumber, amount, bill.orderId, bill.service, detailsPayBillRequestModel
            )
            payBillRequest.method = if (source.bankId.length > 0) {
                MethodPaymentModel(methodDetail, binding!!.toggle.isChecked())
            } else {
                MethodPaymentModel(null, binding!!.toggle.isChecked())
            }
            if (useBiometric) {
                payBillRequest.authMode = "BIOMETRIC"
                payBillRequest.authValue = ""
            }
            confirmPaymentNewViewModel.payBillWithAuth(payBillRequest)
        } else {
            val topup = topupRequest
            if (topup != null) {
                topup.method = if (source.bankId.length > 0) {
                    MethodPaymentModel(methodDetail, binding!!.toggle.isChecked())
                } else {
                    MethodPaymentModel(null, binding!!.toggle.isChecked())
                }
                // The top-up request object is reused across submits, so its auth fields are reset
                // explicitly when biometrics are off.
                if (useBiometric) {
                    topup.authMode = "BIOMETRIC"
                    topup.authValue = ""
                } else {
                    topup.authMode = null
                    topup.authValue = null
                }
                val ts2 = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
                topup.auditNumber = ts2 + RandomUtil.nextInt(1, 999)
                confirmPaymentNewViewModel.topupMobileWithAuth(topup)
            } else {
                val now = SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().time)
                val ts = now + RandomUtil.nextInt(1, 999)
                // Missing QR info yields empty QR text and note rather than a failure.
                val qrInfor = qrInfo?.qrInfor ?: ""
                val note = qrInfo?.note ?: ""
                qrPaymentRequest = QrInfoPaymentRequestModel(
                    auditNumber = ts,
                    qrInfo = qrInfor,
                    amount = amount.toLong(),
                    content = note
                )
                if (source.bankId.length > 0) {
                    qrPaymentRequest.method = MethodPaymentModel(methodDetail, binding!!.toggle.isChecked())
                } else if (source.isSkyPoint) {
                    val sdp = PointMethodPayModel(source.skyPointData.signedToken, source.skyPointData.maxPoint)
                    qrPaymentRequest.method = MethodPaymentModel(null, binding!!.toggle.isChecked(), sdp)
                } else {
                    qrPaymentRequest.method = MethodPaymentModel(null, binding!!.toggle.isChecked())
                }
                if (useBiometric) {
                    qrPaymentRequest.authMode = "BIOMETRIC"
                    qrPaymentRequest.authValue = ""
                }
                // QR payments pass a PasscodeCallback tagged 2; the bill and top-up calls take
                // only the request.
                confirmPaymentNewViewModel.payQrWithAuth(qrPaymentRequest, PasscodeCallback(this, 2))
            }
        }
    }

    /**
     * Does nothing after the view is released; otherwise registers ResultCallback tagged 0 with
     * the activity's fragment manager and adds PassCodeFragment under the same container id that
     * navigateToResult uses.
     */
    fun showBiometricPrompt() {
        if (isBindingAlive()) {
            val biometricPathFragment = PassCodeFragment()
            requireActivity().supportFragmentManager.setFragmentResultListener("BIOMETRIC_RESULT_KEY", this, ResultCallback(this, 0))
            val fragmentManager = requireActivity().supportFragmentManager
            val a = fragmentManager.beginTransaction()
            a.add(2131362253, biometricPathFragment, null)
            a.addToBackStack(PassCodeFragment::class.simpleName)
            a.commit()
        }
    }

    /**
     * Amount 100000, fee 2000 and a checked toggle with discount 5000 give a total of 97000; a
     * wallet source with balance 90000 stays disabled even if the source check passes.
     */
    fun updateConfirmButton() {
        val isToggle = binding!!.toggle.isChecked()
        val discountVal = if (isToggle) discount else 0
        val total = amount + fee - discountVal
        // Non-wallet sources rely only on this check and never compare the balance.
        val checkSof = i_2.j(source, total, requireContext())
        // A balance of -1 means the balance is unknown and is not checked
        val enableState = balance.balance == -1 || (if (source.isWallet) balance.balance >= total && checkSof else checkSof)
        binding!!.submitButton.isEnabled = enableState
        log("enable button confirm pay: " + binding!!.submitButton.isEnabled)
        log("validate sof: $checkSof")
        // Logs the raw balance comparison even when it was not used, for example for non-wallet
        // sources or an unknown balance.
        log("validate balance: " + (balance.balance >= total))
    }

    /**
     * Builds the result model from the current state: the amount formatted for display, the fee,
     * the service code and the QR merchant and store labels, which are empty strings when qrInfo
     * is null.
     */
    fun navigateToResult(code: String?, s: String) {
        val money = i_2.C(true, amount)
        val typeVal = TransactionType.QRCODE.value
        val bankId = source.bankId
        // The card text is the bankId followed directly by the short card number, with no
        // separator.
        val cardPart = bankId + source.shortCardNumber
        val status = i_2.c0(requireContext(), 2131952567, true)
        val statusDetail = i_2.c0(requireContext(), 2131952579, true)
        val note = qrInfo?.note ?: ""
        val model = ResultTransactionPaymentModel(
            transactionId = code ?: "",
            amount = money,
            fee = fee,
            typeTransaction = typeVal,
            errMessage = s,
            accountFunds = cardPart,
            titleTransaction = status,
            contentTransactionSuccess = statusDetail,
            note = note,
            serviceCode = serviceCode
        )
        model.merchantName = qrInfo?.merchantName ?: ""
        model.salePoint = qrInfo?.additional?.storeLabel ?: ""
        model.salePointCode = qrInfo?.additional?.terminalLabel ?: ""
        val args = Bundle().apply { putSerializable("resultTransactionModel", model) }
        val resultFragment = ResultTransactionFragment()
        resultFragment.arguments = args
        // Both branches put the result fragment into the same container; only the finishing call
        // differs, chosen by whether the fragment's state has already been saved.
        if (!isStateSaved()) {
            val fragmentManager2 = requireActivity().supportFragmentManager
            val fragmentContainerId = 2131362253
            val a1 = fragmentManager2.beginTransaction()
            a1.replace(fragmentContainerId, resultFragment, null)
            a1.commit()
        } else {
            val fragmentManager3 = requireActivity().supportFragmentManager
            val fragmentContainerId = 2131362253
            val a2 = fragmentManager3.beginTransaction()
            a2.replace(fragmentContainerId, resultFragment, null)
            a2.commitAllowingStateLoss()
        }
    }

    /**
     * Loading changes that arrive after the view is released are dropped.
     */
    override fun setBackgroundState(show: Boolean) {
        if (isBindingAlive()) {
            setLoading(show)
        }
    }

    /**
     * Order matters: the binding and view model must exist before the arguments are read and the
     * rows are filled.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<PaymentMethodFormBinding>(inflater, 2131558483, container, false)
        confirmPaymentNewViewModel = PaymentViewModel(this, requireActivity())
        // Any failure here, including requireArguments throwing when there are no arguments, is
        // printed and leaves amount, fee and the request fields at their defaults.
        try {
            val qrInfoSerial = requireArguments().getSerializable("qrInfoResponseModel")
            if (qrInfoSerial is QrInfoResponseModel) {
                qrInfo = qrInfoSerial
                amount = qrInfoSerial.transactionAmount?.toInt() ?: 0
                fee = qrInfo?.fee ?: 0
            }
            val billSerial = requireArguments().getSerializable("detailBillModel")
            if (billSerial is DetailBillModel) {
                billDetail = billSerial
                // Arguments are read in the order QR, bill, top-up; each later match overwrites
                // amount and serviceCode.
                amount = billSerial.totalAmount
                serviceCode = billSerial.service ?: ""
            }
            val topupSerial = requireArguments().getSerializable("topupMobileRequestModel")
            if (topupSerial is TopupMobileRequestModel) {
                topupRequest = topupSerial
                amount = topupSerial.amount
                serviceCode = topupSerial.service ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.header.setTitle(i_2.c0(requireContext(), 2131951814, true))
        binding!!.header.endButton.visibility = View.INVISIBLE
        binding!!.header.backButton.setOnClickListener(ClickHandler(this, 0))
        updateAmountText()
        // The subtitle is the bill period for bills, a top-up type label for top-ups, and a fixed
        // label for QR payments.
        binding!!.labelB.text = if (billDetail != null) {
            "${billDetail!!.periodMY} ${billDetail!!.billMY}"
        } else if (topupRequest != null) {
            if (topupRequest!!.service == ServiceType.TOPUP_MOBILE.value) {
                i_2.c0(requireContext(), 2131952777, true)
            } else {
                i_2.c0(requireContext(), 2131952770, true)
            }
        } else {
            i_2.c0(requireContext(), 2131952611, true)
        }
        if (billDetail != null) {
            binding!!.valueD.text = i_2.c0(requireContext(), 2131952696, true)
            binding!!.valueE.text = billDetail!!.providerName
        } else if (topupRequest != null) {
            binding!!.valueD.text = i_2.c0(requireContext(), 2131952771, true)
            binding!!.valueE.text = topupRequest!!.topupPhone ?: ""
        } else {
            // QR payments of TYPE_2 share the bill's label; other QR types get their own.
            if (qrInfo?.type == QrType.TYPE_2.value) {
                binding!!.valueD.text = i_2.c0(requireContext(), 2131952696, true)
            } else {
                binding!!.valueD.text = i_2.c0(requireContext(), 2131952401, true)
            }
            binding!!.valueE.text = qrInfo?.merchantName ?: ""
        }
        // Provider and amount rows appear only for top-ups.
        if (topupRequest != null) {
            binding!!.rowB.visibility = View.VISIBLE
            binding!!.valueF.text = topupRequest!!.details?.topupProviderName ?: ""
        } else {
            binding!!.rowB.visibility = View.GONE
        }
        if (topupRequest != null) {
            binding!!.rowC.visibility = View.VISIBLE
            if (topupRequest!!.service == ServiceType.TOPUP_DATA.value) {
                binding!!.valueK.text = i_2.c0(requireContext(), 2131952554, true)
            }
            binding!!.valueL.text = topupRequest!!.details?.topupAmount ?: ""
        } else {
            binding!!.rowC.visibility = View.GONE
        }
        // Without a top-up the first row is hidden here, and is shown again below only when the QR
        // info yields non-empty text for that row.
        if (topupRequest != null) {
            if (topupRequest!!.service == ServiceType.TOPUP_DATA.value) {
                binding!!.valueK.text = i_2.c0(requireContext(), 2131952554, true)
            }
        } else {
            binding!!.rowA.visibility = View.GONE
        }
        if (qrInfo != null) {
            val qrInfoFormatted = i_2.O0(qrInfo!!, "dd/MM/yyyy-HH:mm")
            if (qrInfoFormatted.length > 0) {
                binding!!.rowA.visibility = View.VISIBLE
                binding!!.valueA.text = i_2.c0(requireContext(), 2131952580, true)
                binding!!.valueB.text = qrInfoFormatted
            }
        }
        // Toggling the discount goes through CheckedChangeListener tagged 4.
        binding!!.toggle.setOnCheckedChangeListener(CheckedChangeListener(this, 4))
        // Reselects a source kept in this fragment when the view is rebuilt; a fresh source has an
        // empty id and is skipped.
        if (source.id.length > 0) {
            binding!!.layoutWallet.setSelectSof(source)
        }
        // QR codes from the BELLANO issuer send their merchant id; any other issuer value is
        // sent as is, and null without QR info.
        binding!!.layoutWallet.setMerchantId(if (qrInfo?.issuer == IssuerType.BELLANO.value) qrInfo?.merchantAccountInformation?.merchantId else qrInfo?.issuer)
        // The bill's service code takes precedence over the top-up's.
        binding!!.layoutWallet.setServiceCode(if (billDetail != null) billDetail!!.service else topupRequest?.service)
        binding!!.layoutWallet.setFragment(this)
        val amountStr = (amount + fee).toString()
        // amount + fee as an Int string, such as 101100, has no separators; the replacements
        // guarantee that a plain digit string reaches the wallet layout.
        val digitsOnly = StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(amountStr, ",", ""), ".", ""), " ", "")
        binding!!.layoutWallet.setAmountPayment(digitsOnly)
        binding!!.layoutWallet.setListener(SourceSelectionCallback(this))
        // Runs after the source and listeners are set, so the rows reflect the current source and
        // toggle.
        bindAmountRows()
        binding!!.submitButton.setOnClickListener(ClickHandler(this, 1))
        updateConfirmButton()
        // showBalance is consumed here, so only the first view after setupViews loads sources;
        // later views reopen the source picker instead.
        if (SdkState.showBalance) {
            SdkState.showBalance = false
            val callback = SourceSelectionCallback(this)
            // Sources are loaded into authResult only when the view model's check passes
            if (i_2.w0(confirmPaymentNewViewModel.activity, 6)) {
                val data = confirmPaymentNewViewModel.authResult
                confirmPaymentNewViewModel.authOperation.fetch(data, callback)
            }
        } else {
            CustomMethodPayment.openSourceSelection(binding!!.methodPayment, this, this, false, false, PaymentOtpCallback(this))
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; each
        // result stream gets its own PaymentResultObserver tag.
        confirmPaymentNewViewModel.authResult.observe(viewLifecycleOwner, PaymentResultObserver(this, 2))
        confirmPaymentNewViewModel.qrPaymentResult.observe(viewLifecycleOwner, PaymentResultObserver(this, 0))
        confirmPaymentNewViewModel.qrInfoResult.observe(viewLifecycleOwner, PaymentResultObserver(this, 3))
        confirmPaymentNewViewModel.topupResult.observe(viewLifecycleOwner, PaymentResultObserver(this, 4))
        confirmPaymentNewViewModel.biometricResult.observe(viewLifecycleOwner, PaymentResultObserver(this, 1))
        confirmPaymentNewViewModel.billPaymentResult.observe(viewLifecycleOwner, PaymentResultObserver(this, 5))
        return binding!!.root
    }

    /**
     * Guards every path that can run after releaseResources has set binding to null.
     */
    fun isBindingAlive(): Boolean {
        return binding != null
    }

    // The forms this screen's observer and callbacks call: the result with its status (2), the
    // bank's OTP challenge by its response fields, the usable balance and the passcode listener.
    fun showResult(s: String?, status: Int) = showResult(s)

    fun startBankPayment(requireChallengeCode: Boolean, tokenType: String, challengeCode: String) =
        startBankPayment(qrInfo = requireChallengeCode, s2 = tokenType, s3 = challengeCode)

    var availableBalance: Int
        get() = discount
        set(value) { discount = value }

    val passCodeListener get() = PasscodeCallback(this, 0)
}
