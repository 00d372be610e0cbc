/*
 * Styles a span of dialog text as a bold, non-underlined link in the primary colour, which is
 * resolved from the owning dialog's context each time the span is drawn.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import compat.ColorResolver
import vn.bellano.gpaysdkmodule.R

class LinkClickSpan(val owner: ActionDialog) : ClickableSpan() {
    val linkColorRes = R.color.primary_color

    // The span only styles the text; clicks do nothing.
    override fun onClick(textView: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super runs first, so the lines after it override its default underline and link colour.
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
        ds.color = ColorResolver.getColor(owner.context, linkColorRes)
    }
}
