/*
 * Stands in for the marketing SDK's in-app image helpers (not served): whether the image library is in
 * the app, drawing a GIF file (animated by the platform decoder) or a bitmap into an image view with the
 * widget's border, and measuring a view's natural size.
 */
package uikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import core.model.SdkInstance
import models.Border
import sdkcore.Dimension
import support.ViewStyler
import java.io.File

object ViewUtils {
    @JvmStatic
    fun hasGlide(): Boolean = try { Class.forName("com.bumptech.glide.Glide"); true } catch (e: ClassNotFoundException) { false }

    private fun applyBorder(imageView: ImageView, border: Border?, densityScale: Float) {
        if (border == null) return
        imageView.background = GradientDrawable().also { ViewStyler.applyBorder(border, it, densityScale) }
        imageView.clipToOutline = true
    }

    @JvmStatic
    fun loadGif(sdk: SdkInstance, context: Context, imageView: ImageView, gif: File, border: Border?, densityScale: Float) {
        val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(gif))
        imageView.setImageDrawable(drawable)
        (drawable as? AnimatedImageDrawable)?.start()
        applyBorder(imageView, border, densityScale)
    }

    @JvmStatic
    fun loadBitmap(densityScale: Float, context: Context, imageView: ImageView, bitmap: Bitmap, sdk: SdkInstance, border: Border?, isGif: Boolean) {
        imageView.setImageBitmap(bitmap)
        applyBorder(imageView, border, densityScale)
    }

    @JvmStatic
    fun measure(view: View): Dimension {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return Dimension(view.measuredWidth, view.measuredHeight)
    }
}
