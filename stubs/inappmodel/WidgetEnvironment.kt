/*
 * Stands in for the marketing SDK's native in-app view-building context (not served): the context, the
 * SDK instance, the campaign being drawn, the screen density, and the creation meta (the device size in
 * pixels and the status bar height); VideoMeta is a video's size and whether it has sound.
 */
package inappmodel

import android.content.Context
import core.model.SdkInstance
import models.NativeCampaignPayload
import sdkcore.Dimension

class ViewCreationMeta(val deviceDimensions: Dimension, val statusBarHeight: Int)

class WidgetEnvironment(
    val context: Context, val sdk: SdkInstance, val payload: NativeCampaignPayload, val densityScale: Float,
    val creationMeta: ViewCreationMeta
)

data class VideoMeta(val dimension: Dimension, val hasAudio: Boolean)
