/*
 * Stands in for the eKYC SDK's error monitoring (HyperSnap, not served): errors sent to it are
 * logged and kept, newest last.
 */
package co.belrabex.hypersnapsdk.service.errortracking

import android.util.Log

class ErrorMonitoringService {
    val sent = ArrayList<Throwable>()

    fun sendErrorMessage(error: Throwable) {
        sent.add(error)
        Log.e("ErrorMonitoring", error.message ?: error.toString(), error)
    }
}
