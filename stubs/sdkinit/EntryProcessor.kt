/*
 * Stands in for the marketing SDK's initialisation builder (not served): it holds the application
 * context and the app id, and a config for that app id and data region that the host fills in
 * before handing the builder to SdkInitializer.initialise.
 */
package sdkinit

import android.content.Context
import settings.SdkConfig

class EntryProcessor(val context: Context, val appId: String, dataRegion: DataRegion) {
    val config: Any = SdkConfig(appId, dataRegion)
}
