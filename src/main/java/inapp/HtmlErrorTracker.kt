/*
 * Records that an HTML in-app could not be built or loaded: the failure goes to the instance's
 * in-app stats tracker against the campaign, and to the log.
 */
package inapp

import app.inapp.InAppInstanceProvider
import core.model.SdkInstance
import models.HtmlCampaignPayload

object HtmlErrorTracker {
    @JvmStatic
    fun trackError(e: Throwable, payload: HtmlCampaignPayload, sdk: SdkInstance) {
        sdk.logger.log(1, e) { "InApp_8.8.1_HtmlErrorTracker trackError() : campaign ${payload.campaignId}" }
        InAppInstanceProvider.getStatsTracker(sdk).trackFailure(payload, "html_load_failure: ${e.javaClass.simpleName}")
    }
}
