/*
 * Stands in for the marketing SDK's data of a shown in-app (not served): the key its lifecycle events
 * are tracked under (the app id) and the campaign.
 */
package app.inappdata

data class InAppData(val key: String, val campaignId: String)
