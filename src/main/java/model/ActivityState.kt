/*
 * The screen an in-app was last laid out for: the activity's class name and its orientation
 * (a Configuration.ORIENTATION_* value, -1 before any is recorded), compared on a configuration
 * change to decide whether in-apps must be re-rendered.
 */
package model

class ActivityState(@JvmField var activityName: String? = null, @JvmField var orientation: Int = -1) {
    override fun toString(): String = "ActivityState(activityName=$activityName, orientation=$orientation)"
}
