/*
 * The message that a compliance change logs when the instance's storage can't take it (security
 * handler missing or storage migration failed), so nothing was stored.
 */
package compliance

object CampaignHandler {
    @JvmField
    val notEnabledMessage: () -> Any? = { "Core_ComplianceHelper : storage not enabled for this instance, change not stored" }
}
