/*
 * Stand-in for the Facebook share SDK (not served): the share dialog. It shows link content through
 * the system share sheet, started for a result under requestCode, so the outcome comes back to the
 * activity's onActivityResult and on to the callback manager registered here. Written from the
 * callers (MainActivity, ChannelMethodHandler).
 */
package com.facebook.share.widget

import android.app.Activity
import android.content.Intent
import callbacks.ResultCallbackManager
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent

class ShareDialog(private val activity: Activity) {

    /** The manager that the dialog's result is routed through; the host sets it. */
    var callbackManager: ResultCallbackManager? = null

    val requestCode = SHARE_REQUEST_CODE

    /** Sends the link (with quote and hashtag, when given) to the share sheet. */
    fun show(content: ShareContent<*, *>) {
        val link = content as ShareLinkContent
        val text = listOf(link.quote, link.shareHashtag?.hashtag, link.contentUrl?.toString())
            .filter { !it.isNullOrEmpty() }.joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivityForResult(Intent.createChooser(send, null), requestCode)
    }

    companion object {
        const val SHARE_REQUEST_CODE = 0xFACE

        /** Only link content can be shown through the share sheet. */
        @JvmStatic
        fun canShow(contentType: Class<out ShareContent<*, *>>): Boolean = contentType == ShareLinkContent::class.java
    }
}
