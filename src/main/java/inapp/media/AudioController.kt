/*
 * Mutes and unmutes a video widget's sound: the player's volume goes to 0 or back to full.
 */
package inapp.media

import android.media.MediaPlayer

class AudioController(private val player: MediaPlayer) {
    val tag = "InApp_8.8.1_AudioController"

    @Volatile
    var isMute: Boolean = false
        private set

    fun handleAudioController(mute: Boolean) {
        isMute = mute
        val volume = if (mute) 0f else 1f
        player.setVolume(volume, volume)
    }
}
