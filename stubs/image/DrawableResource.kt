/*
 * Stands in for the image loader's resource holding a decoded drawable (Glide's own, not public): the
 * drawable handed out, its size in bytes for the memory cache, and its release. Kind 2 holds an
 * animated drawable, which is stopped and loses its callbacks when released. Written from the caller
 * TaskDispatcher.
 */
package image

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

class DrawableResource(drawable: Drawable, @JvmField val kind: Int) :
    com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(drawable) {
    override fun getResourceClass(): Class<Drawable> = Drawable::class.java

    /** Width x height x 4 bytes per pixel, twice over for an animation's two frame buffers. */
    override fun getSize(): Int = maxOf(1, drawable.intrinsicWidth) * maxOf(1, drawable.intrinsicHeight) * 4 * (if (kind == 2) 2 else 1)

    override fun recycle() {
        val current = drawable
        if (current is AnimatedImageDrawable) { current.stop(); current.clearAnimationCallbacks() }
    }
}
