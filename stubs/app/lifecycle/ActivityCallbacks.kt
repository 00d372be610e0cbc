/*
 * Stands in for the marketing SDK's activity callbacks (not served): records the activity in front
 * for the in-app module (ActivityTracker) and forgets it once it is destroyed; on each activity
 * start posts the activity-start task (TaskRunnable kind 15) to every SDK instance's task handler,
 * with one ActivityLifecycleHandler per instance; on each resume every instance's in-app controller
 * replays what waited for a screen and checks for an in-app to show.
 */
package app.lifecycle

import activity.ActivityMeta
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.inapp3.ActivityTracker
import app.tasks2.TaskRunnable
import compliance.SdkInstanceManager
import jobs.SyncJob
import lifecycle.ActivityLifecycleHandler
import app.inapp3.getController

internal class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private val handlers = HashMap<String, ActivityLifecycleHandler>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        for (sdkInstance in SdkInstanceManager.getInstances().values.toList()) {
            val handler = synchronized(handlers) { handlers.getOrPut(sdkInstance.instanceMeta.appId) { ActivityLifecycleHandler(sdkInstance) } }
            sdkInstance.taskHandler.execute(SyncJob("START_ACTIVITY", false,
                TaskRunnable(handler, activity.applicationContext, ActivityMeta(activity.javaClass.name), 15)))
        }
    }
    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.setActivity(activity)
        for (sdk in compliance.SdkInstanceManager.getInstances().values) {
            val inApp = app.inapp3.InAppSdkHelper.getController(sdk)
            inApp.onActivityResumed(activity)
            inApp.checkAndShowInApp(activity)
        }
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (ActivityTracker.getActivity() === activity) ActivityTracker.setActivity(null)
    }
}
