/*
 * Shows a tappable condition row and an HTML text whose ClickableSpans go to a LinkBankHolder
 * bound to this view. Tapping the row hands the detail container and the condition image to the
 * listener from setListenerShowCondition. setHtml fills the text.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import app.cardinput.BooleanCallback
import app.cardinput.LinkBankHolder
import app.cardinput.WebLinkMovementMethod
import app.home.ClickDispatcher
import android.content.Context
import android.text.Html
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import vn.bellano.gpaysdkmodule.R

class CustomConditionLinkBank(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    lateinit var tvHtml: TextView
    var conditionListener: BooleanCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.condition_link_bank_layout, this)

        // In the layout editor nothing is looked up or wired, so tvHtml stays uninitialized and
        // setHtml would throw UninitializedPropertyAccessException there.
        if (!isInEditMode) {
            val layoutClick =
                findViewById<LinearLayoutCompat>(R.id.container_condition)
            val container_detail =
                findViewById<LinearLayoutCompat>(R.id.container_detail)
            val imgCondition =
                findViewById<ImageView>(R.id.img_condition)
            tvHtml = findViewById<TextView>(R.id.tvHtml)!!

            // A tap toggles the detail block; the listener, when set, is told the new state.
            layoutClick?.setOnClickListener {
                ClickDispatcher(this, container_detail, imgCondition, 7).onClick(it)
            }

            // Khởi tạo WebLinkMovementMethod và gán LinkBankHolder xử lý ClickableSpan
            val linkMovementMethod = WebLinkMovementMethod().apply {
                // The handler is registered under ClickableSpan::class.java and holds this view.
                spanHandlers[ClickableSpan::class.java] = LinkBankHolder(this@CustomConditionLinkBank)
            }
            tvHtml.movementMethod = linkMovementMethod
        }
    }

    // Hàm setHtml để thiết lập HTML từ tham số truyền vào
    fun setHtml(html: String) {
            // Compact mode separates block elements with single line breaks, and each call
            // replaces the previous text.
            tvHtml.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }

    // Hàm để đặt listener cho sự kiện click
    fun setListenerShowCondition(listener: BooleanCallback) {
        // Only one listener is kept; a later call replaces the earlier one.
        conditionListener = listener
    }

}
