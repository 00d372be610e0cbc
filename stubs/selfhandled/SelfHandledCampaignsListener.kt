/*
 * Stands in for the marketing SDK's listener of self-handled in-app campaigns (not served): told of the
 * campaigns the app may show itself, an empty list when there are none.
 */
package selfhandled

fun interface SelfHandledCampaignsListener {
    fun onCampaignsAvailable(campaigns: List<Any?>)
}
