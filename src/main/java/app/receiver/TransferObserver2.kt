/*
 * Routes the LiveData results of a TransferToBankFragment to the right handler, using the type
 * chosen at construction to decide how to cast the value and what to do. Types 0 and 3 fill the
 * account-holder name and the bank-account form, and 1 saves the transfer details on the activity
 * and opens the confirmation screen. Types 4 and 5 decide between fetching the balance, showing a
 * dialog and calling submitIbftTransfer, and 2 and any other type refresh the list or the IBFT
 * info. Most branches check isBindingReady before using binding!!. A value of the wrong type for a
 * branch throws ClassCastException at the cast.
 */
package app.receiver

import vn.bellano.gpaysdkmodule.R
import android.view.View
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.SdkState
import app.inapp2.InAppParser
import enums.ResultStatus
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.balance.BalanceModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.ibft.TemplateResponseModel
import vn.bellano.gpaysdkmodule.data.model.wallet.FeeModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ResponseSearchAccountBankModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class TransferObserver2(private val fragment: TransferToBankFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A non-empty full name is shown in codeInput with row2 visible; an empty one
                // clears the field and hides the row. updateConfirmButton then re-evaluates the
                // button in both cases.
                val info = value as ResponseSearchAccountBankModel
                fragment.apply {
                    if (isBindingReady()) {
                        if (info.fullname.isNotEmpty()) {
                            binding!!.row2.visibility = View.VISIBLE
                            binding!!.codeInput.setText(info.fullname)
                        } else {
                            binding!!.codeInput.setText("")
                            binding!!.row2.visibility = View.GONE
                        }
                        // Fills recentBank's name only when it is empty, so a name already stored
                        // is never overwritten. If recentBank is null, the safe calls skip this
                        // step.
                        if (recentBank?.fullName?.isEmpty() == true) {
                            recentBank?.fullName = info.fullname
                        }
                        updateConfirmButton()
                    }
                }
            }
            1 -> {
                // A null fee is ignored, so no navigation happens.
                val fee = value as FeeModel?
                fragment.apply {
                    if (isBindingReady() && fee != null) {
                        // Captures the current form state: codeInput holds the looked-up full name
                        // and nameInput holds the account number used as paymentNo.
                        val bankRecentlyModel = BankRecentlyModel().apply {
                            bankName = fragment.bankName
                            bankShortName = fragment.bankShortName
                            bankCode = fragment.bankCode
                            urlBank = fragment.bankIcon
                            fullName = binding!!.codeInput.text.toString()
                            paymentNo = binding!!.nameInput.text.toString()
                            bankId = fragment.bankId
                            bankDetail.bankShortName = fragment.bankShortName
                        }

                        // Casts the host to TransferActivity, which throws if the fragment sits in
                        // another activity. All transfer details are stored on the activity before
                        // the fragment swap.
                        val activity = requireActivity() as TransferActivity
                        val note = binding!!.emailInput.text.toString()
                        val message = binding!!.phoneInput.text.toString()
                        val checked = binding!!.toggleSwitch.isChecked
                        activity.apply {
                            this.bankRecentlyModel = bankRecentlyModel
                            pendingFlag = checked
                            transferNote = note
                            transferMessage = message
                            this.fee = fee
                        }
                        // Added to the back stack, so Back returns to this form with its fields
                        // intact.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(2131362253, ConfirmTransferToBankFragment())
                            .addToBackStack("confirmTransferToBankFragment")
                            .commit()
                    }
                }
            }
            2 -> {
                val temp = value as ArrayList<Any>
                fragment.apply {
                    checkRecentBank()
                }
            }
            3 -> {
                val temp = value as ArrayList<BankModel>
                fragment.apply {
                    if (isBindingReady()) {
                        // The order matters: searchAccount reads recentBank!!, so recentBank must
                        // be non-null after matchRecentBank runs on the received list.
                        findBankByBin()
                        setupAccountField()
                        matchRecentBank(temp)
                        searchAccount(recentBank!!.paymentNo)
                    }
                }
            }
            4 -> {
                val temp = value as Boolean
                fragment.apply {
                    // On true, the searched account number is remembered and the balance is
                    // fetched. On false, it is cleared, and the path depends on
                    // SdkState.initialized: submit when it is not set, show an error dialog when
                    // it is.
                    if (temp) {
                        lastSearchedAccount = binding!!.nameInput.text.toString()
                        getBalance()
                    } else {
                        lastSearchedAccount = ""
                        if (!SdkState.initialized) {
                            submitIbftTransfer()
                        } else {
                            showErrorDialog()
                        }
                    }
                }
            }
            5 -> {
                val response = value as BaseResponse
                fragment.apply {
                    // LOADING only shows the spinner. On SUCCESS, a null model counts as balance
                    // 0, and the balance is compared with getAmount() to choose between the dialog
                    // and submitting. ERROR and any other status still submit, so a failed balance
                    // check never blocks the transfer.
                    when(response.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            setLoading(false)
                            val balanceModel = response.data as BalanceModel?
                            log("check validate balance: ${(balanceModel?.balance ?: 0) > getAmount()}")
                            if ((balanceModel?.balance ?: 0) > getAmount()) {
                                log("show dialog suggest withdraw")
                                // The dialog's buttons are answered through a DialogCallback of
                                // type 2 on the fragment.
                                InAppParser.showMessageDialog(requireContext(),
                                    i_2.c0(requireContext(), R.string.balance_less_amount_title, true),
                                    i_2.c0(requireContext(), R.string.balance_less_amount_description, true),
                                    R.drawable.all_ic_dialog_wallet_error,
                                    true,
                                    true,
                                    DialogCallback(this, 2),
                                    i_2.c0(requireContext(), R.string.cancel, true),
                                    i_2.c0(requireContext(), R.string.continue_with_withdraw, true),
                                    0
                                )
                            } else {
                                submitIbftTransfer()
                            }
                        }
                        ResultStatus.LOADING -> {
                            setLoading(true)
                        }
                        ResultStatus.ERROR -> {
                            setLoading(false)
                            submitIbftTransfer()
                        }
                        else -> {
                            submitIbftTransfer()
                        }
                    }
                }
            }
            else -> {
                // Any type not listed above expects a TemplateResponseModel. The value is only
                // cast, then the activity shows the IBFT info.
                val temp = value as TemplateResponseModel
                fragment.apply {
                    (requireActivity() as TransferActivity).showIbftInfo()
                }
            }
        }
    }
}
