/*
 * Stands in for the meta of a request the marketing SDK's bridge receives (not served): the app id of
 * the account it is for.
 */
package requests

class RequestMeta(val id: String)
