/*
 * The per-instance analytics and cache controller that SdkComponentProvider keeps one of per app
 * id, bound to the context and SdkInstance it was first asked for.
 */
package app.push.click

import android.content.Context
import core.model.SdkInstance

class AnalyticsHandler(val context: Context, val sdkInstance: SdkInstance)
