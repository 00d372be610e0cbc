/*
 * Stands in for the marketing SDK's activity lifecycle handler of one SDK instance (not served): whether
 * the app-open sync already ran for this process.
 */
package lifecycle

class ActivityLifecycleHandler(val sdkInstance: Any) {
    @Volatile var appOpenProcessed = false
}
