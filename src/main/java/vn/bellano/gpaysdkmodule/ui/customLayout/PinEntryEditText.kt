/*
 * An edit text that draws a fixed number of character slots itself instead of the normal text and
 * background. The slot count comes from the android maxLength attribute (default 4) and also sizes
 * charWidths. onDraw divides the width among the slots and draws an underline, or an outlined dot
 * for password input types, in each one. On top of that it draws the typed character or a filled
 * dot. Focus changes the underline width and colour and highlights the next empty slot. Click
 * listeners set by callers are stored and called from a single listener installed on the
 * superclass.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R

class PinEntryEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    /**
     * Filled paint for typed characters and password dots.
     */
    private val textPaint: TextPaint
    /**
     * Outline paint for the empty-slot dot drawn for password inputs.
     */
    private val strokePaint: TextPaint
    /**
     * Underline paint; its width and colour are reset for every slot in onDraw.
     */
    private val boxPaint: Paint
    /**
     * Holds dp until init multiplies it by density. A negative value switches onDraw to gaps as
     * wide as a slot.
     */
    private var spacing = 8f
    private var maxLength = 4f
    private var baselineOffset = 8f
    private var strokeWidth = 1f
    private var focusedStrokeWidth = 2f
    /**
     * Sized for the default of 4, then reallocated in init once the real maxLength has been read.
     */
    private var charWidths = FloatArray(maxLength.toInt())
    var clickListener: OnClickListener? = null


    init {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
        val colors = intArrayOf(
            Color.GREEN,
            Color.BLACK,
            Color.GRAY
        )
        val colorStateList = ColorStateList(states, colors)

        // Convert dp to pixels
        val scale = context.resources.displayMetrics.density
        // Converted to pixels, so at density 2.0 the two widths become 2 px and 4 px.
        strokeWidth *= scale
        focusedStrokeWidth *= scale

        // Set up text paint
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            density = scale
            style = Paint.Style.FILL
            textSize = this@PinEntryEditText.textSize
            color = i_2.h0()
        }

        strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            textSize = this@PinEntryEditText.textSize
            // A fixed 2 px that is not scaled by density, unlike the underline widths.
            strokeWidth = 2f
            color = ContextCompat.getColor(context, R.color.bt_disable_txt)
        }

        // Copies the view's own text paint, so it starts with the current text settings.
        boxPaint = Paint(paint).apply {
            strokeWidth = this@PinEntryEditText.strokeWidth
        }

        // Transparent background
        setBackgroundResource(0)

        // Convert attributes to pixels
        spacing *= scale
        baselineOffset *= scale

        // Get maxLength from edit text
        maxLength = run {
            // Reads maxLength from the android namespace attribute; if the attribute is absent, 4
            // slots are drawn. charWidths is reallocated to match.
            val maxLength = attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android",
                "maxLength",
                4
            )
            this.charWidths = FloatArray(maxLength)
            this.maxLength = maxLength.toFloat()
            this.maxLength
        }

        // Forward clicks to the listener set through setOnClickListener
        super.setOnClickListener { view ->
            clickListener?.onClick(view)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft
        // With spacing of 0 or more, a width of 300, 4 slots and a spacing of 16 give (300 - 48) /
        // 4 = 63 px per slot. With negative spacing the gaps equal the slot width, so 300 / 7 is
        // about 42.9.
        val charSize: Float = if (spacing < 0) {
            availableWidth / (maxLength * 2 - 1)
        } else {
            (availableWidth - spacing * (maxLength - 1)) / maxLength
        }
        var startX = paddingLeft
        val bottom = height - paddingBottom
        val text = text!!
        val textLength = text.length
        // Measures the typed characters with the view's paint so each one can be centred in its
        // slot.
        paint.getTextWidths(getText(), 0, minOf(textLength, charWidths.size), charWidths)

        // Determine if the input type is password
        val inputType = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        val isPassword = inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)

        var i = 0
        while (i < maxLength) {
            // The first empty slot sits at the index equal to the number of typed characters. When
            // the field is full, no slot matches.
            val isCurrentBox = i == textLength
            // if the view is focused
            if (isFocused) {
                boxPaint?.strokeWidth = focusedStrokeWidth
                boxPaint?.color = ContextCompat.getColor(context, R.color.bt_disable_txt)
                if (isCurrentBox) {
                    boxPaint?.color = ContextCompat.getColor(context, R.color.modal_input_bg_focus)
                }
            } else {
                boxPaint?.strokeWidth = strokeWidth
                boxPaint?.color = ContextCompat.getColor(context, R.color.bt_disable_txt)
            }
            val x = startX.toFloat()
            val halfCharSize = charSize / 2
            if (!isPassword) { // Handle non-password input (Draw line)
                canvas.drawLine(
                    x, bottom.toFloat(), x + charSize, bottom.toFloat(),
                    boxPaint
                )
            } else { // Handle password input (draw circles)
                val circleCenterX = x + charSize / 2
                // The dot's centre is halfway between the top of the canvas and the text baseline.
                // With bottom 100 and an offset of 16, that is 42.
                val circleCenterY = (bottom - baselineOffset) / 2
                // The radius is one eighth of the slot width, so a 63 px slot gives about 7.9.
                val radius = charSize / 8 // Set the size of the dot
                canvas.drawCircle(
                    circleCenterX,
                    circleCenterY,
                    radius,
                    strokePaint
                )
            }
            // Typed slots are drawn over the empty-slot mark: a filled dot for passwords,
            // otherwise the character centred by its measured width.
            if (text.length > i) {
                if (isPassword) {
                    val centerX = x + halfCharSize
                    val centerY = (bottom - baselineOffset) / 2

                    val radius = charSize / 8
                    canvas.drawCircle(centerX, centerY, radius, textPaint)
                } else {
                    canvas.drawText(
                        text, i, i + 1, x + halfCharSize - charWidths[i] / 2,
                        bottom - baselineOffset, textPaint
                    )
                }
            }
            // Advances by one slot plus the gap, truncated to int. With negative spacing it
            // advances two slot widths.
            startX += if (spacing < 0) (charSize * 2).toInt() else (charSize + spacing).toInt()
            i++
        }
    }

    /**
     * Replaces the normal registration. The listener installed in init forwards clicks to the
     * value stored here.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
