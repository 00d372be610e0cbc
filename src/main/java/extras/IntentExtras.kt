/*
 * Holds the geofence module's handler once GeofenceModuleLoader has loaded and registered it, and
 * the extras step of the wallet bridge activity's launch chains (putAndReadNext).
 */
package extras

import android.app.Activity
import android.content.Intent
import app.geofence.GeofenceHandler

object IntentExtras {
    @Volatile
    var geofenceHandler: GeofenceHandler? = null
        private set

    fun registerHandler(handler: GeofenceHandler) {
        geofenceHandler = handler
    }

    /** Puts value under key on intent, then reads the next value, nextKey, from the activity's own intent. */
    @JvmStatic
    fun putAndReadNext(intent: Intent, key: String, value: String?, activity: Activity, nextKey: String): String? {
        intent.putExtra(key, value)
        return activity.intent.getStringExtra(nextKey)
    }
}
