/*
 * Stands in for the marketing SDK's in-app rating bars (not served): the base bar (a platform
 * RatingBar), the star bar whose stars take one colour, and the custom bar that draws one icon per
 * rating value, in its selected look up to the current rating and its unselected look after it.
 */
package com.moengage.inapp.internal.widgets.ratingbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.RatingBar
import enums.RatingType
import rating.RatingIcon
import support.ViewStyler

open class BaseRatingBar(context: Context) : RatingBar(context)

class MoERatingBar(context: Context) : BaseRatingBar(context) {
    fun setColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }
}

class MoECustomRatingBar(context: Context, val ratingType: RatingType) : BaseRatingBar(context) {
    private var ratingIcons: Map<Int, RatingIcon> = emptyMap()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setRatingIcons(icons: Map<Int, RatingIcon>) {
        ratingIcons = icons
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (ratingIcons.isEmpty() || numStars <= 0) return super.onDraw(canvas)
        val cell = width.toFloat() / numStars
        for (value in 1..numStars) {
            val icon = ratingIcons[value] ?: continue
            val state = if (value <= rating) icon.selectedState else icon.unselectedState
            val left = (value - 1) * cell
            state.style.background.color?.let {
                paint.color = ViewStyler.colorValue(it)
                canvas.drawRect(left, 0f, left + cell, height.toFloat(), paint)
            }
            paint.color = state.style.border.color?.let { ViewStyler.colorValue(it) } ?: android.graphics.Color.BLACK
            paint.textSize = height * 0.6f
            val text = if (ratingType == RatingType.NUMBER) value.toString() else state.content.ifEmpty { "\u2605" }
            canvas.drawText(text, left + cell / 2, height * 0.75f, paint)
        }
    }
}
