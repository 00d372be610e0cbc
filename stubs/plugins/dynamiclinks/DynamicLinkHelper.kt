/*
 * Stands in for the dynamic-links plugin's helper (outside code, not served): the link builder made
 * from a channel call's arguments.
 */
package plugins.dynamiclinks

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

class DynamicLinkHelper {
    companion object {
        @JvmStatic fun createBuilder(arguments: Map<String, Any?>): DynamicLink.Builder {
            val builder = DynamicLink.Builder(arguments["uriPrefix"] as String? ?: throw IllegalArgumentException("uriPrefix is required"))
            (arguments["link"] as String?)?.let { builder.setLongLink(Uri.parse(it)) }
            return builder
        }
    }
}
