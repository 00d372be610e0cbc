/*
 * Stands in for the core library's API 31 content-info builder (not public): the same content info
 * as the pre-31 builder, built from the clip and source given at once. Written from the caller
 * MultiCallbackHandler.
 */
package receivecontent

import android.content.ClipData
import compat.ContentBuilder
import compat.ContentBuilderCompat

class ContentBuilder31(clip: ClipData, source: Int) : ContentBuilder by (ContentBuilderCompat().apply { this.clip = clip; this.source = source })
