/*
 * Stands in for the marketing SDK's state observer (not served): told of each user state change.
 */
package sdkactions

import app.state.UserStateData

fun interface SdkActionHandler {
    fun handleAction(data: UserStateData)
}
