/*
 * Stands in for the marketing SDK's notification config (not served): the drawable ids of the
 * small and large notification icons.
 */
package push

class PushConfig(val smallIcon: Int, val largeIcon: Int) {
    /** Colour resource of the notification, -1 for none. */
    var notificationColor: Int = -1
    var isLargeIconDisplayEnabled: Boolean = true
    /** Style the notification before its first post when its channel is of high importance. */
    var checkChannelImportance: Boolean = false
    /** A push received off the main thread is shown on that thread instead of a queued job. */
    var processOnCallingThread: Boolean = false
}
