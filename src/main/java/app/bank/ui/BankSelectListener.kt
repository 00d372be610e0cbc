/*
 * Receives the bank picked in a bank list (BankListAdapter); the link screens start linking it.
 */
package app.bank.ui

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

interface BankSelectListener {
    fun onBankSelected(bankModel: BankModel)
}
