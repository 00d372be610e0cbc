/*
 * Stand-in for the marketing SDK's in-app video views (inline and fullscreen), which no registry
 * serves: a VideoView whose controls live in a caller's FrameLayout overlay. Only the member the
 * project's click hub calls is written.
 */
package player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView

open class MediaPlayerView(context: Context) : VideoView(context) {
    /** Shows the controller overlay, fading it in when [animate] is set. */
    fun showController(controller: FrameLayout, animate: Boolean) {
        controller.visibility = View.VISIBLE
        if (animate) controller.animate().alpha(1f).start() else controller.alpha = 1f
    }
}

/** The fullscreen variant: the same player and controller, shown over the whole screen. */
class FullscreenPlayerView(context: Context) : MediaPlayerView(context)
