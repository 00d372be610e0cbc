/*
 * Outcome of evaluating one trigger campaign's path: completed, not completed yet, the campaign
 * expired, or the window for its secondary condition ran out.
 */
package campaign

enum class EvaluationResult { SUCCESS, PATH_NOT_COMPLETED, CAMPAIGN_EXPIRED, SECONDARY_PATH_EXPIRED }
