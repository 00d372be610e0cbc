/*
 * Makes text clickable in one of two ways chosen by type. Type 0 belongs to KycFragment and opens
 * its tncUrl in WebviewActivity, and any other type belongs to ReceiverPickerFragment and requests
 * contact-reading permission. updateDrawState removes the underline for both, coloring type 0 with
 * i_2.h0() and others with color_blue.
 */
package app.kyc

import android.Manifest
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import app.receiver.ReceiverPickerFragment

import io.sentry.hints.i_2

import passcode.BaseBellaNoFragment

import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * The fragment must match the type: type 0 casts to KycFragment and any other value casts to
 * ReceiverPickerFragment, so a mismatch throws ClassCastException.
 */
class LinkSpan(private val fragment: BaseBellaNoFragment, private val type: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                (fragment as KycFragment).apply {
                    // When activity is null the title extra is null and startActivity is skipped
                    // by the safe call.
                    val webviewIntent = Intent(activity, WebviewActivity::class.java).apply {
                        putExtra("titleHeader", activity?.let { it1 -> i_2.c0(it1, R.string.note_agreement_2, true) })
                        putExtra("url", tncUrl)
                    }
                    activity?.startActivity(webviewIntent)
                }
            }

            else -> {
                (fragment as ReceiverPickerFragment).apply {
                    permissionLauncher?.launch(arrayOf(Manifest.permission.READ_CONTACTS))
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = i_2.h0()
            }

            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(
                    (fragment as ReceiverPickerFragment).requireContext(),
                    R.color.color_blue
                )
            }
        }
    }
}
