/*
 * Stands in for the eKYC SDK's start-transaction answer (HyperKYC, not served under this name):
 * the id of the transaction the workflow runs in.
 */
package ce

data class m(val transactionId: String)
