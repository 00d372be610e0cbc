/*
 * Draws a dialog header with a title and a close icon, styled from the CustomHeader attributes,
 * and reports taps on the icon through a held CloseListener.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import cardinput.CloseListener
import vn.bellano.gpaysdkmodule.R

class CustomHeaderDialogLayout(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {
    private var listener: CloseListener? = null
    private lateinit var title: CustomTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_header_dialog, this)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomHeader,
            0,
            0
        ).apply {
            title = findViewById<CustomTextView>(R.id.tvTitleHeader)!!
            // The tap reaches onDismiss only when listener is non-null; otherwise it does nothing.
            findViewById<ImageView>(R.id.imgClose)?.setOnClickListener {
                listener?.onDismiss()
            }
            title.text = context.let { getString(R.styleable.CustomHeader_title_header) ?: "" }
            // bg_text_color sets the background behind the title, mainBlue when absent; the title
            // stays mainWhite.
            val color = context.getColor(R.color.mainWhite)
            title.setTextColor(color)
            setBackgroundColor(getColor(R.styleable.CustomHeader_bg_text_color, context.getColor(R.color.mainBlue)))
            recycle()
        }
    }

    fun setListener(listener: CloseListener) {
        this.listener = listener
    }
}
