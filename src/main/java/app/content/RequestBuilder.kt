/*
 * Builds a piece of content (a clip with its link, flags and extras) step by step.
 */
package app.content

import android.net.Uri
import android.os.Bundle

interface RequestBuilder {
    fun setExtras(extras: Bundle)

    fun setData(data: Uri)

    fun setFlags(flags: Int)

    fun build(): ChannelFrame
}
