/*
 * Routes text changes from many input screens through one TextWatcher. The constructor's kind
 * picks a branch, and that branch casts target to the screen class it expects, so a mismatched
 * pair throws ClassCastException on the first edit. Passcode entry is handled in onTextChanged,
 * and every other kind acts in afterTextChanged. Branches read the screen's own lists, bindings
 * and view models, write back to its adapter or views, and two of them start network requests
 * through the view model's repository. Any kind outside the listed constants falls to the
 * bill-input uppercasing branch.
 */
package app.bank.link

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.PassCodeApi
import api.TransferApi
import app.bill.fragment.InputInfoBillFragment
import app.bill.fragment.ProviderBillListFragment
import app.cache.AppDataCache
import app.cache.SdkState
import app.callback.TaskRunner
import app.dialog.OtpDialog
import app.dialog.PassCodeDialog
import app.dispatch.EditingHolder
import app.network.callback.PhoneSearchCallback
import app.network.callback.SimpleResponseCallback
import app.password.PasswordFragment
import app.receiver.BankTransferFragment
import app.receiver.ReceiverPickerFragment
import app.receiver.TransferAmountFragment
import app.topup.TopupPhoneFragment
import app.transaction.history.TransactionHistoryFragment
import app.transaction.history.TransactionHistoryFragment2
import app.enums.PassCodeAction
import app.model.PasswordType
import event.BaseEvent
import io.sentry.hints.i_2
import auth.AuthOperation
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.ui.view.activity.ForgotPasscodeActivity
import java.util.Locale
import java.util.regex.Pattern

/**
 * A [TextWatcher] shared by several screens: [kind] tells which screen [target] is
 * and how its input is handled.
 */
class TextChangeDispatcher(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : TextWatcher {

    /**
     * Nothing is done before a change; the text is only examined once it has changed.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            KIND_PASSCODE -> {
                // Acts only when exactly six characters are present, so shorter input and pasted
                // text longer than six are both ignored. With no listener set, a full entry does
                // nothing at all.
                if (s != null && s.length == 6) {
                    val dialog = target as PassCodeDialog
                    if (dialog.callback != null) {
                        when (dialog.passCodeType) {
                            // After this step the action is always ReInputCreatePassCode,
                            // whichever of the three flows started it, so the next six-character
                            // entry takes the re-input branch below.
                            PassCodeAction.CreatePassCode,
                            PassCodeAction.ChangePassCode,
                            PassCodeAction.ForgotPassCode -> {
                                // First entry: keep its hash and ask for the code again
                                dialog.passCodeType = PassCodeAction.ReInputCreatePassCode
                                dialog.firstPassCode = i_2.T(s.toString(), SdkState.getUserId())
                                dialog.updateUi()
                            }

                            PassCodeAction.ReInputCreatePassCode,
                            PassCodeAction.ReInputChangePassCode,
                            PassCodeAction.ReInputForgotPassCode -> {
                                // The second entry goes through the same i_2.T call with the same
                                // user id, so equal raw entries give equal values for the
                                // comparison.
                                val passCode = i_2.T(s.toString(), SdkState.getUserId())
                                // On a match the listener gets the i_2.T result, not the raw
                                // digits, and the dialog closes. On a mismatch only the create
                                // flow writes an error; the other two leave the view unchanged.
                                if (dialog.firstPassCode == passCode) {
                                    dialog.callback!!.onEvent(passCode)
                                    dialog.dismiss()
                                } else if (dialog.passCodeType == PassCodeAction.ReInputCreatePassCode) {
                                    dialog.binding.messageView.text =
                                        dialog.context.getString(R.string.sdk_error_passcode_not_match)
                                }
                            }

                            // Single-entry actions need no second pass: the first six characters
                            // go straight to the listener and close the dialog.
                            PassCodeAction.ConfirmPassCode,
                            PassCodeAction.InputPassCodeCurrent,
                            PassCodeAction.InputPassCode -> {
                                val listener = dialog.callback
                                if (listener != null) {
                                    listener.onEvent(i_2.T(s.toString(), SdkState.getUserId()))
                                    dialog.dismiss()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            KIND_VERIFY_PIN -> {
                // Every password step waits for exactly six characters. s.toString() on a null
                // Editable gives "null", which has four characters, so null also returns here.
                if (s.toString().length != 6) return
                val fragment = target as PasswordFragment
                when (fragment.passwordType) {
                    // Marks the flow as a password change before the current password is sent for
                    // checking through requestPassword with an EditingHolder built from this
                    // fragment and 22.
                    PasswordType.PasswordCurrent ->{
                        fragment.isChangePassword = true
                        fragment.hideKeyboard()
                        fragment.viewModel.requestPassword(
                            "PASSWORD",
                            EditingHolder(fragment, 22))
                    }

                    PasswordType.NewPassword -> {
                        // The new password is kept as plain text on this fragment and also passed
                        // on in the arguments, so the confirm screen can compare against it.
                        fragment.newPassword = s.toString()
                        fragment.viewModel.clearValue()
                        val binding = fragment.binding!!
                        binding.pinView.text?.clear()
                        fragment.hideKeyboard()
                        // The confirm screen is a fresh PasswordFragment set up only through these
                        // arguments: type ConfirmNewPassword, the change flag, the new password
                        // and the shared change request.
                        val args = Bundle()
                        args.putSerializable("typePassword", PasswordType.ConfirmNewPassword)
                        args.putBoolean("isChangePassword", fragment.isChangePassword)
                        args.putString("newPassword", fragment.newPassword)
                        args.putSerializable("requestChangePassword", fragment.requestChangePassword)

                        val newFragment = PasswordFragment().apply { arguments = args }
                        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                        // The new fragment goes into the fragment_main container, and the
                        // transaction's c call is given the string
                        // "PasswordEnum.ConfirmNewPassword".
                        transaction.replace(R.id.fragment_container_organization, newFragment, null)
                        transaction.addToBackStack("PasswordEnum.ConfirmNewPassword")
                        transaction.commit()
                    }
                    else -> {
                        // The confirm step compares the stored new password with the pin view's
                        // current text.
                        if (fragment.newPassword == fragment.binding!!.pinView.text.toString()) {
                            fragment.hideKeyboard()
                            fragment.binding!!.titleText.text = ""
                            // When the cached config has hashPassword set, the request gets the
                            // i_2.T result with the profile's user id. A null config or a false
                            // flag sends the typed value unchanged.
                            fragment.requestChangePassword.newPassword = if (AppDataCache.config?.hashPassword == true)
                                i_2.T(s.toString(),  SdkState.userProfile.profileModel.userId)
                            else s.toString()
                            val viewModel = fragment.viewModel
                            val request = fragment.requestChangePassword
                            // The request is sent only if i_2.w0 returns true for the view model's
                            // context and 6. The loading flag is set before enqueuing, and the
                            // callback is built with changePasswordResult, which is where the
                            // caller observes the outcome.
                            if (i_2.w0(viewModel.context, 6)) {
                                val liveData = viewModel.changePasswordResult as MutableLiveData<Any?>
                                val operation = viewModel.repository as AuthOperation
                                (operation.event as BaseEvent).setLoading(true)
                                (operation.api as PassCodeApi).changePassword(request)
                                    .enqueueAny(SimpleResponseCallback(operation, liveData, 0))
                            }
                        } else {
                            // On a mismatch the pin is cleared so the user re-enters the
                            // confirmation, and the title text shows the mismatch error.
                            fragment.binding!!.pinView.text?.clear()
                            fragment.binding!!.titleText.text = i_2.c0(fragment.requireContext(),
                                R.string.sdk_error_new_password_match_password, true)
                        }
                    }

                }
            }
            KIND_SEARCH_BANKS -> {
                val query = s.toString()
                val fragment = target as BankTransferFragment
                // An empty query restores the full bank list. Otherwise the query goes through
                // i_2.u and is lowercased, then matched as a substring of each bank's
                // getKeySearch, so the keys must be stored in the same form.
                if (query.isNotEmpty()) {
                    fragment.log("search bank: $s")
                    val normalizedQuery = i_2.u(query).lowercase()
                    val filteredResults = fragment.bankList.filter {
                        it.getKeySearch.contains(normalizedQuery)
                    }
                    fragment.adapterBankSupportTransfer.setData(filteredResults)
                } else {
                    fragment.adapterBankSupportTransfer.setData(fragment.bankList)
                }
            }
            KIND_PHONE_PREFIX -> {
                val phone = s.toString()
                // Only the first three characters pick the operator. For example, "0912" gives
                // "091", and changing the fourth digit keeps the prefix, so no new operator is
                // selected. "09" is used whole as the prefix.
                val prefix = if (phone.length >= 3) phone.substring(0, 3) else phone
                val fragment = target as TopupPhoneFragment
                // The operator is looked up again only when the prefix changes, but the continue
                // button is refreshed on every edit.
                if (prefix != fragment.phonePrefix) {
                    fragment.phonePrefix = prefix
                    val provider = TopupPhoneFragment.getOperatorByPrefix(prefix)
                    fragment.selectProvider(provider)
                }
                fragment.updateContinueButton()
            }
            KIND_FORGOT_PASSCODE_CONFIRM -> {
                val fragment = target as ForgotPasscodeActivity
                fragment.updateButtonState()
            }
            KIND_SEARCH_PROVIDER_CHILDREN -> {
                val query = s.toString()
                val fragment = target as ProviderBillListFragment
                // Clearing the query turns off searching mode and shows the original provider
                // list.
                if (query.isEmpty()) {
                    fragment.infoServiceBillAdapter.nested = false
                    fragment.infoServiceBillAdapter.setItems(fragment.detailProviderBills)
                } else {
                    try {
                        val filtered = java.util.ArrayList<DetailProviderBillModel>()
                        for (i in fragment.detailProviderBills.indices) {
                            // The query is normalized through i_2.u and uppercased, so keySearch
                            // values must be uppercase to match.
                            val normalizedQuery = i_2.u(query).uppercase()
                            // Match parent entry
                            if (fragment.detailProviderBills[i].getKeySearch().contains(normalizedQuery)) {
                                filtered.add(fragment.detailProviderBills[i])
                            }

                            // Match any child
                            if (fragment.detailProviderBills[i].child.isNotEmpty()) {
                                for (j in fragment.detailProviderBills[i].child.indices) {
                                    if (fragment.detailProviderBills[i].child[j].getKeySearch().contains(normalizedQuery)) {
                                        filtered.add(fragment.detailProviderBills[i].child[j])
                                    }
                                }
                            }
                        }

                        // Any exception thrown while filtering skips this step, so the adapter
                        // keeps its previous list and searching flag.
                        fragment.infoServiceBillAdapter.nested = true
                        fragment.infoServiceBillAdapter.setItems(filtered)

                    } catch (e: Exception) {}
                }

            }
            KIND_AMOUNT_FORMAT -> {
                val fragment = target as TransferAmountFragment
                fragment.updateAmountCounter()

            }

            KIND_OTP_INPUT -> {
                val length = s.toString().length
                val dialog = target as OtpDialog
                // Confirm is enabled only at exactly six characters. With a countdown running it
                // also needs remainingTime above zero; for example, six digits with 0 ms left
                // keeps the button disabled.
                if (length == 6) {
                    if (dialog.hasTimer) {
                        dialog.binding.button.isEnabled = dialog.remainingSeconds > 0L
                    } else {
                        dialog.binding.button.isEnabled = true
                    }
                } else {
                    dialog.binding.button.isEnabled = false
                }
            }
            // Passcode input is fully handled in onTextChanged, so nothing happens here.
            KIND_PASSCODE -> {}
            KIND_DEBOUNCED_HANDLE -> {
                val fragment = target as LinkBankListFragment
                // Removing every pending callback before posting means only the last edit's
                // runnable runs, after handleDebounceDelay with no further typing.
                fragment.mainHandler.removeCallbacksAndMessages(null)
                fragment.mainHandler.postDelayed(TaskRunner(2, fragment, s), fragment.delayMillis)
            }
            KIND_HISTORY_SEARCH -> {
                val fragment = target as TransactionHistoryFragment
                // Pending search callbacks are cleared on every edit, including when the text is
                // emptied, so a search queued earlier cannot run after the field is cleared.
                fragment.handler.removeCallbacksAndMessages(null)
                val transHisBinding = fragment.binding
                if (s == null || s.isEmpty()) {
                    // No search text: restore the default views
                    fragment.toggleEmptyState(false)
                    transHisBinding!!.content.visibility = View.VISIBLE
                    transHisBinding.header.root.visibility = View.GONE
                } else {
                    transHisBinding!!.content.visibility = View.GONE
                    transHisBinding.header.root.visibility = View.VISIBLE
                    // The selected tab's page is cast to TransactionHistoryFragment2, and a delayed
                    // search is posted only when that page already holds items. With an empty page
                    // the header shows but no search is queued.
                    val page = fragment.transHisFragmentList[fragment.selectedTabIndex] as TransactionHistoryFragment2

                    if (page.adapter.transactions.isNotEmpty()) {
                        fragment.handler.postDelayed(TaskRunner(29, fragment, s), 500)
                    }
                }
            }
            KIND_CONTACT_SEARCH -> {
                val fragment = target as ReceiverPickerFragment
                fragment.updateSectionVisibility(false)
                // Empty input restores the full contact list, and the empty view shows only after
                // the first load.
                if (s.toString().isEmpty()) {
                    fragment.contactAdapter.data = fragment.contacts
                    fragment.contactAdapter.notifyDataSetChanged()
                    fragment.setEmptyViewVisible(!fragment.initialLoad)
                } else {
                    fragment.log("input search phone: $s")
                    val filtered = ArrayList<ContactModel>()
                    for (item in fragment.contacts) {
                        val key = i_2.u(item.getSearchKey()).uppercase()
                        // Spaces are removed from the input but not from the contact keys, and
                        // both sides are normalized through i_2.u and uppercased. For example,
                        // "090 12" is searched as "09012".
                        val normalizedInput = i_2.u(s.toString().replace(" ", "")).uppercase()
                        if (key.contains(normalizedInput)) {
                            filtered.add(item)
                        }
                    }

                    if (filtered.isEmpty()) {
                        fragment.setEmptyViewVisible(!fragment.initialLoad)

                        // A long numeric input is looked up as a phone number
                        if (s.toString().length >= 10 &&
                            Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s.toString()).matches()
                        ) {
                            val viewModel = fragment.receiverPickerViewModel
                            val phone = s.toString()
                            // The lookup is gated by i_2.w0 with 6, like the password change. The
                            // result is delivered into the view model's contactModel through
                            // PhoneSearchCallback.
                            if (i_2.w0(viewModel.context, 6)) {
                                val contactModel = viewModel.contactModel
                                val operation = viewModel.repository as AuthOperation
                                (operation.event as BaseEvent).setLoading(true)
                                (operation.api as TransferApi).getProfileByPhone(phone)
                                    .enqueueAny(PhoneSearchCallback(operation, contactModel, 0))
                            }
                        }else{
                            // A non-numeric or short input with no matches shows an empty list.
                            fragment.contactAdapter.data = filtered
                            fragment.contactAdapter.notifyDataSetChanged()
                        }
                    } else {
                        fragment.contactAdapter.data = filtered
                        fragment.contactAdapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val fragment = target as InputInfoBillFragment
                // A null Editable gives null for both values, so the equality check skips
                // rewriting.
                val original = s?.toString()
                val modified = original?.uppercase(Locale.ROOT)
                if (original != modified) {
                    // setText fires this watcher again, so it is detached first to avoid
                    // re-entering this branch, then attached again. The cursor is put at the end
                    // of the new text. For example, "ab1" becomes "AB1" with the cursor at
                    // position 3.
                    fragment.binding!!.edInputCustomerCode.removeTextChangedListener(this@TextChangeDispatcher)
                    fragment.binding!!.edInputCustomerCode.setText(modified)
                    fragment.binding!!.edInputCustomerCode.setSelection(modified!!.length)
                    fragment.binding!!.edInputCustomerCode.addTextChangedListener(this@TextChangeDispatcher)
                }
                // The confirm button is refreshed on every edit, whether or not the text was
                // rewritten.
                InputInfoBillFragment.updateConfirmButton(fragment)
            }
        }
    }

    /**
     * Each screen is tied to one value here. Any other value sends the watcher to the
     * InputInfoBillFragment branch.
     */
    private companion object {
        const val KIND_DEBOUNCED_HANDLE = 0
        const val KIND_VERIFY_PIN = 1
        const val KIND_PHONE_PREFIX = 2
        const val KIND_HISTORY_SEARCH = 3
        const val KIND_CONTACT_SEARCH = 4
        const val KIND_SEARCH_BANKS = 5
        const val KIND_AMOUNT_FORMAT = 6
        const val KIND_OTP_INPUT = 7
        const val KIND_PASSCODE = 8
        const val KIND_FORGOT_PASSCODE_CONFIRM = 9
        const val KIND_SEARCH_PROVIDER_CHILDREN = 10
    }
}
