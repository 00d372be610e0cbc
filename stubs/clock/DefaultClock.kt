/*
 * Stands in for the analytics SDK's default clock (outside code, not linked): the system's wall-clock
 * time. Written from the callers TaskRunner and measurement.MeasurementService.
 */
package clock

class DefaultClock {
    fun currentTimeMillis() = System.currentTimeMillis()
}
