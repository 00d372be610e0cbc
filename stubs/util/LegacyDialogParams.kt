/*
 * Stands in for the Facebook share SDK's legacy native dialog parameters (not served): the older form
 * of the share dialog bundle, under the platform extra keys. Written from the caller TaskDispatcher.
 */
package util

import android.os.Bundle
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import java.util.UUID

object LegacyDialogParams {
    /** Link of [content] under the legacy keys; null for content other than a link share. */
    @JvmStatic
    fun create(callId: UUID, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle? {
        val link = content as? ShareLinkContent ?: return null
        return Bundle().apply {
            putString("com.facebook.platform.protocol.CALL_ID", callId.toString())
            putString("com.facebook.platform.extra.LINK", link.contentUrl?.toString())
            putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", shouldFailOnDataError)
        }
    }
}
