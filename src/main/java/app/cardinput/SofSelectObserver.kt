/*
 * Receives a list of funding sources once and applies it to a payment-method view. The incoming
 * list and the starting list are first passed to a helper call. On withdrawals, Napas-channel
 * entries are dropped, and a selected source that has a bank but no token is swapped for a
 * matching entry. The list is then pushed into the selection dialog, and the dialog's chosen id is
 * resolved against its items to drive the selection callback or the failure event. When the list
 * holds an active Sky Point entry, a Sky Point fetch starts and is observed. The observer then
 * reports the final list and detaches every observer bound to the fragment's view lifecycle from
 * the source-list LiveData.
 */
package app.cardinput

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.bank.link.LinkedCardObserver
import app.enums.ChannelType
import app.enums.PaymentKind
import event.BaseEvent
import auth.AuthOperation
import com.bumptech.glide.TaggedDispatcher
import event.GenericError
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import app.cache.RouterUtils
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

class SofSelectObserver(
    private val sourceList: ArrayList<SourceResponseModel>,
    private val owner: CustomMethodPayment,
    private val showDialog: Boolean,
    private val callback: GPayEvent<Any?>?,
    private val onFailure: BaseEvent?,
    private val fragment: Fragment,
    private val onSuccess: GPayEvent<Any?>?,
) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        // Starts as the same reference as sourceList, so the later steps see every change made to
        // it in place. The withdrawal branch replaces it with a filtered copy, so Napas entries
        // stay in sourceList but are left out of everything below.
        var mutableList = sourceList
        response?.let { listFromApi ->
            RouterUtils.logHint.applyBankInfo(listFromApi as ArrayList<BankModel>, mutableList, owner.flowTransaction, 4)
            if (owner.serviceCode == PaymentKind.WITHDRAW.value) {
                mutableList = mutableList.filter { it.channelId != ChannelType.Napas.value } as ArrayList<SourceResponseModel>
            }
            // Only a selection with a bank id and an empty token is replaced, by the first entry
            // with the same bank id. If no entry has that bank id, the old selection is kept.
            if (owner.selectedSource.bankId.isNotEmpty() && owner.selectedSource.bankToken.isEmpty()) {
                val sourceListTmp = mutableList.filter { it.bankId == owner.selectedSource.bankId }
                if (sourceListTmp.isNotEmpty()) {
                    owner.selectedSource = sourceListTmp.first()
                }
            }
        }
        owner.dialogSelectSof.setItems(mutableList)
        // Puts a new, empty LiveData in place of the old one, so the property no longer refers to
        // the earlier instance or anything it held.
        owner.customMethodPaymentViewModel.sofLiveData = MutableLiveData()
        if (showDialog) owner.dialogSelectSof.show()
        if (owner.checkLinkBank) owner.updateView()
        // the source whose id is the one selected in the dialog's adapter, if any
        val adapter = owner.dialogSelectSof.adapter
        // The result is null when the adapter has no selected id, has null or empty items, or has
        // no item with that id. Only the first match is used.
        val selectedSource = if (adapter.selectedSourceId.isNotEmpty() && !adapter.sources.isNullOrEmpty()) {
            val matchedSources = adapter.sources?.filter { it.id == adapter.selectedSourceId }
            if (!matchedSources.isNullOrEmpty()) matchedSources.first() else null
        } else {
            null
        }
        // On a match, the selection is stored on the owner before the view is refreshed, so the
        // refresh and the callback both see it.
        if (selectedSource != null) {
            owner.selectedSource = selectedSource
            owner.updateView()
            callback?.callBack(selectedSource)
        } else {
            // The failure event is handled only when both callback and onFailure are non-null.
            // With no callback, nothing happens here.
            callback?.let {
                onFailure?.let { failureEvent -> GenericError.show(failureEvent) }
            }
        }

        val amount = owner.amount
        // get Sky Point
        if (mutableList.filter { it.isSkyPoint }.let { filteredList -> filteredList.isNotEmpty() && filteredList.first().active }) {
            // The dialog is given an empty Sky Point model before the fetch, so it does not show
            // an earlier result while the request is in flight.
            owner.dialogSelectSof.updateSkyPoint(SkyPointResponseModel())
            val viewModel = owner.customMethodPaymentViewModel
            val activity: FragmentActivity? = fragment.requireActivity()
            val skyPointCallback = TaggedDispatcher(owner, 27)
            val skyPointLiveData = viewModel.skyPointLiveData
            if (activity != null) {
                // The fetch runs only when this check on the activity returns true. Otherwise no
                // request is made, but the observer below is still attached.
                if (i_2.w0(activity, 6)) {
                    AuthOperation(skyPointCallback, 18).fetchSkyPoint(amount, skyPointLiveData)
                }
            } else {
                AuthOperation(skyPointCallback, 18).fetchSkyPoint(amount, skyPointLiveData)
            }
            // Bound to the fragment's view lifecycle, so updates stop reaching it once that view
            // is destroyed.
            owner.customMethodPaymentViewModel.skyPointLiveData.observe(
                fragment.viewLifecycleOwner,
                LinkedCardObserver(4, owner, fragment)
            )
        }

        // Receives the list as it stands after any withdrawal filtering, not the original
        // sourceList.
        onSuccess?.callBack(mutableList)
        // Runs last, after all callbacks, so this observer handles only the first delivery it
        // gets. Any other observer registered with the same lifecycle owner is removed as well.
        owner.customMethodPaymentViewModel.sources.removeObservers(fragment.viewLifecycleOwner)
    }
}
