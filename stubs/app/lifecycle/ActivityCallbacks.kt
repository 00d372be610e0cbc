/*
 * Stands in for the marketing SDK's activity callbacks (not served): records the activity in front
 * for the in-app module (ActivityTracker) and forgets it once it is destroyed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.inapp3.ActivityTracker

internal class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { ActivityTracker.setActivity(activity) }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (ActivityTracker.getActivity() === activity) ActivityTracker.setActivity(null)
    }
}
