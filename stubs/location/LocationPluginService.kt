/*
 * Stands in for the location plugin's service (outside code, not served): the activity it resolves
 * location-settings problems on, and (for SdkHandler's location method-call kind) the permission
 * and service checks, the location request built from the caller's settings, and the pending
 * results that the permission request, the service request and the location update answer.
 */
package location

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import io.flutter.plugin.common.MethodChannel

class LocationPluginService { lateinit var activity: Activity

    val hasActivity: Boolean get() = ::activity.isInitialized
    var getLocationResult: MethodChannel.Result? = null
    var permissionResult: MethodChannel.Result? = null
    var serviceResult: MethodChannel.Result? = null
    /** The caller's accuracy codes (0 power save to 4 high) as request priorities. */
    val mapFlutterAccuracy: Map<Int, Int> = mapOf(
        0 to LocationRequest.PRIORITY_NO_POWER, 1 to LocationRequest.PRIORITY_LOW_POWER, 2 to LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        3 to LocationRequest.PRIORITY_HIGH_ACCURACY, 4 to LocationRequest.PRIORITY_HIGH_ACCURACY
    )
    var locationAccuracy: Int? = LocationRequest.PRIORITY_HIGH_ACCURACY
    var updateIntervalMilliseconds: Long = 5000L
    var fastestUpdateIntervalMilliseconds: Long = updateIntervalMilliseconds / 2
    var distanceFilter: Float = 0f
    var locationCallback: LocationCallback? = null
    var nmeaMessageListener: OnNmeaMessageListener? = null
    var locationRequest: LocationRequest? = null
    var locationSettingsRequest: LocationSettingsRequest? = null
    val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(activity) }
    val settingsClient by lazy { LocationServices.getSettingsClient(activity) }

    fun checkPermissions(): Boolean =
        hasActivity && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED

    fun checkServiceEnabled(): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun requestPermissions() {
        if (!hasActivity) { permissionResult?.error("MISSING_ACTIVITY", "You should not requestPermissions activation outside of an activity.", null); return }
        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 34)
    }

    fun createLocationRequest() {
        locationRequest = LocationRequest.create().apply {
            interval = updateIntervalMilliseconds; fastestInterval = fastestUpdateIntervalMilliseconds
            priority = locationAccuracy ?: LocationRequest.PRIORITY_HIGH_ACCURACY; smallestDisplacement = distanceFilter
        }
    }

    /** Starts updates once the location settings check passes; the first update answers the pending location result. */
    fun startRequestingLocation() {
        if (!hasActivity) { getLocationResult?.error("MISSING_ACTIVITY", "You should not requestLocation outside of an activity.", null); return }
        val request = locationRequest ?: return
        val callback = locationCallback ?: ResultCallback(this).also { locationCallback = it }
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(activity) { fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper()) }
            .addOnFailureListener(activity) { getLocationResult?.error("SERVICE_STATUS_DISABLED", "Failed to get location. Location services disabled", null); getLocationResult = null }
    }

    /** Answers the pending location result with the newest location as a map. */
    class ResultCallback(private val service: LocationPluginService) : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            service.getLocationResult?.success(hashMapOf<String, Any>(
                "latitude" to location.latitude, "longitude" to location.longitude, "accuracy" to location.accuracy.toDouble(),
                "altitude" to location.altitude, "speed" to location.speed.toDouble(), "heading" to location.bearing.toDouble(),
                "time" to location.time.toDouble(), "provider" to (location.provider ?: "")
            ))
            service.getLocationResult = null
        }
    }

    /** Keeps the newest NMEA sentence of the GPS receiver. */
    class NmeaListener(private val service: LocationPluginService) : OnNmeaMessageListener {
        @Volatile var lastMessage: String? = null
        override fun onNmeaMessage(message: String?, timestamp: Long) { lastMessage = message }
    }
}
