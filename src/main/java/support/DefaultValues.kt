/*
 * Creates the transaction-history service that TaggedDelegate's kind 12 holds for
 * TransactionListViewModel, on ServiceLocator's Retrofit.
 */
package support

import api.TransactionHistoryApi
import app.http.logging.ServiceLocator

object DefaultValues {
    @JvmStatic fun create(): TransactionHistoryApi = ServiceLocator.create(TransactionHistoryApi::class.java)
}
