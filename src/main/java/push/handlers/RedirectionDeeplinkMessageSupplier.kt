/*
 * Formats a redirection log text around a Uri, using its toString on each call. Selector 0 tags
 * handleNonDefaultClickAction, and every other value tags inflateDeeplink.
 */
package push.handlers

import android.net.Uri
import app.trigger.log.Evaluator

class RedirectionDeeplinkMessageSupplier(
    private val redirectionHandler: Evaluator,
    private val uri: Uri,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Uri: $uri"
            else -> "PushBase_8.4.0_RedirectionHandler inflateDeeplink() : Ur: $uri"
        }
    }
}
