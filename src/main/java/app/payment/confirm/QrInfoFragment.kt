/*
 * Shows the details of a scanned payment QR before the user confirms it. onCreateView reads a
 * QrInfoResponseModel from the fragment arguments, derives the amount and an extra-info string,
 * then picks a layout branch from the QR type and issuer. bindDynamicDetails and
 * bindMerchantDetails fill the merchant, store and extra-info rows that several branches share.
 * The amount field drives both the formatted đ text and whether the confirm button is enabled. All
 * view access goes through _binding, which exists from onCreateView until releaseResources clears
 * it, so late error and loading callbacks check it first.
 */
package app.payment.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bank.link.SwitchObserver
import enums.IssuerType
import enums.QrType
import app.password.InputWatcher
import app.ui.binding.ButtonHeaderBinding2
import app.viewmodel.InquiryBillViewModel
import io.sentry.hints.i_2
import java.text.DecimalFormat
import java.util.regex.Pattern
import passcode.BaseBellaNoFragment
import text.search.StringUtils2
import vn.bellano.gpaysdkmodule.R
import androidx.databinding.DataBindingUtil
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoResponseModel

class QrInfoFragment : BaseBellaNoFragment() {

    /**
     * Set in onCreateView and nulled in releaseResources. The binding getter below throws when it
     * is null, so only code that runs while the view exists may use it.
     */
    var _binding: ButtonHeaderBinding2? = null
    val binding get() = _binding!!
    /**
     * Starts as an empty model so the type checks in onCreateView still run when the argument
     * can't be read.
     */
    var qrInfo: QrInfoResponseModel = QrInfoResponseModel()
    val dateFormat = "dd/MM/yyyy-HH:mm"
    /**
     * Parsed from qrInfo.transactionAmount only when that is a plain decimal number. Otherwise it
     * stays 0.0, which keeps the confirm button disabled.
     */
    var amount: Double = 0.0
    /**
     * Holds the text i_2.O0 builds from qrInfo and dateFormat. While it is empty, no branch makes
     * the additional-info row visible.
     */
    var additionalInfo = ""
    lateinit var qrCodeInfoPaymentViewModel: InquiryBillViewModel

    override fun setupViews() {
    }

    override fun refreshData() {
    }

    /**
     * Skipped once the view is released, so an error reported after releaseResources shows no
     * dialog.
     */
    override fun showError(error: BaseErrorModel) {
        if (_binding != null) {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun releaseResources() {
        _binding = null
    }

    fun updateConfirmButton() {
        // Reads amount at call time, so it must run again after amount changes for the button to
        // follow. Zero and negative amounts both disable it.
        binding.button.isEnabled = amount.toDouble() > 0
    }

    override fun setBackgroundState(loading: Boolean) {
        if (_binding != null) {
            setLoading(loading)
        }
    }

    /**
     * Used for the dynamic type with the matching issuer and for TYPE_4. Unlike
     * bindMerchantDetails it never hides the merchant name, and it always shows the order row.
     * That row is filled from billNumber when the issuer matches and from orderId otherwise, so
     * TYPE_4 with another issuer takes the orderId path.
     */
    fun bindDynamicDetails() {
        binding.merchantInfo.titleText.text = qrInfo.merchantName
        val storeLabel = qrInfo.additional?.storeLabel ?: ""
        if (storeLabel.isEmpty())
            // Visibility is only ever set to GONE here, never back to visible, and the text
            // assigned next is written even when the row is hidden.
            binding.merchantInfo.storeLabel.visibility = View.GONE
        binding.merchantInfo.storeLabel.text = storeLabel
        // Groups thousands and drops decimals, then turns commas into dots. For example, 1234567.0
        // becomes 1,234,567 where the default locale groups with commas, and is shown as
        // đ1.234.567.
        binding.paymentInput.amountText.text = "đ${StringUtils2.replace(DecimalFormat("#,###").format(amount), ",", ".")}"
        if (additionalInfo.isNotEmpty()) {
            binding.paymentInput.additionalRow.visibility = View.VISIBLE
            binding.paymentInput.additionalInfoText.text = additionalInfo
        }
        binding.paymentInput.orderRow.visibility = View.VISIBLE
        if (qrInfo.issuer == IssuerType.BELLANO.value) {
            binding.paymentInput.orderIdText.text =
                qrInfo.additional?.billNumber ?: ""
        } else {
            binding.paymentInput.orderIdText.text = qrInfo.additional?.orderId ?: ""
        }
    }

    /**
     * Shared by the static type and by the dynamic type with other issuers. The inner
     * TYPE_1_DYNAMIC check tells them apart: dynamic codes get a fixed amount, and static ones get
     * an editable amount with an InputWatcher.
     */
    fun bindMerchantDetails() {
        if (qrInfo.merchantName.isEmpty())
            binding.merchantInfo.merchantName.visibility = View.GONE
        binding.merchantInfo.titleText.text = qrInfo.merchantName
        val storeLabel = qrInfo.additional?.storeLabel ?: ""
        if (storeLabel.isEmpty())
            binding.merchantInfo.storeLabel.visibility = View.GONE
        binding.merchantInfo.storeLabel.text = storeLabel
        if (qrInfo.type == QrType.TYPE_1_DYNAMIC.value) {
            binding.paymentInput.fixedAmountRow.visibility = View.VISIBLE
            binding.paymentInput.amountText.text =
                "đ${StringUtils2.replace(DecimalFormat("#,###").format(amount), ",", ".")}"
        } else {
            binding.paymentInput.fixedAmountRow.visibility = View.GONE
            binding.paymentInput.editableAmountRow.visibility = View.VISIBLE
            // Only the static path gets an input watcher. The other branches show a fixed amount
            // and leave the confirm button driven by the parsed amount.
            binding.paymentInput.amountInput.addTextChangedListener(InputWatcher(this, 1))
        }
        if (additionalInfo.isNotEmpty()) {
            binding.paymentInput.additionalRow.visibility = View.VISIBLE
            binding.paymentInput.additionalInfoText.text = additionalInfo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_info_payment, container, false)

        // Created for each view with this fragment passed in. Its paymentResult is observed at the
        // end of onCreateView.
        qrCodeInfoPaymentViewModel = InquiryBillViewModel(this, requireActivity(), 6)

        // A missing or wrongly typed argument throws here and is only printed. qrInfo then keeps
        // its empty default, and additionalInfo is never built because the cast runs first.
        try {
            qrInfo = requireArguments().getSerializable("qrInfoResponseModel")
                    as QrInfoResponseModel
            additionalInfo = i_2.O0(qrInfo, dateFormat)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.header.setTitle(
            i_2.c0(
                requireContext(),
                R.string.qrinfo_header,
                true
            )
        )
        binding.header.subtitle.visibility = View.GONE

        // Action 1 of QrClickListener2 handles back, and the confirm button below uses action 0 of
        // the same class.
        binding.header.backButton.setOnClickListener(QrClickListener2(this, 1))

        if (Pattern.compile("-?\\d+(\\.\\d+)?").matcher(qrInfo.transactionAmount)
                .matches()
        ) amount = qrInfo.transactionAmount.toDouble()

        val type = qrInfo.type
        // This local shadows the string field of the same name. The branches below therefore use
        // this.additionalInfo for the formatted text and additionalInfo for the model's additional
        // data.
        val additionalInfo = qrInfo.additional
        // A type that matches none of these branches binds no detail rows, and only the header and
        // confirm button are set up.
        if (type == QrType.TYPE_1_DYNAMIC.value) {
            if (qrInfo.issuer == IssuerType.BELLANO.value) {
                bindDynamicDetails()
            } else {
                bindMerchantDetails()
            }
        } else if (type == QrType.TYPE_1_STATIC.value) {
            bindMerchantDetails()
        } else if (type == QrType.TYPE_2.value) {
            // TYPE_2 hides the store row and shows merchant, purpose and consumer rows instead,
            // with missing values shown as empty text.
            binding.merchantInfo.storeRow.visibility = View.GONE
            binding.paymentInput.merchantRow.visibility = View.VISIBLE
            binding.paymentInput.merchantNameText.text = qrInfo.merchantName
            binding.paymentInput.purposeRow.visibility = View.VISIBLE
            val purposeOfTransaction = additionalInfo?.purposeOfTransaction ?: ""
            binding.paymentInput.purposeText.text = purposeOfTransaction
            binding.paymentInput.consumerRow.visibility = View.VISIBLE
            val consumerLabel = additionalInfo?.consumerLabel ?: ""
            binding.paymentInput.consumerText.text = consumerLabel
            binding.paymentInput.fixedAmountRow.visibility = View.VISIBLE
            binding.paymentInput.amountText.text =
                "đ${StringUtils2.replace(DecimalFormat("#,###").format(amount), ",", ".")}"
            if (this.additionalInfo.isNotEmpty()) {
                binding.paymentInput.additionalRow.visibility = View.VISIBLE
                binding.paymentInput.additionalInfoText.text =
                    this.additionalInfo
            }
        } else if (type == QrType.TYPE_3.value) {
            // TYPE_3 sets the store label without hiding it when empty. It always shows the order
            // row from orderId, whatever the issuer.
            binding.merchantInfo.titleText.text = qrInfo.merchantName
            val storeLabel = additionalInfo?.storeLabel ?: ""
            binding.merchantInfo.storeLabel.text = storeLabel
            binding.paymentInput.amountText.text =
                "đ${StringUtils2.replace(DecimalFormat("#,###").format(amount), ",", ".")}"
            binding.paymentInput.orderRow.visibility = View.VISIBLE
            binding.paymentInput.orderIdText.text = additionalInfo?.orderId ?: ""
            if (this.additionalInfo.isNotEmpty()) {
                binding.paymentInput.additionalRow.visibility = View.VISIBLE
                binding.paymentInput.additionalInfoText.text = this.additionalInfo
            }
        } else if (type == QrType.TYPE_4.value) {
            bindDynamicDetails()
        }

        val onClickListener = QrClickListener2(this, 0)
        binding.button.setOnClickListener(onClickListener)
        // Runs after the branch binding so it sees the amount parsed above.
        updateConfirmButton()

        // Bound to viewLifecycleOwner, so results stop arriving through this observer once the
        // view is destroyed.
        qrCodeInfoPaymentViewModel.paymentResult.observe(
            viewLifecycleOwner,
            SwitchObserver(this, 11)
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }
}
