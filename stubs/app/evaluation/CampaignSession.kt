/*
 * Stands in for the marketing SDK's in-app evaluation records (not served): a campaign's meta (its id
 * and the delay before it shows), the session a campaign is scheduled in, and the state it was
 * evaluated against.
 */
package app.evaluation

data class CampaignTiming(val delay: Long)

data class CampaignMeta(val campaignId: String, val timing: CampaignTiming)

class CampaignSession(val campaign: CampaignMeta)

data class EvaluationState(val activityName: String?, val isEligible: Boolean)
