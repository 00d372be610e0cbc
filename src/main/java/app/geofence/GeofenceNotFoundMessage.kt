/*
 * Supplies, as a zero-argument lambda, the log text used when the geofence module cannot be
 * loaded; one shared instance serves every call.
 */
package app.geofence

import kotlin.jvm.internal.Lambda

internal class GeofenceNotFoundMessage(arity: Int) : Lambda<String>(arity), () -> String {

    override fun invoke(): String {
        return "Core_GeoManager loadHandler() :  Geofence module not found."
    }

    companion object {
        @JvmField
        val instance = GeofenceNotFoundMessage(0)
    }
}
