/*
 * Holds the geofence module's handler once GeofenceModuleLoader has loaded and registered it.
 */
package extras

import app.geofence.GeofenceHandler

object IntentExtras {
    @Volatile
    var geofenceHandler: GeofenceHandler? = null
        private set

    fun registerHandler(handler: GeofenceHandler) {
        geofenceHandler = handler
    }
}
