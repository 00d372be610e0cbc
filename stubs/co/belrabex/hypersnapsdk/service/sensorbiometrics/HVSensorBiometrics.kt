/*
 * Stands in for the eKYC SDK's sensor biometrics service (HyperSnap, not served): stopped by a (its
 * deferred stop).
 */
package co.belrabex.hypersnapsdk.service.sensorbiometrics

class HVSensorBiometrics {
    var stopped = false
        private set

    companion object {
        @JvmStatic
        fun a(service: HVSensorBiometrics) { service.stopped = true }
    }
}
