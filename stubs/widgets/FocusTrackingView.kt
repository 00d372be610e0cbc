/*
 * Stands in for the marketing in-app module's focus-tracking view (not served): a container whose
 * children's focus changes are logged for the SDK instance that shows it.
 */
package widgets

import android.content.Context
import android.widget.FrameLayout
import core.model.SdkInstance

open class FocusTrackingView(context: Context, @JvmField val sdkInstance: SdkInstance) : FrameLayout(context)
