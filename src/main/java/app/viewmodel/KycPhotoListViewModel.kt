/*
 * View model of the my-QR screen (MyQrFragment): the QR use case (AuthOperation 20) that asks the
 * server for the user's QR, and the streams the screen observes for the QR answer, the virtual
 * account's bank and a status. Kind 1 serves the KYC document screens.
 */
package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.DispatchHolder
import auth.AuthOperation
import event.BaseEvent

class KycPhotoListViewModel(baseEvent: BaseEvent, val activity: FragmentActivity, kind: Int) : ViewModel() {
    /**
     * The QR use case; kind 4 (the receiver picker) looks phones up through the transfer API (22),
     * kind 0 (the linked card) unlinks through the card manager API (21).
     */
    val repository = AuthOperation(baseEvent, if (kind == 4) 22 else if (kind == 0) 21 else 20)
    val qrLiveData = MutableLiveData<Any?>()
    val bankInfoLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Any?>()

    /**
     * Kind 1, the KYC document screens (KycSelectProfileUploadFragment, KycPhotoListFragment): the
     * KYC use case, the upload and profile-update answers and the KYC status they observe.
     */
    val dispatchHolder = DispatchHolder(baseEvent, 19)
    var callApiSuccessLiveData = MutableLiveData<Any?>()
    var profileUpdateLiveData = MutableLiveData<Any?>()
    val kycStatusLiveData = MutableLiveData<Any?>()
    val uploadLiveData = MutableLiveData<Any?>()

    /**
     * Kind 4, the receiver picker (ReceiverPickerFragment): the phone book's contacts, the wallet
     * found for a typed phone number, and the loading state and answer of the contact lookup.
     */
    val context: FragmentActivity get() = activity
    val contacts = MutableLiveData<Any?>()
    val contactModel = MutableLiveData<Any?>()
    val contactsStateLiveData = MutableLiveData<Any?>()
    val contactsResultLiveData = MutableLiveData<Any?>()

    /** Kind 0, the linked-card screen (CardDetailFragment): the answer of cancelling the card's bank link. */
    val resultLiveData = MutableLiveData<Any?>()
}
