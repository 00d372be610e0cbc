/*
 * Stands in for the marketing SDK's in-app and tracking opt-out settings (not served), serialized by
 * app.analytics.config: which activities in-apps and tracking skip, whether carrier and device
 * attributes are tracked, and whether screen names are tracked. The defaults opt out of nothing.
 */
package app.config

import kotlinx.serialization.Serializable

class InAppConfig(val optOutActivities: Set<Class<*>> = emptySet(), val isShowInAppInNewActivityEnabled: Boolean = false)

@Serializable
data class TrackingSegment(val isScreenNameTrackingEnabled: Boolean = true)

class TrackingOptOutConfig(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributeTrackingEnabled: Boolean,
    val optOutActivities: Set<Class<*>>?,
    val screenNameTrackingConfig: TrackingSegment,
)

object TrackingOptOutConfigFactory {
    @JvmStatic
    fun createDefault(): TrackingOptOutConfig = TrackingOptOutConfig(true, true, emptySet(), TrackingSegment())
}
