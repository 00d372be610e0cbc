/*
 * Receives the results of the AppDataCache.loadBankInfo call made by ViewClickListener: a
 * failure falls back to checkTransactionLimit, and a success stores the returned id as the note,
 * shows icon3 when it is non-empty and refreshes the note count. Closing goes back, and loading
 * changes are passed to setLoading and mirrored in SdkState.cachedDeviceFlag.
 */
package app.receiver

import android.view.View
import app.cardinput.ErrorListener
import app.cache.SdkState
import app.dialog.Acceptor
import event.BaseEvent
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class TransferCallback(
    private val owner: TransferToBankFragment
) : BaseEvent, ErrorListener, Acceptor {

    override fun onErrorResponse(error: BaseErrorModel) {
        owner.checkTransactionLimit()
    }

    override fun onSuccess(responseId: String) {
        owner.note = responseId

        val binding = owner.binding!!

        binding.icon3.visibility = if (owner.note.isNotEmpty())
            View.VISIBLE
        else
            View.GONE

        owner.updateNoteCount()
    }

    override fun onClose() {
        owner.handleBack()
    }

    override fun onLoadingChanged(loading: Boolean) {
        BaseBellaNoFragment.setLoading(owner, loading)
        SdkState.cachedDeviceFlag = loading
    }
}
