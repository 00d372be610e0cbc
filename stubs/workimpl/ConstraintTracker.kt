/*
 * Stand-in for WorkManager's constraint tracker (androidx.work:work-runtime, not served on Maven
 * Central): the tracked state, and the listeners told of it when it changes. Written from the
 * caller DispatchTask.
 */
package androidx.work.impl.constraints.trackers

class ConstraintTracker(@Volatile @JvmField var currentState: Any?) {
    fun interface ConstraintListener { fun onConstraintChanged(newValue: Any?) }

    companion object {
        /** Tells each listener of the snapshot the tracker's current state. */
        @JvmStatic
        fun a(listeners: List<*>, tracker: ConstraintTracker) {
            for (listener in listeners) (listener as ConstraintListener).onConstraintChanged(tracker.currentState)
        }
    }
}
