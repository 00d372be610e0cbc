/*
 * A text view that replaces one brand phrase for every client except one partner type, and colours
 * its text from i_2.h0. It keeps its own lastText logic instead of calling
 * CustomTextView.replaceBrand, so the first-partner replacement there does not apply here.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.cache.SdkState
import io.sentry.hints.i_2
import enums.PartnerType

@SuppressLint("UseCompatLoadingForDrawables")
class CustomTextViewButton (context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var lastText: String = ""
    init {

        // Rewrites text inflated from XML. An empty starting text equals lastText and is skipped.
        if (this.text.toString() != lastText) {
            var newText = this.text.toString()
            if(SdkState.clientName != PartnerType.BELLANO.value){
                newText = newText.replace("Nova Wallet","Cloud Wallet")
            }
            lastText = newText
            this.text = lastText
        }

        this.setTextColor(i_2.h0())
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (text.toString() != lastText) {
            // Stored before the replacement, then overwritten. The later setText re-enters with
            // the replaced text, matches lastText and so reaches the superclass.
            lastText = text.toString()
            if(SdkState.clientName != PartnerType.BELLANO.value){
                lastText = lastText.replace("Nova Wallet","Cloud Wallet")
            }
            setText(lastText)
        } else {
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        }
    }
}
