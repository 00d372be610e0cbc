/*
 * Stands in for the marketing SDK's account meta and user-deletion result (not served): the app id an
 * SDK instance belongs to, and whether deleting the user of that account succeeded.
 */
package account

data class AccountMeta(val appId: String)

data class ResultState(val accountMeta: AccountMeta, val isUserDeletionSuccess: Boolean)
