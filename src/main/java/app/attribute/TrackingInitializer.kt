/*
 * Supplies, on demand, either a handler or a fixed log text, chosen by mode: 0 builds a
 * UserIdentityHandler from the owner's sdkInstance, 1 to 6 return constant message text, and any
 * other mode builds a UserAttributeHandler.
 */
package app.attribute

import app.core.logging.UserAttributeHandler
import app.core.logging.UserIdentityHandler
import app.tracking.DataTrackingHandler
import core.model.SdkInstance

class TrackingInitializer(
    val owner: DataTrackingHandler,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val result: Any
        // The default branch reads and casts owner.identityHandler.value, so building the
        // attribute handler gets the identity handler first. Modes 1 and 2 return the same text.
        when (this.mode) {
            0 -> result = UserIdentityHandler(this.owner.sdkInstance as SdkInstance)
            1 -> result = "Core_DataTrackingHandler trackEvent() : "
            2 -> result = "Core_DataTrackingHandler trackEvent() : "
            3 -> result = "Core_DataTrackingHandler trackInstall() : Install is already tracked will not be tracked again."
            4 -> result = "Core_DataTrackingHandler trackInstallOrUpdate() : sdk disabled or user not registered."
            5 -> result = "Core_DataTrackingHandler trackInstallOrUpdate() : "
            6 -> result = "Core_DataTrackingHandler trackUpdate() : Update already tracked for this version. Will not track again"
            else -> result = UserAttributeHandler(this.owner.sdkInstance as SdkInstance, this.owner.identityHandler.value as UserIdentityHandler)
        }
        return result
    }
}
