/*
 * What every in-app widget is built with: the context it is drawn in, the SDK instance it logs
 * through, the view-creation data (device size, status bar) passed on to sizing and focus handling,
 * the native campaign its actions run against, and the screen density its sizes are scaled by.
 */
package app.inapp.model

import android.content.Context
import core.model.SdkInstance
import inappmodel.ViewCreationMeta
import models.NativeCampaignPayload

class WidgetBuilderMeta(
    val context: Context,
    val sdkInstance: SdkInstance,
    val viewMeta: ViewCreationMeta,
    val payload: NativeCampaignPayload,
    val screenDensity: Float,
)
