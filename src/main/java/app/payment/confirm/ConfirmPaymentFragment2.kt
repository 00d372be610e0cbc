/*
 * Shows a confirmation screen for one payment (a bill, a mobile top-up, or a scanned QR order),
 * lets the user pick a source of funds, and submits the matching authenticated request through
 * PaymentViewModel. onCreateView reads whichever request model arrived in the arguments into
 * shared fields (amount, fee, detailBill, topupRequest, qrInfoResponse), fills the labels, then
 * wires the wallet layout, the toggle and the view-model observers. The display helpers and
 * validateConfirmButton all read the same fields plus the selected source, so they must be called
 * again whenever source, balance or the toggle changes. submitPayment picks the request type in a
 * fixed priority (bill, then top-up, then QR), and showResultScreen stacks a result fragment on
 * top.
 */
package app.payment.confirm

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.SdkState
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.PaymentMethodFormBinding
import enums.IssuerType
import enums.QrType
import enums.ServiceType
import enums.TransactionType
import io.sentry.hints.i_2
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.random.Random
import app.kyc.CheckedChangeListener
import passcode.BaseBellaNoFragment
import app.payment.ResultTransactionFragment
import app.payment2.PaymentViewModel
import vn.bellano.gpaysdkmodule.R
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

class ConfirmPaymentFragment2 : BaseBellaNoFragment() {

    /**
     * Set in onCreateView and cleared in releaseResources; every helper dereferences it with !!,
     * so they must only run while the view exists, which is why the asynchronous callbacks check
     * isBindingReady first.
     */
    var binding: PaymentMethodFormBinding? = null

    lateinit var confirmPaymentNewViewModel: PaymentViewModel
    var qrInfoResponse: QrInfoResponseModel? = null
    /**
     * Payment amount in whole currency units, taken from whichever argument model was read last in
     * onCreateView; fee is added to it for the total, while the loyalty discount is subtracted
     * only when the toggle is checked.
     */
    var amount = 0
    var discount = 0
    var fee = 0
    var useBiometric: Boolean = false
    var detailBill: DetailBillModel? = null
    var topupRequest: TopupMobileRequestModel? = null
    val authRequest = AuthenticationRequestModel()
    /**
     * Replaced from SdkState.userProfile in refreshData; a balance of -1 makes
     * validateConfirmButton skip the balance check entirely.
     */
    var balance: BalanceModel = BalanceModel()
    /**
     * Currently selected source of funds; bankId, skyPointData and the isWallet/isSkyPoint checks
     * on it decide both what is displayed and which method model goes into the request.
     */
    var source: SourceResponseModel = SourceResponseModel()
    var qrPaymentRequest: QrInfoPaymentRequestModel = QrInfoPaymentRequestModel()
    var transactionId = ""
    var payBillRequest: PayBillRequestModel = PayBillRequestModel()
    private val sourceList = ArrayList<Any>()
    private var serviceCode = ""
    val paymentListener = ActionListener(this)

    // register activityResult
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultListener(this, 0))
    /**
     * Launchers are created as property initializers because registerForActivityResult has to be
     * called before the fragment reaches the started state; registering later throws.
     */
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultListener(this, 1))
    val thirdResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultListener(this, 2))

    val confirmCallback = ErrorListener(this, 0)

    fun updateTotalAmount() {
        val b = binding!!
        val sofTotal =
            if (source.isSkyPoint) {
                "${
                    i_2.C(
                        false,
                        source.skyPointData.maxPoint,
                    )
                } ${(i_2.c0(requireContext(), R.string.sky, true))}"
            } else {
                // The replace assumes the default locale groups digits with a comma; under a
                // locale with another grouping separator the text keeps that separator instead.
                DecimalFormat("#,###")
                    .format(amount + fee).replace(",", ".") + "\u0111"
            }
        b.valueH.text = sofTotal
    }

    /**
     * Fills the fee section and then refreshes the amount rows, so callers only need this one call
     * after the source changes.
     */
    fun updateFeeDisplay() {
        val b = binding!!
        // Top-up payments hide the whole fee section and return early, which also skips the
        // updateAmountDisplay call at the end.
        if (topupRequest != null) {
            b.sectionA.visibility = View.GONE
            return
        }
        b.sectionA.visibility = View.VISIBLE
        if (source.isSkyPoint) {
            b.labelA.text =
                "${
                    i_2.C(
                        false,
                        source.skyPointData.maxPoint,
                    )
                } ${(i_2.c0(requireContext(), R.string.sky, true))}"
            b.valueI.text =
                i_2.c0(requireContext(), R.string.skypoint_des, true)
        } else {
            b.labelA.text = i_2.C(true, amount)
            b.valueI.text =
                i_2.c0(requireContext(), R.string.authen_pay_bill, true)
        }
        // Point sources have no fee row; otherwise a zero fee shows the free-fee text, and 2000
        // shows as 2.000.
        if (source.isSkyPoint) {
            b.rowGroupB.visibility = View.GONE
        } else {
            b.rowGroupB.visibility = View.VISIBLE
            val feeValue =
                if (fee == 0) {
                    i_2.c0(requireContext(), R.string.free_fee, true)
                } else {
                    val df = DecimalFormat("#,###")
                    df.format(fee).replace(",", ".")
                }
            b.valueC.text = "$feeValue"
        }
        updateAmountDisplay()
    }

    /**
     * For point sources shows the point amount, otherwise the amount left after the optional
     * loyalty discount, clamped at zero: amount 3000 with discount 5000 and the toggle on shows 0,
     * not -2000.
     */
    fun updateAmountDisplay() {
        val b = binding!!
        if (source.isSkyPoint) {
            b.rowGroupA.visibility = View.VISIBLE
            b.valueM.text =
                "${
                    i_2.C(
                        false,
                        source.skyPointData.maxPoint,
                    )
                } ${(i_2.c0(requireContext(), R.string.sky, true))}"
            b.valueJ.text =
                i_2.c0(requireContext(), R.string.use_sky, true)
        } else {
            b.rowGroupA.visibility = View.GONE
            val loyaltyDiscount = if (b.toggle.isChecked) discount else 0
            val remaining = amount - loyaltyDiscount
            b.valueM.text = i_2.C(true, if (remaining >= 0) remaining else 0)
            b.valueJ.text =
                i_2.c0(requireContext(), R.string.remaining, true)
        }
    }


    /**
     * Enables the submit button from the final charge, amount plus fee minus the discount when the
     * toggle is checked; for example 100000 + 2000 - 5000 = 97000.
     */
    fun validateConfirmButton() {
        val b = binding!!
        val loyaltyDiscount = if (b.toggle.isChecked) discount else 0
        val finalAmount = amount + fee - loyaltyDiscount
        // i_2.j receives the source, the final amount and the context, and its boolean result is
        // used as the source-of-funds check.
        val isEnableSof =
            i_2.j(
                source,
                finalAmount,
                requireContext(),
            )
        // When balance is -1 the button is enabled whatever the source check says; a wallet source
        // needs both enough balance (97000 against 96000 would disable it) and a passing source
        // check, and any other source needs only the source check.
        val balanceSufficient =
            if (balance.balance == -1) {
                true
            } else {
                if (source.isWallet) {
                    balance.balance >= finalAmount && isEnableSof
                } else {
                    isEnableSof
                }
            }
        b.submitButton.isEnabled = balanceSufficient
        log("enable button confirm pay: ${b.submitButton.isEnabled}")
        log("validate sof: $isEnableSof")
        // This log compares balance against the final amount even for non-wallet sources, so it
        // can print false while the button is enabled.
        log("validate balance: ${balance.balance >= finalAmount}")
    }

    /**
     * Builds a ResultTransactionPaymentModel from the current fields and shows
     * ResultTransactionFragment; the transaction type is always the QR code value and the card
     * type text is always the domestic card string, whatever the payment kind.
     */
    fun showResultScreen(
        transId: String = "",
        nameMethod: String = "",
    ) {
        val money = i_2.C(true, amount)
        val fee_temp = fee
        val transactionType = TransactionType.QRCODE.value
        // Card display is the bank id followed directly by the short card number, with no
        // separator.
        val cardNumber = source.bankId + source.shortCardNumber
        val typeCard = i_2.c0(requireContext(), R.string.domestic_card, true)
        val billText = i_2.c0(requireContext(), R.string.bill, true)
        val resultTransactionModel =
            ResultTransactionPaymentModel(
                transId,
                money,
                fee_temp,
                transactionType,
                nameMethod,
                cardNumber,
                typeCard,
                billText,
                qrInfoResponse?.note ?: "",
                serviceCode = serviceCode,
            )

        // Merchant and store fields come only from the QR response, so bill and top-up results
        // carry empty strings here.
        resultTransactionModel.merchantName =
            qrInfoResponse?.merchantName ?: ""
        resultTransactionModel.salePoint =
            qrInfoResponse?.additional?.storeLabel ?: ""
        resultTransactionModel.salePointCode =
            qrInfoResponse?.additional?.terminalLabel ?: ""

        val bundle =
            Bundle().apply {
                putSerializable("resultTransactionModel", resultTransactionModel)
            }
        // The result fragment is added, not replaced, into this fragment's own container (the QR
        // and bill activities name theirs differently), so this fragment stays underneath in the
        // container; the transaction is not put on the back stack.
        ResultTransactionFragment().let { fragment ->
            fragment.arguments = bundle
            requireActivity().supportFragmentManager.beginTransaction().apply {
                add(id, fragment, null)
            }.commitAllowingStateLoss()
        }
    }

    fun isBindingReady(): Boolean = binding != null

    companion object {
        /**
         * Declared as an extension inside the companion so it can read the fragment's private
         * fields; it is called on an instance. The request kind follows the ?: chain: a bill when
         * detailBill is set, otherwise a top-up when topupRequest is set, otherwise a QR payment.
         * Each ?: step runs only when its left side evaluates to null, that is, when the field is
         * null or the let block's value is null.
         */
        fun ConfirmPaymentFragment2.submitPayment() {
            // Built once and reused by every branch whenever the source has a non-empty bankId.
            val detailMethodPaymentModel =
                DetailMethodPaymentModel(
                    source.bankId,
                    source.bankToken,
                    source.cardNumber,
                    source.channelId,
                )
            detailBill?.let {
                val transDate =
                    SimpleDateFormat("yyyyMMddHHmmss").format(
                        Calendar.getInstance().time,
                    )
                // Audit number is the 14-digit timestamp with Random.nextInt(1, 999) appended
                // unpadded, so it ends in 1 to 998 and is 15 to 17 characters long.
                val transId = transDate + Random.nextInt(1, 999)
                val money = amount
                // A new PayBillRequestModel is built on each submit, so fields from an earlier
                // attempt never carry over; totalAmount is amount alone, without the fee.
                payBillRequest =
                    PayBillRequestModel(
                        auditNumber = transId,
                        amount = money,
                        orderId = it.orderId,
                        service = it.service,
                        details =
                            DetailsPayBillRequestModel(
                                customerCode = it.customerCode,
                                customerName = it.customerName,
                                customerAddress = it.customerAddress,
                                period = it.periodMY,
                                periodDate = it.billMY,
                                provider = it.providerName,
                                packageId = it.packageSelect.packageId,
                                packageNumberOfMonth =
                                    it.packageSelect.numberOfMonth
                                        .toString(),
                                packageDescription = it.packageSelect.promoDesc,
                            ),
                    )
                // A bank source sends its card details; any other source sends a null detail, and
                // in both cases the toggle state goes with it as the loyalty flag.
                if (source.bankId.isNotEmpty()) {
                    payBillRequest.method =
                        MethodPaymentModel(detailMethodPaymentModel, binding!!.toggle.isChecked)
                } else {
                    payBillRequest.method = MethodPaymentModel(null, binding!!.toggle.isChecked)
                }
                // Biometric mode sends an empty authValue; the non-biometric path leaves the new
                // request's default auth fields as they are.
                if (useBiometric) {
                    payBillRequest.authMode = "BIOMETRIC"
                    payBillRequest.authValue = ""
                }
                confirmPaymentNewViewModel.payBillWithAuth(
                    payBillRequest,
                )
            } ?: topupRequest?.let { requestPayment ->
                if (source.bankId.isNotEmpty()) {
                    requestPayment.method =
                        MethodPaymentModel(detailMethodPaymentModel, binding!!.toggle.isChecked)
                } else {
                    requestPayment.method =
                        MethodPaymentModel(null, binding!!.toggle.isChecked)
                }
                // The top-up request is the object read from the arguments and is changed in
                // place, so the non-biometric path clears authMode and authValue explicitly,
                // because an earlier biometric attempt would otherwise leave them set.
                if (useBiometric) {
                    requestPayment.authMode = "BIOMETRIC"
                    requestPayment.authValue = ""
                } else {
                    requestPayment.authMode = null
                    requestPayment.authValue = null
                }
                // Same audit-number scheme as the bill path, regenerated on every submit so
                // retries get a new value.
                requestPayment.auditNumber =
                    SimpleDateFormat("yyyyMMddHHmmss").format(
                        Calendar.getInstance().time,
                    ).let {
                        it + Random.nextInt(1, 999)
                    }
                confirmPaymentNewViewModel.topupMobileWithAuth(requestPayment)
            } ?: run {
                val transDate =
                    SimpleDateFormat("yyyyMMddHHmmss").format(
                        Calendar.getInstance().time,
                    )
                val transId = transDate + Random.nextInt(1, 999)
                // QR requests send the raw QR data and note from the response, defaulting to empty
                // strings when no response was parsed, and totalAmount is amount as a Long,
                // without the fee.
                qrPaymentRequest =
                    QrInfoPaymentRequestModel(
                        auditNumber = transId,
                        qrInfo = qrInfoResponse?.qrInfor ?: "",
                        amount = amount.toLong(),
                        content = qrInfoResponse?.note ?: "",
                    )

                if (source.bankId.isNotEmpty()) {
                    qrPaymentRequest.method =
                        MethodPaymentModel(detailMethodPaymentModel, binding!!.toggle.isChecked)
                } else {
                    // Only the QR path can pay with points: with no bankId and a point source, the
                    // signed token and max point count are attached as a PointMethodPayModel.
                    if (source.isSkyPoint) {
                        qrPaymentRequest.method =
                            MethodPaymentModel(
                                null,
                                binding!!.toggle.isChecked,
                                PointMethodPayModel(
                                    source.skyPointData.signedToken,
                                    source.skyPointData.maxPoint,
                                ),
                            )
                    } else {
                        qrPaymentRequest.method =
                            MethodPaymentModel(null, binding!!.toggle.isChecked)
                    }
                }

                if (useBiometric) {
                    qrPaymentRequest.authMode = "BIOMETRIC"
                    qrPaymentRequest.authValue = ""
                }
                confirmPaymentNewViewModel.payQrWithAuth(qrPaymentRequest, PassCodeEventListener(this))
            }
        }


        /**
         * Shows the bank error screen with the selected source's short bank name and isHdBank
         * flag, and a new ActionListener for its actions; every argument has a default, so callers
         * pass only what they know.
         */
        fun ConfirmPaymentFragment2.showBankErrorDefault(

            errorCode: Long = 0L,
            message: String = "",
            isHideRetry: Boolean = false,
            paymentResultCode: String = "",
            referenceCode: String = "",
        ) {
            showBankErrorDialog(
                false,
                ActionListener(this),
                errorCode,
                message,
                source.bankShortName,
                false,
                source.isHdBank,
                isHideRetry,
                paymentResultCode,
                referenceCode,
            )
        }
    }

    /**
     * Reloads the balance from SdkState and revalidates the button; source selection is reopened
     * only while SdkState.tracingEnabled is true, which setupViews resets to false.
     */
    override fun refreshData() {
        balance = SdkState.userProfile.balance
        validateConfirmButton()
        if (SdkState.tracingEnabled) {
            CustomMethodPayment.openSourceSelection(binding!!.methodPayment, 
                this,
                this,
                show = false,
                event = PassCodeEventListener(this),
            )
        }
    }

    /**
     * Clears the shared session key along with the binding, so any later use of binding!! in this
     * fragment throws.
     */
    override fun releaseResources() {
        SdkState.sessionKey = ""
        binding = null
    }

    /**
     * showBalance = true makes the next onCreateView fetch the balance once instead of opening
     * source selection straight away.
     */
    override fun setupViews() {
        SdkState.showBalance = true
        SdkState.tracingEnabled = false
    }

    /**
     * On a payment error the session key is cleared and the result screen is shown with the error
     * message in the method name slot; the call is skipped once the view is gone.
     */
    override fun onError(error: BaseErrorModel) {
        if (isBindingReady()) {
            SdkState.sessionKey = ""
            showResultScreen(
                transId = transactionId,
                nameMethod = error.getErrorMessage,
            )
        }
    }

    override fun setBackgroundState(isBlockBackground: Boolean) {
        if (isBindingReady()) {
            setLoading(isBlockBackground)
        }
    }

    /**
     * Order matters here: the arguments must be read before any display helper runs, since those
     * helpers format amount, fee and the request fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            PaymentMethodFormBinding.inflate(
                inflater,
                container,
                false,
            )
        // The view model is created directly with this fragment and its activity, so it is rebuilt
        // with every view and is not kept across configuration changes.
        confirmPaymentNewViewModel =
            PaymentViewModel(
                this,
                requireActivity(),
            )

        // The arguments are read in a fixed order and each match overwrites amount, so if several
        // models were passed the top-up amount wins, and serviceCode comes from the last bill or
        // top-up found. A missing arguments bundle throws inside requireArguments; the catch
        // prints it and leaves every field at its default, which gives the QR-style layout with
        // amount 0.
        try {
            // The is check keeps the following cast from failing when the key is absent or holds
            // another type.
            if (requireArguments().getSerializable("qrInfoResponseModel") is QrInfoResponseModel) {
                qrInfoResponse = requireArguments().getSerializable("qrInfoResponseModel") as QrInfoResponseModel
                amount = qrInfoResponse?.transactionAmount?.toInt() ?: 0
                fee = qrInfoResponse?.fee ?: 0
            }
            if (requireArguments().getSerializable("detailBillModel") is DetailBillModel) {
                detailBill = requireArguments().getSerializable("detailBillModel") as DetailBillModel
                amount = detailBill?.totalAmount ?: 0
                serviceCode = detailBill?.service ?: ""
            }

            if (requireArguments().getSerializable("topupMobileRequestModel") is TopupMobileRequestModel) {
                topupRequest = requireArguments().getSerializable("topupMobileRequestModel") as TopupMobileRequestModel
                amount = topupRequest?.amount ?: 0
                serviceCode = topupRequest?.service ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.let {
            // header
            it.header.setLabel(
                i_2.c0(
                    requireContext(),
                    R.string.payment_info,
                    true,
                ))
            // The back button is hidden, so leaving goes through the close button listener
            // instead.
            it.header.backButton.visibility = View.INVISIBLE
            it.header.closeButton.setOnClickListener(ClickListener(this, 1))

            // section amount
            updateTotalAmount()

            // layout order
            val labelB =
                detailBill?.let { bill ->
                    "${bill.periodMY} ${bill.billMY}"
                } ?: run {
                    topupRequest?.let { topup ->
                        if (topup.service == ServiceType.TOPUP_MOBILE.value) {
                            i_2.c0(
                                requireContext(),
                                R.string.phone_top_up_prepaid,
                                true,
                            )
                        } else {
                            i_2.c0(
                                requireContext(),
                                R.string.card_topup,
                                true,
                            )
                        }
                    } ?: run {
                        i_2.c0(
                            requireContext(),
                            R.string.order,
                            true,
                        )
                    }
                }
            it.labelB.text = labelB
            // The second label is provider for bills, the phone number for top-ups, and for QR
            // either provider (type matching QrType.TYPE_2) or seller, always with the merchant
            // name as the value.
            if (detailBill != null) {
                it.labelC.text =
                    i_2.c0(
                        requireContext(),
                        R.string.provider,
                        true,
                    )
                it.valueA.text = detailBill?.providerName
            } else {
                if (topupRequest != null) {
                    it.labelC.text =
                        i_2.c0(
                            requireContext(),
                            R.string.topup_mobile_number,
                            true,
                        )
                    it.valueA.text = topupRequest?.topupPhone ?: ""
                } else {
                    if (qrInfoResponse?.type == QrType.TYPE_2.value) {
                        it.labelC.text =
                            i_2.c0(
                                requireContext(),
                                R.string.provider,
                                true,
                            )
                        it.valueA.text = qrInfoResponse?.merchantName ?: ""
                    } else {
                        it.labelC.text =
                            i_2.c0(
                                requireContext(),
                                R.string.seller,
                                true,
                            )
                        it.valueA.text = qrInfoResponse?.merchantName ?: ""
                    }
                }
            }

            if (topupRequest != null) {
                it.rowB.visibility = View.VISIBLE
                it.valueB.text = topupRequest?.details?.topupProviderName ?: ""
            } else {
                it.rowB.visibility = View.GONE
            }

            // The top-up rows show the provider name and amount text from the request details; the
            // value label is changed only for data top-ups.
            if (topupRequest != null) {
                it.rowC.visibility = View.VISIBLE
                if (topupRequest?.service == ServiceType.TOPUP_DATA.value) {
                    it.valueK.text =
                        i_2.c0(
                            requireContext(),
                            R.string.topup_value,
                            true,
                        )
                }
                it.valueL.text = topupRequest?.details?.topupAmount ?: ""
            } else {
                it.rowC.visibility = View.GONE
            }

            if (topupRequest != null) {
                if (topupRequest?.service == ServiceType.TOPUP_DATA.value) {
                    it.valueK.text =
                        i_2.c0(
                            requireContext(),
                            R.string.topup_value,
                            true,
                        )
                }
            } else {
                it.rowA.visibility = View.GONE
            }
            // qr info
            qrInfoResponse?.let {
                // The time row is shown only when i_2.O0 returns a non-empty string for the QR
                // response; bills and top-ups never show it, since rowA was hidden above for any
                // non-top-up.
                val dateTimeLabel =
                    i_2.O0(
                        it,
                        "dd/MM/yyyy-HH:mm",
                    )

                if (dateTimeLabel.isNotEmpty()) {
                    binding!!.rowA.visibility = View.VISIBLE
                    binding!!.labelD.text =
                        i_2.c0(
                            requireContext(),
                            R.string.time,
                            true,
                        )
                    binding!!.valueG.text = dateTimeLabel
                }
            }

            // toggle checkbox
            it.toggle.setOnCheckedChangeListener(
                CheckedChangeListener(
                    this,
                    5,
                ),
            )

            // init view
            if (source.id.isNotEmpty()) {
                // setSelectSof runs only when a source with a non-empty id is already held, which
                // a fresh fragment does not have because source starts as a default instance.
                it.layoutWallet.setSelectSof(source)
            }
            // A QR issued by the BELLANO issuer passes its merchant id; other QR issuers pass
            // the issuer string, and bills and top-ups pass null.
            val issuer =
                qrInfoResponse?.let {
                    if (it.issuer == IssuerType.BELLANO.value) {
                        qrInfoResponse?.merchantAccountInformation?.merchantId
                    } else {
                        qrInfoResponse?.issuer
                    }
                }
            it.layoutWallet.setMerchantId(issuer)
            // Bills pass their service code and anything else passes the top-up service, which is
            // null for QR payments.
            val service = if (detailBill != null) detailBill?.service else topupRequest?.service
            it.layoutWallet.setServiceCode(service)
            binding!!.layoutWallet.setFragment(this)

            // An Int's string form contains no grouping or spaces, so for example 102000 is passed
            // on unchanged as the text 102000.
            val amountPayment =
                (amount + fee)
                    .toString()
                    .replace(",", "")
                    .replace(".", "")
                    .replace(" ", "")
            it.layoutWallet.setAmountPayment(amountPayment)

            it.layoutWallet.setListener(
                ActionListener(this),
            )

            // section fee
            updateFeeDisplay()

            // section amount total
            it.submitButton.setOnClickListener(
                ClickListener(
                    this,
                    0,
                ),
            )
            // Validated here with the initial balance, which is the default BalanceModel until
            // refreshData or the balance request updates it.
            validateConfirmButton()
            // On the first view after setupViews the flag is consumed and the balance is
            // requested, but only when i_2.w0 returns true for the activity; on later views source
            // selection opens directly instead.
            if (SdkState.showBalance) {
                SdkState.showBalance = false
                val callback = ErrorListener(this, 2)
                if (i_2.w0(confirmPaymentNewViewModel.activity, 6)) {
                    confirmPaymentNewViewModel.authOperation.fetch(
                        confirmPaymentNewViewModel.authResult,
                        callback,
                    )
                }
            } else {
                CustomMethodPayment.openSourceSelection(binding!!.methodPayment, 
                    this,
                    this,
                    show = false,
                    event = PassCodeEventListener(this),
                )
            }
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are registered again with each new view; each PaymentObserver gets a different
            // integer code for its result stream.
            confirmPaymentNewViewModel.authResult.observe(
                viewLifecycleOwner,
                PaymentObserver(this, 4),
            )
            confirmPaymentNewViewModel.qrPaymentResult.observe(
                viewLifecycleOwner,
                PaymentObserver(this, 3),
            )
            confirmPaymentNewViewModel.qrInfoResult.observe(
                viewLifecycleOwner,
                PaymentObserver(this, 1),
            )
            confirmPaymentNewViewModel.topupResult.observe(
                viewLifecycleOwner,
                PaymentObserver(this, 0),
            )
            confirmPaymentNewViewModel.biometricResult.observe(
                viewLifecycleOwner,
                PaymentObserver(this, 5),
            )
            confirmPaymentNewViewModel.billPaymentResult.observe(
                viewLifecycleOwner,
                PaymentObserver(this, 2),
            )
        }

        return binding!!.root
    }

    // The names this screen's observers and listeners call: the bank's OTP challenge (and its
    // error form), the result screen, the submit, the passcode listener, and the usable balance.
    fun startChallenge(isNeedOtp: Boolean = false, trustedFlow: String = "", finalRrn: String = "") =
        showBankErrorDefault(isHideRetry = isNeedOtp, paymentResultCode = trustedFlow, referenceCode = finalRrn)

    fun showAuthError(expireTime: Long, message: String) = showBankErrorDefault(expireTime, message)

    fun handleFailure(traceNumber: String) = showResultScreen(traceNumber)

    fun processPayment() = submitPayment()

    fun processPayment(transactionId: String) = showResultScreen(transactionId)

    fun authenticatePayment() = submitPayment()

    val passCodeListener get() = PasscodeListener(this)

    var balanceValue: Int
        get() = discount
        set(value) { discount = value }
}
