/*
 * The image-loading extensions the screens call on an ImageView: the URL is loaded through
 * RouterUtils.loadImage with an optional placeholder resource, progress bar and error drawable.
 */
package app.cache

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar

fun ImageView.loadImage(url: String?, placeholderRes: Int? = null, placeholder: ProgressBar? = null, error: Drawable? = null) {
    RouterUtils.loadImage(this, url ?: "", placeholderRes, placeholder, error)
}

fun ImageView.loadImageWithProgress(url: String?, placeholderRes: Int?, progressBar: ProgressBar?, error: Drawable?) {
    RouterUtils.loadImage(this, url ?: "", placeholderRes, progressBar, error)
}
