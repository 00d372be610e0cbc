/*
 * Stand-in for WorkManager's constraint tracker (androidx.work:work-runtime), the R8-named member
 * that work-runtime's own class doesn't have, in a package of its own: the tracked state, and the listeners told of it when it changes. Written from the
 * caller DispatchTask.
 */
package workimpl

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
