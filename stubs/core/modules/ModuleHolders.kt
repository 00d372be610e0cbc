/*
 * Stands in for the marketing SDK's optional-module holders (not served): each holds its module's handler when that module is
 * part of the app, and the handler tells the modules it integrates. None of these modules is part
 * of this app, so every holder is empty. Written from app.inapp2.SdkUtilsKt.getIntegratedModules.
 */
package core.modules

import core.model.ModuleInfo

/** A loaded optional module: tells the modules it integrates. */
interface ModuleHandler {
    fun getModuleInfo(): List<ModuleInfo>

    fun initialiseModule(context: android.content.Context) {}
}

object InboxModuleHolder {
    @JvmStatic val lazyInstance: Lazy<ModuleHandler?> = lazy { null }
}

object SdkDebuggerHolder {
    @JvmStatic val lazyInstance: Lazy<ModuleHandler?> = lazy { null }
}
