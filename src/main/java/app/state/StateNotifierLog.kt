/*
 * Builds the log prefix for a StateNotifier method, picked by selector; any selector outside 0 to
 * 4 falls through to the onUserDeletion() text.
 */
package app.state

import kotlin.jvm.internal.Lambda

internal class StateNotifierLog(
    val notifier: StateNotifier,
    val selector: Int,
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String =
        when(selector) {
            0 -> "${notifier.tag} addObserver() : "
            1 -> "${notifier.tag} () : "
            2 -> "${notifier.tag} notifyObservers() : "
            3 -> "${notifier.tag} onLogoutCompleted() : "
            4 -> "${notifier.tag} onLogoutStarted() : "
            else -> "${notifier.tag} onUserDeletion() : "
        }
}
