/*
 * Stands in for a media library's listener event (androidx.media3's ListenerSet.Event, not in this
 * build): one call made on each listener. Written from the caller CallbackTask.
 */
package listeners

fun interface ListenerEvent {
    fun invoke(o: Any?)
}
