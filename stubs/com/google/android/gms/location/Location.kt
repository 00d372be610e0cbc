/*
 * Stands in for Google Play services' fused location API (play-services-location, not served on
 * Maven Central): a location request and the settings request built from it, the callback that
 * receives location results, the client that delivers updates (here from the platform's
 * LocationManager) and the settings client that checks that a location provider is on. Written
 * from the location plugin's callers (SdkHandler's location method-call kind, LocationPluginService).
 */
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationRequest {
    var priority: Int = PRIORITY_HIGH_ACCURACY
    var interval: Long = 5000L
    var fastestInterval: Long = 2500L
    var smallestDisplacement: Float = 0f

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
        @JvmStatic fun create() = LocationRequest()
    }
}

class LocationSettingsRequest(val locationRequests: List<LocationRequest>, val alwaysShow: Boolean, val needBle: Boolean)

class LocationSettingsResponse(val locationSettingsRequest: LocationSettingsRequest)

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

/** Delivers updates of the platform's GPS and network providers to each callback until it is removed. */
class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, listener, looper ?: Looper.getMainLooper())
            }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

/** Succeeds when a GPS or network provider is on, and fails otherwise. */
class SettingsClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun checkLocationSettings(request: LocationSettingsRequest?): Task<LocationSettingsResponse> =
        if (request != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            Tasks.forResult(LocationSettingsResponse(request))
        } else {
            Tasks.forException(IllegalStateException("Location settings are not satisfied"))
        }
}

object LocationServices {
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
    @JvmStatic fun getSettingsClient(context: Context) = SettingsClient(context)
}
