/*
 * Resolves taps on clickable spans in a TextView and routes them. With a handler registered under
 * ClickableSpan::class.java, URL spans open WebviewActivity with the link as the "url" extra and
 * other spans run their own onClick; without a handler, the span's onClick runs. Only the first
 * span at the touched offset is used, and touches that don't end on a span go to
 * LinkMovementMethod.
 */
package app.cardinput

import android.content.Intent
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity
import java.util.HashMap

class WebLinkMovementMethod : LinkMovementMethod() {
    /**
     * Handlers are looked up only by the exact key ClickableSpan::class.java, not by the class of
     * the touched span.
     */
    val spanHandlers = HashMap<Class<*>, LinkBankHolder>()

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // The touch coordinates are shifted by padding and scroll into layout coordinates,
                // then mapped to a line and a character offset within that line.
                val xPos = x - widget.totalPaddingLeft
                val yPos = y - widget.totalPaddingTop
                val finalX = xPos + widget.scrollX
                val finalY = yPos + widget.scrollY
                val lineY = widget.layout.getLineForVertical(finalY)
                val off = widget.layout.getOffsetForHorizontal(lineY, finalX.toFloat())
                val spans =
                    buffer.getSpans(off, off, ClickableSpan::class.java)
                // An ACTION_DOWN over a span is not consumed here and falls through to the
                // superclass, while the click itself is handled on ACTION_UP, which returns true.
                if (spans.isNotEmpty() && event.action == MotionEvent.ACTION_UP) {
                    val clickableSpanCallback = spanHandlers[ClickableSpan::class.java]
                    if (clickableSpanCallback != null) {
                        when (val span = spans[0]) {
                            is URLSpan -> {
                                val url =
                                    (span as URLSpan).url
                                val layout = clickableSpanCallback.linkBank
                                val webview =
                                    Intent(
                                        layout.context,
                                        WebviewActivity::class.java
                                    )
                                webview.putExtra(
                                    "url",
                                    url
                                )
                                layout.context.startActivity(webview)
                            }

                            is ClickableSpan -> {
                                span.onClick(widget)
                            }
                        }
                    } else {
                        spans[0].onClick(widget)
                    }
                    return true
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
