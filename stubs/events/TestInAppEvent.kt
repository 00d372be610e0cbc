/*
 * Stands in for the marketing SDK's test in-app records (not served): an event tracked in a test in-app
 * session (its name and attributes), and the test campaign a trigger asked for.
 */
package events

data class TestInAppEvent(val name: String, val attributes: Any?)

data class TestInAppCampaignData(val campaignId: String)
