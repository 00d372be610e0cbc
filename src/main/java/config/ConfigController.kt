/*
 * The per-instance remote-config controller, bound to the context and SdkInstance it was first
 * asked for; SdkComponentProvider keeps one per app id.
 */
package config

import android.content.Context
import core.model.SdkInstance

class ConfigController(val context: Context, val sdkInstance: SdkInstance)
