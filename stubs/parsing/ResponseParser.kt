/*
 * Stands in for a media library's loadable parser (outside code, not served): turns what was loaded
 * from a URI into its value.
 */
package parsing

import android.net.Uri
import datasource.SourceInputStream

interface ResponseParser {
    fun readFirstLine(uri: Uri, input: SourceInputStream): Any?
}
