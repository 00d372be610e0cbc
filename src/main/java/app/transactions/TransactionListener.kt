/*
 * Receives a transaction row's events from TransactionAdapter: a tap on a row, and an update of a
 * shown transaction. Screens override the events they react to.
 */
package app.transactions

import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel

interface TransactionListener {
  fun onTransactionSelected(transaction: TransactionModel) {}

  fun onTransactionUpdated(transaction: TransactionModel) {}
}
