/*
 * Stands in for the Facebook share SDK's native dialog parameters (not served): the bundle a share
 * dialog call is started with, built from the call id and the link content. Written from the caller
 * TaskDispatcher.
 */
package dialogs

import android.os.Bundle
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import java.util.UUID

object NativeDialogParams {
    /** Link, hashtag and quote of [content]; null for content other than a link share. */
    @JvmStatic
    fun create(callId: UUID, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle? {
        val link = content as? ShareLinkContent ?: return null
        return Bundle().apply {
            putString("CALL_ID", callId.toString())
            putString("LINK", link.contentUrl?.toString())
            putString("HASHTAG", link.shareHashtag?.hashtag)
            putString("QUOTE", link.quote)
            putBoolean("DATA_FAILURES_FATAL", shouldFailOnDataError)
        }
    }
}
