/*
 * The per-instance background-work controller (the authorization interceptor's handler), bound to
 * the application context and the SdkInstance; SdkComponentProvider keeps one per app id.
 */
package worker

import android.content.Context
import core.model.SdkInstance

class WorkerController(val context: Context, val sdkInstance: SdkInstance)
