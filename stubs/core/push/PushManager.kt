/*
 * Stands in for the marketing SDK's push module registry (not served): the push modules the app integrates; none here.
 */
package core.push

import core.model.ModuleInfo

object PushManager {
    @JvmStatic fun b(): List<ModuleInfo> = emptyList()
}
