/*
 * Resolves Android string resources for StringResolver and applies format arguments only when some
 * are passed.
 */
package vn.ai.trueid.sdk.face

import android.content.Context

class ResourceStringProvider( private val context: Context) : StringResolver {
    override fun format(resourceIdentifier: Int, vararg arguments: Any): String {
        // With no arguments the plain getString is used, so the resource text is returned as it
        // is, with no format processing.
        return if (arguments.isNotEmpty()) {
            context.resources.getString(resourceIdentifier, *arguments)
        } else {
            context.resources.getString(resourceIdentifier)
        }
    }
}
