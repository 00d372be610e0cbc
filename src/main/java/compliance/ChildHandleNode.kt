/*
 * The per-instance device-id and push-token handler: bound to the application context and the
 * SdkInstance it serves; SdkComponentProvider keeps one per app id.
 */
package compliance

import android.content.Context
import core.model.SdkInstance

class ChildHandleNode(val context: Context, val sdkInstance: SdkInstance)
