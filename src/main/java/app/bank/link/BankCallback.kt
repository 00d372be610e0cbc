/*
 * Forwards loading changes and bank picks from the bank list to LinkBankFragment. Loading reaches
 * the fragment only while its binding is active but is always stored in SdkState.cachedDeviceFlag,
 * and errors are ignored.
 */
package app.bank.link

import app.bank.ui.BankSelectListener
import app.cache.SdkState
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class BankCallback(private val owner: LinkBankListFragment) : BaseEvent, BankSelectListener {
	
	override fun onError(error: BaseErrorModel) {
	}
	
	override fun onLoadingChanged(loading: Boolean) {
		if (owner.isBindingActive()) owner.setLoading(loading)
		SdkState.cachedDeviceFlag = loading
	}
	
	override fun onBankSelected(bankModel: BankModel) {
		owner.startLinkBank(bankModel)
	}
}
