/*
 * Stands in for the media player's audio focus handling (outside code, not served): the focus
 * manager a focus-change listener reports to, its state, the attached player control and the
 * audio attributes. Written from the caller DeferredRunnable (kind 4).
 */
package app.audio

class AudioAttributes(val contentType: Int)

/** The player side: whether it plays when ready, and the focus-driven change of that. */
class FocusPlayer {
    @Volatile private var playWhenReady = true
    @Volatile var lastCommand = 0
        private set

    fun getPlayWhenReady() = playWhenReady

    /** command 1 plays, 0 waits, -1 stops; the player keeps its own play-when-ready flag. */
    fun updatePlayWhenReady(command: Int, reason: Int, playWhenReady: Boolean) {
        lastCommand = command
        this.playWhenReady = playWhenReady
    }
}

class PlayerControl(val player: FocusPlayer)

class AudioFocusManager(var playerControl: PlayerControl?, var audioAttributes: AudioAttributes?) {
    /** 1 no focus, 2 focused, 3 lost transiently, 4 ducked. */
    @Volatile var focusState = 1
        private set

    fun setFocusState(state: Int) { focusState = state }
    fun abandonFocus() { focusState = 1 }
}

class FocusChangeListener(val manager: AudioFocusManager)
