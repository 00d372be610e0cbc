/*
 * Stands in for the marketing SDK's in-app activity tracker (not served): the activity in front (set by
 * the SDK's activity callbacks), whether the app is in the foreground, whether an in-app is showing, and
 * the nudge positions already taken on each screen. Screens are keyed by the activity's class name.
 */
package app.inapp3

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityTracker {
    /** Most nudges one screen shows at a time. */
    const val MAX_NUDGES_PER_SCREEN = 3
    @JvmField val lock = Any()
    private var activityRef: WeakReference<Activity>? = null
    private val shownPositions = HashMap<String, MutableSet<Any?>>()
    @JvmStatic val isForeground: Boolean get() = state.AppStateHolder.isForeground
    @Volatile private var showingInApp = false

    @JvmStatic fun setActivity(activity: Activity?) { activityRef = activity?.let { WeakReference(it) } }
    @JvmStatic fun getActivity(): Activity? = activityRef?.get()
    @JvmStatic fun currentActivity(): Activity? = getActivity()
    @JvmStatic fun getActivityName(): String? = getActivity()?.javaClass?.name
    @JvmStatic fun currentScreenName(): String? = getActivityName()
    @JvmStatic fun currentAccountName(): String = getActivityName() ?: ""
    @JvmStatic fun getCurrentScreenKey(): String = currentAccountName()
    /** The content view of the activity in front, where in-app views are added. */
    @JvmStatic fun getViewState(): android.view.ViewGroup? = getActivity()?.window?.decorView?.findViewById(android.R.id.content)
    @JvmStatic fun setShowingInApp(showing: Boolean) { showingInApp = showing }
    @JvmStatic fun isShowingInApp(): Boolean = showingInApp

    @JvmStatic fun markPositionShown(position: Any?, screenKey: String) {
        synchronized(lock) { shownPositions.getOrPut(screenKey) { HashSet() }.add(position) }
    }
    @JvmStatic fun clearPosition(position: Any?, screenKey: String) {
        synchronized(lock) { shownPositions[screenKey]?.remove(position) }
    }
    @JvmStatic fun isNudgePositionUnavailable(position: Any?, screenKey: String?): Boolean =
        synchronized(lock) { shownPositions[screenKey]?.contains(position) == true }
    @JvmStatic fun isMaxNudgeLimitReached(screenKey: String?): Boolean =
        synchronized(lock) { (shownPositions[screenKey]?.size ?: 0) >= MAX_NUDGES_PER_SCREEN }
}
