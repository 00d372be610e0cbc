/*
 * Stands in for parts of the social SDK's core (outside code, not rebuilt): feature switches, the
 * app's settings query (the settings server is not part of this build, so no settings come back),
 * the app features, and the one-shot analysis whose listeners are told when it is done. Written
 * from the caller ActionTask.
 */
package sdkcore

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

enum class Brand { ModelRequest, IapLogging, Integrity, RestrictiveDataFiltering }

object ToggleCheck {
    @JvmField val disabled = HashSet<Brand>()

    @JvmStatic fun isEnabled(feature: Brand): Boolean = feature !in disabled
}

object PaymentState {
    @JvmField val flags = HashMap<String, Boolean>()

    @JvmStatic fun getFlag(name: String, appId: String?, defaultValue: Boolean): Boolean = flags[name] ?: defaultValue
}

class AppSettings(val responseJson: String?)

object ImageAnalyzer {
    @JvmField val cache = HashMap<String, AppSettings>()

    @JvmStatic fun querySettings(appId: String?, forceRequest: Boolean): AppSettings? = appId?.let { cache[it] }
}

class AppFeatures(val limited: Boolean)

object AppIdProvider {
    @JvmStatic
    fun getFeatures(context: Context): AppFeatures? =
        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).takeIf { it.contains("limitEventUsage") }
            ?.let { AppFeatures(it.getBoolean("limitEventUsage", false)) }
}

interface ActivityTracker {
    fun onCompleted(success: Boolean)
}

object AnalysisUseCase {
    @JvmField val running = AtomicBoolean(false)
    @JvmField val listeners = CopyOnWriteArrayList<ActivityTracker>()
}
