/*
 * Stands in for the marketing SDK's in-app GIF and video controllers (not served): the media view, the
 * display size it is shown at, the control overlay placed over it (shown and hidden on taps), the
 * video's file manager, its player (which tells a playback listener when it starts or pauses), its
 * control buttons, and whether its sound is muted.
 */
package mediaviews

import android.content.Context
import android.media.MediaPlayer
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView
import enums.DisplaySize
import inappmodel.WidgetEnvironment
import io.sentry.I0_2
import models.Widget
import sdkcore.Dimension
import styles.ImageStyle
import java.io.File

/** Told when the in-app video starts or pauses. */
interface VideoPlaybackListener {
    fun onStart()
    fun onPause()
}

class InAppVideoView(context: Context) : VideoView(context) {
    private var playbackListener: VideoPlaybackListener? = null
    var mediaPlayer: MediaPlayer? = null

    fun setVideoPlaybackListener(listener: VideoPlaybackListener?) { playbackListener = listener }

    override fun start() { super.start(); playbackListener?.onStart() }

    override fun pause() { super.pause(); playbackListener?.onPause() }
}

/** The overlay of a media view: where it sits and the frame it is drawn in. */
open class MediaControls {
    var primaryContainer: RelativeLayout? = null
    var mediaLayout: FrameLayout? = null
    var mediaSize: Dimension? = null
    var controls: FrameLayout? = null
    var currentDisplaySize: DisplaySize? = null

    fun attachControls(primaryContainer: RelativeLayout, layout: FrameLayout, size: Dimension, displaySize: DisplaySize?, controls: FrameLayout, mediaView: View) {
        this.primaryContainer = primaryContainer
        this.mediaLayout = layout
        this.mediaSize = size
        this.currentDisplaySize = displaySize
        this.controls = controls
    }

    fun showControls(controls: View, show: Boolean) { controls.visibility = if (show) View.VISIBLE else View.GONE }
}

class GifViewController(val env: WidgetEnvironment, val mediaView: ImageView, val gifFile: File?, val style: ImageStyle) : MediaControls()

class VideoViewController(val env: WidgetEnvironment, val widget: Widget) : MediaControls() {
    val fileManager = I0_2(env.context, env.sdk)
    val videoView = InAppVideoView(env.context)
    var isMuted = true
        private set

    /** A 48 dp button with the icon, placed at gravity in the overlay. */
    fun createControlButton(gravity: Int, iconResId: Int): ImageView {
        val size = (48 * env.densityScale).toInt()
        return ImageView(env.context).apply {
            setImageResource(iconResId)
            layoutParams = FrameLayout.LayoutParams(size, size).also { it.gravity = gravity }
        }
    }

    /** Mutes or unmutes the sound and shows the button that does the opposite. */
    fun updateMuteButtons(muted: Boolean, muteIcon: View, unmuteIcon: View) {
        isMuted = muted
        val volume = if (muted) 0f else 1f
        videoView.mediaPlayer?.setVolume(volume, volume)
        muteIcon.visibility = if (muted) View.GONE else View.VISIBLE
        unmuteIcon.visibility = if (muted) View.VISIBLE else View.GONE
    }
}

/** kind 0 plays the video, any other pauses it. */
class PlaybackClickListener(private val controller: VideoViewController, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) { if (kind == 0) controller.videoView.start() else controller.videoView.pause() }
}

/** kind 0 (the mute button) mutes, any other unmutes. */
class MuteClickListener(private val controller: VideoViewController, private val muteIcon: View, private val unmuteIcon: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = controller.updateMuteButtons(kind == 0, muteIcon, unmuteIcon)
}

/** A video that fails to play is removed from its frame; the error is handled. */
class VideoErrorListener(private val controller: VideoViewController, private val primaryContainer: RelativeLayout) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        (controller.videoView.parent as? FrameLayout)?.removeView(controller.videoView)
        return true
    }
}

/** Once prepared, the video starts with the current mute state. */
class VideoPreparedListener(
    private val controller: VideoViewController, private val controls: FrameLayout, private val containerStyle: Any?,
    private val mediaSize: Dimension, private val toExclude: Dimension
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        controller.videoView.mediaPlayer = mp
        val volume = if (controller.isMuted) 0f else 1f
        mp.setVolume(volume, volume)
        controller.videoView.start()
    }
}

/** A finished video shows its controls again. */
class VideoCompletionListener(private val controller: VideoViewController, private val controls: FrameLayout) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) = controller.showControls(controls, true)
}
