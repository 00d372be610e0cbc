/*
 * Stands in for the marketing SDK's push-amplification module holder (not served): empty, as the module is not part of this
 * app, so there is nothing to clear.
 */
package pushamp

import android.content.Context
import core.model.SdkInstance
import core.modules.ModuleHandler

object PushAmpState {
    @JvmStatic @Volatile var handler: ModuleHandler? = null

    @JvmStatic fun clearData(context: Context, sdkInstance: SdkInstance) {}
}
