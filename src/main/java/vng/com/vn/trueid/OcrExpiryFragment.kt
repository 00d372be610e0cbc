/*
 * Reuses the OCR info screen to show only the expiry date. After the parent binds its listeners,
 * the expiry view is moved into the ocrBirthDaySex container and every other field, title and hint
 * is hidden.
 */
package vng.com.vn.trueid

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

class OcrExpiryFragment : OcrInfoFragment() {

    @SuppressLint("ClickableViewAccessibility")
    override fun bindListeners() {
        super.bindListeners()
        with(binding!!) {
            val messageView = ocrViewDayOfExpiry
            // A view can have only one parent, so it is detached first, because addView throws for
            // a view that still has a parent.
            if (messageView.parent != null) {
                (messageView.parent as ViewGroup).removeView(messageView)
            }
            ocrBirthDaySex.addView(messageView)

            ocrViewDayOfIssue.visibility = View.GONE
            ocrViewSex.visibility = View.GONE
            ocrViewFullName.visibility = View.GONE
            ocrViewIdNumber.visibility = View.GONE
            ocrViewIdAddress.visibility = View.GONE
            ocrViewSexTitle.visibility = View.GONE
            ocrViewHint.visibility = View.GONE
        }
    }

    companion object
}
