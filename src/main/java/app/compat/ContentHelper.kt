/*
 * The platform's ContentInfo.Builder steps used by RtspRequest's content builder.
 */
package app.compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentHelper {
    /** flags is the content's source (app, clipboard, input method, drag and drop ...). */
    @JvmStatic
    fun newBuilder(data: ClipData, flags: Int): ContentInfo.Builder = ContentInfo.Builder(data, flags)

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle) { builder.setExtras(extras) }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri) { builder.setLinkUri(uri) }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }
}
