/*
 * Carries a user state value plus the async flag and optional data map for observers; toString
 * shows all three for logging.
 */
package app.state

import app.base.BaseData
import app.data.DataMapBuilder

/**
 * @suppress
 * State data of user
 */
class UserStateData(val state: AppConstants, shouldHandleAsync : Boolean = false, data: DataMapBuilder?) : BaseData(shouldHandleAsync=shouldHandleAsync, data=data) {
    override fun toString(): String = "UserStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
}
