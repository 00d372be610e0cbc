/*
 * Stands in for the marketing SDK's holder of an optional module (not served): empty, as the module is not part of this app.
 */
package core.security

import core.modules.ModuleHandler

object SecurityHandlerHolder {
    @JvmStatic @Volatile var handler: ModuleHandler? = null
}
