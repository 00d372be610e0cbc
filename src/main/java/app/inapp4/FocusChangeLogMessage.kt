/*
 * Builds focus-related log text only when invoked: kind 0 describes attaching the focus change
 * listener, and any other kind labels onFocusChange.
 */
package app.inapp4

import app.bridge2.SdkBridge
import kotlin.jvm.internal.Lambda

internal class FocusChangeLogMessage(
    private val builder: SdkBridge,
    private val kind: Int,
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "InApp_8.8.1_WidgetBuilder addActionToWidget() : adding focus change listener"
            else -> "InApp_8.8.1_WidgetBuilder onFocusChange() :"
        }
    }
}
