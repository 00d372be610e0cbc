/*
 * The per-instance helper that the compliance calls (clear data, enable or disable data tracking
 * and the SDK) and the push campaign checks run on: it holds the SdkInstance they act for and the
 * kind of role it was built for.
 */
package compliance

import android.content.Context
import app.push.CampaignValidationLog
import app.push.ConditionValidatorLog
import core.model.SdkInstance
import inapp.campaign.InAppController
import model.CampaignPayload

class ApplicationLifecycleHandler(val sdkInstance: SdkInstance, val kind: Int) {
    /** Kind 2, the push condition validator: the backend has the SDK on and the user has not opted out of push. */
    fun isInstanceEnabled(context: Context): Boolean {
        sdkInstance.logger.log { ConditionValidatorLog(this, 0).invoke() }
        return sdkInstance.remoteConfig.isAppEnabled && InAppController(context, sdkInstance, 10).isPushEnabled()
    }

    /** A payload can be shown when it names its campaign and has a title and message. */
    fun isValidPayload(payload: CampaignPayload): Boolean {
        sdkInstance.logger.log { CampaignValidationLog(this, payload, 0).invoke() }
        if (payload.campaignId.isBlank()) { sdkInstance.logger.log { ConditionValidatorLog(this, 1).invoke() }; return false }
        if (payload.text.title.isBlank() || payload.text.message.isBlank()) { sdkInstance.logger.log { ConditionValidatorLog(this, 2).invoke() }; return false }
        sdkInstance.logger.log { CampaignValidationLog(this, payload, 1).invoke() }
        return true
    }

    /**
     * A campaign counts as shown once markCampaignShown stored it; a re-notify ("moe_re_notify", the
     * stored notification reposted when another campaign replaces it) is that campaign shown again.
     */
    fun hasCampaignBeenShown(context: Context, payload: CampaignPayload): Boolean {
        sdkInstance.logger.log { CampaignValidationLog(this, payload, 2).invoke() }
        val shown = !payload.payload.getBoolean("moe_re_notify", false) &&
            InAppController(context, sdkInstance, 10).hasCampaign(payload.campaignId)
        sdkInstance.logger.log { CampaignValidationLog(this, payload, if (shown) 3 else 4).invoke() }
        return shown
    }

    fun markCampaignShown(context: Context, payload: CampaignPayload) {
        InAppController(context, sdkInstance, 10).saveCampaign(payload)
    }
}
