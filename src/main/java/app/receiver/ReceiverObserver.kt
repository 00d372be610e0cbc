/*
 * Routes the receiver picker's view-model streams back into ReceiverPickerFragment; kind picks the
 * stream. Kind 0 is the wallet found for a typed phone number, shown as the only list row. Kind 1
 * is the contact lookup's loading state. Kind 2 is the phone book's contacts: they are kept on the
 * fragment and in SdkState.selectedBanks, so a rebuilt view reuses them, and shown. Kind 3 is a
 * search answer, shown without replacing the full contact list. Nothing is touched once the
 * fragment's binding is released.
 */
package app.receiver

import androidx.lifecycle.Observer
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel

class ReceiverObserver(private val fragment: ReceiverPickerFragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (value == null || !fragment.isBindingReady()) return
        when (kind) {
            0 -> fragment.showContacts(arrayListOf(value as ContactModel))
            1 -> fragment.setLoadingVisible(value as Boolean)
            2 -> {
                fragment.contacts = value as ArrayList<ContactModel>
                SdkState.selectedBanks = value
                fragment.initialLoad = false
                fragment.setLoadingVisible(false)
                fragment.showContacts(value)
            }
            else -> {
                fragment.searchResults = value as ArrayList<ContactModel>
                fragment.showContacts(value)
            }
        }
    }
}
