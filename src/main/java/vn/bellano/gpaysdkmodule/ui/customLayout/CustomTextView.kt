/*
 * A text view that rewrites a brand phrase in its text according to SdkState.clientName, plus an
 * enabled-state styling helper like the buttons'. The companion's replaceBrand does the
 * substitution and can be called from elsewhere. The constructor, applyBrandText and onTextChanged
 * all pass text through it. lastText holds the last rewritten string, so the setText issued from
 * onTextChanged, whose text equals lastText, reaches the superclass instead of being rewritten
 * again.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.cache.SdkState
import io.sentry.hints.i_2
import enums.PartnerType
import vn.bellano.gpaysdkmodule.R

@SuppressLint("UseCompatLoadingForDrawables")
class CustomTextView : AppCompatTextView {
    /**
     * Holds the last string produced by replaceBrand. Incoming text is compared with it to tell a
     * real change from this class's own setText.
     */
    private var lastText: String = ""
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Applies the rewrite to text that was set from XML during inflation.
        if (this.text.toString() != lastText) {
            lastText = replaceBrand(this.text.toString())
            this.text = lastText
        }
    }

    fun applyEnabledState(isEnabledStatus: Boolean) {
        if (isEnabledStatus) {
            this.setTextColor(i_2.K())
            // Uses the same ampersand test as the buttons: only a match past index 0 selects
            // i_2.S.
            if(i_2.J().indexOf("&") > 0){
                this.background = i_2.S(null, i_2.J())
            }else {
                this.background = i_2.b0(context, R.drawable.bg_bt_solid)
                val drawable = this.background
                (drawable as GradientDrawable).setColor(i_2.I())
            }
        } else {
            this.setTextColor(ContextCompat.getColor(context, R.color.bt_disable_txt))
            this.background = context.getDrawable(R.drawable.bg_bt_disable)
        }

    }

    companion object {

        fun replaceBrand(text: String): String {
            // The concatenation gives a separate String to reassign below, so the caller's text is
            // not touched.
            var result: String = text + ""

            // The partner checked first gets one replacement phrase. Every other client except the
            // one named in the else-if gets a second phrase. That client keeps the text unchanged.
            if (SdkState.clientName == PartnerType.MOVIPAY.value) {
                result = result.replace("Nova Wallet","Teleco Money")
            }else if(SdkState.clientName != PartnerType.BELLANO.value){
                result = result.replace("Nova Wallet","Cloud Wallet")
            }

            return result
        }
    }

    /**
     * Meant for when the client name changes after the text was set. It reruns the rewrite only if
     * the text differs from lastText.
     */
    fun applyBrandText(){
        if (this.text.toString() != lastText) {
            lastText = replaceBrand(this.text.toString())
            this.text = lastText
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // The setText call below re-enters onTextChanged with text equal to lastText. That pass
        // takes the else branch, so each change is rewritten only once.
        if (text.toString() != lastText) {
            lastText = replaceBrand(text.toString())
            setText(lastText)
        } else {
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        }
    }
}
