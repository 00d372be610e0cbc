/*
 * Handles the bank picker's close and selection. Closing finishes the activity when only one
 * back-stack entry remains and otherwise pops it, and a chosen bank starts linking through
 * LinkBankFragment.startLinkBank.
 */
package app.bank.link

import app.bank.ui.BankSelectListener
import app.dialog.Acceptor
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class BankCloseCallback(private val owner : LinkBankListFragment) : BankSelectListener, Acceptor{
	override fun onClose() {
		if (owner.requireActivity().supportFragmentManager.backStackEntryCount == 1)
			owner.requireActivity().finish()
		else owner.requireActivity().supportFragmentManager.popBackStack()
	}
	
	override fun onBankSelected(bankModel: BankModel) {
		owner.startLinkBank(bankModel)
	}
}
