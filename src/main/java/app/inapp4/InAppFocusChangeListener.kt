/*
 * Reacts to focus changes on an in-app widget view. It logs each change, applies focus styling
 * only when focus is gained, and sends a notification for both gain and loss. Any failure is
 * logged rather than thrown.
 */
package app.inapp4

import android.view.View
import app.bridge2.SdkBridge
import inapp.cache.BooleanLogMessage
import app.inapp.model.WidgetBuilderMeta
import models.Widget
import app.util.WidgetUtils

internal class InAppFocusChangeListener(
    private val builder: SdkBridge,
    private val inAppView: View,
    private val widget: Widget
) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // This cast sits outside runCatching, so a builderMeta of the wrong type raises an
        // exception to the caller instead of reaching the failure log.
        val builderMeta = builder.delegate as WidgetBuilderMeta
        runCatching {
            builderMeta.sdkInstance.logger.log(
                message = BooleanLogMessage(builder, hasFocus, 11)
            )
            val sdkInstance = builderMeta.sdkInstance
            if (hasFocus) {
                WidgetUtils.applyFocusChange(builderMeta.context, view, inAppView, sdkInstance, builderMeta.viewMeta)
            }
            WidgetUtils.notifyFocusChange(sdkInstance, view, widget, hasFocus)
        }.onFailure {
            builderMeta.sdkInstance.logger.log(
                1,
                it,
                message = FocusChangeLogMessage(builder, 1)
            )
        }
    }
}
