/*
 * Stands in for the marketing SDK's user-deletion result (not served): the account it was for and
 * whether the deletion succeeded.
 */
package app.result

class ResultState(@JvmField val accountMeta: Any?, @JvmField val isSuccess: Boolean)
