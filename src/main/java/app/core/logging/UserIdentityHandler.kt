/*
 * The marketing SDK's user identity of one SDK instance: a change of the unique id the app set for its
 * user is logged on the instance's logger and the new id is queued as a user attribute, as the first is.
 */
package app.core.logging

import android.content.Context
import core.model.SdkInstance

class UserIdentityHandler(val sdkInstance: SdkInstance) {
    fun onUniqueIdChanged(context: Context, previousId: String, newId: String) {
        sdkInstance.logger.log { "Core_UserIdentityHandler onUniqueIdChanged() : $previousId -> $newId" }
        checks.CoreHelper.trackEvent(context, sdkInstance, "EVENT_ACTION_USER_ATTRIBUTE",
            events.EventProperties(5, 0.toByte()).addAttribute(newId, "USER_ATTRIBUTE_UNIQUE_ID"))
    }
}
