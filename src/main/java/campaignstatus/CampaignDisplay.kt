/*
 * The outcome of checking whether an in-app campaign may show now, and the campaign's purpose.
 */
package campaignstatus

enum class CampaignDisplayResult {
    SUCCESS, MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED, NUDGE_POSITION_UNAVAILABLE, CAMPAIGN_PURPOSE_SERVED,
    ORIENTATION_NOT_SUPPORTED, BLOCKED_ON_SCREEN, GLOBAL_DELAY, EXPIRY, INVALID_SCREEN, INVALID_CONTEXT, MAX_COUNT,
    CAMPAIGN_DELAY, WEB_VIEW_NOT_AVAILABLE
}

/** A general campaign, or one that asks for the push-notification permission. */
enum class CampaignDisplayType { GENERAL, PUSH_OPT_IN }
