/*
 * Stands in for the eKYC SDK's internal configuration (HyperSnap, not served): the one instance
 * that holds the SDK's error monitoring service.
 */
package co.belrabex.hypersnapsdk.helpers

import co.belrabex.hypersnapsdk.service.errortracking.ErrorMonitoringService

class SDKInternalConfig private constructor() {
    val errorMonitoringService = ErrorMonitoringService()

    companion object {
        private val instance = SDKInternalConfig()
        @JvmStatic fun getInstance(): SDKInternalConfig = instance
    }
}
