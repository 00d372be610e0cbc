/*
 * Stands in for the marketing push module's permission-count log line (not served): the count by
 * which the stored notification-permission request count is raised. The kind is the caller's.
 */
package permissionlogs

class CountLog(val owner: Any?, val count: Int, val kind: Int) : () -> String {
    override fun invoke(): String = "PushBase_8.4.0_PushHelper updatePushPermissionRequestCount() : Updating count: $count"
}
