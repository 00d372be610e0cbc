/*
 * Glide's request listener for RouterUtils.loadImage: the progress bar shown beside the image is
 * hidden once the image has loaded or has failed (kind 0: with a placeholder, 1: without). Glide
 * then sets the image or the error drawable itself.
 */
package app.cache

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProgressBarListener(private val progressBar: ProgressBar, val kind: Int) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        return false
    }
}
