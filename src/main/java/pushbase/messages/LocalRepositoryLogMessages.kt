/*
 * Supplies fixed log message prefixes for repository operations as a zero-argument function;
 * caseIndex is set at construction, and the text is built only when invoke runs.
 */
package pushbase.messages

import kotlin.jvm.internal.Lambda
import inapp.campaign.InAppController

class LocalRepositoryLogMessages(
    val localRepository: InAppController, val caseIndex: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Indices above 9 or below 0, such as 11 or -1, all map to the last message.
        return when (caseIndex) {
            0 -> "PushBase_8.4.0_LocalRepositoryImpl clearData() : "
            1 -> "PushBase_8.4.0_LocalRepositoryImpl doesCampaignExistInInbox() : "
            2 -> "PushBase_8.4.0_LocalRepositoryImpl doesCampaignExists() : "
            3 -> "PushBase_8.4.0_LocalRepositoryImpl getPushPermissionRequestCount() : "
            4 -> "PushBase_8.4.0_LocalRepositoryImpl getTemplatePayload() : "
            5 -> "PushBase_8.4.0_LocalRepositoryImpl getTemplatePayloadCursor() : "
            6 -> "PushBase_8.4.0_LocalRepositoryImpl storeCampaign() : "
            7 -> "PushBase_8.4.0_LocalRepositoryImpl storeCampaignId() : "
            // Index 8 is the only entry with its own explanation; every other entry ends in a
            // colon and a space.
            8 -> "PushBase_8.4.0_LocalRepositoryImpl updateNotificationClick() : Cannot update click, received time not present"
            9 -> "PushBase_8.4.0_LocalRepositoryImpl updateNotificationClick() : "
            else -> "PushBase_8.4.0_LocalRepositoryImpl updatePushPermissionRequestCount() : "
        }
    }
}
