/*
 * Stands in for the marketing SDK's follow-up initialisation job (not served), posted once the
 * host has initialised an app id. Kind 1 marks the instance registered for that app id as
 * initialised; an app id that is not registered is logged.
 */
package tasks

import android.content.Context
import compliance.SdkInstanceManager
import logprint.LogPrinter

class SdkInitTask(val context: Context, val kind: Int, val appId: String) : Runnable {
    override fun run() {
        if (kind != 1) return
        val instance = SdkInstanceManager.getInstanceById(appId)
        if (instance == null) {
            LogPrinter.print(1, null, null, { "SdkInitTask run(): no instance for $appId" }, 6)
            return
        }
        instance.isInitialised = true
    }
}
