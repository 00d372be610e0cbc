/*
 * Builds log message text lazily: each instance is a zero-argument function whose invoke picks one
 * fixed message by caseIndex, so a logger can call it only when the text is needed.
 */
package pushbase.messages

import kotlin.jvm.internal.Lambda
import app.callback.ApiCallback

class MigrationLogMessages(
    val migrationHelper: ApiCallback, val caseIndex: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Any caseIndex other than 0 to 4, including negative values, yields the last message.
        return when (caseIndex) {
            0 -> "PushBase_8.4.0_DatabaseMigrationHelper migrateCampaignListTable() : will migrate data"
            1 -> "PushBase_8.4.0_DatabaseMigrationHelper migrateCampaignListTable() : migration completed"
            2 -> "PushBase_8.4.0_DatabaseMigrationHelper migrateCampaignListTable() : "
            3 -> "PushBase_8.4.0_DatabaseMigrationHelper migratePushRepostCampaignsTable() : will migrate data"
            4 -> "PushBase_8.4.0_DatabaseMigrationHelper migratePushRepostCampaignsTable() : migration completed"
            else -> "PushBase_8.4.0_DatabaseMigrationHelper migratePushRepostCampaignsTable() : "
        }
    }
}
