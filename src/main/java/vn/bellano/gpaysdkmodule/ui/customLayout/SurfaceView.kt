/*
 * A SurfaceView that can enlarge one measured dimension so the view keeps an aspect ratio. With
 * aspectRatio at 0 it takes the spec sizes as given; otherwise it grows the width or the height to
 * match the ratio.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import kotlin.math.roundToInt

class SurfaceView(context: Context, attrs: AttributeSet?) : android.view.SurfaceView(context, attrs, 0) {
    /**
     * A value of 0 turns the adjustment off; the camera preview (CameraSurfaceCallback) sets the
     * preview size's ratio.
     */
    var aspectRatio = 0f

    override fun onMeasure(widthMeasureSpec:Int, heightMeasureSpec:Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        if(aspectRatio == 0f) {
            setMeasuredDimension(width, height)
        } else {
            // The ratio is inverted in portrait. With aspectRatio 1.5 and 1080x1920, the ratio is
            // 0.667; since 1080 is less than 1280, the width becomes 1280.
            val ratio = if(width <= height) 1f/aspectRatio else aspectRatio
            if(width < height * ratio) {
                width = (height * ratio).roundToInt()
            } else {
                // Otherwise the height is recomputed. For 1920x1080 with 1.5, 1920 is not less
                // than 1620, so the height becomes 1920 / 1.5 = 1280.
                height = (width / ratio).roundToInt()
            }
            Log.e("SurfaceView", "Measured dimensions set: $width x $height")
            setMeasuredDimension(width, height)
        }
    }
}
