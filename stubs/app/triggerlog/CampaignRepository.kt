/*
 * Stands in for the marketing SDK's trigger-campaign repository (not served): the state of its stored
 * campaign paths, cleared when data is deleted for compliance.
 */
package app.triggerlog

class CampaignRepository {
    companion object {
        @JvmStatic @Volatile var state: Any? = null
    }
}
