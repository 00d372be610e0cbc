/*
 * Stands in for the media library's video player (not served under these names): a player of a
 * list of video items on a MediaPlayer, drawing into the surface it is given; PaymentState is its
 * seek interface (item index, position in ms).
 */
package app.media

import android.media.MediaPlayer
import android.view.Surface
import app.model.loader.PaymentState

interface VideoPlayer

class VideoPlayerImpl(private val items: List<String> = emptyList()) : VideoPlayer, PaymentState {
    private val player = MediaPlayer()
    var currentItemIndex = 0
        private set

    fun setVideoSurface(surface: Surface?) = player.setSurface(surface)

    override fun seekTo(itemIndex: Int, positionMs: Long, resetPosition: Boolean) {
        if (itemIndex != currentItemIndex && itemIndex in items.indices) {
            currentItemIndex = itemIndex
            player.reset()
            player.setDataSource(items[itemIndex])
            player.prepare()
        }
        player.seekTo(if (resetPosition) 0 else positionMs.toInt())
    }
}
