/*
 * Hosts the money-transfer flow in one container and chooses its first screen from intent extras.
 * A contact goes straight to the amount screen; without one, the IBFT feature flag splits between
 * bank-transfer screens and the receiver picker. Public show methods and the static
 * openTransferToBank let other code swap the screen, each adding a back stack entry.
 * bankSelectShown records that the bank list has been opened and steers handleBack, while the
 * other public fields hold transfer state for code outside this class.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Intent
import android.os.Bundle
import app.base.BaseFlowActivity
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.Language
import io.sentry.hints.i_2
import app.receiver.BankTransferFragment
import app.receiver.IbftPageFragment
import app.receiver.ReceiverPickerFragment
import app.receiver.TransferAmountFragment
import app.receiver.TransferMethodFragment
import app.receiver.TransferToBankFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.data.model.wallet.FeeModel

class TransferActivity : BaseFlowActivity() {

    var bankRecentlyModel: BankRecentlyModel? = null
    var fee: FeeModel = FeeModel()
    var pendingFlag: Boolean = false
    /**
     * Set only by showSelectBankTransfer and never reset here, so once true it stays true for the
     * activity's life.
     */
    var bankSelectShown = false
    var transferNote = ""
    var transferMessage = ""
    /**
     * Reads the IBFT page content from SdkState's template. Type html opens IbftPageFragment, type
     * url starts WebviewActivity with the link for the current language, and a missing template or
     * any other type shows an error message.
     */
    fun showIbftInfo() {
        val content = SdkState.templateModel?.ibft?.pageInfo?.content
        when (content?.type) {
            "html" -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.flow_container, IbftPageFragment())
                    addToBackStack("infoServiceIBFTFragment")
                    commit()
                }
            }
            "url" -> {
                val titleHeader = i_2.c0(this, R.string.s61, true)
                val intent = Intent(this, WebviewActivity::class.java)
                val url =
                    if (SdkState.language == Language.Vi.value) content?.vi else content?.en
                intent.putExtra("url", url ?: "")
                intent.putExtra("titleHeader", titleHeader)
                startActivity(intent)
            }
        else -> {
                showErrorSimple(i_2.c0(this, R.string.s253, true))
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_layout

    override fun observeLiveData() {}

    override fun initViews() {
            val contactModel =
        intent.getSerializableExtra("contactModel")
        val bankRecentlyModel =
            intent.getSerializableExtra("bankRecentlyModel") as BankRecentlyModel?
        val isOpenTransferBankFormScanQR =
            intent.getBooleanExtra("isOpenTransferBankFormScanQR", false)
        val type = intent.getStringExtra("typeQR") ?: ""
        val isSelectTransferIBFT = intent.getBooleanExtra("isSelectTransferIBFT", false)
        // Routing: a contact leads to the amount screen. Without one and with IBFT enabled, a
        // recent bank opens the bank form, the isSelectTransferIBFT extra opens the bank list, and
        // otherwise the method picker is shown. With IBFT disabled, the receiver picker is shown.
        when (contactModel) {
            null -> if (FeatureFlags.ibftEnabled) {
                when (bankRecentlyModel) {
                    null -> {
                        if (isSelectTransferIBFT) {
                            showSelectBankTransfer()
                        } else {
                            supportFragmentManager.beginTransaction().apply {
                                replace(R.id.flow_container, TransferMethodFragment())
                                addToBackStack(
                                    "selectMethodTransferFragment"
                                )
                                commit()
                            }
                        }
                    }
                    else -> {
                        // The scan-QR flag and QR type are forwarded so the bank form knows it
                        // came from a scanned code.
                        openTransferToBank(
                            this, recentBank = bankRecentlyModel,
                            fromScanQr = isOpenTransferBankFormScanQR, typeQr = type
                        )
                    }
                }
            } else {
                showReceiverPicker()
            }
            else -> {
                showContactTransfer(contactModel as ContactModel)
            }
        }
    }

    fun showReceiverPicker() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flow_container, ReceiverPickerFragment())
            addToBackStack("receiverPickerFragment")
            commit()
        }
    }

    fun showContactTransfer(contactModel: ContactModel) {
        // The contact travels as a fragment argument under the same contactModel key used by the
        // intent extra.
        val transferFragment = TransferAmountFragment()
        val bundle = Bundle()
        bundle.putSerializable("contactModel", contactModel)
        transferFragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flow_container, transferFragment)
            addToBackStack("transferFragment")
            commit()
        }
    }

    /**
     * Example: with one back stack entry and isShowBankTransfer true, that entry is popped
     * immediately and the bank list pushed, and the method returns. With more entries and the flag
     * true, onBackPressed runs first. On every path past the first branch, the bank list is then
     * pushed only if it has never been shown in this activity.
     */
    fun handleBack(isShowBankTransfer: Boolean) {
        if (supportFragmentManager.backStackEntryCount == 1 && isShowBankTransfer) {
            supportFragmentManager.popBackStackImmediate()
            showSelectBankTransfer()
            return
        }
        if (isShowBankTransfer) {
            onBackPressed()
        }
        if (!bankSelectShown) {
            showSelectBankTransfer()
        }
    }

    fun showSelectBankTransfer() {
        // Set before the transaction so later handleBack calls do not push the list again.
        bankSelectShown = true
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flow_container, BankTransferFragment())
            addToBackStack("selectBankTransferFragment")
            commit()
        }
    }

    companion object {
        const val noneValue: Int = 0

        /**
         * Builds TransferToBankFragment's arguments. The selectBank and bankRecentlyModel keys are
         * written only when non-null, while the scan-QR flag and QR type are always written,
         * defaulting to false and an empty string.
         */
        fun openTransferToBank(
            activity: TransferActivity,
            selectBank: BankModel? = null,
            recentBank: BankRecentlyModel? = null,
            isBackFromPreviousFragment: Boolean = false,
            fromScanQr: Boolean = false,
            typeQr: String = ""
        ) {
            // Going back first removes the current screen, so the form then replaces whatever is
            // left and stacks on top of it.
            if (isBackFromPreviousFragment) {
                activity.onBackPressed()
            }
            val bundle = Bundle()
            if (selectBank != null) {
                bundle.putSerializable(
                    "selectBank",
                    selectBank
                )
            }
            if (recentBank != null) {
                bundle.putSerializable(
                    "bankRecentlyModel", recentBank
                )
            }
            bundle.putBoolean("isOpenTransferBankFormScanQR", fromScanQr)
            bundle.putString("typeQR", typeQr)
            val transferFragment = TransferToBankFragment()
            transferFragment.arguments = bundle
            val fm = activity.supportFragmentManager
            fm.beginTransaction().apply {
                replace(R.id.flow_container, transferFragment)
                addToBackStack("transferToBankFragment")
                commit()
            }
        }
    }
}
