/*
 * Stands in for the marketing SDK's media tap handler (not served): a tap on a GIF (kind 14) or video
 * (kind 15) frame shows or hides its control overlay.
 */
package listeners

import android.view.View
import mediaviews.MediaControls

class ToggleClickListener(private val kind: Int, private val controller: MediaControls, private val controls: View) : View.OnClickListener {
    override fun onClick(v: View) = controller.showControls(controls, controls.visibility != View.VISIBLE)
}
