/*
 * Stands in for the marketing SDK's holder of an optional module (not served): empty, as the module is not part of this app.
 */
package core.notification

import core.modules.ModuleHandler

object NotificationModuleHolder {
    @JvmStatic val lazyInstance: Lazy<ModuleHandler?> = lazy { null }
}
