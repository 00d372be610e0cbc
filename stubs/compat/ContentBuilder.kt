/*
 * Stands in for the core library's content-info builders (their versioned builders are not public):
 * the builder interface and the pre-31 builder, both making androidx's ContentInfoCompat. Written
 * from the caller MultiCallbackHandler.
 */
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}

class ContentBuilderCompat : ContentBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null
    override fun setLinkUri(uri: Uri?) { linkUri = uri }
    override fun setExtras(extras: Bundle?) { this.extras = extras }
    override fun build(): ContentInfoCompat = ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}
