/*
 * Stands in for the marketing SDK's video controls (not served): while the video plays the pause button
 * shows, while it is paused the play button.
 */
package playbacklisteners

import android.view.View
import mediaviews.VideoPlaybackListener
import mediaviews.VideoViewController

class ControlsPlaybackListener(private val controller: VideoViewController, private val playIcon: View, private val pauseIcon: View, private val kind: Int) : VideoPlaybackListener {
    override fun onStart() { playIcon.visibility = View.GONE; pauseIcon.visibility = View.VISIBLE }
    override fun onPause() { playIcon.visibility = View.VISIBLE; pauseIcon.visibility = View.GONE }
}
