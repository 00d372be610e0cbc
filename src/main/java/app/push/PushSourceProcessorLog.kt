/*
 * Maps a numeric kind to a fixed log message for PushSourceProcessor, as PushHelperLog does for
 * PushHelper; kinds 0 to 3 describe getSourceForCampaign steps, and any other value yields the
 * getTrafficFromAction message.
 */
package app.push

import kotlin.jvm.internal.Lambda
import app.push.click.NotificationClickHandler as PushSourceProcessor

class PushSourceProcessorLog(val processor: PushSourceProcessor, val kind: Int) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "PushBase_8.4.0_PushSourceProcessor getSourceForCampaign() : "
            1 -> "PushBase_8.4.0_PushSourceProcessor getSourceForCampaign() : processing source from moe_action"
            2 -> "PushBase_8.4.0_PushSourceProcessor getSourceForCampaign() : processing source for default action"
            3 -> "PushBase_8.4.0_PushSourceProcessor getSourceForCampaign() : "
            else -> "PushBase_8.4.0_PushSourceProcessor getTrafficFromAction() : "
        }
    }
}
