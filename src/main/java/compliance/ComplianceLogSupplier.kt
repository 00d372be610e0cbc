/*
 * Supplies a fixed log prefix naming the compliance call selected by kind, and any kind above 10
 * names updateInstanceConfig. Kinds 0 and 1, 2 and 3, and 6 and 7 give identical text, so the text
 * alone cannot tell them apart.
 */
package compliance

class ComplianceLogSupplier(
    val owner: ApplicationLifecycleHandler,
    val kind: Int,
) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Core_ComplianceHelper clearData() : "

        1 -> "Core_ComplianceHelper clearData() : "

        2 -> "Core_ComplianceHelper disableDataTracking() : "

        3 -> "Core_ComplianceHelper disableDataTracking() : "

        4 -> "Core_ComplianceHelper disableSdk(): SDK Already Disabled"

        5 -> "Core_ComplianceHelper disableSdk() : "

        6 -> "Core_ComplianceHelper enableDataTracking() : "

        7 -> "Core_ComplianceHelper enableDataTracking() : "

        8 -> "Core_ComplianceHelper enableSdk(): SDK Already Enabled"

        9 -> "Core_ComplianceHelper enableSdk() : "

        10 -> "Core_ComplianceHelper notifyDataTrackingPreferenceChange() : "

        else -> "Core_ComplianceHelper updateInstanceConfig() : "
    }
}
