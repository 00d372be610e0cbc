/*
 * Stands in for a media library's player position and listener (androidx.media3's Player, whose served
 * listener takes other arguments): a playback position, and the listener told of a jump between two positions. Written
 * from the caller CallbackTask.
 */
package player

class PlaybackPosition(@JvmField val mediaItemIndex: Int, @JvmField val positionMs: Long)

fun interface PlayerListener {
    fun onPositionDiscontinuity(reason: Int, oldPosition: PlaybackPosition?, newPosition: PlaybackPosition?)
}
