/*
 * The in-app module as the push module finds it: this app builds the module in, so its handler
 * (InAppSdkHelper) is always there.
 */
package modules

import app.inapp3.InAppSdkHelper

object InAppModuleLoader {
    @JvmStatic
    val handler: InAppSdkHelper? get() = InAppSdkHelper
}
