/*
 * What every in-app widget is built with: the context it is drawn in, the SDK instance it logs
 * through, the view-creation data passed on to focus handling and the campaign payload its actions
 * run against.
 */
package app.inapp.model

import android.content.Context
import core.model.SdkInstance

class WidgetBuilderMeta(
    val context: Context,
    val sdkInstance: SdkInstance,
    val viewMeta: Any,
    val payload: Any,
)
