/*
 * Yields a fixed marshalling log prefix chosen by caseIndex, produced only when a caller invokes
 * it.
 */
package pushbase.messages

import kotlin.jvm.internal.Lambda
import inapp.campaign.InAppController

class MarshallingLogMessages(
    val marshallingHelper: InAppController, val caseIndex: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return when (caseIndex) {
            0 -> "PushBase_8.4.0_MarshallingHelper cursorToTemplateCampaignEntity(): "
            // Any index other than 0 or 1 falls through to the last prefix.
            1 -> "PushBase_8.4.0_MarshallingHelper jsonToBundle() : "
            else -> "PushBase_8.4.0_MarshallingHelper notificationBundleFromCursor() : "
        }
    }
}
